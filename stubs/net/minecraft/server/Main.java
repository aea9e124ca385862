// Stand-in for the game's dedicated server: loads the mod named on the command line, then prints a report.
package net.minecraft.server;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.*;
import net.minecraft.enchantment.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import static net.minecraft.entity.CreatureAttribute.*;

public class Main {
    /**
     * Prints protection, damage bonus and enchanting values for fixed inputs. Minecraft's Main
     * instead starts the dedicated server.
     */
    public static void main(String[] args) throws Exception {
        if (!loadMod(args[0])) {
            System.out.println("mods.toml declares no mod for " + args[0]);
            return;
        }
        loadConfigs(Paths.get("world", "serverconfig"));
        Entity mob = new CreatureEntity();
        DamageSource[] hits = {new DamageSource("mob", mob, ""), new DamageSource("indirectMagic", mob, "magic"), new DamageSource("player", new PlayerEntity(), ""),
                new DamageSource("arrow", new Entity(), "projectile"), new DamageSource("explosion", null, "explosion"), new DamageSource("inFire", null, "fire"),
                DamageSource.field_76379_h, DamageSource.field_76367_g, new DamageSource("outOfWorld", null, "bypass")};
        Enchantment magic = ForgeRegistries.ENCHANTMENTS.get("enchantmenttweak:magic_protection");
        List<Object> armor = new ArrayList<>(Arrays.asList(ProtectionEnchantment.Type.values()));
        armor.add("MAGIC");
        for (Object type : armor) {
            Enchantment enchantment = type instanceof String ? magic : new ProtectionEnchantment((ProtectionEnchantment.Type) type);
            System.out.print(type + " protection at level 4:");
            for (DamageSource hit : hits) {
                System.out.print(" " + hit.func_76355_l() + "=" + enchantment.func_77318_a(4, hit));
            }
            System.out.println();
        }
        String[] names = {"Sharpness", "Smite", "Bane of Arthropods"};
        for (int type = 0; type < names.length; type++) {
            Enchantment enchantment = new DamageEnchantment(type);
            for (int level : new int[] {1, 3}) {
                System.out.printf("%s %d: undead=%s arthropod=%s other=%s%n", names[type], level, enchantment.func_152376_a(level, field_223223_b_),
                        enchantment.func_152376_a(level, field_223224_c_), enchantment.func_152376_a(level, OTHER));
            }
            System.out.printf("%s can enchant: trident=%s sword=%s%n", names[type], enchantment.func_92089_a(new ItemStack(new TridentItem())), enchantment.func_92089_a(new ItemStack(new SwordItem())));
        }
        System.out.printf("magic_protection: cost at level 1 %d-%d, at level 4 %d-%d, max level %d, tradeable %s, discoverable %s%n", magic.func_77321_a(1), magic.func_223551_b(1),
                magic.func_77321_a(4), magic.func_223551_b(4), magic.func_77325_b(), magic.func_230309_h_(), magic.func_230310_i_());
    }

    /** Constructs the @Mod class when mods.toml declares its id, then posts the registry event; false when it is not declared. */
    public static boolean loadMod(String className) throws Exception {
        Class<?> modClass = Class.forName(className);
        String id = modClass.getAnnotation(Mod.class).value();
        List<Config> mods = new TomlParser().parse(Main.class.getResourceAsStream("/META-INF/mods.toml")).get("mods");
        if (mods.stream().noneMatch(mod -> id.equals(mod.get("modId")))) {
            return false;
        }
        ModLoadingContext.get().activeModId = id;
        modClass.getConstructor().newInstance();
        FMLJavaModLoadingContext.get().postRegistryEvent();
        return true;
    }

    /** Loads each registered config from dir, writing the defaults in place of missing or refused values. */
    public static void loadConfigs(Path dir) throws IOException {
        Files.createDirectories(dir);
        for (ModConfig config : ModLoadingContext.get().configs) {
            CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(config.fileName), TomlFormat.instance()).preserveInsertionOrder().sync().build();
            file.load();
            config.spec.setConfig(file);
            file.save();
        }
    }
}
