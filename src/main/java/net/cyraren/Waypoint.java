package net.cyraren;

import java.util.UUID;

/**
 * One waypoint of a world's list, written and read by Gson as it is. The id is kept through save
 * and load, and removal matches on it.
 */
public class Waypoint {
    public String id = UUID.randomUUID().toString();
    public String name;
    public double x, y, z;
    public String dimension;
    public int color;
    public boolean visible = true;

    public Waypoint(String name, double x, double y, double z, String dimension, int color) {
        this.name      = name;
        this.x         = x;
        this.y         = y;
        this.z         = z;
        this.dimension = dimension;
        this.color     = color;
    }
}
