package net.melrilio.sneaksweps.item.custom;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class SteamPunkAxe extends class_1743 {

    public SteamPunkAxe() {
        super(class_1834.field_8930, 5.0f, -3.0f, new class_1792.class_1793().method_7889(1));
    }


    public void toggleTexture(class_1799 stack, class_1657 player) {
        // Ensure NBT exists
        if (!stack.method_7985()) {
            stack.method_7948();
        }

        // Flip the charged state
        boolean isCharged = stack.method_7969().method_10577("steampunkAxeCharged");
        boolean newState = !isCharged;

        stack.method_7969().method_10556("steampunkAxeCharged", newState);

        // Update the CustomModelData value
        stack.method_7969().method_10569("CustomModelData", newState ? 1 : 0);

        // Send message to player
        player.method_7353(class_2561.method_30163("Steampunk Axe " + (newState ? "CHARGED! \u26a1" : "UNCHARGED")), true);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!world.field_9236 && entity instanceof class_1657 player) {
            // Ensure CustomModelData updates correctly
            class_2487 nbt = stack.method_7948();
            int expectedModelData = nbt.method_10550("CustomModelData");

            if (stack.method_7948().method_10550("CustomModelData") != expectedModelData) {
                stack.method_7948().method_10569("CustomModelData", expectedModelData);
                player.method_31548().method_5431(); // Mark the inventory dirty so the item refreshes
            }
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Ensure NBT exists
        if (!stack.method_7985()) {
            stack.method_7948();
        }

        // Lightning attack on nearby mobs within the player's view cone
        if (!world.field_9236) {
            class_243 playerPos = player.method_19538();
            class_243 playerLookVec = player.method_5828(1.0F).method_1029(); // Get player's direction
            double maxDistance = 20.0; // Lightning can target up to 20 blocks away
            double coneAngle = Math.toRadians(60); // Cone spread angle

            List<class_1309> nearbyEntities = world.method_8390(
                    class_1309.class,
                    new class_238(
                            playerPos.method_1031(-maxDistance, -5, -maxDistance),
                            playerPos.method_1031(maxDistance, 5, maxDistance)
                    ),
                    target -> target != player // Ignore the player themselves
            );

            boolean hitAny = false;
            for (class_1309 entity : nearbyEntities) {
                class_243 toEntity = entity.method_19538().method_1020(playerPos).method_1029();
                double angleBetween = Math.acos(playerLookVec.method_1026(toEntity)); // Get angle between player's view and mob

                if (angleBetween < coneAngle) { // Check if mob is within the cone
                    class_1538 lightning = class_1299.field_6112.method_5883(world);
                    if (lightning != null) {
                        lightning.method_24203(entity.method_23317(), entity.method_23318(), entity.method_23321());
                        world.method_8649(lightning);
                        hitAny = true;
                    }
                }
            }

            // Show a message if no targets were struck
            if (!hitAny) {
                player.method_7353(class_2561.method_30163("No targets in range!"), true);
            }
        }

        return class_1271.method_22427(stack);
    }
}
