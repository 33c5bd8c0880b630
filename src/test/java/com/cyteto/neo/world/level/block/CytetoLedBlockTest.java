/*
 * Checks LED blocks in two ways. For every face, shape and vertical flag, it works out which block
 * sides the strip's bounds should touch and which sides connectsToward should report. It then
 * checks that rotating or mirroring the state moves those sides just as the Direction transform
 * would. A second test keeps each colour's registry id, serialized name, packed RGB and light flag
 * consistent.
 */
package com.cyteto.neo.world.level.block;

import static com.cyteto.neo.world.level.block.CytetoStateTransformsTest.bounds;
import static com.cyteto.neo.world.level.block.CytetoStateTransformsTest.touches;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumSet;
import java.util.Set;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.Test;

import com.cyteto.neo.registry.CytetoIdAliases;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

class CytetoLedBlockTest {
    /**
     * The strip lies on the side opposite its face and reaches each in-plane edge it links to (an
     * isolated strip draws a bar along its axis); rotating or mirroring the state moves exactly
     * those sides.
     */
    @Test
    void stripReachesItsLinkedEdgesAndTurnsWithItsFace() {
        CytetoLedBlock led = new CytetoLedBlock(CytetoLedColor.SCARLET, Properties.of());
        for (Direction face : Direction.values()) {
            for (CytetoLedShape shape : CytetoLedShape.values()) {
                for (boolean vertical : new boolean[] {false, true}) {
                    BlockState state = led.defaultBlockState().setValue(CytetoLedBlock.FACE, face).setValue(CytetoLedBlock.SHAPE, shape)
                            .setValue(CytetoLedBlock.VERTICAL, vertical);
                    // An isolated strip has no links and draws a fixed bar, chosen by VERTICAL, in
                    // place of its planar mask.
                    int drawn = shape.isIsolated() ? vertical ? 0b0101 : 0b1010 : shape.planarMask();
                    // The side opposite the face, where the strip lies, is always touched.
                    Set<Direction> expected = EnumSet.of(face.getOpposite());
                    for (int local = 0; local < 4; local++) {
                        // Local indices 0 to 3 are turned into world sides through the face.
                        Direction side = CytetoLedShape.worldDirection(face, local);
                        boolean linked = (drawn & CytetoLedShape.bit(local)) != 0;
                        // An isolated strip draws a bar but reports no connection toward either
                        // end.
                        assertEquals(linked && !shape.isIsolated(), CytetoLedBlock.connectsToward(state, side));
                        if (linked) {
                            expected.add(side);
                        }
                    }
                    assertEquals(expected, sides(state, UnaryOperator.identity()), state.toString());
                    for (Rotation rotation : Rotation.values()) {
                        // Rotating the state must give the same sides as rotating each touched
                        // side of the unrotated state.
                        assertEquals(sides(state, rotation::rotate), sides(state.rotate(rotation), UnaryOperator.identity()), state + " " + rotation);
                    }
                    for (Mirror mirror : Mirror.values()) {
                        assertEquals(sides(state, mirror::mirror), sides(state.mirror(mirror), UnaryOperator.identity()), state + " " + mirror);
                    }
                }
            }
        }
    }

    /**
     * Blocks register under the alias's current id while states and resources use registryId, so
     * the two must agree; the channels must rebuild the packed colour.
     */
    @Test
    void colorsMatchTheirRegistryIdsAndChannels() {
        for (CytetoLedColor color : CytetoLedColor.values()) {
            // The alias must resolve to the same id that states and resources use.
            assertEquals(color.registryId(), CytetoIdAliases.blockItemId(color.alias()));
            assertEquals(color.registryId(), color.getSerializedName());
            // Channels are scaled by 255, rounded and packed as red<<16 | green<<8 | blue; a red
            // channel of 1.0 alone would give 0xFF0000.
            assertEquals(color.rgb(), Math.round(color.red() * 255) << 16 | Math.round(color.green() * 255) << 8 | Math.round(color.blue() * 255));
            // BLACK is the only colour that makes no coloured light.
            assertEquals(color != CytetoLedColor.BLACK, color.createsColoredLight());
        }
    }

    private static Set<Direction> sides(BlockState state, UnaryOperator<Direction> transform) {
        // Each touched side is passed through the transform before it is added, so the caller can
        // compare against a rotated or mirrored state.
        Set<Direction> sides = EnumSet.noneOf(Direction.class);
        for (Direction side : Direction.values()) {
            if (touches(bounds(state), side)) {
                sides.add(transform.apply(side));
            }
        }
        return sides;
    }
}
