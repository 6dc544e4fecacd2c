/*
 * Checks, through levels whose place, use and tick calls post events on the shared static bus,
 * when torches, lanterns and campfires burn out once nolight is constructed. Each test lays blocks
 * in a row along x at height 64, advances ticks and compares the row; assertStates checks only as
 * many positions as it is given.
 */
package ru.galrivex;

import static org.junit.Assert.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.Test;

public class NolightTest {
    private static final BlockState AIR = Blocks.f_50016_, TORCH = Blocks.f_50081_, LANTERN = Blocks.f_50681_, CAMPFIRE = Blocks.f_50683_,
        UNLIT = new BlockState("campfire", false), SOUL_UNLIT = new BlockState("soul_campfire", false);
    static { new nolight(); }

    private static ServerLevel level(String dimension, BlockState... placed) {
        ServerLevel level = new ServerLevel(dimension);
        // place posts a place event, while the tests' direct m_7731_ calls set blocks without one.
        for (int x = 0; x < placed.length; x++) level.place(at(x), placed[x]);
        return level;
    }
    private static BlockPos at(int x) { return new BlockPos(x, 64, 0); }
    private static void assertStates(Level level, BlockState... expected) {
        for (int x = 0; x < expected.length; x++) assertEquals(expected[x], level.m_8055_(at(x)));
    }

    @Test
    public void lightsBurnOutWithinTheirLifetimes() {
        ServerLevel level = level("burn", TORCH, Blocks.f_50082_, LANTERN, CAMPFIRE);
        // Running totals are 3599, 5999, 6000, 9599 and 14399 ticks: torches are gone by 6000, the
        // campfire is unlit by 9599 and the lantern is gone by 14399.
        level.tick(3599);
        assertStates(level, TORCH, Blocks.f_50082_, LANTERN, CAMPFIRE);
        level.tick(2400);
        assertEquals(CAMPFIRE, level.m_8055_(at(3)));
        level.tick(1);
        assertStates(level, AIR, AIR, LANTERN);
        level.tick(3599);
        assertStates(level, AIR, AIR, LANTERN, UNLIT);
        level.tick(4800);
        assertStates(level, AIR, AIR, AIR);
    }

    @Test
    public void relightingStartsANewLifetimeOnlyOnAnUnlitCampfire() {
        ServerLevel level = level("relight");
        level.m_7731_(at(0), UNLIT, 3);
        level.m_7731_(at(1), SOUL_UNLIT, 3);
        for (int x = 0; x < 2; x++) level.use(at(x), Items.f_42409_);
        level.tick(5999);
        assertStates(level, CAMPFIRE);
        // This fire charge meets an already lit campfire, yet both campfires are out by 8400
        // ticks, so no new lifetime began.
        level.use(at(0), Items.f_42613_);
        level.tick(2401);
        assertStates(level, UNLIT, SOUL_UNLIT);
    }

    @Test
    public void rainUnderOpenSkyBurnsTorchesFaster() {
        ServerLevel level = level("rain", TORCH, TORCH);
        level.raining = true;
        // Stone above x=1 covers that torch, so only the open-sky torch at x=0 must be gone within
        // 60 rainy ticks.
        level.m_7731_(new BlockPos(1, 70, 0), Blocks.f_50069_, 3);
        level.tick(60);
        assertStates(level, AIR, TORCH);
    }

    @Test
    public void ignoresClientSideOtherDimensionsOtherBlocksAndSticks() {
        ServerLevel level = level("ignored", TORCH), other = level("other", TORCH);
        level.m_7731_(at(0), Blocks.f_50069_, 3);
        level.tick(1);
        level.place(at(1), Blocks.f_50069_);
        // This level has the same dimension name but is client-side, so its place event must not
        // start a burn-out for the server level's torch at x=3.
        new Level("ignored", true).place(at(3), TORCH);
        for (int x = 0; x < 4; x++) level.m_7731_(at(x), x == 2 ? UNLIT : TORCH, 3);
        level.use(at(2), Items.f_42398_);
        level.m_7731_(at(2), CAMPFIRE, 3);
        level.tick(8400);
        assertStates(level, TORCH, TORCH, CAMPFIRE, TORCH);
        assertStates(other, TORCH);
    }
}
