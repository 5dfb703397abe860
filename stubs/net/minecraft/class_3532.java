// Stand-in for Minecraft's math helpers (class_3532): wrapping degrees and clamping.
package net.minecraft;

public class class_3532 {
    public static float method_15393(float degrees) {
        return (float) method_15338(degrees);
    }

    public static double method_15338(double degrees) {
        double wrapped = degrees % 360.0;
        if (wrapped >= 180.0) wrapped -= 360.0;
        if (wrapped < -180.0) wrapped += 360.0;
        return wrapped;
    }

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
