package net.melrilio.sneaksweps;

import net.melrilio.sneaksweps.command.ModCommands;
import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.item.ModItems;
import net.melrilio.sneaksweps.item.custom.SlashSweepHandler;
import net.melrilio.sneaksweps.network.BallistaNetworking;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.GeckoLib;

/**
 * Common entrypoint that runs on both client and server; everything here registers once, at mod
 * load.
 */
public class SneakSWEPS implements ModInitializer {
	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final String MOD_ID = "sneaksweps";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItems.registerModItems();
		ModItems.registerModItemGroup();
		GeckoLib.initialize();
		// Calling this also loads ModEntities, whose static fields register both entity types
		// before the ballista attributes are attached.
		ModEntities.register();

		BallistaNetworking.registerServerPackets(); // Register packets
		// The callback may fire more than once, so the command is added to each dispatcher it is
		// given.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				ModCommands.register(dispatcher)
		);

		// Register Slash Sweep Handler
		ServerTickEvents.END_SERVER_TICK.register(SlashSweepHandler::tick);

		LOGGER.info("Sneak Sweps LOADED");
	}
}
