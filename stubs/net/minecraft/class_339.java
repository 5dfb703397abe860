// Stand-in for Minecraft's clickable widget (class_339): the box and label that buttons and text
// fields share, so a screen can draw them and the stand-in game can find them.
package net.minecraft;

public abstract class class_339 {
    final int x, y, width, height;
    final class_2561 message;

    class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    abstract void draw(class_332 context, class_327 renderer);
}
