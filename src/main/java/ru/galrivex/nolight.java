/*
 * Gives certain placed blocks a random countdown, counts it down on every level tick, and removes
 * or changes each block once its count runs out. The constructor registers the instance on the
 * Forge event bus. The placement handler and the right-click handler write lifetimes into
 * trackedLights, which is keyed by the level's ResourceKey and then by BlockPos, and the
 * end-of-tick handler reads and updates those entries. At zero, blocks in two groups are removed
 * with particles, while the CampfireBlock group gets particles, a sound and f_51227_ set to false.
 */
package ru.galrivex;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("nolight")
public class nolight {
    public static final String MODID = "nolight";
    private static final int MIN_TORCH = 3600;
    private static final int MAX_TORCH = 6000;
    private static final int MIN_CAMPFIRE = 6000;
    private static final int MAX_CAMPFIRE = 8400;
    private static final int MIN_LANTERN = 9600;
    private static final int MAX_LANTERN = 14400;
    /**
     * Inner maps are created lazily through computeIfAbsent and removed by onWorldTick as soon as
     * they become empty.
     */
    private HashMap<ResourceKey<Level>, HashMap<BlockPos, Integer>> trackedLights = new HashMap<>();
    
    public nolight() {
        // The instance is registered rather than the class, so the non-static @SubscribeEvent
        // methods below receive events.
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // The tick and right-click handlers make the same m_5776_ check, so all three bail out
        // under the same condition.
        if (event.getLevel().m_5776_()) return;
        BlockState placed = event.getPlacedBlock();
        int minTicks = 0;
        int maxTicks = 0;
        // Each branch picks a min/max pair, and any block outside these branches returns before
        // the map is touched.
        if (placed.m_60713_(Blocks.f_50081_) || placed.m_60713_(Blocks.f_50082_)) {
            minTicks = MIN_TORCH;
            maxTicks = MAX_TORCH;
        } else if (placed.m_60713_(Blocks.f_50683_)) {
            minTicks = MIN_CAMPFIRE;
            maxTicks = MAX_CAMPFIRE;
        } else if (placed.m_60713_(Blocks.f_50681_)) {
            minTicks = MIN_LANTERN;
            maxTicks = MAX_LANTERN;
        } else {
            return;
        }
        BlockPos pos = event.getPos();
        Level level = (Level) event.getLevel();
        ResourceKey<Level> worldKey = level.m_46472_();
        HashMap<BlockPos, Integer> worldLights = trackedLights.computeIfAbsent(worldKey, k -> new HashMap<>());
        // The lifetime is minTicks plus a random draw whose bound is the span plus one. For the
        // torch range that bound is 6000 - 3600 + 1 = 2401.
        int lifeTime = minTicks + level.m_213780_().m_188503_(maxTicks - minTicks + 1);
        // put overwrites any earlier entry at the same position, so placing again restarts that
        // countdown.
        worldLights.put(pos, lifeTime);
    }
    
    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only the END phase counts, so each entry is decremented once per level tick rather than
        // twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.level.m_5776_()) return;
        ServerLevel level = (ServerLevel) event.level;
        ResourceKey<Level> worldKey = level.m_46472_();
        HashMap<BlockPos, Integer> worldLights = trackedLights.get(worldKey);
        if (worldLights == null || worldLights.isEmpty()) return;
        // Entries are removed inside the loop, so it walks a copied key array. Removing through
        // the live keySet iterator would throw ConcurrentModificationException.
        for (BlockPos pos : worldLights.keySet().toArray(new BlockPos[0])) {
            Integer tick = worldLights.get(pos);
            if (tick == null) continue;
            BlockState state = level.m_8055_(pos);
            // The block is re-read on every tick. If it is none of the five listed types, for
            // example after being broken, the entry is dropped without particles or sound.
            if (!state.m_60713_(Blocks.f_50081_) && !state.m_60713_(Blocks.f_50082_) && 
                !state.m_60713_(Blocks.f_50683_) && !state.m_60713_(Blocks.f_50684_) && !state.m_60713_(Blocks.f_50681_)) {
                worldLights.remove(pos);
                continue;
            }
            int newTick = tick;
            // Rain under open sky burns lights out faster
            if (level.m_46471_() && level.m_45527_(pos)) {
                // Under this branch the first pair loses 100 per tick, so a 6000 lifetime lasts 60
                // ticks instead of 6000.
                if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                    newTick -= 100;
                }
                if (state.m_60713_(Blocks.f_50683_) || state.m_60713_(Blocks.f_50684_)) {
                    newTick -= 10;
                }
                if (state.m_60713_(Blocks.f_50681_)) {
                    newTick -= 1;
                }
            } else {
                newTick -= 1;
            }
            // The test is <= 0 because a step of 100 can overshoot zero: 50 - 100 = -50.
            if (newTick <= 0) {
                if (state.m_60713_(Blocks.f_50081_) || state.m_60713_(Blocks.f_50082_)) {
                    level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 10, 0.3, 0.3, 0.3, 0.05);
                    level.m_7471_(pos, false);
                } else if (state.m_60713_(Blocks.f_50683_) || state.m_60713_(Blocks.f_50684_)) {
                    level.m_8767_(ParticleTypes.f_123755_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.2, pos.m_123343_() + 0.5, 8, 0.3, 0.1, 0.3, 0.02);
                    level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 0.5F, 2.6F + (level.m_213780_().m_188501_() - level.m_213780_().m_188501_()) * 0.2F);
                    // The block stays in place with f_51227_ set to false and is written with flag
                    // 3. onRightClickBlock can then start a new countdown for it.
                    level.m_7731_(pos, state.m_61124_(CampfireBlock.f_51227_, false), 3);
                } else if (state.m_60713_(Blocks.f_50681_)) {
                    level.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, 10, 0.3, 0.3, 0.3, 0.05);
                    level.m_7471_(pos, false);
                }
                // The entry is removed after its effect, so each expiry fires only once.
                worldLights.remove(pos);
            } else {
                worldLights.put(pos, newTick);
            }
        }
        // Dropping the empty inner map lets the next tick's null check return early.
        if (worldLights.isEmpty()) {
            trackedLights.remove(worldKey);
        }
    }
    
    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (event.getLevel().m_5776_()) return;
        if (event.getFace() == null) return;
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        ItemStack held = event.getItemStack();
        boolean isCampfire = state.m_60713_(Blocks.f_50683_) || state.m_60713_(Blocks.f_50684_);
        // Only the two listed held items count, and only on a block from the CampfireBlock group.
        boolean isIgniter = held.m_150930_(Items.f_42409_) || held.m_150930_(Items.f_42613_);
        if (isCampfire && isIgniter) {
            if (state.m_61138_(CampfireBlock.f_51227_)) {
                // A countdown starts only when f_51227_ reads false. The event is never cancelled
                // and the block is not changed here, so only the map entry is written.
                if (!state.m_61143_(CampfireBlock.f_51227_)) {
                    ResourceKey<Level> worldKey = level.m_46472_();
                    HashMap<BlockPos, Integer> worldLights = trackedLights.computeIfAbsent(worldKey, k -> new HashMap<>());
                    // The bound is 8400 - 6000 + 1 = 2401, added to MIN_CAMPFIRE, which matches
                    // the placement path's campfire range.
                    int lifeTime = MIN_CAMPFIRE + level.m_213780_().m_188503_(MAX_CAMPFIRE - MIN_CAMPFIRE + 1);
                    worldLights.put(pos, lifeTime);
                }
            }
        }
    }
}
