/*
 * Client setup: registers two key bindings under one category built from MOD_ID, adds a per-tick
 * handler and adds a HUD callback. Each tick first hands the client to
 * WaypointManager.onWorldChanged, so the list that the screens and WaypointHudRenderer read from
 * getAll belongs to the world now loaded. It then handles queued presses of K, which opens
 * WaypointListScreen, and B, which opens WaypointEditScreen at the player.
 */
package net.cyraren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.cyraren.gui.WaypointEditScreen;
import net.cyraren.gui.WaypointListScreen;
import org.lwjgl.glfw.GLFW;

public class WayfinderClient implements ClientModInitializer {

    private static final class_304.class_11900 CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655(Wayfinder.MOD_ID, "main"));

    private static class_304 openListKey;
    private static class_304 quickAddKey;

    /**
     * One instance serves every HUD callback; its class holds only constants, so nothing carries
     * over between frames.
     */
    private final WaypointHudRenderer hudRenderer = new WaypointHudRenderer();

    @Override
    public void onInitializeClient() {
        openListKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.wayfinder.open_list",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                CATEGORY
        ));

        quickAddKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.wayfinder.quick_add",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                CATEGORY
        ));

        // The world check runs before the keys, so a screen opened in this tick sees the current
        // world's list.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Detect world transitions and load the matching file.
            WaypointManager.onWorldChanged(client);

            // K: Waypoint list screen
            while (openListKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new WaypointListScreen());
                }
            }

            // B: Quick-place a waypoint at the player
            while (quickAddKey.method_1436()) {
                // field_1724 is checked as well because createAtPlayerPosition reads the
                // coordinates from it.
                if (client.field_1755 == null && client.field_1724 != null) {
                    client.method_1507(WaypointEditScreen.createAtPlayerPosition(client));
                }
            }
        });

        // Draws the waypoint markers whenever the HUD is drawn.
        HudRenderCallback.EVENT.register(hudRenderer::render);
    }
}
