/*
 * Lists the current world's waypoints with Hide/Show, Edit and Delete buttons on each row, plus
 * buttons to add a waypoint and to close. method_25426 builds the rows from
 * WaypointManager.getAll, and method_25394 draws each row's color swatch and name from the same
 * list with the same 40 px start and 22 px step; both must change together to stay aligned.
 * Hide/Show and Delete change data through WaypointManager and then call method_41843; Edit and
 * New open a WaypointEditScreen.
 */
package net.cyraren.gui;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.cyraren.Waypoint;
import net.cyraren.WaypointManager;

public class WaypointListScreen extends class_437 {

    public WaypointListScreen() {
        super(class_2561.method_43470("Waypoints"));
    }

    @Override
    protected void method_25426() {
        List<Waypoint> waypoints = WaypointManager.getAll();
        int y = 40;
        int rowHeight = 22;

        for (Waypoint wp : waypoints) {
            this.method_37063(class_4185.method_46430(
                    class_2561.method_43470(wp.visible ? "Hide" : "Show"),
                    btn -> {
                        wp.visible = !wp.visible;
                        WaypointManager.update(wp);
                        this.method_41843();
                    }
            ).method_46434(this.field_22789 / 2 - 150, y, 60, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("Edit"),
                    btn -> this.field_22787
                            .method_1507(WaypointEditScreen.createEditing(wp))
            ).method_46434(this.field_22789 / 2 - 85, y, 60, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("Delete"),
                    btn -> {
                        // Matches by id, so every entry sharing wp's id is removed.
                        WaypointManager.remove(wp);
                        this.method_41843();
                    }
            ).method_46434(this.field_22789 / 2 - 20, y, 60, 20).method_46431());

            y += rowHeight;
        }

        // With no waypoints y is still 40, so this button sits at y 50 and the empty-list hint at
        // y 44.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("+ New Waypoint"),
                btn -> {
                    if (this.field_22787 != null) {
                        this.field_22787.method_1507(WaypointEditScreen.createAtPlayerPosition(this.field_22787));
                    }
                }
        ).method_46434(this.field_22789 / 2 - 75, y + 10, 150, 20).method_46431());

        // Anchored 28 px above the bottom edge, whatever the number of rows.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 75, this.field_22790 - 28, 150, 20).method_46431());
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_25300(this.field_22793,
                "Waypoints", this.field_22789 / 2, 15, 0xFFFFFFFF);

        List<Waypoint> waypoints = WaypointManager.getAll();
        int y = 40;
        for (Waypoint wp : waypoints) {
            // The swatch (−170 to −158 from center) sits left of the Hide button at −150, and the
            // name at +46 sits right of the Delete button, which ends at +40.
            context.method_25294(this.field_22789 / 2 - 170, y + 4,
                         this.field_22789 / 2 - 158, y + 16, wp.color);
            context.method_51433(this.field_22793, wp.name,
                    this.field_22789 / 2 + 46, y + 6, 0xFFFFFFFF, false);
            y += 22;
        }

        if (waypoints.isEmpty()) {
            context.method_25300(this.field_22793,
                    "No waypoints yet \u2014 press + New Waypoint below.",
                    this.field_22789 / 2, y + 4, 0xFFAAAAAA);
        }
    }

    @Override
    public boolean method_25421() { return false; }
}
