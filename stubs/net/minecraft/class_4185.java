// Stand-in for Minecraft's button (class_4185) and its builder: runs its action when pressed.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_2561 label, class_4241 onPress) {
        super(x, y, width, height, label);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 label, class_4241 onPress) {
        return new class_7840(label, onPress);
    }

    void press() {
        onPress.onPress(this);
    }

    @Override
    void draw(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF404040);
        context.method_27534(renderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 label;
        private final class_4241 onPress;
        private int x, y, width, height;

        private class_7840(class_2561 label, class_4241 onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        /**
         * Without this call the size and place stay 0; Minecraft's builder defaults to 150 by 20.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, onPress);
        }
    }
}
