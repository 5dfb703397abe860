/*
 * Fabric entry point; its initializer does nothing and it holds MOD_ID.
 */
package net.cyraren;

import net.fabricmc.api.ModInitializer;

public class Wayfinder implements ModInitializer {
    public static final String MOD_ID = "wayfinder";

    @Override
    public void onInitialize() {
    }
}
