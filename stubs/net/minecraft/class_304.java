// Stand-in for Minecraft's key binding (class_304): counts the presses of its key until taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BOUND = new ArrayList<>();

    private final int keyCode;
    private int pressCount;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    /** Hands this binding the presses of its key from now on. */
    public static void bind(class_304 binding) {
        BOUND.add(binding);
    }

    static void onKeyPressed(int keyCode) {
        for (class_304 binding : BOUND) {
            if (binding.keyCode == keyCode) binding.pressCount++;
        }
    }

    public boolean method_1436() {
        if (pressCount == 0) return false;
        pressCount--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
