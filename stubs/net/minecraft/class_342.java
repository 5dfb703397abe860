// Stand-in for Minecraft's text field (class_342): holds and draws its text.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 label) {
        super(x, y, width, height, label);
    }

    /**
     * Has no length cap here; Minecraft cuts text to 32 characters by default.
     */
    public void method_1852(String text) {
        this.text = text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    void draw(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF000000);
        context.method_51433(renderer, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
