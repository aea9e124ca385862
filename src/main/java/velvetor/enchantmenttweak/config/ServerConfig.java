/*
 * Declares every server setting with its default and its allowed range, grouped into nested
 * sections. Each setting is exposed through a getter that reads the live value when called. The
 * constructor defines all values on the shared builder, and getSpec then builds the spec from
 * them. Enchantmenttweak calls getSpec once and registers the result as a SERVER config. The
 * protection and sharpness groups each have an enable flag, and the mixins check that flag before
 * anything else.
 */
package velvetor.enchantmenttweak.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    /**
     * The constructor and getSpec share this builder: the constructor defines each value on it,
     * and getSpec turns those definitions into the spec.
     */
    private ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

    private ForgeConfigSpec.BooleanValue PROTECTION_TWEAK;
    private ForgeConfigSpec.DoubleValue PROTECTION_MODIFIER;
    private ForgeConfigSpec.DoubleValue PROTECTION_FIRE_MODIFIER;
    private ForgeConfigSpec.DoubleValue PROTECTION_FALL_MODIFIER;
    private ForgeConfigSpec.DoubleValue PROTECTION_EXPLOSION_MODIFIER;
    private ForgeConfigSpec.DoubleValue PROTECTION_PROJECTILE_MODIFIER;
    private ForgeConfigSpec.DoubleValue PROTECTION_MAGIC_MODIFIER;
    private ForgeConfigSpec.BooleanValue PROTECTION_MAGIC_CANLOOT;
    private ForgeConfigSpec.BooleanValue PROTECTION_MAGIC_CANTRADE;
    private ForgeConfigSpec.IntValue PROTECTION_MODE;
    private ForgeConfigSpec.BooleanValue PROTECTION_MELEE_MODE;

    private ForgeConfigSpec.BooleanValue SHARPNESS_TWEAK;
    private ForgeConfigSpec.DoubleValue SHARPNESS_MULTIPLIER;
    private ForgeConfigSpec.BooleanValue SHARPNESS_ON_TRIDENT;

    public ServerConfig() {
        // Sections nest by push and pop. "TypeModifiers" and "Magic Protection" sit inside
        // "Protection tweaks". The double pop after "Magic Protection" returns to the root, so
        // "Sharpness tweaks" is a top-level section.
        builder.push("Protection tweaks");

        PROTECTION_TWEAK = builder
                .comment("Enable Protection Enchantment tweak")
                .define("enableProtectionTweak", true);

        PROTECTION_MODE = builder
                .comment("0=melee, 1=melee+projectile+explosion, 2=vanilla")
                .defineInRange("protectionMode", 1, 0,2);

        PROTECTION_MELEE_MODE = builder
                .comment("Magic, Fire, and Lighting damage wont pass melee check when this set to true.")
                .define("meleeMode", true);

        builder.push("TypeModifiers");

        PROTECTION_MODIFIER = builder
                .comment("Tweak Typemodifier for Protection Enchantment")
                .defineInRange("protectionTypemodifier", 0.7D, 0.1D, Double.MAX_VALUE);

        PROTECTION_FIRE_MODIFIER = builder
                .defineInRange("fireProtectionTypemodifier", 2D, 0.1D, Double.MAX_VALUE);
        PROTECTION_FALL_MODIFIER = builder
                .defineInRange("fallProtectionTypemodifier", 3D, 0.1D, Double.MAX_VALUE);
        PROTECTION_EXPLOSION_MODIFIER = builder
                .defineInRange("explosionProtectionTypemodifier", 2D, 0.1D, Double.MAX_VALUE);
        PROTECTION_PROJECTILE_MODIFIER = builder
                .defineInRange("projectileProtectionTypemodifier", 2D, 0.1D, Double.MAX_VALUE);
        PROTECTION_MAGIC_MODIFIER = builder
                .defineInRange("magicProtectionTypemodifier", 1D, 0.1D, Double.MAX_VALUE);

        builder.pop();
        builder.push("Magic Protection");

        PROTECTION_MAGIC_CANLOOT = builder
                .define("canGenerateInLoot", true);

        PROTECTION_MAGIC_CANTRADE = builder
                .define("canTrade", true);

        builder.pop().pop();
        builder.push("Sharpness tweaks");

        SHARPNESS_TWEAK = builder
                .comment("Enable Sharpness Enchantment tweak")
                .define("enableSharpnessTweak", true);

        SHARPNESS_MULTIPLIER = builder
                .comment("Tweak damage multiplier for Sharpness Enchantment")
                .defineInRange("sharpnessMultiplier", 2D, 0.1D, Double.MAX_VALUE);

        SHARPNESS_ON_TRIDENT = builder
                .comment("Enable Sharpness on Trident")
                .define("sharpnessOnTrident", true);

        builder.pop();
    }

    /**
     * Builds from the builder filled in by the constructor, so it is only meaningful once
     * construction has finished.
     */
    public ForgeConfigSpec getSpec() {
        return builder.build();
    }

    public boolean enableProtectionTweak() {
        // Like every getter below, this calls get() instead of caching, so callers see whatever
        // value is loaded at that moment.
        return PROTECTION_TWEAK.get();
    }

    public int protectionMode() {
        return PROTECTION_MODE.get();
    }

    public boolean meleeMode() {
        return PROTECTION_MELEE_MODE.get();
    }

    public double protectionModifier() {
        return PROTECTION_MODIFIER.get();
    }

    public double fireProtectionModifier() {
        return PROTECTION_FIRE_MODIFIER.get();
    }

    public double fallProtectionModifier() {
        return PROTECTION_FALL_MODIFIER.get();
    }

    public double explosionProtectionModifier() {
        return PROTECTION_EXPLOSION_MODIFIER.get();
    }

    public double projectileProtectionModifier() {
        return PROTECTION_PROJECTILE_MODIFIER.get();
    }

    public double magicProtectionModifier() {
        return PROTECTION_MAGIC_MODIFIER.get();
    }

    public boolean magicProtectionCanGenerateInLoot() { return PROTECTION_MAGIC_CANLOOT.get(); }

    public boolean magicProtectionCanTrade() { return PROTECTION_MAGIC_CANTRADE.get(); }

    public boolean enableSharpnessTweak() {
        return SHARPNESS_TWEAK.get();
    }

    public double sharpnessMultiplier() {
        return SHARPNESS_MULTIPLIER.get();
    }

    public boolean sharpnessOnTrident() {
        return SHARPNESS_ON_TRIDENT.get();
    }
}
