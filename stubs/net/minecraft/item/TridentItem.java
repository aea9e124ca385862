// Stand-in for Minecraft's TridentItem.
package net.minecraft.item;

public class TridentItem extends Item {
}
