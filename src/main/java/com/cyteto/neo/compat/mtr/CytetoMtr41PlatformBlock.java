package com.cyteto.neo.compat.mtr;

import com.cyteto.neo.world.level.block.CytetoPlatformBlock;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import org.mtr.block.PlatformHelper;

/**
 * Loaded by name only when MTR 4.1 is present, so nothing else links against MTR. Being a
 * PlatformHelper lets MTR's screen doors and gates find this platform; they write door_type and
 * side into its state, which the block itself never changes.
 */
public class CytetoMtr41PlatformBlock extends CytetoPlatformBlock implements PlatformHelper {
    /**
     * Together with SIDE this gives 3 × 4 = 12 variants of each state the parent defines.
     */
    public static final EnumProperty<DoorType> DOOR_TYPE = EnumProperty.create("door_type", DoorType.class);
    /**
     * Which neighbours of the door above also hold a door: 1 on its left, 2 on its right, 3 on
     * both, 0 for none.
     */
    public static final IntegerProperty SIDE = IntegerProperty.create("side", 0, 3);

    public CytetoMtr41PlatformBlock(BlockBehaviour.Properties properties, double[][] collisionBoxes) {
        super(properties, collisionBoxes);
        // A freshly placed platform has no door over it, whatever facing it takes.
        this.registerDefaultState(this.defaultBlockState().setValue(DOOR_TYPE, DoorType.NONE).setValue(SIDE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Keeps the properties the parent defines; without this call they vanish from this block's
        // states.
        super.createBlockStateDefinition(builder);
        // Runs inside the Block constructor, so both properties exist before this constructor sets
        // the default; setValue on an undeclared property throws.
        builder.add(DOOR_TYPE, SIDE);
    }

    /**
     * The serialized names are the ones MTR's doors write, so they must not change.
     */
    public enum DoorType implements StringRepresentable {
        NONE("none"),
        PSD("psd"),
        APG("apg");

        private final String serializedName;

        DoorType(String serializedName) {
            this.serializedName = serializedName;
        }

        @Override
        public String getSerializedName() {
            return serializedName;
        }
    }
}
