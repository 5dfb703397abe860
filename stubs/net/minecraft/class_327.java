// Stand-in for Minecraft's text renderer (class_327): a fixed width per character.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
