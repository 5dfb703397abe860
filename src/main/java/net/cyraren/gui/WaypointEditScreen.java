/*
 * Form for creating a waypoint or editing an existing one. createAtPlayerPosition starts a new
 * waypoint from field_1724's position and field_1687's dimension, while createEditing copies an
 * existing waypoint's values and finds its color in PALETTE; method_25426 then fills the name and
 * coordinate fields. Save parses the fields, falling back to the starting coordinates. It then
 * either passes a new Waypoint to WaypointManager.add, or writes the values into the edited one
 * and calls WaypointManager.update, which saves the current world's whole list.
 */
package net.cyraren.gui;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.cyraren.Waypoint;
import net.cyraren.WaypointManager;

public class WaypointEditScreen extends class_437 {

    /**
     * Eight opaque colors; colorIndex points into this array and the cycle button wraps from 7
     * back to 0.
     */
    private static final int[] PALETTE = {
            0xFFFF5555, 0xFFFFAA00, 0xFFFFFF55, 0xFF55FF55,
            0xFF55FFFF, 0xFF5555FF, 0xFFAA00AA, 0xFFFFFFFF
    };

    /**
     * Null means a new waypoint; otherwise this object is changed in place on save.
     */
    private final Waypoint editing;
    private final double initX, initY, initZ;
    /**
     * Captured once; an edited waypoint keeps its dimension, since save never changes it.
     */
    private final String dimension;

    private class_342 nameField;
    private class_342 xField;
    private class_342 yField;
    private class_342 zField;
    private int colorIndex;


    private WaypointEditScreen(Waypoint editing, double x, double y, double z, String dimension) {
        super(class_2561.method_43470(editing == null ? "New Waypoint" : "Edit Waypoint"));
        this.editing   = editing;
        this.initX     = x;
        this.initY     = y;
        this.initZ     = z;
        this.dimension = dimension;
    }

    public static WaypointEditScreen createAtPlayerPosition(class_310 client) {
        return new WaypointEditScreen(null,
                client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
                client.field_1687.method_27983().method_29177().toString());
    }

    public static WaypointEditScreen createEditing(Waypoint waypoint) {
        WaypointEditScreen screen = new WaypointEditScreen(waypoint,
                waypoint.x, waypoint.y, waypoint.z, waypoint.dimension);

        for (int i = 0; i < PALETTE.length; i++) {
            // Exact int comparison; a color not in PALETTE leaves colorIndex at 0, so saving gives
            // the waypoint PALETTE[0].
            if (PALETTE[i] == waypoint.color) { screen.colorIndex = i; break; }
        }
        return screen;
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;

        this.nameField = new class_342(
                this.field_22793, centerX - 100, 40, 200, 20, class_2561.method_43470("Name"));
        this.nameField.method_1852(editing != null ? editing.name : "Waypoint");
        this.method_37063(this.nameField);

        this.xField = new class_342(
                this.field_22793, centerX - 100, 70, 60, 20, class_2561.method_43470("X"));
        // Coordinates are shown truncated: initX 123.7 shows as "123", and saving without editing
        // stores 123.0.
        this.xField.method_1852(String.valueOf((int) initX));
        this.method_37063(this.xField);

        this.yField = new class_342(
                this.field_22793, centerX - 30, 70, 60, 20, class_2561.method_43470("Y"));
        this.yField.method_1852(String.valueOf((int) initY));
        this.method_37063(this.yField);

        this.zField = new class_342(
                this.field_22793, centerX + 40, 70, 60, 20, class_2561.method_43470("Z"));
        this.zField.method_1852(String.valueOf((int) initZ));
        this.method_37063(this.zField);

        // Color cycle button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Cycle Color"),
                btn -> colorIndex = (colorIndex + 1) % PALETTE.length
        ).method_46434(centerX - 100, 100, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), btn -> save())
                .method_46434(centerX - 100, 140, 95, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), btn -> this.method_25419())
                .method_46434(centerX + 5, 140, 95, 20).method_46431());
    }

    private void save() {
        // A blank name falls back to "Waypoint"; any other name is kept as is, surrounding spaces
        // included.
        String name  = nameField.method_1882().isBlank() ? "Waypoint" : nameField.method_1882();
        double x     = parseOr(xField.method_1882(), initX);
        double y     = parseOr(yField.method_1882(), initY);
        double z     = parseOr(zField.method_1882(), initZ);
        int color    = PALETTE[colorIndex];

        if (editing == null) {
            WaypointManager.add(new Waypoint(name, x, y, z, dimension, color));
        } else {
            editing.name  = name;
            editing.x     = x;
            editing.y     = y;
            editing.z     = z;
            editing.color = color;
            // update ignores its argument and saves the current world's cached list, so the change
            // is written when editing is one of that list's objects, as it is when it comes from
            // the list screen.
            WaypointManager.update(editing);
        }
        this.method_25419();
    }

    private double parseOr(String text, double fallback) {
        // Trims before parsing; unparsable text such as "abc" returns the fallback, which is the
        // untruncated starting value.
        try { return Double.parseDouble(text.trim()); }
        catch (NumberFormatException e) { return fallback; }
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Fills the whole screen with 0xC0000000 before super.method_25394, so whatever super
        // draws lands on top of it.
        method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);

        context.method_27534(this.field_22793,
                this.field_22785, this.field_22789 / 2, 15, 0xFFFFFFFF);

        // Color preview swatch
        context.method_25294(this.field_22789 / 2 - 100, 124, this.field_22789 / 2 - 84, 136, PALETTE[colorIndex]);
    }

    @Override
    public boolean method_25421() { return false; }
}
