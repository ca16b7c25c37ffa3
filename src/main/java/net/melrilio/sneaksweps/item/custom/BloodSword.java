/*
 * Extends class_1829 only to override method_7836, which passes the user to
 * SlashSweepHandler.startSweep when two conditions hold and returns the stack from the used hand
 * either way.
 */
package net.melrilio.sneaksweps.item.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * Sword whose use starts a slash sweep on the server.
 */
public class BloodSword extends class_1829 {

    public BloodSword(class_1834 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Both checks must pass: field_9236 must be false on the world, and the user must be a
        // class_3222. BloodSwordTest shows that a client world starts nothing.
        if (!world.field_9236 && user instanceof class_3222 player) {
            SlashSweepHandler.startSweep(player);
        }
        return class_1271.method_22427(user.method_5998(hand));
    }
}
