/*
 * Registers four municipal drainage and utility cover blocks and their items from a spec list with
 * IDs 11573 to 11576, sorting the blocks into sections as it goes. Each spec becomes a
 * CytetoRoadSignBlock and records an alias from its descriptive name to its numeric ID. The public
 * lists are frozen before validateManifest checks the per-section counts and the ID sequence, so a
 * bad list fails class loading. addAliases, visible only within the package, later applies the
 * stored aliases to a deferred register whose entries must already exist.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.world.level.block.CytetoRoadSignBlock;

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
 * Four municipal drainage and utility surfaces.
 *
 * <p>Two blocks belong to the drainage section and two to the utilities
 * section; all four are registered under consecutive numeric IDs.</p>
 */
public final class CytetoMunicipalSurfaceBlocks {
    /**
     * A spec's section decides which public list, DRAINAGE or UTILITIES, its block joins.
     */
    public enum SurfaceSection {
        DRAINAGE,
        UTILITIES
    }

    public record MunicipalSurfaceSpec(
            String alias,
            String registryId,
            SurfaceSection section,
            MapColor mapColor,
            SoundType sound,
            String decalTexture) {
    }

    /**
     * Four IDs: 11576 - 11573 + 1 = 4.
     */
    public static final int FIRST_ID = 11573;
    public static final int LAST_ID = 11576;
    public static final int BLOCK_COUNT = 4;

    public static final List<MunicipalSurfaceSpec> SPECS;
    /**
     * DRAINAGE and UTILITIES keep spec order within each section, so DRAINAGE is 11573 then 11576,
     * and UTILITIES is 11574 then 11575.
     */
    public static final List<DeferredBlock<? extends Block>> DRAINAGE;
    public static final List<DeferredBlock<? extends Block>> UTILITIES;
    public static final List<DeferredBlock<? extends Block>> ALL;

    private static final Map<String, String> ALIASES;

    static {
        List<MunicipalSurfaceSpec> specs = createSpecs();
        Map<SurfaceSection, List<DeferredBlock<? extends Block>>> grouped =
                new EnumMap<>(SurfaceSection.class);
        // Every section gets an empty list up front, so grouped.get below never returns null.
        for (SurfaceSection section : SurfaceSection.values()) {
            grouped.put(section, new ArrayList<>());
        }
        List<DeferredBlock<? extends Block>> all = new ArrayList<>(BLOCK_COUNT);
        Map<String, String> aliases = new LinkedHashMap<>();
        for (MunicipalSurfaceSpec spec : specs) {
            // The two 100.0D arguments are the same for all four surfaces; only the properties
            // differ per spec.
            DeferredBlock<CytetoRoadSignBlock> block = CytetoBlocks.BLOCKS.register(
                    spec.registryId(),
                    () -> new CytetoRoadSignBlock(100.0D, 100.0D, properties(spec)));
            CytetoItems.registerBlockItem(spec.registryId(), block);
            all.add(block);
            grouped.get(spec.section()).add(block);
            // A repeated alias aborts loading rather than replacing the earlier mapping.
            if (aliases.put(spec.alias(), spec.registryId()) != null) {
                throw new IllegalStateException(
                        "Duplicate municipal surface alias " + spec.alias());
            }
        }
        SPECS = List.copyOf(specs);
        DRAINAGE = List.copyOf(grouped.get(SurfaceSection.DRAINAGE));
        UTILITIES = List.copyOf(grouped.get(SurfaceSection.UTILITIES));
        ALL = List.copyOf(all);
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Runs after the fields are set because it reads them, not the locals.
        validateManifest();
    }

    private CytetoMunicipalSurfaceBlocks() {
    }

    /**
     * Collects every entry path in the register and throws, naming kind, if any alias target is
     * missing. Otherwise it maps cyteto_neo:alias to cyteto_neo:ID, for example
     * municipal_linear_floor_drain to 11576. Only paths are compared.
     */
    static void addAliases(DeferredRegister<?> register, String kind) {
        Set<String> targets = new HashSet<>();
        register.getEntries().forEach(entry -> targets.add(entry.getId().getPath()));
        for (Map.Entry<String, String> alias : ALIASES.entrySet()) {
            if (!targets.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid municipal surface " + kind
                        + " alias target: " + alias.getKey() + " -> " + alias.getValue());
            }
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    private static List<MunicipalSurfaceSpec> createSpecs() {
        // List order must follow the IDs, since validateManifest expects index i to hold FIRST_ID
        // + i. Sections may alternate freely, as drainage and utility entries do here.
        return List.of(
                spec("municipal_storm_sewer_manhole", "11573", SurfaceSection.DRAINAGE,
                        MapColor.COLOR_GRAY, SoundType.METAL, "decal_storm_sewer_manhole"),
                spec("municipal_round_grid_utility_cover", "11574", SurfaceSection.UTILITIES,
                        MapColor.COLOR_GRAY, SoundType.METAL, "decal_round_grid_utility_cover"),
                spec("municipal_brass_service_manhole", "11575", SurfaceSection.UTILITIES,
                        MapColor.GOLD, SoundType.METAL, "decal_brass_service_manhole"),
                spec("municipal_linear_floor_drain", "11576", SurfaceSection.DRAINAGE,
                        MapColor.COLOR_GRAY, SoundType.METAL, "decal_linear_floor_drain"));
    }

    private static MunicipalSurfaceSpec spec(
            String alias,
            String registryId,
            SurfaceSection section,
            MapColor mapColor,
            SoundType sound,
            String decalTexture) {
        return new MunicipalSurfaceSpec(alias, registryId, section, mapColor, sound, decalTexture);
    }

    /**
     * Hardness and blast resistance are both 0.2, so covers break quickly. noOcclusion stops
     * neighbouring faces being culled, and unlike the guardrails no dynamicShape is set.
     */
    private static BlockBehaviour.Properties properties(MunicipalSurfaceSpec spec) {
        return BlockBehaviour.Properties.of()
                .mapColor(spec.mapColor())
                .strength(0.2F, 0.2F)
                .sound(spec.sound())
                .noOcclusion();
    }

    /**
     * Fails unless there are four specs, four blocks and four aliases, split two per section, and
     * each spec at index i carries ID FIRST_ID + i.
     */
    private static void validateManifest() {
        if (SPECS.size() != BLOCK_COUNT || ALL.size() != BLOCK_COUNT
                || ALIASES.size() != BLOCK_COUNT || DRAINAGE.size() != 2 || UTILITIES.size() != 2) {
            throw new IllegalStateException(
                    "Municipal surface manifest must contain 2 drains and 2 utility covers");
        }
        for (int index = 0; index < SPECS.size(); index++) {
            String expectedId = Integer.toString(FIRST_ID + index);
            if (!expectedId.equals(SPECS.get(index).registryId())) {
                throw new IllegalStateException(
                        "Municipal surface ID sequence breaks at " + expectedId);
            }
        }
    }

    /**
     * Both the alias and its target use the cyteto_neo namespace.
     */
    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }
}
