package com.cyteto.neo.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Full block that carries a buoyancy capacity in units. On its own it behaves as a plain block;
 * the Sable bridge subclasses it to turn the capacity into lift.
 */
public class CytetoBuoyancyBlock extends Block {
    private final double capacityUnits;

    /**
     * The capacity is stored unchecked. Validating it with isValidCapacity is up to the caller.
     */
    public CytetoBuoyancyBlock(BlockBehaviour.Properties properties, double capacityUnits) {
        super(properties);
        this.capacityUnits = capacityUnits;
    }

    public double capacityUnits() {
        return capacityUnits;
    }

    /**
     * NaN, infinities, zero and negative values are all rejected.
     */
    public static boolean isValidCapacity(double capacityUnits) {
        // Double.isFinite already rejects NaN and both infinities. For example, 0.5 passes while
        // 0.0 and -1.0 fail.
        return Double.isFinite(capacityUnits) && capacityUnits > 0.0D;
    }
}
