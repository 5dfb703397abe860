// Stand-in for Minecraft's integrated server (class_1132): only its save properties.
package net.minecraft;

public class class_1132 {
    private final String levelName;

    class_1132(String levelName) {
        this.levelName = levelName;
    }

    public class_5219 method_27728() {
        return () -> levelName;
    }
}
