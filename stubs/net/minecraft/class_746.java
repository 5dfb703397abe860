// Stand-in for Minecraft's local player (class_746): position and view angles.
package net.minecraft;

public class class_746 {
    double x, y, z;
    float yaw, pitch;

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + 1.62; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
}
