// Stand-in for Minecraft's screen (class_437): keeps its widgets, draws them, and closes itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void method_41843() {
        widgets.clear();
        method_25426();
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Draws nothing here, unlike Minecraft, which darkens or blurs what lies behind the screen.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) widget.draw(context, field_22793);
    }

    public boolean method_25421() {
        return true;
    }
}
