/*
 * Adds an armor enchantment that reduces damage only from sources that no vanilla protection kind
 * handles. It also supplies the melee test that ProtectionTweak reuses. Enchanting costs come from
 * the Type enum. Trade and loot availability and the protection strength come from SERVER_CONFIG
 * on each call.
 */
package velvetor.enchantmenttweak.enchantment;

import velvetor.enchantmenttweak.Enchantmenttweak;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.DamageSource;

public class MagicProtection extends Enchantment {
    /**
     * Set at construction. Type has one constant, MAGIC, and MAGIC is the only value for which
     * func_77318_a returns anything but 0.
     */
    public final Type type;

    public MagicProtection(Rarity rarity, Type magicType, EquipmentSlotType... slots) {
        super(rarity, EnchantmentType.ARMOR, slots);
        this.type = magicType;
    }

    @Override
    public int func_77321_a(int level) {
        // MAGIC has minCost 1 and levelCost 11, so levels 1, 2 and 4 give 1, 12 and 34.
        // func_223551_b adds another 11 on top, giving 12 for level 1.
        return this.type.getMinCost() + (level - 1) * this.type.getLevelCost();
    }

    public int func_223551_b(int level) {
        return this.func_77321_a(level) + this.type.getLevelCost();
    }

    public int func_77325_b() {
        return 4;
    }

    @Override
    public boolean func_230309_h_() {
        return Enchantmenttweak.SERVER_CONFIG.magicProtectionCanTrade();
    }

    @Override
    public boolean func_230310_i_() {
        return Enchantmenttweak.SERVER_CONFIG.magicProtectionCanGenerateInLoot();
    }

    /**
     * Damage that bypasses invulnerability yields 0; otherwise each damage point gives
     * magicProtectionModifier * 10 points, so with 1.0 a damage of 3 gives 30.
     */
    public int func_77318_a(int damage, DamageSource source) {
        // The int cast truncates: with a modifier of 0.15, damage 3 gives 4.5 and the method
        // returns 4.
        if (!source.func_76357_e()) {
            // Protects only against damage that none of the other protection types cover
            return type == Type.MAGIC && (!isMelee(source) && !source.func_76352_a() && !source.func_94541_c() && source != DamageSource.field_76367_g && source != DamageSource.field_188406_j && !source.func_76347_k() && source != DamageSource.field_76379_h)
                    ? (int)(damage * (Enchantmenttweak.SERVER_CONFIG.magicProtectionModifier() * 10.0D))
                    : 0;
        }

        return 0;
    }

    /**
     * Returns true only when func_76364_f() yields an entity, that entity passes the
     * player/creature check, and the meleeMode exclusion does not apply. ProtectionTweak and
     * func_77318_a both call this, so a change here alters both.
     */
    public static boolean isMelee(DamageSource ds) {
        Entity entity = ds.func_76364_f();
        
        if (entity == null) {
            return false;
        }

        if (!(entity instanceof PlayerEntity) && !(entity instanceof CreatureEntity) && ds.func_76355_l() != "mob") {
            return false;
        }

        // With meleeMode on, magic, fire and lightning are never counted as melee
        // even from a creature.
        if (Enchantmenttweak.SERVER_CONFIG.meleeMode() && (ds.func_82725_o() || ds.func_76347_k() || ds == DamageSource.field_180137_b)) {
            return false;
        }

        return true;
    }

    /**
     * Holds the enchanting cost parameters; name is stored but not read.
     */
    public enum Type {
        /**
         * A constant added here gets no protection unless func_77318_a also accepts it, because
         * that method tests for MAGIC.
         */
        MAGIC("magic", 1, 11);

        private final String name;
        private final int minCost;
        private final int levelCost;

        Type(String typeName, int baseCost, int perLevelCost) {
            this.name = typeName;
            this.minCost = baseCost;
            this.levelCost = perLevelCost;
        }

        public int getMinCost() {
            return this.minCost;
        }

        public int getLevelCost() {
            return this.levelCost;
        }
    }
}
