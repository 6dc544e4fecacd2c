// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final String f_42409_ = "flint_and_steel", f_42613_ = "fire_charge", f_42398_ = "stick";
}
