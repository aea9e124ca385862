/*
 * Replaces vanilla ProtectionEnchantment damage protection whenever the protection tweak is
 * enabled. It injects at the start of getDamageProtection and sets the return value, which skips
 * the original body. Each branch scales damage by a configured modifier times 10 and truncates to
 * int. The enchantment's own type, protectionMode and the kind of source pick the branch, with
 * melee tested through MagicProtection.isMelee.
 */
package velvetor.enchantmenttweak.mixin;

import velvetor.enchantmenttweak.Enchantmenttweak;
import velvetor.enchantmenttweak.enchantment.MagicProtection;

import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ProtectionEnchantment.class)
public class ProtectionTweak {
    @Inject(method = "getDamageProtection", at = @At("HEAD"), cancellable = true)
    private void damageProtection(int damage, DamageSource source, CallbackInfoReturnable<Integer> cir) {
        if (!Enchantmenttweak.SERVER_CONFIG.enableProtectionTweak()) {
            // Setting nothing on the callback lets vanilla compute the value.
            return;
        }
        ProtectionEnchantment.Type type = ((ProtectionEnchantment) (Object) this).field_77356_a;

        // Damage that bypasses invulnerability gets no protection from any type.
        if (source.func_76357_e()) {
            cir.setReturnValue(0);
        } else if (type == ProtectionEnchantment.Type.ALL && Enchantmenttweak.SERVER_CONFIG.protectionMode() == 0 && MagicProtection.isMelee(source)) {
            cir.setReturnValue((int)(damage * (Enchantmenttweak.SERVER_CONFIG.protectionModifier() * 10D)));
        } else if (type != ProtectionEnchantment.Type.ALL || Enchantmenttweak.SERVER_CONFIG.protectionMode() != 1 || !MagicProtection.isMelee(source) && !source.func_76352_a() && !source.func_94541_c() && source != DamageSource.field_76367_g && source != DamageSource.field_188406_j) {
            // Mode 2 gives ALL the modifier for every source not zeroed above. In the else branch,
            // a FIRE enchantment with the default fire modifier 2 facing func_76347_k damage of 3
            // gets 60.
            if (type == ProtectionEnchantment.Type.ALL && Enchantmenttweak.SERVER_CONFIG.protectionMode() == 2) {
                cir.setReturnValue((int) (damage * (Enchantmenttweak.SERVER_CONFIG.protectionModifier() * 10D)));
            } else {
                // Specialised protections apply their own modifier only to their matching damage kind
                cir.setReturnValue(type == ProtectionEnchantment.Type.FIRE && source.func_76347_k() ? (int) (damage * (Enchantmenttweak.SERVER_CONFIG.fireProtectionModifier() * 10.0D)) : (type == ProtectionEnchantment.Type.FALL && source == DamageSource.field_76379_h ? (int) (damage * (Enchantmenttweak.SERVER_CONFIG.fallProtectionModifier() * 10.0D)) : (type == ProtectionEnchantment.Type.EXPLOSION && source.func_94541_c() ? (int) (damage * (Enchantmenttweak.SERVER_CONFIG.explosionProtectionModifier() * 10.0D)) : (type != ProtectionEnchantment.Type.PROJECTILE || !source.func_76352_a() ? 0 : (int) (damage * (Enchantmenttweak.SERVER_CONFIG.projectileProtectionModifier() * 10.0D))))));
            }
        } else {
            cir.setReturnValue((int)(damage * (Enchantmenttweak.SERVER_CONFIG.protectionModifier() * 10D)));
        }
    }
}
