// Stand-in for Minecraft's CreatureEntity.
package net.minecraft.entity;

public class CreatureEntity extends Entity {
}
