// Stand-in for Minecraft's Blocks, each as the state it is placed in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Blocks {
    public static final BlockState f_50016_ = new BlockState("air", null), f_50069_ = new BlockState("stone", null),
        f_50081_ = new BlockState("torch", null), f_50082_ = new BlockState("wall_torch", null), f_50681_ = new BlockState("lantern", null),
        f_50683_ = new BlockState("campfire", true), f_50684_ = new BlockState("soul_campfire", true);
}
