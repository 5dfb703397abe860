// Stand-in for Minecraft's client world (class_638): only its registry key.
package net.minecraft;

public class class_638 {
    private final class_5321 key;

    class_638(class_5321 key) {
        this.key = key;
    }

    public class_5321 method_27983() {
        return key;
    }
}
