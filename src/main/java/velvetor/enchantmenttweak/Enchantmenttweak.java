/*
 * Sets up the mod at load time. The constructor registers the server config spec from
 * SERVER_CONFIG, attaches the enchantment DeferredRegister to the mod event bus, and queues the
 * magic_protection entry. SERVER_CONFIG is the one shared settings object that the enchantment and
 * both mixins read on every call.
 */
package velvetor.enchantmenttweak;

import velvetor.enchantmenttweak.config.ServerConfig;
import velvetor.enchantmenttweak.enchantment.MagicProtection;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

@Mod(Enchantmenttweak.MODID)
public class Enchantmenttweak
{

    public static final String MODID = "enchantmenttweak";
    public static final ServerConfig SERVER_CONFIG = new ServerConfig();
    public static final DeferredRegister<Enchantment> ENCHANTMENT = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, MODID);


    public Enchantmenttweak() {
        final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, SERVER_CONFIG.getSpec());
        ENCHANTMENT.register(modEventBus);
        register();
    }

    public static void register() {
        final EquipmentSlotType[] ARMOR_SLOTS = new EquipmentSlotType[] {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};
        // The supplier runs only when the register is filled, so the MagicProtection instance is
        // created then and not here. The lambda captures ARMOR_SLOTS for that later call.
        ENCHANTMENT.register("magic_protection", () -> new MagicProtection(Enchantment.Rarity.UNCOMMON, MagicProtection.Type.MAGIC, ARMOR_SLOTS));
    }

}
