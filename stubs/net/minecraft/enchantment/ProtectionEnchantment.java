// Stand-in for Minecraft's ProtectionEnchantment.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

public class ProtectionEnchantment extends Enchantment {
    public enum Type { ALL, FIRE, FALL, EXPLOSION, PROJECTILE }

    public final Type field_77356_a;

    public ProtectionEnchantment(Type type) {
        super(Rarity.UNCOMMON, EnchantmentType.ARMOR, EquipmentSlotType.values());
        field_77356_a = type;
    }

    /**
     * Gives the level for any source, unlike Minecraft's type- and source-based value.
     */
    @Override
    public int func_77318_a(int level, DamageSource source) { return level; }
}
