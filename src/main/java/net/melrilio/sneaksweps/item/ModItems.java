/*
 * Registers the mod's items and its creative tab under the SneakSWEPS.MOD_ID namespace. The static
 * field initialisers register the items as soon as the class is initialised, and the tab is then
 * built from those same fields. The first call to registerModItems or registerModItemGroup
 * triggers that initialisation, and registerModItemGroup then adds the finished tab to the
 * item-group registry.
 */
package net.melrilio.sneaksweps.item;

import net.melrilio.sneaksweps.SneakSWEPS;
import net.melrilio.sneaksweps.entity.ModEntities;
import net.melrilio.sneaksweps.item.custom.BloodSword;
import net.melrilio.sneaksweps.item.custom.SteamPunkAxe;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1792 STEAMPUNK_AXE = registerItem("steampunk_axe", new SteamPunkAxe());
    public static final class_1792 BLOOD_SWORD = registerItem("blood_sword", new BloodSword(class_1834.field_22033, 7, -2.4f, new class_1792.class_1793()));

    /**
     * Registered directly rather than through registerItem, but into the same registry and
     * namespace; the egg is tied to the entity type ModEntities.BALLISTA.
     */
    public static final class_1792 BALLISTA_SPAWN_EGG = class_2378.method_10230(class_7923.field_41178,
            new class_2960(SneakSWEPS.MOD_ID, "ballista_spawn_egg"),
            new class_1826(ModEntities.BALLISTA, 0x8B4513, 0xD2691E, new FabricItemSettings()));

    // Register the item in the item registry
    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns what the registry call returns, so each field keeps the registered instance
        // under the id MOD_ID:name.
        return class_2378.method_10230(class_7923.field_41178, new class_2960(SneakSWEPS.MOD_ID, name), item);
    }
    /**
     * Only logs; its real effect is that calling a static method initialises the class, which runs
     * the field registrations above.
     */
    public static void registerModItems() {
        SneakSWEPS.LOGGER.info("Registering Mod Items for " + SneakSWEPS.MOD_ID);
    }

    // Create a custom item group
    public static final class_1761 SNEAKSWEPS_GROUP = FabricItemGroup.builder()
            // Icon of the creative tab.
            .method_47320(() -> new class_1799(ModItems.STEAMPUNK_AXE))
            // Display name of the creative tab.
            .method_47321(class_2561.method_43471("itemGroup.sneaksweps"))
            // Add the entries to the tab.
            .method_47317((context, entries) -> {
                entries.method_45421(ModItems.STEAMPUNK_AXE);
                entries.method_45421(ModItems.BLOOD_SWORD);
                entries.method_45421(ModItems.BALLISTA_SPAWN_EGG);
            }).method_47324();

    /**
     * Static fields initialise in textual order, so SNEAKSWEPS_GROUP already holds a group built
     * after the three items when this registers it.
     */
    public static void registerModItemGroup() {
        class_2378.method_10230(class_7923.field_44687, new class_2960(SneakSWEPS.MOD_ID, "main_group"), SNEAKSWEPS_GROUP);
    }
}
