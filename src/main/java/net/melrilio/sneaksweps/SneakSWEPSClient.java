/*
 * Client-side setup that registers the ballista HUD renderer, the arrow renderer for
 * BALLISTA_ARROW plus those in ModEntityRenderers, the client packet handlers from
 * BallistaNetworking, and the ballista and axe key bindings. Reading ModEntities.BALLISTA_ARROW
 * here initializes ModEntities if nothing has touched that class yet.
 */
package net.melrilio.sneaksweps;

import net.melrilio.sneaksweps.client.SteampunkAxeKeybinds;
import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.entity.client.BallistaArrowRenderer;
import net.melrilio.sneaksweps.entity.client.BallistaHudRenderer;
import net.melrilio.sneaksweps.entity.client.ModEntityRenderers;
import net.melrilio.sneaksweps.network.BallistaKeybinds;
import net.melrilio.sneaksweps.network.BallistaNetworking;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class SneakSWEPSClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		HudRenderCallback.EVENT.register(new BallistaHudRenderer());
		EntityRendererRegistry.register(ModEntities.BALLISTA_ARROW, BallistaArrowRenderer::new);
		ModEntityRenderers.register();

		BallistaNetworking.registerClientPackets(); // Register packets
		BallistaKeybinds.register();
		SteampunkAxeKeybinds.registerKeybinds();
	}
}
