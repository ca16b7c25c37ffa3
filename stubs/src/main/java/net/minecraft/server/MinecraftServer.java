// Stand-in for Minecraft's server: one world, the command dispatcher, and a tick that fires END_SERVER_TICK.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_7157;

public class MinecraftServer {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public class_3218 world = new class_3218();

    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.listeners().forEach(
                listener -> listener.register(dispatcher, new class_7157(), class_2170.class_5364.ALL));
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Host-side: ticks the world, then fires END_SERVER_TICK. */
    public void tick() {
        world.tick();
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }
}
