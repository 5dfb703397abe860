package net.cyraren;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * Owns the in-memory waypoint list and persists it to disk.
 *
 * Storage: config/wayfinder/<sanitised worldKey>.json
 *
 * worldKey is "sp_<level name>" for single-player and "mp_<address>" for multiplayer.
 */
public class WaypointManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final Path DATA_DIR =
            FabricLoader.getInstance().getConfigDir().resolve("wayfinder");


    /**
     * Lists are kept per world key for the session. Entering a world again reloads its entry from
     * disk and replaces it.
     */
    private static final Map<String, List<Waypoint>> CACHE = new HashMap<>();

    // Worlds whose file could not be read. Their list is not saved, so the file is kept.
    private static final Set<String> UNREADABLE = new HashSet<>();


    private static String currentWorldKey = null;


    /**
     * Called every tick. Disk is read only when the key changes. A null key clears the current
     * world, so getAll() returns an empty list.
     */
    public static void onWorldChanged(class_310 client) {
        String key = computeWorldKey(client);
        if (key != null && !key.equals(currentWorldKey)) {
            currentWorldKey = key;
            load(key);
        } else if (key == null) {
            currentWorldKey = null;
        }
    }


    private static String computeWorldKey(class_310 client) {
        // The integrated-server branch is tried before the server-entry branch.
        if (client.method_1496() && client.method_1576() != null) {
            // Single-player
            return "sp_" + client.method_1576().method_27728().method_150();
        } else if (client.method_1558() != null) {
            return "mp_" + client.method_1558().field_3761;
        }
        return null; // Main menu / no world loaded
    }


    private static Path fileFor(String worldKey) {
        // Sanitise the name so it is safe on all platforms
        String safe = worldKey.replaceAll("[^a-zA-Z0-9._-]", "_");
        return DATA_DIR.resolve(safe + ".json");
    }


    /**
     * A missing file or a JSON null yields an empty list. An I/O error or malformed JSON is printed
     * and also leaves an empty list, which is then not saved over the file.
     */
    private static void load(String worldKey) {
        Path file = fileFor(worldKey);
        UNREADABLE.remove(worldKey);
        List<Waypoint> list = new ArrayList<>();
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                Type type = new TypeToken<List<Waypoint>>() {}.getType();
                List<Waypoint> loaded = GSON.fromJson(reader, type);
                if (loaded != null) list = loaded;
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                UNREADABLE.add(worldKey);
            }
        }
        CACHE.put(worldKey, list);
    }

    // Writes the cached list for the given world to disk.
    private static void save(String worldKey) {
        if (worldKey == null || UNREADABLE.contains(worldKey)) return;
        try {
            // The folder is created only on save, so loading never creates it.
            Files.createDirectories(DATA_DIR);
            Path file = fileFor(worldKey);
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                GSON.toJson(CACHE.getOrDefault(worldKey, new ArrayList<>()), writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<Waypoint> getAll() {
        if (currentWorldKey == null) return List.of();
        // Returns the live cached list, so changes made by callers land in the cache. With no
        // world, the returned list is immutable.
        return CACHE.computeIfAbsent(currentWorldKey, k -> new ArrayList<>());
    }

    public static void add(Waypoint waypoint) {
        if (currentWorldKey == null) return;
        getAll().add(waypoint);
        save(currentWorldKey);
    }

    public static void remove(Waypoint waypoint) {
        if (currentWorldKey == null) return;
        // Matches by id, not by object identity.
        getAll().removeIf(w -> w.id.equals(waypoint.id));
        save(currentWorldKey);
    }

    public static void update(Waypoint waypoint) {
        // Edits are made on the cached object itself, so writing the current world's list persists
        // them.
        save(currentWorldKey);
    }
}
