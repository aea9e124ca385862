// Stand-in for Minecraft's Enchantment: the members the mod calls, with plain bodies.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class Enchantment {
    public enum Rarity { UNCOMMON }

    private final EnchantmentType type;

    /**
     * Rarity and slots are dropped here; Minecraft's Enchantment keeps both.
     */
    public Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots) { this.type = type; }

    public int func_77321_a(int level) { return 1 + level * 10; }

    public int func_223551_b(int level) { return func_77321_a(level) + 5; }

    public int func_77325_b() { return 1; }

    public int func_77318_a(int level, DamageSource source) { return 0; }

    public float func_152376_a(int level, CreatureAttribute attribute) { return 0F; }

    public boolean func_92089_a(ItemStack stack) { return type.canEnchant(stack.func_77973_b()); }

    public boolean func_230309_h_() { return true; }

    public boolean func_230310_i_() { return true; }
}
