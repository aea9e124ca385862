// Stand-in for Minecraft's CreatureAttribute: undead, arthropod and one plain kind.
package net.minecraft.entity;

public class CreatureAttribute {
    public static final CreatureAttribute OTHER = new CreatureAttribute(), field_223223_b_ = new CreatureAttribute(), field_223224_c_ = new CreatureAttribute();
}
