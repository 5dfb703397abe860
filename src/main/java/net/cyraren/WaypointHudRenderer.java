/*
 * Projects each visible waypoint of the current dimension onto the screen and draws a marker for
 * it. The render method, registered as a HUD callback, reads WaypointManager.getAll and turns each
 * offset from the player's eye into a yaw and pitch relative to the view. It drops markers outside
 * a 100 by 70 degree box or beyond 256 blocks, and maps the rest through a tangent projection.
 * Each marker is a backdrop, a bordered colored square with an initial, a name and a distance, all
 * sharing one alpha that fades with distance.
 */
package net.cyraren;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

public class WaypointHudRenderer {

    private static final double MAX_DISTANCE = 100000.0;

    private static final double MAX_LABEL_DISTANCE = 256.0;
    private static final double FADE_START = 48.0;

    /**
     * H_FOV only decides which markers count as in view; both screen axes are scaled by focalLen,
     * which comes from V_FOV.
     */
    private static final float H_FOV = 100.0F;
    private static final float V_FOV = 70.0F;

    private static final int ICON_HALF   = 5;  // icon is 10 * 10
    private static final int ICON_PAD    = 1;  // 1 px border around icon

    /**
     * 5 + 1 + 3 = 9 px below the icon center, clear of the icon's bottom edge at 5 px; DIST_OFFSET
     * puts the distance 10 px lower, at 19.
     */
    private static final int NAME_OFFSET = ICON_HALF + ICON_PAD + 3;

    private static final int DIST_OFFSET = NAME_OFFSET + 10;

    private static final int BG_PAD_X = 4;
    private static final int BG_PAD_Y = 2;

    public void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();


        if (client.field_1724 == null || client.field_1687 == null) return;

        if (!client.field_1690.field_1842) {
            List<Waypoint> waypoints = WaypointManager.getAll();
            if (waypoints.isEmpty()) return;

            String currentDim =
                    client.field_1687.method_27983().method_29177().toString();

            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            int centerX = screenWidth / 2;
            int centerY = screenHeight / 2;

            double playerX = client.field_1724.method_23317();
            double playerZ = client.field_1724.method_23321();

            double eyeY = client.field_1724.method_23320();

            float yaw = class_3532.method_15393(client.field_1724.method_36454());

            float pitch = client.field_1724.method_36455();

            // Distance from eye to screen in pixels for the vertical field: on a 240 px tall
            // screen, 120 / tan(35°) ≈ 171.4.
            float focalLen = (screenHeight / 2.0f)
                    / (float) Math.tan(Math.toRadians(V_FOV / 2.0));

            for (Waypoint wp : waypoints) {
                if (!wp.visible) continue;
                if (!wp.dimension.equals(currentDim)) continue;

                // displacement for waypoint from player
                double dx = wp.x - playerX;
                // Aims at a point 1.2 above the stored y, measured from eye height.
                double dy = (wp.y + 1.2) - eyeY;
                double dz = wp.z - playerZ;

                double hDist = Math.sqrt(dx * dx + dz * dz);

                double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                if (distance > MAX_DISTANCE) continue;

                // Bearing in yaw terms: yaw 0 faces +Z, increasing clockwise.
                double bearing = Math.toDegrees(Math.atan2(dz, dx)) - 90.0;

                double relYaw = class_3532.method_15338(bearing - yaw);

                // Negated so a waypoint above the eye gives a negative value, which makes sy =
                // centerY + tan(relPitch) · focalLen land above centerY.
                double pitchToWp = -Math.toDegrees(Math.atan2(dy, hDist));
                double relPitch = pitchToWp - pitch;

                boolean inView = Math.abs(relYaw) < (H_FOV / 2.0)
                        && Math.abs(relPitch) < (V_FOV / 2.0);

                // Skip the label entirely when out of view or too far away
                if (!inView || distance > MAX_LABEL_DISTANCE) continue;

                // Tangent projection: with focalLen 171.4, a marker 20° right of the view lands
                // tan(20°) × 171.4 ≈ 62 px right of center.
                int sx = centerX + (int) (Math.tan(Math.toRadians(relYaw)) * focalLen);
                int sy = centerY + (int) (Math.tan(Math.toRadians(relPitch)) * focalLen);

                // ── Distance-based alpha fade ──
                // Full opacity inside FADE_START, linear fade beyond it, never below 25 %
                float fade = distance <= FADE_START
                        ? 1.0f
                        : (float) class_3532.method_15350(
                                1.0 - (distance - FADE_START) / (MAX_LABEL_DISTANCE - FADE_START),
                                0.25, 1.0);
                // Alpha sits in the top byte and is ORed into every color below. Worked: at 152
                // blocks the fade is 1 − 104/208 = 0.5, giving alpha 127; at 256 the clamp gives
                // 0.25, alpha 63.
                int a = (int) (fade * 255) << 24;


                // An empty name shows "?"; otherwise the first character is shown uppercased.
                String letter  = wp.name.isEmpty() ? "?" : String.valueOf(wp.name.charAt(0)).toUpperCase();
                String distStr = String.format("%.1fm", distance);

                // measurements for centering backdrop elements
                int nameW = client.field_1772.method_1727(wp.name);
                int distW = client.field_1772.method_1727(distStr);

                int bgW = Math.max(nameW, distW) + BG_PAD_X * 2;

                int bgLeft = sx - bgW / 2;
                int bgTop  = sy + NAME_OFFSET - BG_PAD_Y;
                // The backdrop runs from 2 px above the name line (sy + 7) to 9 px plus padding
                // past the distance line's top (sy + 30), as wide as the wider label plus 4 px on
                // each side.
                int bgBot  = sy + DIST_OFFSET + 9 + BG_PAD_Y;

                int bgColor = a | 0x1A1A1A;
                context.method_25294(bgLeft, bgTop, bgLeft + bgW, bgBot, bgColor);

                // Colored square behind the letter
                int iconColor = a | (wp.color & 0x00FFFFFF);
                // Drawn after the backdrop so it lies on top; the border strips then overwrite its
                // outer 1 px.
                context.method_25294(sx - ICON_HALF, sy - ICON_HALF,
                             sx + ICON_HALF, sy + ICON_HALF, iconColor);

                // Dark border around icon
                int borderColor = (a >>> 1) & 0xFF000000 | 0x000000;
                context.method_25294(sx - ICON_HALF, sy - ICON_HALF,
                             sx + ICON_HALF, sy - ICON_HALF + ICON_PAD, borderColor);
                context.method_25294(sx - ICON_HALF, sy + ICON_HALF - ICON_PAD,
                             sx + ICON_HALF, sy + ICON_HALF, borderColor);
                context.method_25294(sx - ICON_HALF, sy - ICON_HALF,
                             sx - ICON_HALF + ICON_PAD, sy + ICON_HALF, borderColor);
                context.method_25294(sx + ICON_HALF - ICON_PAD, sy - ICON_HALF,
                             sx + ICON_HALF, sy + ICON_HALF, borderColor);

                // uppercase letter inside the icon
                int lw = client.field_1772.method_1727(letter);
                // Placed at sy - 4 inside the 10 px icon and, unlike the two labels, drawn with
                // the last argument false.
                context.method_51439(client.field_1772, class_2561.method_43470(letter),
                        sx - lw / 2, sy - 4, a | 0x00FFFFFF, false);

                // Name label with shadow drawn
                context.method_51439(client.field_1772, class_2561.method_43470(wp.name),
                        sx - nameW / 2, sy + NAME_OFFSET, a | 0x00FFFFFF, true);

                // Distance label with shadow
                int distColor = a | (wp.color & 0x00FFFFFF);
                context.method_51439(client.field_1772, class_2561.method_43470(distStr),
                        sx - distW / 2, sy + DIST_OFFSET, distColor, true);

            }
        }


    }
}
