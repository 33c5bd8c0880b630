package com.cyteto.neo.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

import com.cyteto.neo.registry.CytetoPhysicsBlocks;

import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.plot.ServerLevelPlot;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.Launcher;

/**
 * With Sable 2.0.3 listed, buoyancy blocks in water lift their sub-level in Sable's physics step.
 */
class CytetoSableBuoyancyTest {
    @Test
    void submergedBlocksLiftByCapacityAndDryOnesDoNot() throws Exception {
        ServerLevel level = Launcher.start("server", Map.of("sable", "2.0.3")).server.overworld();
        Block one = CytetoPhysicsBlocks.BUOYANCY.get(0).get();
        Block ten = CytetoPhysicsBlocks.BUOYANCY.get(3).get();
        Block hundred = CytetoPhysicsBlocks.BUOYANCY.get(5).get();
        // With no wet block only the dry one is present, so any lift here would come from a block
        // out of water.
        assertEquals(0.0D, lift(level, 0, null, hundred), 0.0D, "a dry block gave lift");
        // Each case gets its own x (0, 10, 20), so water and sub-levels from earlier cases are not
        // shared.
        double small = lift(level, 10, one, hundred);
        assertTrue(small > 0.0D, "a submerged block gave no lift");
        assertTrue(lift(level, 20, ten, hundred) > small, "a larger capacity did not lift more");
    }

    /**
     * One step of a still sub-level at x: the wet block sits in water, the dry one above it, and
     * sixteen stone blocks give it enough mass that the cap does not bind.
     */
    private static double lift(ServerLevel level, int x, Block wet, Block dry) {
        // The plot origin lands here once the pose is set, so the wet block at plot (0, 0, 0) sits
        // in this water and the dry one at plot y 2 sits two blocks above it.
        level.setBlock(new BlockPos(x, 64, 0), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
        ServerLevelPlot plot = new ServerLevelPlot();
        for (int z = 1; z <= 16; z++) {
            plot.setBlockState(new BlockPos(0, 3, z), Blocks.STONE.defaultBlockState());
        }
        if (wet != null) {
            plot.setBlockState(BlockPos.ZERO, wet.defaultBlockState());
        }
        plot.setBlockState(new BlockPos(0, 2, 0), dry.defaultBlockState());
        ServerSubLevel subLevel = new ServerSubLevel(level, plot);
        subLevel.logicalPose().position().set(x, 64, 0);
        Vector3d linearImpulse = new Vector3d();
        // A step of 0.05 seconds is one tick at 20 ticks per second; only the linear impulse is
        // read back.
        subLevel.applyLiftProviders(0.05D, new Vector3d(), new Vector3d(), linearImpulse, new Vector3d());
        // The accumulator takes an impulse with its sign reversed, so lift shows as a negative y.
        return -linearImpulse.y;
    }
}
