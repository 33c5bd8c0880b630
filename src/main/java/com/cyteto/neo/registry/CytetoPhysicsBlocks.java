/*
 * Registers 23 physics blocks when the class is first loaded, each under a numeric registry path
 * with a matching block item, and sorts them into per-family lists for counterweights, buoyancy
 * blocks and wind sails. The static initializer walks a fixed, ordered spec list, registers every
 * block through a supplier that calls createBlock, and records each readable alias against its
 * numeric path. validateManifest then checks counts, order, IDs, units and families against the
 * fixed layout and throws during class loading if anything drifted. addAliases must be given a
 * register that already holds the numeric paths, because it throws on any alias whose target is
 * absent.
 */
package com.cyteto.neo.registry;

import com.cyteto.neo.compat.sable.CytetoSableBuoyancyFactory;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.util.ArrayList;
import java.util.Collections;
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
 * Physics blocks, registered under numeric IDs with readable aliases.
 *
 * <ul>
 *   <li>{@code 21576..21584}: 9 counterweights.</li>
 *   <li>{@code 21585..21590}: 6 buoyancy blocks.</li>
 *   <li>{@code 21591..21598}: 8 wind-sail blocks.</li>
 * </ul>
 */
public final class CytetoPhysicsBlocks {
    public static final int FIRST_ID = 21_576;
    public static final int LAST_ID = 21_598;
    /**
     * Inclusive range size: 21598 - 21576 + 1 = 23, which validateManifest uses as the required
     * total.
     */
    public static final int BLOCK_COUNT = LAST_ID - FIRST_ID + 1;

    public static final List<PhysicsSpec> SPECS;
    public static final List<DeferredBlock<? extends Block>> COUNTERWEIGHTS;
    public static final List<DeferredBlock<? extends Block>> BUOYANCY;
    public static final List<DeferredBlock<? extends Block>> WIND_SAILS;
    public static final List<DeferredBlock<? extends Block>> ALL;

    /**
     * Maps each readable alias to its numeric registry path, in spec order.
     */
    private static final Map<String, String> ALIASES;

    private CytetoPhysicsBlocks() {
    }

    static {
        // Order is significant: validateManifest expects position i to carry ID FIRST_ID + i and
        // the units and family at that index, so entries must stay in ID order with each family
        // contiguous.
        List<PhysicsSpec> definitions = List.of(
                // Counterweights.
                spec("physics_counterweight_1", "21576", PhysicsFamily.COUNTERWEIGHT, 1),
                spec("physics_counterweight_5", "21577", PhysicsFamily.COUNTERWEIGHT, 5),
                spec("physics_counterweight_10", "21578", PhysicsFamily.COUNTERWEIGHT, 10),
                spec("physics_counterweight_20", "21579", PhysicsFamily.COUNTERWEIGHT, 20),
                spec("physics_counterweight_50", "21580", PhysicsFamily.COUNTERWEIGHT, 50),
                spec("physics_counterweight_100", "21581", PhysicsFamily.COUNTERWEIGHT, 100),
                spec("physics_counterweight_200", "21582", PhysicsFamily.COUNTERWEIGHT, 200),
                spec("physics_counterweight_500", "21583", PhysicsFamily.COUNTERWEIGHT, 500),
                spec("physics_counterweight_1000", "21584", PhysicsFamily.COUNTERWEIGHT, 1_000),

                // Buoyancy blocks.
                spec("physics_buoyancy_1", "21585", PhysicsFamily.BUOYANCY, 1),
                spec("physics_buoyancy_2", "21586", PhysicsFamily.BUOYANCY, 2),
                spec("physics_buoyancy_5", "21587", PhysicsFamily.BUOYANCY, 5),
                spec("physics_buoyancy_10", "21588", PhysicsFamily.BUOYANCY, 10),
                spec("physics_buoyancy_50", "21589", PhysicsFamily.BUOYANCY, 50),
                spec("physics_buoyancy_100", "21590", PhysicsFamily.BUOYANCY, 100),

                // Wind sails.
                spec("physics_sail_1", "21591", PhysicsFamily.WIND_SAIL, 1),
                spec("physics_sail_2", "21592", PhysicsFamily.WIND_SAIL, 2),
                spec("physics_sail_3", "21593", PhysicsFamily.WIND_SAIL, 3),
                spec("physics_sail_4", "21594", PhysicsFamily.WIND_SAIL, 4),
                spec("physics_sail_5", "21595", PhysicsFamily.WIND_SAIL, 5),
                spec("physics_sail_10", "21596", PhysicsFamily.WIND_SAIL, 10),
                spec("physics_sail_20", "21597", PhysicsFamily.WIND_SAIL, 20),
                spec("physics_sail_50", "21598", PhysicsFamily.WIND_SAIL, 50)
        );

        // Capacities match the 9/6/8 family sizes and the 23-block total that validateManifest
        // enforces.
        var counterweights = new ArrayList<DeferredBlock<? extends Block>>(9);
        var buoyancy = new ArrayList<DeferredBlock<? extends Block>>(6);
        var windSails = new ArrayList<DeferredBlock<? extends Block>>(8);
        var all = new ArrayList<DeferredBlock<? extends Block>>(23);
        var aliases = new LinkedHashMap<String, String>();

        // Prepare the Sable buoyancy factory before any block is registered.
        CytetoSableBuoyancyFactory.prepareForBlockRegistration();

        for (PhysicsSpec definition : definitions) {
            // The supplier defers createBlock, and so the buoyancy factory call, until the
            // register actually builds its entries, not during this loop.
            DeferredBlock<Block> block = CytetoBlocks.BLOCKS.register(
                    definition.registryId(),
                    () -> createBlock(definition));
            // The block item uses the same numeric path as its block.
            CytetoItems.registerBlockItem(definition.registryId(), block);
            all.add(block);
            // Each spec lands in exactly one family list as well as in all; a spec of any other
            // family would appear only in all and fail the size checks in validateManifest.
            switch (definition.family()) {
                case COUNTERWEIGHT -> counterweights.add(block);
                case BUOYANCY -> buoyancy.add(block);
                case WIND_SAIL -> windSails.add(block);
            }
            // put returns the previous value for that key, so a non-null result means the alias
            // was already used by an earlier spec.
            if (aliases.put(definition.alias(), definition.registryId()) != null) {
                throw new IllegalStateException("Duplicate physics alias " + definition.alias());
            }
        }

        // copyOf yields unmodifiable lists, so callers cannot alter the published registry lists.
        SPECS = List.copyOf(definitions);
        COUNTERWEIGHTS = List.copyOf(counterweights);
        BUOYANCY = List.copyOf(buoyancy);
        WIND_SAILS = List.copyOf(windSails);
        ALL = List.copyOf(all);
        // The copy keeps insertion order, and the wrapper blocks writes through ALIASES.
        ALIASES = Collections.unmodifiableMap(new LinkedHashMap<>(aliases));
        // Runs last because it reads the final fields assigned just above.
        validateManifest();
    }

    /**
     * Collects every path currently in the register, verifies each alias target is among them,
     * then adds the alias in the cyteto_neo namespace, e.g. physics_sail_10 pointing to 21596;
     * kind is used only in the error message.
     */
    public static void addAliases(DeferredRegister<?> register, String kind) {
        var actualPaths = new HashSet<String>();
        register.getEntries().forEach(holder -> actualPaths.add(holder.getId().getPath()));
        for (var alias : ALIASES.entrySet()) {
            if (!actualPaths.contains(alias.getValue())) {
                throw new IllegalStateException("Invalid physics " + kind + " alias target: "
                        + alias.getKey() + " -> " + alias.getValue());
            }
            register.addAlias(location(alias.getKey()), location(alias.getValue()));
        }
    }

    /**
     * Counterweights are plain blocks and ignore units; buoyancy blocks are built by the Sable
     * factory with their units; sails get a directional block with the boxes chosen for their
     * multiplier.
     */
    private static Block createBlock(PhysicsSpec definition) {
        var properties = properties();
        return switch (definition.family()) {
            case COUNTERWEIGHT -> new Block(properties);
            case BUOYANCY -> CytetoSableBuoyancyFactory.create(
                    definition.registryId(), properties, definition.units());
            case WIND_SAIL -> new CytetoDirectionalBlock(properties,
                    sailBoxes(definition.units()));
        };
    }

    /**
     * Builds a fresh Properties object on each call, so no two blocks share a mutable properties
     * instance.
     */
    private static BlockBehaviour.Properties properties() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.SNOW)
                .strength(1.5F, 6.0F)
                .sound(SoundType.STONE);
    }

    private static PhysicsSpec spec(String key, String registryId,
            PhysicsFamily family, int units) {
        return new PhysicsSpec(key, registryId, family, units);
    }

    /**
     * A single box spanning 0..16 on every axis, the full cube in block-pixel units.
     */
    private static final double[][] FULL_BLOCK_BOXES = {
            {0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D}
    };

    /**
     * Every wind-sail spec above uses one of the listed multipliers, so the throw only guards
     * values added later without a box choice.
     */
    private static double[][] sailBoxes(int units) {
        // Every supported multiplier shares the full-block collision box.
        return switch (units) {
            case 1, 2, 3, 4, 5, 10, 20, 50 -> FULL_BLOCK_BOXES;
            default -> throw new IllegalArgumentException("Unsupported wind sail multiplier " + units);
        };
    }

    private static ResourceLocation location(String path) {
        return ResourceLocation.fromNamespaceAndPath("cyteto_neo", path);
    }

    /**
     * Rechecks the finished lists against a hard-coded copy of the layout so that edits to the
     * spec list or the loop fail at class loading instead of shifting IDs.
     */
    private static void validateManifest() {
        if (SPECS.size() != BLOCK_COUNT || ALL.size() != BLOCK_COUNT
                || COUNTERWEIGHTS.size() != 9 || BUOYANCY.size() != 6
                || WIND_SAILS.size() != 8) {
            throw new IllegalStateException("Physics registry must retain the "
                    + FIRST_ID + ".." + LAST_ID + " 9/6/8 matrix");
        }
        var ids = new HashSet<String>();
        var aliases = new HashSet<String>();
        // Units expected at each index, mirroring the spec list: 9 counterweight, 6 buoyancy, then
        // 8 sail values.
        int[] expectedUnits = {1, 5, 10, 20, 50, 100, 200, 500, 1_000,
                1, 2, 5, 10, 50, 100,
                1, 2, 3, 4, 5, 10, 20, 50};
        // Index ranges 0..8, 9..14 and 15..22 hold the three families.
        PhysicsFamily[] expectedFamilies = new PhysicsFamily[BLOCK_COUNT];
        for (int i = 0; i < 9; i++) {
            expectedFamilies[i] = PhysicsFamily.COUNTERWEIGHT;
        }
        for (int i = 9; i < 15; i++) {
            expectedFamilies[i] = PhysicsFamily.BUOYANCY;
        }
        for (int i = 15; i < BLOCK_COUNT; i++) {
            expectedFamilies[i] = PhysicsFamily.WIND_SAIL;
        }
        for (int i = 0; i < SPECS.size(); i++) {
            var spec = SPECS.get(i);
            // For example, i = 12 expects "21588", which must be the buoyancy spec with 10 units.
            var expectedId = Integer.toString(FIRST_ID + i);
            // Also checks that the registered block's path matches the spec ID; a false result
            // from either Set.add means a duplicate ID or alias.
            if (!expectedId.equals(spec.registryId())
                    || !expectedId.equals(ALL.get(i).getId().getPath())
                    || spec.units() != expectedUnits[i]
                    || spec.family() != expectedFamilies[i]
                    || !ids.add(spec.registryId())
                    || !aliases.add(spec.alias())) {
                throw new IllegalStateException("Physics registry order or identity drifted at " + expectedId);
            }
        }
    }

    public enum PhysicsFamily {
        COUNTERWEIGHT,
        BUOYANCY,
        WIND_SAIL
    }

    /**
     * units is passed to the buoyancy factory and selects the sail boxes; counterweight blocks do
     * not use it.
     */
    public record PhysicsSpec(String alias, String registryId,
            PhysicsFamily family, int units) {
    }
}
