// Stand-in for Minecraft's EquipmentSlotType: the armor slots.
package net.minecraft.inventory;

public enum EquipmentSlotType { HEAD, CHEST, LEGS, FEET }
