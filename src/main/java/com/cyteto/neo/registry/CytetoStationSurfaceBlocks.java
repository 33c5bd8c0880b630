/*
 * Registers the eight station-surface blocks from a fixed manifest, each under its numeric ID
 * through CytetoBlocks.BLOCKS as a CytetoStationSurfaceBlock. Each block takes its collision boxes
 * from its resolved geometry and gets an item through CytetoItems carrying a tooltip key. The
 * static initializer groups the blocks into BEIJING, HIGH_SPEED_RAIL and ALL lists and records
 * alias-to-ID pairs for addAliases. It finishes with validateManifest, which aborts class loading
 * if counts, the contiguous ID run or geometry IDs disagree.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoStationSurfaceBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Chinese station-surface blocks for Beijing metro and high-speed-rail stations.
 *
 * <p>Registry-ID sequence: {@code 11522–11529}, total {@code 8}.
 */
public final class CytetoStationSurfaceBlocks {
    public static final int FIRST_ID = 11522;
    public static final int LAST_ID = 11529;
    /**
     * The run is contiguous, so the count follows from the bounds: 11529 - 11522 + 1 = 8.
     * validateManifest derives each expected ID as FIRST_ID + index.
     */
    public static final int BLOCK_COUNT = LAST_ID - FIRST_ID + 1;

    /**
     * validateManifest requires exactly 4 blocks in each family.
     */
    public enum StationFamily {
        /** Beijing station-surface components (IDs 11522–11525). */
        BEIJING,
        /** High-speed-rail station-surface components (IDs 11526–11529). */
        HIGH_SPEED_RAIL
    }

    /**
     * Metadata for one station-surface component.
     *
     * @param alias      Alias path registered for the block (also used in lang keys)
     * @param registryId Stable numeric ID string in {@code 11522–11529}
     * @param family     Family grouping
     */
    public record StationSurfaceSpec(String alias, String registryId, StationFamily family) {

        /** Resolved geometry for this registry ID. */
        public CytetoStationSurfaceGeometry.StationSurfaceGeometry geometry() {
            // Resolves by numeric ID on each call. The block supplier reads its boxes, and
            // validateManifest checks that it reports the same ID.
            return CytetoStationSurfaceGeometry.byId(this.registryId);
        }

        /** Lang key for the per-block tooltip hint line. */
        public String tooltipKey() {
            // Built from the alias: station_surface_hsr_warm_gray_granite gives
            // item.cyteto_neo.station_surface.station_surface_hsr_warm_gray_granite.tooltip.
            return "item.cyteto_neo.station_surface." + this.alias + ".tooltip";
        }
    }

    public static final List<StationSurfaceSpec> SPECS;

    public static final List<DeferredBlock<? extends Block>> BEIJING;
    public static final List<DeferredBlock<? extends Block>> HIGH_SPEED_RAIL;
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps each alias path to its numeric ID path in manifest order; addAliases applies it.
     */
    private static final Map<String, String> ALIASES;

    static {
        List<StationSurfaceSpec> specs = createSpecs();
        Map<StationFamily, List<DeferredBlock<? extends Block>>> grouped = new EnumMap<>(StationFamily.class);
        for (StationFamily family : StationFamily.values()) {
            grouped.put(family, new ArrayList<>());
        }
        List<DeferredBlock<? extends Block>> all = new ArrayList<>(BLOCK_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();

        for (StationSurfaceSpec spec : specs) {
            // The supplier defers construction until the register creates the block. All eight
            // share the same properties and get their own collision boxes.
            DeferredBlock<CytetoStationSurfaceBlock> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(),
                    () -> new CytetoStationSurfaceBlock(properties(),
                            spec.geometry().collisionBoxes()));
            CytetoItems.registerStationSurfaceBlockItem(spec.registryId(), block, spec.tooltipKey());
            all.add(block);
            grouped.get(spec.family()).add(block);
            // A non-null put result means the alias was already used; this aborts class loading
            // after earlier blocks were handed to the register.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException("Duplicate station surface alias " + spec.alias());
            }
        }

        SPECS = List.copyOf(specs);
        BEIJING = List.copyOf(grouped.get(StationFamily.BEIJING));
        HIGH_SPEED_RAIL = List.copyOf(grouped.get(StationFamily.HIGH_SPEED_RAIL));
        ALL = List.copyOf(all);
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Runs last because it reads every field assigned above.
        validateManifest();
    }

    private CytetoStationSurfaceBlocks() {
    }

    /**
     * Every alias target must already be an entry path in the given register, so call this after
     * these blocks are registered there. A missing target throws with kind in the message;
     * otherwise cyteto_neo:alias is mapped to cyteto_neo:numericId.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
            if (!targets.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid station surface " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    // ---------------------------------------------------------------------------
    // Manifest factory
    // ---------------------------------------------------------------------------

    private static List<StationSurfaceSpec> createSpecs() {
        // List order is registration order and must run from 11522 upward without gaps, since
        // validateManifest compares position i with FIRST_ID + i.
        return List.of(
                // === BEIJING (11522–11525) ===
                spec("station_surface_beijing_cold_gray_granite", "11522", StationFamily.BEIJING),
                spec("station_surface_beijing_ivory_granite", "11523", StationFamily.BEIJING),
                spec("station_surface_beijing_blue_gray_porcelain", "11524", StationFamily.BEIJING),
                spec("station_surface_beijing_linear_gray_granite", "11525", StationFamily.BEIJING),
                // === HIGH_SPEED_RAIL (11526–11529) ===
                spec("station_surface_hsr_light_gray_flamed_granite", "11526", StationFamily.HIGH_SPEED_RAIL),
                spec("station_surface_hsr_warm_gray_granite", "11527", StationFamily.HIGH_SPEED_RAIL),
                spec("station_surface_hsr_large_pale_granite_slab", "11528", StationFamily.HIGH_SPEED_RAIL),
                spec("station_surface_hsr_silver_gray_bush_hammered_granite", "11529", StationFamily.HIGH_SPEED_RAIL)
        );
    }

    private static StationSurfaceSpec spec(String alias, String registryId, StationFamily family) {
        return new StationSurfaceSpec(alias, registryId, family);
    }

    /**
     * Unlike the platform blocks, these keep default occlusion and a static shape. Every block
     * gets light gray, stone sound, hardness 2.0 and blast resistance 6.0.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.COLOR_LIGHT_GRAY)
                .strength(2.0F, 6.0F)
                .sound(SoundType.STONE);
    }

    // ---------------------------------------------------------------------------
    // Validation
    // ---------------------------------------------------------------------------

    private static void validateManifest() {
        // Also requires the geometry table to hold exactly eight entries, so an extra or missing
        // geometry fails here even when the specs are intact.
        if (SPECS.size() != BLOCK_COUNT
                || ALL.size() != BLOCK_COUNT
                || BEIJING.size() != 4
                || HIGH_SPEED_RAIL.size() != 4
                || ALIASES.size() != BLOCK_COUNT
                || CytetoStationSurfaceGeometry.size() != BLOCK_COUNT) {
            throw new IllegalStateException("Station surface manifest counts drifted from eight blocks");
        }

        for (int index = 0; index < SPECS.size(); index++) {
            // Index 0 expects 11522 and index 7 expects 11529, and both the spec and its geometry
            // must report that ID.
            String expectedId = Integer.toString(FIRST_ID + index);
            StationSurfaceSpec spec = SPECS.get(index);
            if (!expectedId.equals(spec.registryId())
                    || !expectedId.equals(spec.geometry().id())) {
                throw new IllegalStateException("Station surface ID sequence breaks at " + expectedId);
            }
        }
    }

    /**
     * Alias sources and targets all live in the cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }
}
