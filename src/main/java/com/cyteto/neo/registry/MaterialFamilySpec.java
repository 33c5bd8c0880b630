/*
 * Describes a material family by id, map colour and a walls flag.
 */
package com.cyteto.neo.registry;

import net.minecraft.world.level.material.MapColor;

public record MaterialFamilySpec(String id, MapColor mapColor, boolean walls) {
}
