// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    /**
     * Not cancelable here, unlike Forge's.
     */
    public record RightClickBlock(Level getLevel, BlockPos getPos, String getFace, ItemStack getItemStack) {}
}
