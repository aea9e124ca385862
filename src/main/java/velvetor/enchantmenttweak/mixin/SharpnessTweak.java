/*
 * Overrides DamageEnchantment's damage bonus when the sharpness tweak is on, and can also let
 * tridents accept the enchantment. Both injections run at the start of the method and set the
 * return value, which skips the vanilla body.
 */
package velvetor.enchantmenttweak.mixin;

import velvetor.enchantmenttweak.Enchantmenttweak;

import net.minecraft.enchantment.DamageEnchantment;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TridentItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DamageEnchantment.class)
public class SharpnessTweak {
    @Inject(method = "getDamageBonus", at = @At("HEAD"), cancellable = true)
    private void multiplier(int level, CreatureAttribute creatureAttribute, CallbackInfoReturnable<Float> cir) {
        if (!Enchantmenttweak.SERVER_CONFIG.enableSharpnessTweak()) {
            return;
        }
        int type = ((DamageEnchantment) (Object) this).field_77361_a;

        if (type == 0) {
            // Only type 0 uses sharpnessMultiplier. With the default 2, level 1 gives 2.0 and
            // level 5 gives 6.0, and Math.max keeps level 0 at the level 1 value.
            cir.setReturnValue((1.0F + Math.max(0, level - 1) * 0.5F) * (float) Enchantmenttweak.SERVER_CONFIG.sharpnessMultiplier());
        } else if (type == 1 && creatureAttribute == CreatureAttribute.field_223223_b_) {
            // Types 1 and 2 get 2.5 per level, but only against their matching CreatureAttribute;
            // anything else gets 0.
            cir.setReturnValue(level * 2.5F);
        } else {
            cir.setReturnValue(type == 2 && creatureAttribute == CreatureAttribute.field_223224_c_ ? level * 2.5F : 0.0F);
        }
    }

    @Inject(method = "canEnchant", at = @At("HEAD"), cancellable = true)
    private void sharpnessOnTrident(ItemStack item, CallbackInfoReturnable<Boolean> cir) {
        // If this check fails nothing is set, so vanilla canEnchant decides.
        if (Enchantmenttweak.SERVER_CONFIG.sharpnessOnTrident() && item.func_77973_b() instanceof TridentItem) {
            cir.setReturnValue(true);
        }
    }
}
