/*
 * Block that renders no model and has an empty outline, and only stores three enum properties: a
 * frame transform, a primary part and a primary colour. The default state is IDENTITY, NONE and
 * SCARLET, and CODEC rebuilds the block from its Properties alone.
 */
package com.cyteto.neo.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class CytetoLegacyLedCarrierBlock extends Block {
    public static final MapCodec<CytetoLegacyLedCarrierBlock> CODEC = simpleCodec(CytetoLegacyLedCarrierBlock::new);
    /**
     * Values are stored under CytetoLedFrame's serialized names.
     */
    public static final EnumProperty<CytetoLedFrame> FRAME = EnumProperty.create("frame", CytetoLedFrame.class);
    public static final EnumProperty<CytetoLedPrimaryPart> PRIMARY_PART = EnumProperty.create("primary_part", CytetoLedPrimaryPart.class);
    /**
     * Values are stored under CytetoLedColor.registryId strings, not aliases.
     */
    public static final EnumProperty<CytetoLedColor> PRIMARY_COLOR = EnumProperty.create("primary_color", CytetoLedColor.class);

    public CytetoLegacyLedCarrierBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any()
                .setValue(FRAME, CytetoLedFrame.IDENTITY)
                .setValue(PRIMARY_PART, CytetoLedPrimaryPart.NONE)
                .setValue(PRIMARY_COLOR, CytetoLedColor.SCARLET));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // INVISIBLE means no block model is drawn for any state.
        return RenderShape.INVISIBLE;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FRAME, PRIMARY_PART, PRIMARY_COLOR);
    }
}
