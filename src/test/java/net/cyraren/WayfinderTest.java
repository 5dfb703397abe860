package net.cyraren;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.cyraren.gui.WaypointEditScreen;
import net.cyraren.gui.WaypointListScreen;
import net.minecraft.Main;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Drives the mod through the stand-in game, as a player types it; runs in target/. */
class WayfinderTest {

    private static final Path DATA_DIR = Path.of("config", "wayfinder");
    /**
     * The client is one shared instance, so its open screen (field_1755) can be checked after any
     * command.
     */
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeAll
    static void startGame() throws Exception {
        if (Files.exists(DATA_DIR)) {
            try (Stream<Path> files = Files.walk(DATA_DIR)) {
                // Reverse order deletes each file before the folder holding it, because
                // File.delete leaves a folder that still has entries; the results of delete are
                // ignored.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Main.start();
    }

    /**
     * Joins the output lines of all commands in order; only draw and commands that cannot be
     * carried out add any.
     */
    private static List<String> game(String... commands) {
        List<String> out = new ArrayList<>();
        for (String command : commands) out.addAll(Main.run(command));
        return out;
    }

    private static String file(String name) throws IOException {
        return Files.readString(DATA_DIR.resolve(name));
    }

    @Test
    void eachWorldKeepsItsOwnListOnDisk() throws IOException {
        // The file name gets an sp_ prefix, and the space and the slash in the world name both
        // become underscores.
        game("sp My World/1", "key B", "type 1 Home", "click Save");
        Waypoint home = WaypointManager.getAll().get(0);
        assertTrue(file("sp_My_World_1.json").contains(home.id));

        game("menu");
        assertEquals(List.of(), WaypointManager.getAll());
        // A multiplayer server given the same text keeps a separate list, so it starts empty.
        game("mp My World/1");
        assertEquals(List.of(), WaypointManager.getAll());

        game("sp My World/1");
        // Entering again reads the file afresh: a new object with the same id and the first colour
        // of the cycle, 0xFFFF5555.
        Waypoint loaded = WaypointManager.getAll().get(0);
        assertNotSame(home, loaded);
        assertEquals(List.of(home.id, "Home", 0xFFFF5555, true),
                List.of(loaded.id, loaded.name, loaded.color, loaded.visible));

        // This JSON is cut off and cannot be parsed, and saving into that world leaves the file
        // exactly as it was.
        Files.writeString(DATA_DIR.resolve("sp_Cut.json"), "[{\"name\": \"Mine\", \"x\": 1");
        game("sp Cut", "key B", "type 1 New", "click Save");
        assertEquals("[{\"name\": \"Mine\", \"x\": 1", file("sp_Cut.json"));
    }

    @Test
    void keysOpenScreensOnlyWhenNoneIsOpen() {
        // On the menu there is no world, so B opens nothing.
        game("menu", "key B");
        assertNull(CLIENT.field_1755);

        game("sp Keys", "key K");
        assertInstanceOf(WaypointListScreen.class, CLIENT.field_1755);
        // While the list is open, K and B open nothing new, so Done still finds the list's button
        // and closes it.
        game("key K", "key B", "click Done");
        assertNull(CLIENT.field_1755);

        // Edit fields start from the player's position cut toward zero (-3.2 shows as -3); text
        // sits 4 right and 6 down inside each 20-high box; the title centres on 427, half the 854
        // width: 427 - 12*6/2 = 391.
        List<String> frame = game("pos 5.7 70 -3.2 0 0", "dim minecraft:the_nether", "key B", "draw");
        assertInstanceOf(WaypointEditScreen.class, CLIENT.field_1755);
        assertTrue(frame.containsAll(List.of("text 331 76 #FFE0E0E0 shadow 5", "text 401 76 #FFE0E0E0 shadow 70",
                "text 471 76 #FFE0E0E0 shadow -3", "text 391 15 #FFFFFFFF shadow New Waypoint")), frame::toString);
        game("click Save");
        assertEquals("minecraft:the_nether", WaypointManager.getAll().get(0).dimension);
    }

    @Test
    void editScreenSavesNewAndExistingWaypoints() throws IOException {
        // "high" is not a number and y stays at 64.0, the height every world entry gives the
        // player; one Cycle Color press gives 0xFFFFAA00.
        game("sp Edit", "key B", "type 1 Camp", "type 2 12.5", "type 3 high", "click Cycle Color", "click Save");
        Waypoint camp = WaypointManager.getAll().get(0);
        assertEquals(List.of("Camp", 12.5, 64.0, 0.0, 0xFFFFAA00),
                List.of(camp.name, camp.x, camp.y, camp.z, camp.color));
        assertNull(CLIENT.field_1755);

        game("key B", "type 1 Gone", "click Cancel");
        assertEquals(1, WaypointManager.getAll().size());

        // An empty name is saved as "Waypoint", and eight presses bring the colour back to the
        // first one, so the cycle holds eight colours.
        game("key B", "type 1");
        game(Collections.nCopies(8, "click Cycle Color").toArray(String[]::new));
        game("click Save");
        Waypoint unnamed = WaypointManager.getAll().get(1);
        assertEquals(List.of("Waypoint", 0xFFFF5555), List.of(unnamed.name, unnamed.color));

        // Edit opens the first waypoint, and saving changes that same object in place while
        // keeping its colour.
        game("key K", "click Edit", "type 1 Base", "type 4 -40", "click Save");
        assertSame(camp, WaypointManager.getAll().get(0));
        assertEquals(List.of("Base", -40.0, 0xFFFFAA00), List.of(camp.name, camp.z, camp.color));
        assertTrue(file("sp_Edit.json").contains("\"Base\""));
    }

    @Test
    void listScreenHidesDeletesAndAdds() throws IOException {
        game("sp List", "key B", "type 1 Twin", "click Save", "key B", "type 1 Twin", "click Save", "key K");
        Waypoint one = WaypointManager.getAll().get(0);
        Waypoint two = WaypointManager.getAll().get(1);

        // The first Hide button hides the first waypoint, and its label then reads Show; the saved
        // JSON has a space after each colon.
        List<String> frame = game("click Hide", "draw");
        assertFalse(one.visible);
        assertTrue(file("sp_List.json").contains("\"visible\": false"));
        assertTrue(frame.containsAll(List.of("text 295 46 #FFFFFFFF shadow Show", "text 473 46 #FFFFFFFF Twin")),
                frame::toString);

        // The number picks the second button labelled Delete, which removes the second waypoint
        // from memory and from the file.
        game("click Delete 2");
        assertEquals(List.of(one), WaypointManager.getAll());
        assertFalse(file("sp_List.json").contains(two.id));

        game("click + New Waypoint");
        assertInstanceOf(WaypointEditScreen.class, CLIENT.field_1755);
        game("click Cancel", "key K", "click Done");
        assertNull(CLIENT.field_1755);
    }

    @Test
    void hudMarksVisibleWaypointsAheadInTheDimension() {
        // Home is saved at the player's entry position, 0 64 0, in the overworld.
        game("sp Hud", "key B", "type 1 Home", "click Save");
        // Standing 10 blocks short of it and facing yaw 0 (toward +z), with the eye 1.62 above
        // 63.58 at 65.2, the frame draws a 10-pixel square centred at 427, 240 with the name's
        // initial inside it, then the name and the distance below.
        List<String> near = game("pos 0 63.58 -10 0 0", "draw");
        assertTrue(near.containsAll(List.of("fill 422 235 432 245 #FFFF5555", "text 424 236 #FFFFFFFF H",
                "text 415 249 #FFFFFFFF shadow Home", "text 412 259 #FFFF5555 shadow 10.0m")), near::toString);
        // Turning by 20 degrees moves the marker 124 pixels left, from 422 to 298.
        assertTrue(game("pos 0 63.58 -10 20 0", "draw").contains("fill 298 235 308 245 #FFFF5555"));

        // Labels fade as distance grows: alpha 7F at 152 blocks and 3F at 250, and nothing is
        // drawn at all at 257.
        assertTrue(game("pos 0 63.58 -152 0 0", "draw").contains("text 415 249 #7FFFFFFF shadow Home"));
        assertTrue(game("pos 0 63.58 -250 0 0", "draw").contains("text 415 249 #3FFFFFFF shadow Home"));

        assertEquals(List.of(), game("pos 0 63.58 -257 0 0", "draw"));
        // At z 10 facing +z the waypoint is behind the player, so nothing is drawn.
        assertEquals(List.of(), game("pos 0 64 10 0 0", "draw"));
        // F1 hides the whole HUD; the next command presses F1 again to show it.
        assertEquals(List.of(), game("pos 0 64 -10 0 0", "f1", "draw"));
        assertEquals(List.of(), game("f1", "dim minecraft:the_end", "draw"));
        // A hidden waypoint draws nothing, even in its own dimension.
        WaypointManager.getAll().get(0).visible = false;
        assertEquals(List.of(), game("dim minecraft:overworld", "draw"));
    }
}
