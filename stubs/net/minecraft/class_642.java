// Stand-in for Minecraft's multiplayer server entry (class_642): only its address.
package net.minecraft;

public class class_642 {
    public String field_3761;

    class_642(String address) {
        field_3761 = address;
    }
}
