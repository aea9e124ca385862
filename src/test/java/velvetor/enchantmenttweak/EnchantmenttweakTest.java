/*
 * Checks the mod's protection, sharpness and magic-protection tweaks and its server config. The
 * Woven runner reloads this class through the loader from Launcher.start(), so the class and every
 * net.minecraft or velvetor class it reaches pass through the mixin transformer. loadMod fills the
 * shared registry once; after that each test first calls config, which overwrites the one config
 * file and reloads it. Keys left out of that text take their defaults, so no test inherits another
 * test's edits. The protection and bonus helpers build fresh enchantments at fixed levels and
 * return their woven results.
 */
package velvetor.enchantmenttweak;

import cpw.mods.modlauncher.Launcher;
import net.minecraft.enchantment.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.server.Main;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.BlockJUnit4ClassRunner;
import velvetor.enchantmenttweak.config.ServerConfig;
import velvetor.enchantmenttweak.enchantment.MagicProtection;

import java.nio.file.*;

import static net.minecraft.enchantment.ProtectionEnchantment.Type.*;
import static net.minecraft.entity.CreatureAttribute.*;
import static org.junit.Assert.*;
import static velvetor.enchantmenttweak.enchantment.MagicProtection.isMelee;

@RunWith(EnchantmenttweakTest.Woven.class)
public class EnchantmenttweakTest {
    /** Runs the tests through the launcher's weaving class loader, so they see the woven game. */
    public static class Woven extends BlockJUnit4ClassRunner {
        public Woven(Class<?> test) throws Exception {
            // Handing the reloaded class to super makes JUnit find @Test methods and build
            // instances on the woven copy, not on the class it first loaded from the plain
            // classpath.
            super(Class.forName(test.getName(), true, Launcher.start()));
        }
    }

    private static final Entity MOB = new CreatureEntity();
    /**
     * What DamageSource reports comes from these entities and flag strings. HIT and MAGIC have a
     * CreatureEntity as direct entity, and ARROW has a plain Entity with the projectile flag. BURN
     * and VOID have no entity, and only VOID has the bypass flag.
     */
    private static final DamageSource HIT = new DamageSource("mob", MOB, ""), MAGIC = new DamageSource("indirectMagic", MOB, "magic"),
            ARROW = new DamageSource("arrow", new Entity(), "projectile"), BURN = new DamageSource("inFire", null, "fire"), VOID = new DamageSource("outOfWorld", null, "bypass");

    @BeforeClass
    public static void loadMod() throws Exception {
        // ENCHANTMENTS is a static map in the shared weaving loader, so the mod is constructed
        // only while nothing is registered yet.
        if (ForgeRegistries.ENCHANTMENTS.isEmpty()) {
            // loadMod gives false when mods.toml does not declare the @Mod id, and then every test
            // in the class fails here.
            assertTrue(Main.loadMod(Enchantmenttweak.class.getName()));
        }
    }

    /** Loads the config file the way the server does and returns what it wrote back. */
    private static String config(String toml) throws Exception {
        // The name must match the modId-server.toml name that ModConfig builds, or loadConfigs
        // would read another file and every value would stay at its default.
        Path file = Files.createDirectories(Paths.get("target", "serverconfig")).resolve("enchantmenttweak-server.toml");
        Files.write(file, toml.getBytes("UTF-8"));
        // loadConfigs puts defaults in place of missing or refused values and saves, so the text
        // returned shows those corrections and the comments.
        Main.loadConfigs(file.getParent());
        return new String(Files.readAllBytes(file), "UTF-8");
    }

    private static int protection(ProtectionEnchantment.Type type, DamageSource source) {
        // ProtectionEnchantment.func_77318_a as shown returns the level it is given, so any result
        // other than 4 comes from the woven code.
        return new ProtectionEnchantment(type).func_77318_a(4, source);
    }

    private static float bonus(int type, int level, CreatureAttribute attribute) {
        return new DamageEnchantment(type).func_152376_a(level, attribute);
    }

    @Test
    public void modLoadRegistersMagicProtection() {
        assertTrue(ForgeRegistries.ENCHANTMENTS.get("enchantmenttweak:magic_protection") instanceof MagicProtection);
    }

    @Test
    public void serverConfigReadsEditsAndFallsBackOutOfRange() throws Exception {
        // protectionMode 7 and protectionTypemodifier 0.05 are expected to be refused and replaced
        // by 1 and 0.7. meleeMode false and fireProtectionTypemodifier 5 are expected to be kept.
        String written = config("[\"Protection tweaks\"]\nprotectionMode = 7\nmeleeMode = false\nTypeModifiers.protectionTypemodifier = 0.05\nTypeModifiers.fireProtectionTypemodifier = 5");
        ServerConfig config = Enchantmenttweak.SERVER_CONFIG;
        assertEquals(1, config.protectionMode());
        assertFalse(config.meleeMode());
        assertEquals(0.7, config.protectionModifier(), 0);
        assertEquals(5.0, config.fireProtectionModifier(), 0);
        // The saved text must hold the corrected protectionMode and also a defaulted entry, with
        // its comment, that the input never named.
        assertTrue(written.contains("protectionMode = 1") && written.contains("#Enable Sharpness Enchantment tweak\n\tenableSharpnessTweak = true"));
    }

    @Test
    public void protectionTweakModesTypesBypassAndOff() throws Exception {
        config("");
        assertEquals(28, protection(ALL, HIT));
        assertEquals(0, protection(ALL, BURN));
        assertEquals(0, protection(ALL, VOID));
        assertEquals(80, protection(FIRE, BURN));
        assertEquals(0, protection(FIRE, HIT));
        assertEquals(120, protection(FALL, DamageSource.field_76379_h));
        assertEquals(80, protection(EXPLOSION, new DamageSource("explosion", null, "explosion")));
        assertEquals(80, protection(PROJECTILE, ARROW));
        config("\"Protection tweaks\".protectionMode = 0");
        assertEquals(28, protection(ALL, HIT));
        assertEquals(0, protection(ALL, ARROW));
        config("\"Protection tweaks\".protectionMode = 2");
        assertEquals(28, protection(ALL, BURN));
        config("\"Protection tweaks\".enableProtectionTweak = false");
        // The expected 4 equals the plain func_77318_a result for level 4, so with the tweak off
        // the value passes through unchanged.
        assertEquals(4, protection(ALL, HIT));
    }

    @Test
    public void sharpnessTweakBonus() throws Exception {
        config("");
        assertEquals(4.0F, bonus(0, 3, OTHER), 0);
        assertEquals(2.0F, bonus(0, 0, OTHER), 0);
        assertEquals(7.5F, bonus(1, 3, field_223223_b_), 0);
        assertEquals(0F, bonus(1, 3, field_223224_c_), 0);
        assertEquals(5.0F, bonus(2, 2, field_223224_c_), 0);
        assertEquals(0F, bonus(2, 2, field_223223_b_), 0);
        config("\"Sharpness tweaks\".enableSharpnessTweak = false");
        // With the tweak off, 3.0 equals the plain func_152376_a result, which is the level
        // itself.
        assertEquals(3.0F, bonus(0, 3, OTHER), 0);
    }

    @Test
    public void sharpnessOnTrident() throws Exception {
        Enchantment sharpness = new DamageEnchantment(0);
        config("");
        // EnchantmentType.canEnchant accepts only SwordItem, so a true for the trident can come
        // only from the mod.
        assertTrue(sharpness.func_92089_a(new ItemStack(new TridentItem())));
        config("\"Sharpness tweaks\".sharpnessOnTrident = false");
        assertFalse(sharpness.func_92089_a(new ItemStack(new TridentItem())));
        assertTrue(sharpness.func_92089_a(new ItemStack(new SwordItem())));
    }

    @Test
    public void magicProtectionCostsFlagsAndUncoveredDamage() throws Exception {
        config("[\"Protection tweaks\".\"Magic Protection\"]\ncanTrade = false");
        Enchantment magic = ForgeRegistries.ENCHANTMENTS.get("enchantmenttweak:magic_protection");
        // The base Enchantment gives 1 + 4 * 10 = 41 here, 1 + 10 + 5 = 16 for func_223551_b(1)
        // and a max level of 1. The expected 34, 12 and 4 therefore test the mod's own values.
        assertEquals(34, magic.func_77321_a(4));
        assertEquals(12, magic.func_223551_b(1));
        assertEquals(4, magic.func_77325_b());
        // canTrade = false is expected to turn this false; the base Enchantment returns true.
        assertFalse(magic.func_230309_h_());
        assertTrue(magic.func_230310_i_());
        // Of these sources only MAGIC carries the magic flag; the base Enchantment returns 0 for
        // every source.
        assertEquals(40, magic.func_77318_a(4, MAGIC));
        assertEquals(0, magic.func_77318_a(4, HIT));
        assertEquals(0, magic.func_77318_a(4, ARROW));
        assertEquals(0, magic.func_77318_a(4, VOID));
        assertEquals(0, magic.func_77318_a(4, BURN));
        assertEquals(0, magic.func_77318_a(4, DamageSource.field_76379_h));
    }

    @Test
    public void meleeRule() throws Exception {
        config("");
        // Same id as HIT but with no direct entity, which is expected not to count as melee.
        assertFalse(isMelee(new DamageSource("mob", null, "")));
        assertTrue(isMelee(new DamageSource("player", new PlayerEntity(), "")));
        assertTrue(isMelee(HIT));
        assertTrue(isMelee(new DamageSource("mob", new Entity(), "")));
        assertFalse(isMelee(new DamageSource("thrown", new Entity(), "")));
        assertFalse(isMelee(MAGIC));
        assertFalse(isMelee(new DamageSource("mob", MOB, "fire")));
        config("\"Protection tweaks\".meleeMode = false");
        // Once meleeMode is off, magic damage is expected to count as melee too.
        assertTrue(isMelee(MAGIC));
    }
}
