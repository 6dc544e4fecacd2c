// Stand-in for Minecraft's Level: a dimension's blocks, weather and random; prints changes, fires events.
package net.minecraft.world.level;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class Level {
    private final ResourceKey<Level> key;
    private final boolean clientSide;
    private final RandomSource random = new RandomSource();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public boolean raining;

    public Level(String dimension, boolean clientSide) { this.key = new ResourceKey<>(dimension); this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }
    public ResourceKey<Level> m_46472_() { return key; }
    public boolean m_46471_() { return raining; }
    public RandomSource m_213780_() { return random; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_); }
    /**
     * Any stored block above, even a torch, counts as cover here, while Minecraft's canSeeSky
     * compares the sky light at the position.
     */
    public boolean m_45527_(BlockPos pos) {
        return blocks.keySet().stream().noneMatch(p -> p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() > pos.m_123342_());
    }
    public void m_7471_(BlockPos pos, boolean isMoving) { print(pos, "removed " + m_8055_(pos)); blocks.remove(pos); }
    /**
     * Flags are ignored and nothing is returned, unlike Minecraft's setBlock, which returns
     * whether the block changed and uses flags to choose updates.
     */
    public void m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); print(pos, "set " + state); }
    public void m_5594_(Object player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { print(pos, "sound " + sound); }
    public void place(BlockPos pos, BlockState state) {
        m_7731_(pos, state, 3);
        EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(this, pos, state));
    }
    public void use(BlockPos pos, String item) {
        EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos, "up", new ItemStack(item)));
        BlockState state = m_8055_(pos);
        if ((item.equals(Items.f_42409_) || item.equals(Items.f_42613_)) && Boolean.FALSE.equals(state.lit())) m_7731_(pos, new BlockState(state.block(), true), 11);
    }
    public void tick(int ticks) {
        for (int n = 0; n < ticks; n++) {
            EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
            EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        }
    }
    protected void print(Object where, String what) { System.out.println(key.location() + " " + where + ": " + what); }

    public static class RandomSource extends java.util.Random {
        public int m_188503_(int bound) { return nextInt(bound); }
        public float m_188501_() { return nextFloat(); }
    }
}
