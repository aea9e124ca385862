// Stand-in for Forge's registries, keyed "modid:name".
package net.minecraftforge.registries;

import net.minecraft.enchantment.Enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistries {
    public static final Map<String, Enchantment> ENCHANTMENTS = new LinkedHashMap<>();
}
