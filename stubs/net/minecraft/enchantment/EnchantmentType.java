// Stand-in for Minecraft's EnchantmentType: which items an enchantment fits.
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;

public enum EnchantmentType {
    ARMOR, WEAPON;

    public boolean canEnchant(Item item) { return this == WEAPON && item instanceof SwordItem; }
}
