// Stand-in for Minecraft's DamageEnchantment.
package net.minecraft.enchantment;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class DamageEnchantment extends Enchantment {
    public final int field_77361_a;

    public DamageEnchantment(int type) {
        super(Rarity.UNCOMMON, EnchantmentType.WEAPON, new EquipmentSlotType[0]);
        field_77361_a = type;
    }

    /**
     * Gives the level for any type and creature, unlike Minecraft's per-type formula.
     */
    @Override
    public float func_152376_a(int level, CreatureAttribute attribute) { return level; }

    @Override
    public boolean func_92089_a(ItemStack stack) { return super.func_92089_a(stack); }
}
