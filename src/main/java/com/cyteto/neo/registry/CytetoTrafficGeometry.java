/*
 * Defines the solid and drawn geometry of a set of traffic-equipment blocks as enum constants.
 * Each constant is built from axis-aligned boxes in sixteenths of a block, plus connection ports,
 * face contacts, a whole-model visual offset and optional per-box visual shifts. The constructor
 * checks every input with the static validators, keeps private copies, derives the visual boxes by
 * shifting copies of the collision boxes, and checks those with the same box rules. collisionShape
 * rotates the north-facing boxes for a horizontal facing, unions them into a VoxelShape and caches
 * one result per facing. The accessors hand out copies, so callers never change the arrays stored
 * in a constant.
 */
package com.cyteto.neo.registry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Each constant passes, in order, a key, its collision boxes, ports, contacts, a whole-model
 * visual offset and per-box visual offsets. The constructor throws IllegalArgumentException on any
 * bad input, and enum constants are built during class initialisation. So one malformed constant
 * stops the whole enum from loading, and any change to a box list must keep every rule in
 * validateBoxes.
 */
public enum CytetoTrafficGeometry {
    /**
     * The drawn copy of this head is shifted by (0, 7.25, 6), and the visual boxes must still pass
     * validateBoxes. The lowest bottom y of -12.5 becomes -5.25, the highest top y of 14.0 becomes
     * 21.25 and the south face at z 16.0 becomes 22.0, all inside -16..32. Collision boxes below y
     * 0 extend into the block underneath.
     */
    SIGNAL_HEAD_1("signal_head_1",
        boxes(
            box(6.0, -12.0, 14.0, 10.0, 13.5, 16.0),
            box(4.0, -11.5, 12.0, 12.0, 13.5, 14.0),
            box(5.0, -10.5, 10.5, 11.0, -4.5, 12.0),
            box(5.0, -2.0, 10.5, 11.0, 4.0, 12.0),
            box(5.0, 6.5, 10.5, 11.0, 12.5, 12.0),
            box(4.5, -4.5, 10.5, 11.5, -2.0, 12.0),
            box(4.5, 4.0, 10.5, 11.5, 6.5, 12.0),
            box(4.5, 12.5, 10.5, 11.5, 14.0, 12.0),
            box(3.75, -11.5, 10.5, 4.5, 13.5, 12.0),
            box(11.5, -11.5, 10.5, 12.25, 13.5, 12.0),
            box(4.5, -12.5, 10.5, 11.5, -10.5, 12.0),
            box(4.5, -10.5, 10.5, 5.0, -4.5, 12.0),
            box(11.0, -10.5, 10.5, 11.5, -4.5, 12.0),
            box(4.5, -2.0, 10.5, 5.0, 4.0, 12.0),
            box(11.0, -2.0, 10.5, 11.5, 4.0, 12.0),
            box(4.5, 6.5, 10.5, 5.0, 12.5, 12.0),
            box(11.0, 6.5, 10.5, 11.5, 12.5, 12.0)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 7.25D, 6.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Only the drawn boxes move 6 units south. Collision keeps the authored z range ending at 16,
     * so the rear plate sits flush on the south face where the single SOUTH port is declared.
     */
    SIGNAL_HEAD_3("signal_head_3",
        boxes(
            box(4.0, 4.0, 13.0, 12.0, 12.0, 15.0),
            box(6.0, 6.0, 15.0, 10.0, 10.0, 16.0),
            box(4.25, 11.75, 12.0, 11.75, 12.5, 13.0),
            box(4.25, 3.5, 12.0, 11.75, 4.25, 13.0),
            box(3.5, 4.25, 12.0, 4.25, 11.75, 13.0),
            box(11.75, 4.25, 12.0, 12.5, 11.75, 13.0),
            box(5.0, 5.0, 11.75, 11.0, 11.0, 12.0),
            box(3.75, 12.25, 10.5, 12.25, 13.5, 11.75),
            box(3.75, 4.5, 10.5, 4.5, 12.25, 11.75),
            box(11.5, 4.5, 10.5, 12.25, 12.25, 11.75),
            box(4.5, 3.5, 10.75, 11.5, 4.25, 11.75)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 6.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Boxes 2 through 8 (zero-based positions in the boxes list) get one extra unit of z on top of
     * the shared 6, while boxes 0 and 1 get only the shared offset. For box 2 the z range
     * 11.75..12 becomes 18.75..19, ending exactly where box 0 now starts (13 + 6 = 19). The visual
     * overlap test therefore sees touching faces rather than shared volume.
     */
    PED_SIGNAL_2("ped_signal_2",
        boxes(
            box(4.5, 1.0, 13.0, 11.5, 15.0, 15.0),
            box(6.0, 5.5, 15.0, 10.0, 10.5, 16.0),
            box(5.0, 8.25, 11.75, 11.0, 14.25, 12.0),
            box(5.0, 1.75, 11.75, 11.0, 7.75, 12.0),
            box(4.25, 14.25, 10.5, 11.75, 15.0, 11.75),
            box(5.0, 7.75, 10.5, 11.0, 8.5, 11.75),
            box(4.25, 1.0, 10.75, 11.75, 1.75, 11.75),
            box(4.25, 1.75, 10.5, 5.0, 14.25, 11.75),
            box(11.0, 1.75, 10.5, 11.75, 14.25, 11.75)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 6.0D),
        visualBoxOffsetArray(
            visualBoxOffset(2, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(3, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(4, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(5, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(6, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(7, 0.0D, 0.0D, 1.0D),
            visualBoxOffset(8, 0.0D, 0.0D, 1.0D)
        )
    ),
    /**
     * The base plate and bolt heads sit at y 0..2, and the 4 by 4 column rises from y 2 to the top
     * face. The column's x and z range 6..10 equals the STRUCTURAL_4 bounds declared on its UP
     * port.
     */
    SIGNAL_POLE_ARM_1("signal_pole_arm_1",
        boxes(
            box(4.0, 0.0, 4.0, 12.0, 0.75, 12.0),
            box(5.5, 0.75, 5.5, 10.5, 2.0, 10.5),
            box(6.0, 2.0, 6.0, 10.0, 16.0, 10.0),
            box(4.5, 0.75, 4.5, 5.25, 1.25, 5.25),
            box(10.75, 0.75, 4.5, 11.5, 1.25, 5.25),
            box(4.5, 0.75, 10.75, 5.25, 1.25, 11.5),
            box(10.75, 0.75, 10.75, 11.5, 1.25, 11.5)
        ),
        portArray(port(Direction.UP, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A plain 6..10 column spanning the full height, with ports on both the bottom and top faces.
     */
    SIGNAL_POLE_ARM_2("signal_pole_arm_2",
        boxes(box(6.0, 0.0, 6.0, 10.0, 16.0, 10.0)),
        portArray(port(Direction.DOWN, PortProfile.STRUCTURAL_4), port(Direction.UP, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SIGNAL_POLE_ARM_3("signal_pole_arm_3",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 16.0, 10.0),
            box(5.5, 5.0, 6.0, 6.0, 11.0, 10.0),
            box(10.0, 5.0, 6.0, 10.5, 11.0, 10.0)
        ),
        portArray(port(Direction.DOWN, PortProfile.STRUCTURAL_4), port(Direction.UP, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The column narrows in three steps from 6..10 to 7..9. The lower port therefore uses
     * STRUCTURAL_4 (6..10) and the upper port uses TOP_2 (7..9), matching the cross-section at
     * each end.
     */
    SIGNAL_POLE_ARM_4("signal_pole_arm_4",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 8.0, 10.0),
            box(6.25, 8.0, 6.25, 9.75, 10.0, 9.75),
            box(6.5, 10.0, 6.5, 9.5, 12.0, 9.5),
            box(7.0, 12.0, 7.0, 9.0, 16.0, 9.0)
        ),
        portArray(port(Direction.DOWN, PortProfile.STRUCTURAL_4), port(Direction.UP, PortProfile.TOP_2)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A thin 7..9 column with a wider collar at y 12..14, so both end ports use the TOP_2 profile.
     */
    SIGNAL_POLE_ARM_5("signal_pole_arm_5",
        boxes(
            box(7.0, 0.0, 7.0, 9.0, 12.0, 9.0),
            box(6.5, 12.0, 6.5, 9.5, 14.0, 9.5),
            box(7.0, 14.0, 7.0, 9.0, 16.0, 9.0)
        ),
        portArray(port(Direction.DOWN, PortProfile.TOP_2), port(Direction.UP, PortProfile.TOP_2)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The third box runs from z 0 to 5 and reaches the north face, which is why NORTH is the
     * second port. collisionShape turns this arm toward east, south or west for the other facings.
     */
    SIGNAL_POLE_ARM_6("signal_pole_arm_6",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 6.0, 10.0),
            box(5.0, 6.0, 5.0, 11.0, 10.0, 11.0),
            box(6.0, 6.0, 0.0, 10.0, 10.0, 5.0)
        ),
        portArray(port(Direction.DOWN, PortProfile.STRUCTURAL_4), port(Direction.NORTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The horizontal bar spans x 0..16, touching both the west and east faces, and sits on the
     * short vertical stub, so three ports are declared.
     */
    SIGNAL_POLE_ARM_7("signal_pole_arm_7",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 6.0, 10.0),
            box(0.0, 6.0, 6.0, 16.0, 10.0, 10.0)
        ),
        portArray(
            port(Direction.DOWN, PortProfile.STRUCTURAL_4),
            port(Direction.WEST, PortProfile.STRUCTURAL_4),
            port(Direction.EAST, PortProfile.STRUCTURAL_4)
        ),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The central hub (5..11) joins four 5-unit arms, each reaching one horizontal face, plus the
     * stub reaching the bottom face. That gives five distinct port directions; validatePorts would
     * reject a second port on any of them.
     */
    SIGNAL_POLE_ARM_8("signal_pole_arm_8",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 6.0, 10.0),
            box(5.0, 6.0, 5.0, 11.0, 10.0, 11.0),
            box(0.0, 6.0, 6.0, 5.0, 10.0, 10.0),
            box(11.0, 6.0, 6.0, 16.0, 10.0, 10.0),
            box(6.0, 6.0, 0.0, 10.0, 10.0, 5.0),
            box(6.0, 6.0, 11.0, 10.0, 10.0, 16.0)
        ),
        portArray(
            port(Direction.DOWN, PortProfile.STRUCTURAL_4),
            port(Direction.WEST, PortProfile.STRUCTURAL_4),
            port(Direction.EAST, PortProfile.STRUCTURAL_4),
            port(Direction.NORTH, PortProfile.STRUCTURAL_4),
            port(Direction.SOUTH, PortProfile.STRUCTURAL_4)
        ),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A horizontal beam at mid-height that reaches both the north and south faces, where its two
     * ports are declared.
     */
    SIGNAL_POLE_ARM_9("signal_pole_arm_9",
        boxes(box(6.0, 6.0, 0.0, 10.0, 10.0, 16.0)),
        portArray(port(Direction.NORTH, PortProfile.STRUCTURAL_4), port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The same beam as SIGNAL_POLE_ARM_9, with two side plates at x 5.5..6 and 10..10.5 that touch
     * the beam only on its faces.
     */
    SIGNAL_POLE_ARM_10("signal_pole_arm_10",
        boxes(
            box(6.0, 6.0, 0.0, 10.0, 10.0, 16.0),
            box(5.5, 6.0, 5.0, 6.0, 10.0, 11.0),
            box(10.0, 6.0, 5.0, 10.5, 10.0, 11.0)
        ),
        portArray(port(Direction.NORTH, PortProfile.STRUCTURAL_4), port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The collar at z 4..6 is wider than the beam on both cross axes. The beam pieces on either
     * side touch it only at the planes z 4 and z 6.
     */
    SIGNAL_POLE_ARM_11("signal_pole_arm_11",
        boxes(
            box(6.0, 6.0, 6.0, 10.0, 10.0, 16.0),
            box(5.5, 5.5, 4.0, 10.5, 10.5, 6.0),
            box(6.0, 6.0, 0.0, 10.0, 10.0, 4.0)
        ),
        portArray(port(Direction.NORTH, PortProfile.STRUCTURAL_4), port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The beam ends in a wide plate at z 15..16 on the south face, and only the north end carries
     * a port.
     */
    SIGNAL_POLE_ARM_12("signal_pole_arm_12",
        boxes(
            box(6.0, 6.0, 0.0, 10.0, 10.0, 12.0),
            box(5.5, 5.5, 12.0, 10.5, 10.5, 15.0),
            box(4.0, 4.0, 15.0, 12.0, 12.0, 16.0)
        ),
        portArray(port(Direction.NORTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * No ports are declared for this detector. Its boxes still go through the same range, volume
     * and overlap checks as every other constant.
     */
    CAMERA_DETECTOR_1("camera_detector_1",
        boxes(
            box(5.0, 5.0, 15.0, 11.0, 11.0, 16.0),
            box(7.0, 7.0, 11.0, 9.0, 9.0, 15.0),
            box(4.0, 6.0, 8.0, 12.0, 10.0, 11.0),
            box(5.0, 5.0, 7.0, 11.0, 11.0, 8.0),
            box(6.0, 6.0, 6.0, 10.0, 10.0, 7.0),
            box(4.0, 11.0, 7.0, 12.0, 12.0, 11.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A housing at the rear (z 9..16) with front pieces toward the north; the single port is on
     * the south face behind the housing.
     */
    CAMERA_DETECTOR_2("camera_detector_2",
        boxes(
            box(3.0, 3.0, 9.0, 13.0, 11.0, 16.0),
            box(5.0, 4.0, 6.0, 11.0, 10.0, 7.0),
            box(5.0, 4.0, 7.0, 11.0, 10.0, 9.0),
            box(4.0, 10.0, 6.0, 12.0, 12.0, 9.0),
            box(4.0, 2.0, 6.0, 12.0, 4.0, 9.0),
            box(4.0, 4.0, 6.0, 5.0, 10.0, 9.0),
            box(11.0, 4.0, 6.0, 12.0, 10.0, 9.0)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CAMERA_DETECTOR_3("camera_detector_3",
        boxes(
            box(2.0, 2.0, 9.0, 14.0, 12.0, 16.0),
            box(4.0, 3.0, 6.0, 12.0, 11.0, 7.0),
            box(4.0, 3.0, 7.0, 12.0, 11.0, 9.0),
            box(3.0, 11.0, 6.0, 13.0, 13.0, 9.0),
            box(3.0, 1.0, 6.0, 13.0, 3.0, 9.0),
            box(3.0, 3.0, 6.0, 4.0, 11.0, 9.0),
            box(12.0, 3.0, 6.0, 13.0, 11.0, 9.0)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The only port is UP with the narrower TOP_2 profile.
     */
    CAMERA_DETECTOR_4("camera_detector_4",
        boxes(
            box(5.0, 14.0, 7.0, 11.0, 16.0, 9.0),
            box(6.0, 11.0, 6.0, 10.0, 14.0, 10.0),
            box(4.0, 9.0, 5.0, 12.0, 11.0, 11.0),
            box(5.0, 5.0, 5.0, 11.0, 9.0, 11.0),
            box(6.0, 5.0, 4.0, 10.0, 9.0, 5.0),
            box(4.0, 5.0, 5.0, 5.0, 9.0, 10.0),
            box(11.0, 5.0, 5.0, 12.0, 9.0, 10.0)
        ),
        portArray(port(Direction.UP, PortProfile.TOP_2)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CAMERA_DETECTOR_5("camera_detector_5",
        boxes(
            box(1.0, 0.0, 4.0, 15.0, 0.5, 12.0),
            box(3.0, 0.5, 6.5, 6.0, 1.5, 9.5),
            box(10.0, 0.5, 6.5, 13.0, 1.5, 9.5),
            box(6.0, 0.5, 7.0, 10.0, 1.0, 9.0),
            box(2.0, 0.5, 4.5, 3.0, 1.0, 5.5),
            box(13.0, 0.5, 4.5, 14.0, 1.0, 5.5),
            box(2.0, 0.5, 10.5, 3.0, 1.0, 11.5),
            box(13.0, 0.5, 10.5, 14.0, 1.0, 11.5)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CAMERA_DETECTOR_6("camera_detector_6",
        boxes(
            box(3.0, 3.0, 10.0, 13.0, 13.0, 16.0),
            box(4.0, 4.0, 6.0, 12.0, 12.0, 7.0),
            box(4.0, 4.0, 7.0, 12.0, 12.0, 10.0),
            box(3.0, 12.0, 6.0, 13.0, 14.0, 10.0),
            box(3.0, 2.0, 6.0, 13.0, 4.0, 10.0),
            box(3.0, 4.0, 6.0, 4.0, 12.0, 10.0),
            box(12.0, 4.0, 6.0, 13.0, 12.0, 10.0)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The only port is DOWN with the TOP_2 profile, at the base plate's face.
     */
    CAMERA_DETECTOR_7("camera_detector_7",
        boxes(
            box(5.0, 0.0, 5.0, 11.0, 2.0, 11.0),
            box(6.0, 2.0, 6.0, 10.0, 4.0, 10.0),
            box(5.0, 4.0, 5.0, 11.0, 10.0, 11.0),
            box(5.0, 10.0, 6.0, 11.0, 12.0, 10.0),
            box(5.0, 4.0, 4.0, 11.0, 10.0, 5.0),
            box(4.0, 4.0, 5.0, 5.0, 10.0, 10.0),
            box(11.0, 4.0, 5.0, 12.0, 10.0, 10.0)
        ),
        portArray(port(Direction.DOWN, PortProfile.TOP_2)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CAMERA_DETECTOR_8("camera_detector_8",
        boxes(
            box(3.0, 0.0, 5.0, 13.0, 0.5, 11.0),
            box(5.0, 0.5, 5.0, 11.0, 2.0, 11.0),
            box(6.0, 2.0, 6.0, 10.0, 2.5, 10.0),
            box(4.0, 0.5, 6.0, 5.0, 1.5, 10.0),
            box(11.0, 0.5, 6.0, 12.0, 1.5, 10.0),
            box(5.0, 0.5, 4.0, 11.0, 1.5, 5.0),
            box(5.0, 0.5, 11.0, 11.0, 1.5, 12.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Two front assemblies side by side at x 0..8 and 8..16, both backed by the shared rear block
     * spanning x 1..15.
     */
    CAMERA_DETECTOR_9("camera_detector_9",
        boxes(
            box(1.0, 5.0, 10.0, 15.0, 11.0, 16.0),
            box(1.0, 5.0, 6.0, 7.0, 11.0, 7.0),
            box(1.0, 5.0, 7.0, 7.0, 11.0, 10.0),
            box(0.0, 11.0, 6.0, 8.0, 13.0, 10.0),
            box(0.0, 3.0, 6.0, 8.0, 5.0, 10.0),
            box(0.0, 5.0, 6.0, 1.0, 11.0, 10.0),
            box(7.0, 5.0, 6.0, 8.0, 11.0, 10.0),
            box(9.0, 5.0, 6.0, 15.0, 11.0, 7.0),
            box(9.0, 5.0, 7.0, 15.0, 11.0, 10.0),
            box(8.0, 11.0, 6.0, 16.0, 13.0, 10.0),
            box(8.0, 3.0, 6.0, 16.0, 5.0, 10.0),
            box(8.0, 5.0, 6.0, 9.0, 11.0, 10.0),
            box(15.0, 5.0, 6.0, 16.0, 11.0, 10.0)
        ),
        portArray(port(Direction.SOUTH, PortProfile.STRUCTURAL_4)),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A base plate, a thin stem from y 1 to 9 and a head above it, with no ports.
     */
    CAMERA_DETECTOR_10("camera_detector_10",
        boxes(
            box(5.0, 0.0, 5.0, 11.0, 1.0, 11.0),
            box(7.0, 1.0, 7.0, 9.0, 9.0, 9.0),
            box(6.0, 9.0, 6.0, 10.0, 10.0, 10.0),
            box(4.0, 10.0, 6.0, 12.0, 14.0, 10.0),
            box(5.0, 9.0, 5.0, 11.0, 15.0, 6.0),
            box(4.0, 14.0, 6.0, 12.0, 15.0, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Cabinet boxes reach outside the 0..16 cell, with x from -2 to 18 and y up to 24.
     * validateBoxes allows any coordinate from -16 to 32, one block beyond each side.
     */
    CONTROLLER_CABINET_1("controller_cabinet_1",
        boxes(
            box(-2.0, 0.0, 2.0, 18.0, 2.0, 14.0),
            box(0.0, 2.0, 4.0, 16.0, 22.0, 12.0),
            box(2.0, 6.0, 2.0, 14.0, 18.0, 4.0),
            box(-1.0, 22.0, 3.0, 17.0, 24.0, 13.0),
            box(0.0, 4.0, 2.0, 2.0, 20.0, 4.0),
            box(14.0, 4.0, 2.0, 16.0, 20.0, 4.0),
            box(12.0, 10.0, 1.0, 14.0, 14.0, 2.0),
            box(0.0, 8.0, 1.0, 2.0, 10.0, 2.0),
            box(0.0, 16.0, 1.0, 2.0, 18.0, 2.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CONTROLLER_CABINET_2("controller_cabinet_2",
        boxes(
            box(-2.0, 0.0, 2.0, 18.0, 2.0, 14.0),
            box(0.0, 2.0, 4.0, 16.0, 30.0, 12.0),
            box(2.0, 16.0, 2.0, 14.0, 28.0, 4.0),
            box(2.0, 4.0, 2.0, 14.0, 16.0, 4.0),
            box(-1.0, 30.0, 3.0, 17.0, 32.0, 13.0),
            box(12.0, 14.0, 1.0, 14.0, 18.0, 2.0),
            box(0.0, 10.0, 1.0, 2.0, 12.0, 2.0),
            box(0.0, 22.0, 1.0, 2.0, 24.0, 2.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Two separate cabinet bodies at x -6..6 and 10..22 are joined by the small box at x 6..10.
     * The total x extent is 28 units.
     */
    CONTROLLER_CABINET_3("controller_cabinet_3",
        boxes(
            box(-6.0, 0.0, 2.0, 6.0, 2.0, 14.0),
            box(10.0, 0.0, 2.0, 22.0, 2.0, 14.0),
            box(-4.0, 2.0, 4.0, 6.0, 28.0, 12.0),
            box(10.0, 2.0, 4.0, 20.0, 28.0, 12.0),
            box(-2.0, 6.0, 2.0, 4.0, 24.0, 4.0),
            box(12.0, 6.0, 2.0, 18.0, 24.0, 4.0),
            box(-5.0, 28.0, 3.0, 7.0, 30.0, 13.0),
            box(9.0, 28.0, 3.0, 21.0, 30.0, 13.0),
            box(2.0, 14.0, 1.0, 4.0, 18.0, 2.0),
            box(16.0, 14.0, 1.0, 18.0, 18.0, 2.0),
            box(6.0, 4.0, 6.0, 10.0, 8.0, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CONTROLLER_CABINET_4("controller_cabinet_4",
        boxes(
            box(-4.0, 0.0, 2.0, 20.0, 2.0, 14.0),
            box(-2.0, 2.0, 4.0, 18.0, 26.0, 12.0),
            box(0.0, 18.0, 2.0, 16.0, 24.0, 4.0),
            box(0.0, 6.0, 2.0, 16.0, 8.0, 4.0),
            box(0.0, 10.0, 2.0, 16.0, 12.0, 4.0),
            box(0.0, 14.0, 2.0, 16.0, 16.0, 4.0),
            box(-3.0, 26.0, 3.0, 19.0, 28.0, 13.0),
            box(14.0, 10.0, 1.0, 16.0, 14.0, 2.0),
            box(-2.0, 8.0, 1.0, 0.0, 10.0, 2.0),
            box(-2.0, 18.0, 1.0, 0.0, 20.0, 2.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CONTROLLER_CABINET_5("controller_cabinet_5",
        boxes(
            box(-2.0, 0.0, 2.0, 18.0, 2.0, 14.0),
            box(0.0, 2.0, 4.0, 16.0, 24.0, 12.0),
            box(2.0, 4.0, 2.0, 14.0, 12.0, 4.0),
            box(2.0, 16.0, 2.0, 14.0, 22.0, 4.0),
            box(2.0, 12.0, 2.0, 14.0, 15.0, 4.0),
            box(14.0, 8.0, 1.0, 16.0, 12.0, 3.0),
            box(-1.0, 24.0, 3.0, 17.0, 26.0, 13.0),
            box(0.0, 6.0, 1.0, 2.0, 8.0, 2.0),
            box(0.0, 18.0, 1.0, 2.0, 20.0, 2.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Coordinates as low as x -11 put most of this cabinet over the neighbouring block to the west
     * when facing north. boxForFacing moves that overhang along with the facing.
     */
    CONTROLLER_CABINET_6("controller_cabinet_6",
        boxes(
            box(-10.0, 0.0, 5.0, 6.0, 16.0, 13.0),
            box(-8.0, 2.0, 3.0, 4.0, 14.0, 5.0),
            box(6.0, 6.0, 7.0, 14.0, 10.0, 11.0),
            box(14.0, 4.0, 5.0, 16.0, 12.0, 13.0),
            box(-11.0, 16.0, 4.0, 7.0, 18.0, 14.0),
            box(2.0, 6.0, 2.0, 4.0, 10.0, 3.0),
            box(-10.0, 4.0, 2.0, -8.0, 6.0, 3.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The main body starts at y -2, below the block's own floor, which the -16 lower bound
     * permits.
     */
    CONTROLLER_CABINET_7("controller_cabinet_7",
        boxes(
            box(-8.0, -2.0, 5.0, 8.0, 18.0, 13.0),
            box(-6.0, 2.0, 3.0, 6.0, 14.0, 5.0),
            box(8.0, 6.0, 7.0, 14.0, 10.0, 11.0),
            box(14.0, 4.0, 5.0, 16.0, 12.0, 13.0),
            box(-9.0, 18.0, 4.0, 9.0, 20.0, 14.0),
            box(4.0, 6.0, 2.0, 6.0, 10.0, 3.0),
            box(-8.0, 4.0, 2.0, -6.0, 6.0, 3.0),
            box(-8.0, 12.0, 2.0, -6.0, 14.0, 3.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    CONTROLLER_CABINET_8("controller_cabinet_8",
        boxes(
            box(-2.0, 0.0, 2.0, 18.0, 2.0, 14.0),
            box(0.0, 2.0, 4.0, 16.0, 20.0, 12.0),
            box(2.0, 20.0, 6.0, 14.0, 24.0, 10.0),
            box(2.0, 6.0, 2.0, 14.0, 12.0, 4.0),
            box(2.0, 14.0, 2.0, 14.0, 18.0, 4.0),
            box(12.0, 8.0, 1.0, 14.0, 11.0, 2.0),
            box(0.0, 7.0, 1.0, 2.0, 9.0, 2.0),
            box(0.0, 15.0, 1.0, 2.0, 17.0, 2.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The sign face is split into a three-by-three grid of boxes at z 6..7 and framed at z 7..8. A
     * stem at z 8..15 holds it and ends in a mounting plate touching the south face. Neighbouring
     * grid boxes share faces only, as the overlap check requires.
     */
    MOUNTED_SIGN_1("mounted_sign_1",
        boxes(
            box(4.0, 11.0, 6.0, 5.0, 12.0, 7.0),
            box(5.0, 11.0, 6.0, 11.0, 12.0, 7.0),
            box(11.0, 11.0, 6.0, 12.0, 12.0, 7.0),
            box(4.0, 5.0, 6.0, 5.0, 11.0, 7.0),
            box(5.0, 5.0, 6.0, 11.0, 11.0, 7.0),
            box(11.0, 5.0, 6.0, 12.0, 11.0, 7.0),
            box(4.0, 4.0, 6.0, 5.0, 5.0, 7.0),
            box(5.0, 4.0, 6.0, 11.0, 5.0, 7.0),
            box(11.0, 4.0, 6.0, 12.0, 5.0, 7.0),
            box(3.5, 12.0, 7.0, 12.5, 12.5, 8.0),
            box(3.5, 3.5, 7.0, 12.5, 4.0, 8.0),
            box(3.5, 4.0, 7.0, 4.0, 12.0, 8.0),
            box(12.0, 4.0, 7.0, 12.5, 12.0, 8.0),
            box(7.0, 7.0, 8.0, 9.0, 9.0, 15.0),
            box(6.0, 6.0, 15.0, 10.0, 10.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Same construction as MOUNTED_SIGN_1 with a narrower, taller face.
     */
    MOUNTED_SIGN_2("mounted_sign_2",
        boxes(
            box(5.0, 13.0, 6.0, 6.0, 14.0, 7.0),
            box(6.0, 13.0, 6.0, 10.0, 14.0, 7.0),
            box(10.0, 13.0, 6.0, 11.0, 14.0, 7.0),
            box(5.0, 3.0, 6.0, 6.0, 13.0, 7.0),
            box(6.0, 3.0, 6.0, 10.0, 13.0, 7.0),
            box(10.0, 3.0, 6.0, 11.0, 13.0, 7.0),
            box(5.0, 2.0, 6.0, 6.0, 3.0, 7.0),
            box(6.0, 2.0, 6.0, 10.0, 3.0, 7.0),
            box(10.0, 2.0, 6.0, 11.0, 3.0, 7.0),
            box(4.5, 14.0, 7.0, 11.5, 14.5, 8.0),
            box(4.5, 1.5, 7.0, 11.5, 2.0, 8.0),
            box(4.5, 2.0, 7.0, 5.0, 14.0, 8.0),
            box(11.0, 2.0, 7.0, 11.5, 14.0, 8.0),
            box(7.0, 7.0, 8.0, 9.0, 9.0, 15.0),
            box(6.0, 6.0, 15.0, 10.0, 10.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    MOUNTED_SIGN_3("mounted_sign_3",
        boxes(
            box(1.0, 10.0, 6.0, 2.0, 11.0, 7.0),
            box(2.0, 10.0, 6.0, 14.0, 11.0, 7.0),
            box(14.0, 10.0, 6.0, 15.0, 11.0, 7.0),
            box(1.0, 6.0, 6.0, 2.0, 10.0, 7.0),
            box(2.0, 6.0, 6.0, 14.0, 10.0, 7.0),
            box(14.0, 6.0, 6.0, 15.0, 10.0, 7.0),
            box(1.0, 5.0, 6.0, 2.0, 6.0, 7.0),
            box(2.0, 5.0, 6.0, 14.0, 6.0, 7.0),
            box(14.0, 5.0, 6.0, 15.0, 6.0, 7.0),
            box(0.5, 11.0, 7.0, 15.5, 11.5, 8.0),
            box(0.5, 4.5, 7.0, 15.5, 5.0, 8.0),
            box(0.5, 5.0, 7.0, 1.0, 11.0, 8.0),
            box(15.0, 5.0, 7.0, 15.5, 11.0, 8.0),
            box(7.0, 7.0, 8.0, 9.0, 9.0, 15.0),
            box(6.0, 6.0, 15.0, 10.0, 10.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    MOUNTED_SIGN_4("mounted_sign_4",
        boxes(
            box(4.0, 6.5, 6.0, 5.0, 7.5, 7.0),
            box(5.0, 6.5, 6.0, 11.0, 7.5, 7.0),
            box(11.0, 6.5, 6.0, 12.0, 7.5, 7.0),
            box(4.0, 3.0, 6.0, 5.0, 6.5, 7.0),
            box(5.0, 3.0, 6.0, 11.0, 6.5, 7.0),
            box(11.0, 3.0, 6.0, 12.0, 6.5, 7.0),
            box(4.0, 2.0, 6.0, 5.0, 3.0, 7.0),
            box(5.0, 2.0, 6.0, 11.0, 3.0, 7.0),
            box(11.0, 2.0, 6.0, 12.0, 3.0, 7.0),
            box(4.0, 13.0, 6.0, 5.0, 14.0, 7.0),
            box(5.0, 13.0, 6.0, 11.0, 14.0, 7.0),
            box(11.0, 13.0, 6.0, 12.0, 14.0, 7.0),
            box(4.0, 9.5, 6.0, 5.0, 13.0, 7.0),
            box(5.0, 9.5, 6.0, 11.0, 13.0, 7.0),
            box(11.0, 9.5, 6.0, 12.0, 13.0, 7.0),
            box(4.0, 8.5, 6.0, 5.0, 9.5, 7.0),
            box(5.0, 8.5, 6.0, 11.0, 9.5, 7.0),
            box(11.0, 8.5, 6.0, 12.0, 9.5, 7.0),
            box(3.5, 7.5, 7.0, 12.5, 8.0, 8.0),
            box(3.5, 1.5, 7.0, 12.5, 2.0, 8.0),
            box(3.5, 2.0, 7.0, 4.0, 7.5, 8.0),
            box(12.0, 2.0, 7.0, 12.5, 7.5, 8.0),
            box(3.5, 14.0, 7.0, 12.5, 14.5, 8.0),
            box(3.5, 8.0, 7.0, 12.5, 8.5, 8.0),
            box(3.5, 8.5, 7.0, 4.0, 14.0, 8.0),
            box(12.0, 8.5, 7.0, 12.5, 14.0, 8.0),
            box(7.0, 7.5, 8.0, 9.0, 9.5, 15.0),
            box(6.0, 6.5, 15.0, 10.0, 10.5, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Two stems and two mounting plates, one near each side, take the place of the single central
     * stem.
     */
    MOUNTED_SIGN_5("mounted_sign_5",
        boxes(
            box(0.5, 11.0, 6.0, 1.5, 12.0, 7.0),
            box(1.5, 11.0, 6.0, 14.5, 12.0, 7.0),
            box(14.5, 11.0, 6.0, 15.5, 12.0, 7.0),
            box(0.5, 5.0, 6.0, 1.5, 11.0, 7.0),
            box(1.5, 5.0, 6.0, 14.5, 11.0, 7.0),
            box(14.5, 5.0, 6.0, 15.5, 11.0, 7.0),
            box(0.5, 4.0, 6.0, 1.5, 5.0, 7.0),
            box(1.5, 4.0, 6.0, 14.5, 5.0, 7.0),
            box(14.5, 4.0, 6.0, 15.5, 5.0, 7.0),
            box(0.0, 12.0, 7.0, 16.0, 12.5, 8.0),
            box(0.0, 3.5, 7.0, 16.0, 4.0, 8.0),
            box(0.0, 4.0, 7.0, 0.5, 12.0, 8.0),
            box(15.5, 4.0, 7.0, 16.0, 12.0, 8.0),
            box(3.0, 7.0, 8.0, 5.0, 9.0, 15.0),
            box(2.0, 6.0, 15.0, 6.0, 10.0, 16.0),
            box(11.0, 7.0, 8.0, 13.0, 9.0, 15.0),
            box(10.0, 6.0, 15.0, 14.0, 10.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * The face is built from five rows of widths 4, 8, 12, 8 and 4 units at z 6..7, with a
     * vertical bar and cross pieces in front of it.
     */
    MOUNTED_SIGN_6("mounted_sign_6",
        boxes(
            box(6.0, 13.0, 6.0, 10.0, 15.0, 7.0),
            box(4.0, 11.0, 6.0, 12.0, 13.0, 7.0),
            box(2.0, 7.0, 6.0, 14.0, 11.0, 7.0),
            box(4.0, 5.0, 6.0, 12.0, 7.0, 7.0),
            box(6.0, 3.0, 6.0, 10.0, 5.0, 7.0),
            box(7.0, 3.0, 7.0, 9.0, 15.0, 8.0),
            box(4.0, 8.0, 7.0, 7.0, 10.0, 8.0),
            box(9.0, 8.0, 7.0, 12.0, 10.0, 8.0),
            box(7.0, 8.0, 8.0, 9.0, 10.0, 15.0),
            box(6.0, 7.0, 15.0, 10.0, 11.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Low stacked layers whose top reaches only y 3.5, so the collision footprint stays thin.
     */
    SAFETY_HARDWARE_1("safety_hardware_1",
        boxes(
            box(0.0, 0.0, 4.0, 16.0, 1.0, 12.0),
            box(1.0, 1.0, 4.5, 15.0, 2.0, 11.5),
            box(3.0, 2.0, 5.0, 13.0, 3.0, 11.0),
            box(7.0, 3.0, 6.0, 9.0, 3.5, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_2("safety_hardware_2",
        boxes(
            box(2.0, 0.0, 5.0, 14.0, 1.0, 11.0),
            box(3.0, 1.0, 6.0, 13.0, 3.0, 10.0),
            box(3.0, 3.0, 6.0, 5.0, 3.5, 10.0),
            box(11.0, 3.0, 6.0, 13.0, 3.5, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_3("safety_hardware_3",
        boxes(
            box(1.0, 0.0, 5.0, 15.0, 1.0, 11.0),
            box(2.0, 1.0, 6.0, 14.0, 3.0, 10.0),
            box(6.0, 3.0, 6.5, 10.0, 3.5, 9.5)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_4("safety_hardware_4",
        boxes(
            box(0.0, 0.0, 4.0, 16.0, 1.0, 12.0),
            box(1.0, 1.0, 5.0, 15.0, 3.0, 11.0),
            box(3.0, 3.0, 6.0, 13.0, 4.0, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_5("safety_hardware_5",
        boxes(
            box(0.0, 0.0, 6.0, 16.0, 0.5, 10.0),
            box(0.0, 0.5, 6.0, 2.0, 1.5, 10.0),
            box(4.0, 0.5, 6.0, 6.0, 1.5, 10.0),
            box(8.0, 0.5, 6.0, 10.0, 1.5, 10.0),
            box(12.0, 0.5, 6.0, 14.0, 1.5, 10.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Raised ribs run the full depth along z on a thin base plate; SAFETY_HARDWARE_7 uses the same
     * pattern along x.
     */
    SAFETY_HARDWARE_6("safety_hardware_6",
        boxes(
            box(0.0, 0.0, 0.0, 16.0, 0.5, 16.0),
            box(1.0, 0.5, 0.0, 3.0, 1.0, 16.0),
            box(5.0, 0.5, 0.0, 7.0, 1.0, 16.0),
            box(9.0, 0.5, 0.0, 11.0, 1.0, 16.0),
            box(13.0, 0.5, 0.0, 15.0, 1.0, 16.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_7("safety_hardware_7",
        boxes(
            box(0.0, 0.0, 0.0, 16.0, 0.5, 16.0),
            box(0.0, 0.5, 1.0, 16.0, 1.0, 3.0),
            box(0.0, 0.5, 5.0, 16.0, 1.0, 7.0),
            box(0.0, 0.5, 9.0, 16.0, 1.0, 11.0),
            box(0.0, 0.5, 13.0, 16.0, 1.0, 15.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Three stacked layers shrinking upward from 16 to 14 to 8 units wide.
     */
    SAFETY_HARDWARE_8("safety_hardware_8",
        boxes(
            box(0.0, 0.0, 0.0, 16.0, 1.0, 16.0),
            box(1.0, 1.0, 1.0, 15.0, 2.5, 15.0),
            box(4.0, 2.5, 4.0, 12.0, 3.0, 12.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_9("safety_hardware_9",
        boxes(
            box(0.0, 0.0, 2.0, 16.0, 1.0, 14.0),
            box(2.0, 1.0, 4.0, 14.0, 2.5, 12.0),
            box(4.0, 2.5, 5.0, 12.0, 3.5, 11.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_10("safety_hardware_10",
        boxes(
            box(3.0, 0.0, 5.0, 13.0, 1.0, 11.0),
            box(5.0, 1.0, 6.0, 11.0, 3.0, 10.0),
            box(7.0, 3.0, 7.0, 9.0, 9.0, 9.0),
            box(6.5, 9.0, 6.5, 9.5, 11.0, 9.5),
            box(7.0, 11.0, 7.0, 9.0, 14.0, 9.0),
            box(6.5, 14.0, 6.5, 9.5, 15.0, 9.5)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    SAFETY_HARDWARE_11("safety_hardware_11",
        boxes(
            box(1.0, 0.0, 4.0, 15.0, 1.0, 12.0),
            box(2.0, 1.0, 5.0, 14.0, 5.0, 11.0),
            box(4.0, 5.0, 6.0, 12.0, 9.0, 10.0),
            box(5.0, 6.0, 5.0, 11.0, 8.0, 6.0),
            box(5.0, 9.0, 7.0, 11.0, 10.0, 9.0)
        ),
        portArray(),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * Like SIGNAL_POLE_ARM_6 but with a 5.5..10.5 hub and side plates at y 4..6. The north arm
     * stops at z 5.5 where the hub begins, so the two share a face instead of volume.
     */
    REINFORCED_MAST_ELBOW("reinforced_mast_elbow",
        boxes(
            box(6.0, 0.0, 6.0, 10.0, 6.0, 10.0),
            box(5.5, 6.0, 5.5, 10.5, 10.0, 10.5),
            box(6.0, 6.0, 0.0, 10.0, 10.0, 5.5),
            box(5.5, 4.0, 5.5, 6.0, 6.0, 10.5),
            box(10.0, 4.0, 5.5, 10.5, 6.0, 10.5)
        ),
        portArray(
            port(Direction.DOWN, PortProfile.STRUCTURAL_4),
            port(Direction.NORTH, PortProfile.STRUCTURAL_4)
        ),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    ),
    /**
     * A full-depth beam with four thin plates wrapping its middle at z 6..10; each plate touches
     * the beam only on a face.
     */
    PORTAL_BEAM_SPLICE("portal_beam_splice",
        boxes(
            box(6.0, 6.0, 0.0, 10.0, 10.0, 16.0),
            box(5.5, 5.5, 6.0, 6.0, 10.5, 10.0),
            box(10.0, 5.5, 6.0, 10.5, 10.5, 10.0),
            box(6.0, 10.0, 6.0, 10.0, 10.5, 10.0),
            box(6.0, 5.5, 6.0, 10.0, 6.0, 10.0)
        ),
        portArray(
            port(Direction.NORTH, PortProfile.STRUCTURAL_4),
            port(Direction.SOUTH, PortProfile.STRUCTURAL_4)
        ),
        contactArray(),
        offset(0.0D, 0.0D, 0.0D),
        visualBoxOffsetArray()
    );

    /**
     * Port cross-section bounds in the same sixteenth units as the boxes: STRUCTURAL_4 covers
     * 6..10 and TOP_2 covers 7..9. The enum only stores and returns the pair; the geometry
     * validators never read it.
     */
    public enum PortProfile {
        STRUCTURAL_4(6.0D, 10.0D),
        TOP_2(7.0D, 9.0D);

        private final double minimum;
        private final double maximum;

        PortProfile(double minimum, double maximum) {
            this.minimum = minimum;
            this.maximum = maximum;
        }

        public double minimum() {
            return minimum;
        }

        public double maximum() {
            return maximum;
        }
    }

    /**
     * One connection point on a block face. validatePorts allows at most one port per direction
     * within a geometry and rejects a null direction or profile.
     */
    public record TrafficPort(Direction direction, PortProfile profile) { }

    /**
     * Pairs a face of one collision box with the opposite face of another box of the same
     * geometry, both given as indices into the boxes array. validateContacts requires distinct
     * in-range indices, opposite faces and a shared face area greater than zero.
     */
    public record TrafficContact(int structuralBox, Direction structuralFace, int deviceBox, Direction deviceFace) { }

    /**
     * An extra translation for a single box's drawn copy, added after the whole-model
     * visualOffset. boxIndex is a zero-based position in the collision box array.
     */
    private record VisualBoxOffset(int boxIndex, double x, double y, double z) { }

    private final String key;
    /**
     * Six values per box: minimum x, y and z, then maximum x, y and z, in sixteenths of a block,
     * authored for a north facing.
     */
    private final double[][] collisionBoxes;
    private final TrafficPort[] ports;
    private final TrafficContact[] contacts;
    /**
     * Three values, x, y and z, added to both corners of every box to form visualBoxes.
     */
    private final double[] visualOffset;
    private final VisualBoxOffset[] visualBoxOffsets;
    /**
     * Derived once in the constructor from collisionBoxes, visualOffset and visualBoxOffsets;
     * collisionShape never reads it.
     */
    private final double[][] visualBoxes;
    /**
     * One slot per horizontal facing, indexed by facingIndex. A slot stays null until
     * collisionShape first builds it.
     */
    private final VoxelShape[] collisionShapeCache = new VoxelShape[4];

    /**
     * Every validator runs before any field is assigned, so a failing constant throws without
     * partially filling its state.
     */
    CytetoTrafficGeometry(
        String key,
        double[][] collisionBoxes,
        TrafficPort[] ports,
        TrafficContact[] contacts,
        double[] visualOffset,
        VisualBoxOffset[] visualBoxOffsets
    ) {
        // Boxes are checked first because validateContacts and validateVisualBoxOffsets index into
        // them and rely on each row having six values.
        validateBoxes(key, collisionBoxes);
        validatePorts(key, ports);
        validateContacts(key, collisionBoxes, contacts);
        validateVisualOffset(key, visualOffset);
        validateVisualBoxOffsets(key, collisionBoxes, visualBoxOffsets);
        this.key = key;
        // Stored arrays are copies of the arguments, so later changes to the argument arrays
        // cannot reach the constant.
        this.collisionBoxes = deepCopy(collisionBoxes);
        this.ports = ports.clone();
        this.contacts = contacts.clone();
        this.visualOffset = visualOffset.clone();
        this.visualBoxOffsets = visualBoxOffsets.clone();
        // Built from the argument arrays rather than the stored copies. applyVisualOffsets
        // deep-copies before shifting, so collisionBoxes stays unchanged.
        this.visualBoxes = applyVisualOffsets(collisionBoxes, visualOffset, visualBoxOffsets);
        // Shifted boxes go through the same range, volume and overlap rules. An offset that pushes
        // any box past -16..32, or into another box, fails here, and the " visual" suffix tells
        // the two failures apart in the message.
        validateBoxes(key + " visual", visualBoxes);
    }

    public String key() {
        return key;
    }

    /**
     * Returns a fresh deep copy on every call, so a caller may edit the result without changing
     * the shared constant, at the cost of one allocation per row each time.
     */
    public double[][] collisionBoxes() {
        return deepCopy(collisionBoxes);
    }

    /**
     * A shallow clone is enough here because a record's components are final and its fields hold
     * only enum values.
     */
    public TrafficPort[] ports() {
        return ports.clone();
    }

    public TrafficContact[] contacts() {
        return contacts.clone();
    }

    public double[] visualOffset() {
        return visualOffset.clone();
    }

    public double[][] visualBoxes() {
        return deepCopy(visualBoxes);
    }

    /**
     * Lazily builds and memoises the collision shape for a facing. Synchronizing on the constant
     * makes the check-then-store atomic, so concurrent callers get one cached instance per slot.
     * UP, DOWN and NORTH all map to slot 0 and to the unrotated layout, so they share one shape.
     * For example, the first EAST call unions every rotated box, optimises once and stores the
     * result in slot 1; later EAST calls return that same instance.
     */
    public synchronized VoxelShape collisionShape(Direction facing) {
        int index = facingIndex(facing);
        VoxelShape cached = collisionShapeCache[index];
        if (cached != null) {
            return cached;
        }
        // The empty shape is the identity for OR. Because validateBoxes demands at least one box,
        // the final shape always has volume.
        VoxelShape shape = Shapes.empty();
        for (double[] box : collisionBoxes) {
            // joinUnoptimized skips the merge step for each box; optimize runs once after the loop
            // instead.
            shape = Shapes.joinUnoptimized(shape, boxForFacing(box, facing), BooleanOp.OR);
        }
        cached = shape.optimize();
        collisionShapeCache[index] = cached;
        return cached;
    }

    /**
     * Must agree with boxForFacing: both treat every direction other than EAST, SOUTH and WEST as
     * north, so slot 0 always holds the unrotated shape.
     */
    private static int facingIndex(Direction facing) {
        return switch (facing) {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
    }

    /**
     * Varargs helpers let each constant list its parts inline. Java builds a new array for each
     * varargs call, so no two constants share an array.
     */
    private static double[][] boxes(double[]... boxes) {
        return boxes;
    }

    private static TrafficPort[] portArray(TrafficPort... ports) {
        return ports;
    }

    private static TrafficContact[] contactArray(TrafficContact... contacts) {
        return contacts;
    }

    /**
     * The whole-model visual shift in sixteenths; validateVisualOffset checks its length and
     * finiteness.
     */
    private static double[] offset(double x, double y, double z) {
        return new double[] {x, y, z};
    }

    private static VisualBoxOffset[] visualBoxOffsetArray(VisualBoxOffset... offsets) {
        return offsets;
    }

    /**
     * The index refers to the box's position in the same constant's boxes list, and the shift is
     * added on top of the whole-model offset.
     */
    private static VisualBoxOffset visualBoxOffset(int boxIndex, double x, double y, double z) {
        return new VisualBoxOffset(boxIndex, x, y, z);
    }

    private static TrafficPort port(Direction direction, PortProfile profile) {
        return new TrafficPort(direction, profile);
    }

    /**
     * Builds a face contact, which validateContacts checks when the constant is constructed.
     */
    private static TrafficContact contact(
        int structuralBox,
        Direction structuralFace,
        int deviceBox,
        Direction deviceFace
    ) {
        return new TrafficContact(structuralBox, structuralFace, deviceBox, deviceFace);
    }

    /**
     * The arguments are the two opposite corners, minimum first. validateBoxes rejects a box whose
     * second corner is not strictly greater on every axis.
     */
    private static double[] box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new double[] {x1, y1, z1, x2, y2, z2};
    }

    // Boxes are authored facing north; rotate them about the block centre for other horizontal facings.
    private static VoxelShape boxForFacing(double[] box, Direction facing) {
        // Each case maps the north-authored x/z ranges through a quarter turn while y stays as
        // authored. Take the arm box x 6..10, z 0..5 from SIGNAL_POLE_ARM_6: EAST gives x 11..16,
        // z 6..10; SOUTH gives x 6..10, z 11..16; WEST gives x 0..5, z 6..10.
        double x1;
        double z1;
        double x2;
        double z2;
        switch (facing) {
            // The new minimum x comes from the old maximum z through 16 - z, so each range stays
            // ordered minimum first. The same corner swap under subtraction from 16 appears in
            // SOUTH and WEST.
            case EAST -> {
                x1 = 16.0D - box[5];
                z1 = box[0];
                x2 = 16.0D - box[2];
                z2 = box[3];
            }
            case SOUTH -> {
                x1 = 16.0D - box[3];
                z1 = 16.0D - box[5];
                x2 = 16.0D - box[0];
                z2 = 16.0D - box[2];
            }
            case WEST -> {
                x1 = box[2];
                z1 = 16.0D - box[3];
                x2 = box[5];
                z2 = 16.0D - box[0];
            }
            // NORTH, UP and DOWN keep the authored layout.
            default -> {
                x1 = box[0];
                z1 = box[2];
                x2 = box[3];
                z2 = box[5];
            }
        }
        // Block.box takes coordinates in sixteenths and converts them to block units.
        return Block.box(x1, box[1], z1, x2, box[4], z2);
    }

    /**
     * Enforces the rules every box list must satisfy. It fails on the first broken rule with an
     * IllegalArgumentException that names the box index.
     */
    private static void validateBoxes(String name, double[][] boxes) {
        if (boxes == null || boxes.length == 0) {
            throw new IllegalArgumentException(name + " must contain at least one box");
        }
        for (int index = 0; index < boxes.length; index++) {
            double[] box = boxes[index];
            // Each row must hold exactly six numbers; a null row is reported with the same
            // message.
            if (box == null || box.length != 6) {
                throw new IllegalArgumentException(name + " box " + index + " must contain six coordinates");
            }
            for (double value : box) {
                // isFinite also rejects NaN, which would otherwise slip past both range
                // comparisons because any comparison with NaN is false. The range -16..32 allows
                // one block beyond each side of the block's own 0..16 cell.
                if (!Double.isFinite(value) || value < -16.0D || value > 32.0D) {
                    throw new IllegalArgumentException(name + " box " + index + " is outside -16..32");
                }
            }
            // Minimum must be strictly below maximum on each axis, so a flat box with zero
            // thickness fails.
            if (box[0] >= box[3] || box[1] >= box[4] || box[2] >= box[5]) {
                throw new IllegalArgumentException(name + " box " + index + " has non-positive volume");
            }
            // Each box is compared only with earlier ones, so every pair is tested once. Overlap
            // on an axis is the length of the intersection. Touching ranges such as x 0..5 and
            // 5..10 give min(5,10) - max(0,5) = 0, which does not count, so boxes may share faces
            // but not volume. A clash needs positive intersection on all three axes.
            for (int other = 0; other < index; other++) {
                double[] candidate = boxes[other];
                boolean xOverlap = Math.min(box[3], candidate[3]) - Math.max(box[0], candidate[0]) > 0.0D;
                boolean yOverlap = Math.min(box[4], candidate[4]) - Math.max(box[1], candidate[1]) > 0.0D;
                boolean zOverlap = Math.min(box[5], candidate[5]) - Math.max(box[2], candidate[2]) > 0.0D;
                if (xOverlap && yOverlap && zOverlap) {
                    throw new IllegalArgumentException(name + " boxes " + other + " and " + index + " overlap with positive volume");
                }
            }
        }
        for (int axis = 0; axis < 3; axis++) {
            double minimum = Double.POSITIVE_INFINITY;
            double maximum = Double.NEGATIVE_INFINITY;
            for (double[] box : boxes) {
                minimum = Math.min(minimum, box[axis]);
                maximum = Math.max(maximum, box[axis + 3]);
            }
            if (maximum - minimum > 48.0D) {
                throw new IllegalArgumentException(name + " exceeds a three-block span");
            }
        }
    }

    /**
     * A null array fails but an empty one passes, as the constants without ports rely on. Each
     * port needs a direction and a profile. A second port on the same direction fails because
     * Set.add returns false for it.
     */
    private static void validatePorts(String name, TrafficPort[] ports) {
        if (ports == null) {
            throw new IllegalArgumentException(name + " ports must not be null");
        }
        Set<Direction> directions = new HashSet<>();
        for (TrafficPort port : ports) {
            if (port == null || port.direction() == null || port.profile() == null) {
                throw new IllegalArgumentException(name + " contains an invalid traffic port");
            }
            if (!directions.add(port.direction())) {
                throw new IllegalArgumentException(name + " repeats traffic port " + port.direction());
            }
        }
    }

    /**
     * An empty array passes. For each contact the checks run in order: fields present, indices
     * distinct and within the box count; faces opposite; signature not seen before; then geometric
     * touching. The signature keeps the roles in order, so the same pair listed with structural
     * and device boxes swapped counts as a different contact.
     */
    private static void validateContacts(String name, double[][] boxes, TrafficContact[] contacts) {
        if (contacts == null) {
            throw new IllegalArgumentException(name + " contacts must not be null");
        }
        Set<String> seen = new HashSet<>();
        for (TrafficContact contact : contacts) {
            if (contact == null
                    || contact.structuralFace() == null
                    || contact.deviceFace() == null
                    || contact.structuralBox() < 0
                    || contact.structuralBox() >= boxes.length
                    || contact.deviceBox() < 0
                    || contact.deviceBox() >= boxes.length
                    || contact.structuralBox() == contact.deviceBox()) {
                throw new IllegalArgumentException(name + " contains an invalid traffic contact");
            }
            if (contact.structuralFace().getOpposite() != contact.deviceFace()) {
                throw new IllegalArgumentException(name + " contact faces must oppose each other");
            }
            // The four fields joined with colons serve only as the duplicate key and as the detail
            // in error messages.
            String signature = contact.structuralBox() + ":" + contact.structuralFace()
                + ":" + contact.deviceBox() + ":" + contact.deviceFace();
            if (!seen.add(signature)) {
                throw new IllegalArgumentException(name + " repeats traffic contact " + signature);
            }
            if (!boxesSharePositiveFace(
                boxes[contact.structuralBox()],
                contact.structuralFace(),
                boxes[contact.deviceBox()],
                contact.deviceFace()
            )) {
                throw new IllegalArgumentException(name + " contact does not share a positive-area face: " + signature);
            }
        }
    }

    /**
     * Only length and finiteness are checked here. Whether the shifted boxes stay in range is
     * checked afterwards in the constructor.
     */
    private static void validateVisualOffset(String name, double[] visualOffset) {
        if (visualOffset == null || visualOffset.length != 3) {
            throw new IllegalArgumentException(name + " visual offset must contain three coordinates");
        }
        for (double value : visualOffset) {
            if (!Double.isFinite(value)) {
                throw new IllegalArgumentException(name + " visual offset must be finite");
            }
        }
    }

    /**
     * A null array fails; an empty one passes. Each entry needs an index inside the boxes list,
     * finite shifts, and an index not used by an earlier entry. seen.add comes last in the
     * condition, so it runs only for entries that passed the other tests.
     */
    private static void validateVisualBoxOffsets(
        String name,
        double[][] boxes,
        VisualBoxOffset[] visualBoxOffsets
    ) {
        if (visualBoxOffsets == null) {
            throw new IllegalArgumentException(name + " visual box offsets must not be null");
        }
        Set<Integer> seen = new HashSet<>();
        for (VisualBoxOffset offset : visualBoxOffsets) {
            if (offset == null
                    || offset.boxIndex() < 0
                    || offset.boxIndex() >= boxes.length
                    || !Double.isFinite(offset.x())
                    || !Double.isFinite(offset.y())
                    || !Double.isFinite(offset.z())
                    || !seen.add(offset.boxIndex())) {
                throw new IllegalArgumentException(name + " contains an invalid visual box offset");
            }
        }
    }

    /**
     * Works on a deep copy, so the input boxes are unchanged. The whole-model offset is added to
     * both corners of every box, then each per-box offset to both corners of its box, so sizes
     * never change and only positions move. For PED_SIGNAL_2 box 2, z 11.75..12 plus 6 gives
     * 17.75..18, and plus 1 gives 18.75..19.
     */
    private static double[][] applyVisualOffsets(
        double[][] boxes,
        double[] visualOffset,
        VisualBoxOffset[] visualBoxOffsets
    ) {
        double[][] visual = deepCopy(boxes);
        for (double[] box : visual) {
            for (int axis = 0; axis < 3; axis++) {
                box[axis] += visualOffset[axis];
                box[axis + 3] += visualOffset[axis];
            }
        }
        for (VisualBoxOffset offset : visualBoxOffsets) {
            double[] box = visual[offset.boxIndex()];
            box[0] += offset.x();
            box[3] += offset.x();
            box[1] += offset.y();
            box[4] += offset.y();
            box[2] += offset.z();
            box[5] += offset.z();
        }
        return visual;
    }

    /**
     * Returns true only when the two named faces lie on the same plane and their rectangles
     * overlap with positive area. A column (6,0,6,10,16,10) with face UP at y 16 and a box
     * (6,16,6,10,20,10) with face DOWN at y 16 overlap by 4 in x and 4 in z, so they match. If the
     * second box spanned x 10..12, the x overlap would be 0 and the edge-only contact would fail.
     */
    private static boolean boxesSharePositiveFace(
        double[] structuralBox,
        Direction structuralFace,
        double[] deviceBox,
        Direction deviceFace
    ) {
        int structuralAxis = faceAxis(structuralFace);
        // Plane coordinates are compared with exact double equality, so both boxes must use the
        // identical value for the shared plane.
        if (structuralAxis != faceAxis(deviceFace)
                || faceCoordinate(structuralBox, structuralFace) != faceCoordinate(deviceBox, deviceFace)) {
            return false;
        }
        // The face's own axis is skipped; only the two axes lying in the face plane must have
        // positive overlap.
        for (int axis = 0; axis < 3; axis++) {
            if (axis == structuralAxis) {
                continue;
            }
            double overlap = Math.min(structuralBox[axis + 3], deviceBox[axis + 3])
                - Math.max(structuralBox[axis], deviceBox[axis]);
            if (overlap <= 0.0D) {
                return false;
            }
        }
        return true;
    }

    /**
     * The switch covers all six Direction values, so no default branch is needed. The axis numbers
     * match the column positions in a box row.
     */
    private static int faceAxis(Direction face) {
        return switch (face) {
            case WEST, EAST -> 0;
            case DOWN, UP -> 1;
            case NORTH, SOUTH -> 2;
        };
    }

    /**
     * Negative-facing directions (WEST, DOWN, NORTH) read the minimum corner; positive-facing ones
     * read the maximum.
     */
    private static double faceCoordinate(double[] box, Direction face) {
        return switch (face) {
            case WEST -> box[0];
            case DOWN -> box[1];
            case NORTH -> box[2];
            case EAST -> box[3];
            case UP -> box[4];
            case SOUTH -> box[5];
        };
    }

    /**
     * Copies each row as well as the outer array, so no row is shared between the copy and its
     * source.
     */
    private static double[][] deepCopy(double[][] source) {
        return Arrays.stream(source).map(double[]::clone).toArray(double[][]::new);
    }
}
