// The stand-in game, not Minecraft. It starts the mod as Fabric Loader does (each fabric.mod.json on
// the class path: its main entrypoints, then its client ones), then carries out one typed command
// a line, the player's side only, each followed by one client tick; "draw" prints a frame's calls.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public final class Main {
    private static final class_310 CLIENT = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            run(line).forEach(System.out::println);
        }
    }

    public static void start() throws Exception {
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        for (String kind : List.of("main", "client")) {
            for (JsonObject entrypoints : mods) {
                JsonArray classes = entrypoints.getAsJsonArray(kind);
                if (classes == null) continue;
                for (JsonElement name : classes) {
                    // Each entry is read only as a plain class name with a no-argument
                    // constructor; Fabric Loader also accepts object entries that name an adapter,
                    // and Class::member references.
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    /** Carries out one command, then runs one client tick; returns the lines to print. */
    public static List<String> run(String line) {
        String[] words = line.trim().split("\\s+", 3);
        String rest = line.trim().substring(words[0].length()).trim();
        List<String> out = new ArrayList<>();
        try {
            command(words, rest, out);
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            out.add("cannot read: " + line);
        }
        // Exactly one client tick follows each command, even one that cannot be read, whereas
        // Minecraft ticks twenty times a second whatever the input.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        return out;
    }

    private static void command(String[] words, String rest, List<String> out) {
        switch (words[0]) {
            case "" -> { }
            case "sp" -> enter(new class_1132(rest), null);
            case "mp" -> enter(null, new class_642(rest));
            case "menu" -> {
                enter(null, null);
                CLIENT.field_1724 = null;
                CLIENT.field_1687 = null;
            }
            case "pos" -> {
                String[] p = rest.split("\\s+");
                class_746 player = CLIENT.field_1724;
                if (player == null) out.add("not in a world");
                else {
                    player.x = Double.parseDouble(p[0]);
                    player.y = Double.parseDouble(p[1]);
                    player.z = Double.parseDouble(p[2]);
                    player.yaw = Float.parseFloat(p[3]);
                    player.pitch = Float.parseFloat(p[4]);
                }
            }
            case "dim" -> {
                String[] id = rest.split(":", 2);
                if (CLIENT.field_1687 == null) out.add("not in a world");
                else CLIENT.field_1687 = world(id.length == 2 ? id[0] : "minecraft", id[id.length - 1]);
            }
            case "key" -> class_304.onKeyPressed(Character.toUpperCase(rest.charAt(0)));
            case "f1" -> CLIENT.field_1690.field_1842 = !CLIENT.field_1690.field_1842;
            case "type" -> {
                List<class_342> fields = widgets(class_342.class);
                int n = Integer.parseInt(words[1]);
                if (n < 1 || n > fields.size()) out.add("no text field " + n);
                else fields.get(n - 1).method_1852(words.length > 2 ? words[2] : "");
            }
            case "click" -> {
                String[] last = rest.split("\\s+(?=\\d+$)");
                int n = last.length == 2 ? Integer.parseInt(last[1]) : 1;
                List<class_4185> buttons = widgets(class_4185.class);
                buttons.removeIf(b -> !b.message.toString().equals(last[0]));
                if (n < 1 || n > buttons.size()) out.add("no button labelled " + last[0]);
                else buttons.get(n - 1).press();
            }
            case "draw" -> {
                class_332 context = new class_332();
                if (CLIENT.field_1687 != null) HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
                if (CLIENT.field_1755 != null) CLIENT.field_1755.method_25394(context, 0, 0, 0);
                out.addAll(context.calls);
            }
            default -> out.add("unknown command: " + words[0]);
        }
    }

    private static void enter(class_1132 server, class_642 serverEntry) {
        CLIENT.server = server;
        CLIENT.serverEntry = serverEntry;
        CLIENT.field_1724 = new class_746();
        CLIENT.field_1724.y = 64;
        CLIENT.field_1687 = world("minecraft", "overworld");
        CLIENT.method_1507(null);
    }

    private static class_638 world(String namespace, String path) {
        return new class_638(new class_5321(class_2960.method_60655(namespace, path)));
    }

    private static <T extends class_339> List<T> widgets(Class<T> type) {
        List<T> found = new ArrayList<>();
        if (CLIENT.field_1755 != null) {
            for (class_339 widget : CLIENT.field_1755.widgets) {
                if (type.isInstance(widget)) found.add(type.cast(widget));
            }
        }
        return found;
    }
}
