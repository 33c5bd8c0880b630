/*
 * Horizontal axis along which a block's visual offset is cycled.
 */
package com.cyteto.neo.world.level.block;

public enum CytetoVisualOffsetAxis {
    X,
    Z
}
