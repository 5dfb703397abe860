// Stand-in for Fabric API's HUD render callback: called each time the HUD is drawn in a world.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT =
            new Event<>(listeners -> (context, tick) -> listeners.forEach(l -> l.onHudRender(context, tick)));

    void onHudRender(class_332 context, class_9779 tickCounter);
}
