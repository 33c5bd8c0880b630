/*
 * Registers fixed pipe fitting blocks, one for each combination of material system, finish and
 * pipe form, with numeric registry paths assigned in sequence from FIRST_ID. createSpecs builds
 * the combinations in nested system, finish, form order; the static initializer registers each one
 * as a block and block item and files it under its system's group. validateMatrix then requires 48
 * fittings, 12 per group and an unbroken ID run up to LAST_ID, throwing during class loading
 * otherwise.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoFixedPipeBlock;
import com.cyteto.neo.world.level.block.CytetoPipeForm;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Fixed metal pipe fitting registration.
 *
 * <p>The 48 fittings come from eight material systems, each with one finish
 * and every pipe form, and are split into four groups of 12 fittings.</p>
 */
public final class CytetoPipeBlocks {
    public static final int FIRST_ID = 10_438;
    public static final int LAST_ID = 10_485;
    public static final int SYSTEM_COUNT = 8;
    public static final int FINISHES_PER_SYSTEM = 1;
    /**
     * createSpecs loops over every CytetoPipeForm value rather than this constant, so
     * validateMatrix fails if the form count differs from 6.
     */
    public static final int FORMS_PER_FINISH = 6;

    /**
     * List order fixes the IDs: with 6 forms each system takes the next 6, so galvanized_steel
     * gets 10438..10443 and copper starts at 10450. Two systems per group give each group 2 × 6 =
     * 12 fittings.
     */
    public static final List<PipeSystemSpec> SYSTEMS = List.of(
            system("galvanized_steel", MetalFittingGroup.RAW_METALS,
                    MapColor.COLOR_LIGHT_GRAY),
            system("brushed_stainless", MetalFittingGroup.RAW_METALS,
                    MapColor.COLOR_LIGHT_GRAY),
            system("copper", MetalFittingGroup.WARM_METALS,
                    MapColor.COLOR_ORANGE),
            system("brass", MetalFittingGroup.WARM_METALS,
                    MapColor.GOLD),
            system("cobalt_blue", MetalFittingGroup.COOL_COATINGS,
                    MapColor.COLOR_BLUE),
            system("industrial_green", MetalFittingGroup.COOL_COATINGS,
                    MapColor.COLOR_GREEN),
            system("safety_yellow", MetalFittingGroup.INDUSTRIAL_COATINGS,
                    MapColor.GOLD),
            system("red_oxide", MetalFittingGroup.INDUSTRIAL_COATINGS,
                    MapColor.COLOR_RED)
    );

    public static final List<PipeSpec> SPECS;
    public static final List<DeferredBlock<? extends Block>> RAW_METALS;
    public static final List<DeferredBlock<? extends Block>> WARM_METALS;
    public static final List<DeferredBlock<? extends Block>> COOL_COATINGS;
    public static final List<DeferredBlock<? extends Block>> INDUSTRIAL_COATINGS;
    public static final List<DeferredBlock<? extends Block>> ALL;

    private CytetoPipeBlocks() {
    }

    static {
        List<PipeSpec> definitions = createSpecs();
        // Pre-filling every group keeps byGroup.get from returning null in the loop below.
        var byGroup = new EnumMap<MetalFittingGroup, List<DeferredBlock<? extends Block>>>(MetalFittingGroup.class);
        for (MetalFittingGroup group : MetalFittingGroup.values()) {
            byGroup.put(group, new ArrayList<>());
        }
        var all = new ArrayList<DeferredBlock<? extends Block>>(definitions.size());

        for (PipeSpec definition : definitions) {
            // The supplier defers block construction, and builds a properties object per block
            // using its system's map colour.
            DeferredBlock<CytetoFixedPipeBlock> block =
                    CytetoBlocks.BLOCKS.register(
                            definition.registryId(),
                            () -> new CytetoFixedPipeBlock(
                                    definition.form(),
                                    definition.system().key(),
                                    definition.finish().key(),
                                    properties(definition.system())));
            CytetoItems.registerBlockItem(definition.registryId(), block);
            // A fitting's group comes from its material system, not from its form or finish.
            byGroup.get(definition.system().group()).add(block);
            all.add(block);
        }

        SPECS = List.copyOf(definitions);
        RAW_METALS = List.copyOf(byGroup.get(MetalFittingGroup.RAW_METALS));
        WARM_METALS = List.copyOf(byGroup.get(MetalFittingGroup.WARM_METALS));
        COOL_COATINGS = List.copyOf(byGroup.get(MetalFittingGroup.COOL_COATINGS));
        INDUSTRIAL_COATINGS = List.copyOf(byGroup.get(MetalFittingGroup.INDUSTRIAL_COATINGS));
        ALL = List.copyOf(all);
        validateMatrix();
    }

    /**
     * Builds the spec list with nested loops; post-increment gives the first spec FIRST_ID, and
     * each alias is system key, finish key and form serialized name joined by underscores.
     */
    private static List<PipeSpec> createSpecs() {
        var specs = new ArrayList<PipeSpec>(SYSTEM_COUNT
                * FINISHES_PER_SYSTEM * FORMS_PER_FINISH);
        int nextId = FIRST_ID;
        for (PipeSystemSpec system : SYSTEMS) {
            for (PipeFinishSpec finish : system.finishes()) {
                for (CytetoPipeForm form : CytetoPipeForm.values()) {
                    specs.add(new PipeSpec(
                            system.key() + "_" + finish.key()
                                    + "_" + form.serializedName(),
                            Integer.toString(nextId++),
                            system,
                            finish,
                            form));
                }
            }
        }
        // Returns an unmodifiable copy of the spec list.
        return List.copyOf(specs);
    }

    /**
     * noOcclusion stops neighbouring faces being culled against the fitting, and dynamicShape
     * keeps its shape from being cached per state.
     */
    private static BlockBehaviour.Properties properties(PipeSystemSpec system) {
        return BlockBehaviour.Properties.of()
                .mapColor(system.mapColor())
                .strength(5.0F, 6.0F)
                .sound(SoundType.METAL)
                .noOcclusion()
                .dynamicShape();
    }

    /**
     * Every system gets the single "standard" finish, which FINISHES_PER_SYSTEM = 1 relies on.
     */
    private static PipeSystemSpec system(String key, MetalFittingGroup group,
            MapColor mapColor) {
        return new PipeSystemSpec(key, group, mapColor,
                List.of(new PipeFinishSpec("standard")));
    }

    /**
     * Checks the system count, the fitting totals (8 × 1 × 6 = 48), the group sizes and the ID
     * sequence.
     */
    private static void validateMatrix() {
        int systemCount = SYSTEMS.size();
        int expectedCopies = SYSTEM_COUNT * FINISHES_PER_SYSTEM
                * FORMS_PER_FINISH;
        if (systemCount != SYSTEM_COUNT || SPECS.size() != expectedCopies
                || ALL.size() != expectedCopies) {
            throw new IllegalStateException("Metal fitting matrix must contain "
                    + SYSTEM_COUNT + " materials and " + expectedCopies
                    + " independent fittings");
        }
        if (RAW_METALS.size() != 12 || WARM_METALS.size() != 12
                || COOL_COATINGS.size() != 12
                || INDUSTRIAL_COATINGS.size() != 12) {
            throw new IllegalStateException("Every metal fitting group must contain 12 fittings");
        }
        // With 48 fittings, the last ID is 10438 + 47 = 10485; the loop below then checks every
        // position in between.
        if (!SPECS.getFirst().registryId().equals(Integer.toString(FIRST_ID))
                || !SPECS.getLast().registryId().equals(Integer.toString(LAST_ID))) {
            throw new IllegalStateException("Metal fitting IDs must span "
                    + FIRST_ID + "-" + LAST_ID);
        }
        for (int i = 0; i < SPECS.size(); i++) {
            String expected = Integer.toString(FIRST_ID + i);
            if (!SPECS.get(i).registryId().equals(expected)) {
                throw new IllegalStateException("Metal fitting ID sequence breaks at " + expected);
            }
        }
    }

    public enum MetalFittingGroup {
        RAW_METALS,
        WARM_METALS,
        COOL_COATINGS,
        INDUSTRIAL_COATINGS
    }

    public record PipeSystemSpec(String key,
            MetalFittingGroup group,
            MapColor mapColor,
            List<PipeFinishSpec> finishes) {
    }

    public record PipeFinishSpec(String key) {
    }

    /**
     * alias is the joined system, finish and form key, while registryId is the numeric path used
     * for registration.
     */
    public record PipeSpec(String alias,
            String registryId,
            PipeSystemSpec system,
            PipeFinishSpec finish,
            CytetoPipeForm form) {
    }
}
