// Stand-in for Minecraft's game client (class_310): only what the mod and the stand-in game use.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    final class_1041 window = new class_1041();
    class_1132 server;
    class_642 serverEntry;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Unlike Minecraft, the screen being replaced is not told it is removed, and null opens no
     * fallback screen.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22793 = field_1772;
            screen.field_22789 = window.method_4486();
            screen.field_22790 = window.method_4502();
            screen.method_41843();
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public boolean method_1496() {
        return server != null;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return serverEntry;
    }
}
