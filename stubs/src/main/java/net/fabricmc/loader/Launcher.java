// Stand-in for Fabric Loader's launch and the server console: loads the mod's entrypoints, starts a server and a client, runs console lines.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public final class Launcher {
    /** The running server; its world is the server world. The client is class_310.method_1551(). */
    public static MinecraftServer server;

    /** Loads the mod once per JVM (registries are static) and starts the server and the client. */
    public static synchronized MinecraftServer load() throws IOException, ReflectiveOperationException {
        if (server != null) return server;
        JsonObject entrypoints;
        try (Reader in = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        server = new MinecraftServer();
        class_310.method_1551();
        return server;
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /** Runs each line of standard input as the server console (level 4), then ticks the server; "stop" ends it. */
    public static void main(String[] args) throws Exception {
        load();
        class_2168 console = new class_2168(4);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.isBlank()) continue;
            try {
                server.dispatcher.execute(line, console);
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
            server.tick();
        }
    }
}
