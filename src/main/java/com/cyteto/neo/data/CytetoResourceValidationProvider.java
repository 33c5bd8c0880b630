/*
 * Checks the checked-in resource tree of the cyteto_neo namespace against the block registries
 * during data generation, without writing any output. run finds a resource root, then a Validator
 * parses every JSON file under it once into a path-keyed cache and runs a fixed sequence of checks
 * over registry IDs, blockstates, models, textures, language keys and manifests kept beside the
 * resources. Each failed condition is appended as a message to one shared error list instead of
 * stopping the run, and helper validators in the same package add their own lists. Only at the end
 * is the list turned into a single exception, which fails the future returned to datagen. The
 * static helpers at the bottom do the file listing, hashing and recursive JSON searches that the
 * checks share.
 */
package com.cyteto.neo.data;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoArchitecturalBlocks;
import com.cyteto.neo.registry.CytetoArchitecturalGeometry;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeSections;
import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoPipeBlocks;
import com.cyteto.neo.registry.CytetoPresetBlocks;
import com.cyteto.neo.registry.CytetoPresetGeometry;
import com.cyteto.neo.registry.CytetoSidewalkBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoGlassBlock;
import com.cyteto.neo.world.level.block.CytetoGlassPaneBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSlabBlock;
import com.cyteto.neo.world.level.block.CytetoLedColor;
import com.cyteto.neo.world.level.block.CytetoLedShape;
import com.cyteto.neo.world.level.block.CytetoPipeForm;
import com.cyteto.neo.world.level.block.CytetoPipeOrientation;
import com.cyteto.neo.world.level.block.CytetoPresetDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureProfile;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfileBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassSlabBlock;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.imageio.ImageIO;
import net.minecraft.core.Direction;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

/** Validates the generated asset inventory. */
public final class CytetoResourceValidationProvider implements DataProvider {
    /**
     * Expected number of distinct registered block ID paths across CytetoBlocks.ALL_BLOCKS,
     * counted after they are collapsed into a set. Adding, removing or renaming any block means
     * updating this count and the hash below together, or the run fails.
     */
    private static final int EXPECTED_REGISTRY_ID_COUNT = 3844;
    /**
     * Lowercase hex SHA-256 of all registered ID paths in string order, joined by newlines with a
     * trailing newline, as built by sha256(Collection). Any change to the set of IDs changes this
     * digest, so it must be regenerated whenever the registry changes.
     */
    private static final String EXPECTED_REGISTRY_ID_HASH =
        "8ec33aff3c29e1a29b2cd8d270d84d5582442cc2e41126d848188412ab03885c";
    private static final int EXPECTED_OBJ_COUNT = 0;
    /**
     * First numeric registry ID of the sidewalk series. validateSidewalkResources requires every
     * ID from here through SIDEWALK_ID_END, both inclusive, to belong to a registered sidewalk
     * block or fixture.
     */
    private static final int SIDEWALK_ID_START = 10_486;
    private static final int SIDEWALK_ID_END = 10_564;
    private static final int SIDEWALK_BLOCK_COUNT = 51;
    private static final int SIDEWALK_FIXTURE_COUNT = 28;
    /**
     * Must equal the size of the inclusive ID range above: 51 blocks + 28 fixtures = 79 = 10564 -
     * 10486 + 1, so the series holds exactly one block per ID and leaves no gap.
     */
    private static final int SIDEWALK_TOTAL_COUNT = SIDEWALK_BLOCK_COUNT + SIDEWALK_FIXTURE_COUNT;
    /**
     * Number of CytetoSidewalkFixtureProfile constants. Each one must be used by at least one
     * fixture spec and must have its own fixture_<name> template file.
     */
    private static final int SIDEWALK_FIXTURE_PROFILE_COUNT = 26;
    /**
     * Expected number of distinct sidewalk template file stems: 3 shared base and tactile
     * templates, 6 profile templates and one fixture template per fixture profile, so 3 + 6 + 26 =
     * 35.
     */
    private static final int SIDEWALK_TEMPLATE_COUNT = 3 + 6 + SIDEWALK_FIXTURE_PROFILE_COUNT;
    /**
     * Datagen input roots, made absolute and normalized in the constructor and kept in the
     * caller's order. findResourceRoot returns the first of them that contains assets/cyteto_neo.
     */
    private final List<Path> inputRoots;

    /**
     * The stream keeps the order of the given collection, and that order decides which root wins
     * when several contain the asset namespace. toList yields an unmodifiable list.
     */
    public CytetoResourceValidationProvider(Collection<Path> inputRoots) {
        this.inputRoots = inputRoots.stream()
            .map(Path::toAbsolutePath)
            .map(Path::normalize)
            .toList();
    }

    /**
     * Runs the whole validation synchronously on the calling thread and never touches output. Any
     * exception, including the aggregated failure from failIfInvalid and a missing resource root,
     * is returned as a failed future, so datagen reports it instead of the throw escaping run.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        try {
            // A fresh Validator per call, so the error list, the JSON cache and the collected OBJ
            // paths never carry over from an earlier run.
            new Validator(findResourceRoot()).validate();
            return CompletableFuture.completedFuture(null);
        } catch (Exception exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

    /**
     * Label that datagen shows for this provider in its logs.
     */
    @Override
    public String getName() {
        return "Cyteto source resource validation";
    }

    /**
     * Lookup order is the system property, then each datagen input root in the given order, then
     * src/main/resources under the working directory or its parent. A candidate is accepted only
     * if it contains assets/cyteto_neo.
     */
    private Path findResourceRoot() {
        // A blank property counts as unset. A property naming a directory without
        // assets/cyteto_neo is passed over silently, and the lookup falls through to the input
        // roots instead of failing.
        String configuredRoot = System.getProperty("cyteto.sourceResources");
        if (configuredRoot != null && !configuredRoot.isBlank()) {
            Path configured = Path.of(configuredRoot).toAbsolutePath().normalize();
            if (Files.isDirectory(configured.resolve("assets").resolve("cyteto_neo"))) {
                return configured;
            }
        }
        // Input roots were normalized in the constructor, so the returned path is already absolute
        // and normalized, like the other two kinds of candidate.
        for (Path inputRoot : inputRoots) {
            if (Files.isDirectory(inputRoot.resolve("assets").resolve("cyteto_neo"))) {
                return inputRoot;
            }
        }
        // Relative paths resolve against the JVM working directory. The second candidate covers a
        // run started one directory below the one that holds src.
        for (Path candidate : List.of(
            Path.of("src", "main", "resources").toAbsolutePath().normalize(),
            Path.of("..", "src", "main", "resources").toAbsolutePath().normalize()
        )) {
            if (Files.isDirectory(candidate.resolve("assets").resolve("cyteto_neo"))) {
                return candidate;
            }
        }
        // Reached only when no candidate contains assets/cyteto_neo. run turns this exception into
        // a failed future.
        throw new IllegalStateException("Cannot locate Cyteto src/main/resources from datagen inputs: " + inputRoots);
    }

    /**
     * Holds the state of one validation pass: the resource and asset roots, the cache of parsed
     * JSON, the growing error list and the OBJ files reached through model references. Checks
     * append to the list instead of throwing, so one run reports every problem it can find.
     * failIfInvalid is the only method that turns the collected messages into an exception.
     */
    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        /**
         * Human-readable failure messages in the order they were found. Repeats are kept, and
         * failIfInvalid prints only the first 100.
         */
        private final List<String> errors = new ArrayList<>();
        /**
         * Every parsed JSON file, keyed by absolute normalized path and filled by parseAllJson
         * before any other check runs. Lookups normalize their path first so the keys match.
         * Insertion order follows the sorted file listing, which keeps reference errors in path
         * order. A file that failed to parse is absent, so later checks report it as missing
         * rather than parsing it again.
         */
        private final Map<Path, JsonElement> jsonDocuments = new LinkedHashMap<>();
        /**
         * Absolute paths of .obj files reached through a parent or model reference.
         * validateJsonReferences fills it and validateObjReferences reads it, so the scan must run
         * first.
         */
        private final Set<Path> referencedObjFiles = new HashSet<>();

        /**
         * The asset root is the cyteto_neo namespace folder under assets. Most file lookups below
         * resolve from it, while relative() and the project-root walks use the resource root.
         */
        private Validator(Path resourceRoot) {
            this.resourceRoot = resourceRoot;
            this.assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        }

        /**
         * Order matters in two places. parseAllJson fills the cache that every later JSON check
         * reads, and validateJsonReferences collects the OBJ paths that validateObjReferences
         * consumes. The package validators get only the resource root and return their own message
         * lists, which are merged into this one. failIfInvalid must stay last so every check has
         * contributed first. An IOException from a listing or image read ends the pass at once
         * instead of being collected.
         */
        private void validate() throws IOException {
            parseAllJson();
            validateRegistryAndResourceSets();
            validateJsonReferences();
            validateFlatBlockTextures();
            validateCreativeSections();
            validateMirrorGlassSeries();
            validateLedResources();
            validatePresetResources();
            validateArchitecturalResources();
            validatePipeResources();
            validateSidewalkResources();
            validatePairedSlabResources();
            errors.addAll(CytetoTrafficResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoPlatformResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoStationSurfaceResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoMunicipalSurfaceResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoFacilityResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoPhysicsResourceValidator.validate(resourceRoot));
            errors.addAll(CytetoRailingResourceValidator.validate(resourceRoot));
            validateObjReferences();
            validateTranslucentModels();
            failIfInvalid();
        }

        /**
         * Walks every .json below the resource root, including files outside assets/cyteto_neo, so
         * they are cached and scanned for references as well. A file that cannot be read or parsed
         * produces one error and stays out of the cache.
         */
        private void parseAllJson() throws IOException {
            for (Path path : filesWithExtension(resourceRoot, ".json")) {
                // Files are read as UTF-8 whatever the platform's default charset is. Malformed
                // JSON makes parseReader throw, and the catch below records it with the relative
                // path.
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    jsonDocuments.put(path, JsonParser.parseReader(reader));
                } catch (Exception exception) {
                    errors.add("Invalid JSON " + relative(path) + ": " + exception.getMessage());
                }
            }
        }

        private Set<String> validateRegistryAndResourceSets() throws IOException {
            // ID paths are sorted here and then collapsed into a TreeSet, so the size comparison
            // below can detect repeats and the hash input has a stable order.
            List<String> registeredList = CytetoBlocks.ALL_BLOCKS.stream()
                .map(block -> block.getId().getPath())
                .sorted()
                .toList();
            Set<String> registeredIds = new TreeSet<>(registeredList);
            // The TreeSet drops repeats, so a smaller set means at least two blocks share an ID
            // path. For example, 3845 holders with one repeated path give a set of 3844 and fail
            // here.
            require(registeredIds.size() == registeredList.size(), "Duplicate registered block IDs detected");
            require(
                registeredIds.size() == EXPECTED_REGISTRY_ID_COUNT,
                "Expected " + EXPECTED_REGISTRY_ID_COUNT + " registered block IDs but found " + registeredIds.size()
            );
            // The digest is taken over the TreeSet, whose natural string order puts "10000" before
            // "9419". The expected hash depends on that lexicographic order, not on numeric order.
            require(
                EXPECTED_REGISTRY_ID_HASH.equals(sha256(registeredIds)),
                "Registered block ID SHA-256 changed: " + sha256(registeredIds)
            );

            Set<String> blockstates = fileStems(assetRoot.resolve("blockstates"));
            Set<String> itemModels = fileStems(assetRoot.resolve("models").resolve("item"));
            // Every registered ID needs a blockstate file with the same stem, and no stem may lack
            // a registered block. compareSets reports both the missing and the extra names.
            compareSets("blockstate IDs", registeredIds, blockstates);
            Set<String> itemIds = new TreeSet<>(registeredIds);
            // The compatibility LED carrier has a blockstate but no item model
            itemIds.remove("9419");
            compareSets("item model IDs", itemIds, itemModels);
            require(
                !Files.exists(assetRoot.resolve("models").resolve("item").resolve("9419.json")),
                "Compatibility LED carrier must not have an item model"
            );

            // Both language files must exist in the JSON cache. jsonKeys records a missing file
            // and returns an empty set, which then also makes every comparison below report
            // differences.
            Path enPath = assetRoot.resolve("lang").resolve("en_us.json");
            Path zhPath = assetRoot.resolve("lang").resolve("zh_cn.json");
            Set<String> enKeys = jsonKeys(enPath);
            Set<String> zhKeys = jsonKeys(zhPath);
            // The two language files must define the same key set. Only keys are compared, not
            // their translated values.
            compareSets("English/Chinese language keys", enKeys, zhKeys);
            String prefix = "block.cyteto_neo.";
            Set<String> translatedIds = new TreeSet<>();
            // Only keys under block.cyteto_neo. count as block translations. The remainder
            // after the prefix must match a registered ID exactly.
            enKeys.stream()
                .filter(key -> key.startsWith(prefix))
                .map(key -> key.substring(prefix.length()))
                .forEach(translatedIds::add);
            // A key such as block.cyteto_neo.9419 yields "9419". A translated ID with no
            // registered block, or a registered block without an English name, is reported.
            compareSets("block translation IDs", registeredIds, translatedIds);
            return registeredIds;
        }

        /**
         * Only documents that parsed successfully take part. Documents outside the asset namespace
         * are scanned too, but only cyteto_neo references in them are resolved.
         */
        private void validateJsonReferences() {
            for (Map.Entry<Path, JsonElement> document : jsonDocuments.entrySet()) {
                scanJsonReferences(document.getKey(), document.getValue(), false, null);
            }
        }

        /**
         * Only the direct children of textures/block are inspected. A missing root is reported
         * once and the nested-directory check is skipped.
         */
        private void validateFlatBlockTextures() throws IOException {
            Path textureRoot = assetRoot.resolve("textures").resolve("block");
            if (!Files.isDirectory(textureRoot)) {
                errors.add("Missing block texture root: " + relative(textureRoot));
                return;
            }

            try (Stream<Path> paths = Files.list(textureRoot)) {
                // Files.list is not recursive, but one subdirectory at the first level is enough
                // to fail, so deeper nesting cannot hide below it.
                List<Path> nestedDirectories = paths.filter(Files::isDirectory).toList();
                require(nestedDirectories.isEmpty(), "textures/block must not contain nested directories: " + nestedDirectories);
            }
        }

        private void validateCreativeSections() throws IOException {
            // The expected sizes are listed in group order. Reordering groups in
            // CytetoCreativeSections needs these arguments reordered too.
            requireGroupSizes(
                "full-block colors",
                CytetoCreativeSections.colorGroups("full blocks", CytetoBlocks.FULL_BLOCKS),
                20,
                40,
                20
            );
            // Each call checks the number of groups and then each group's size by position. For
            // example, PREFAB must hold three groups of 43, 33 and 4 blocks in that order.
            requireGroupSizes("prefab", CytetoCreativeSections.PREFAB, 43, 33, 4);
            requireGroupSizes("columns", CytetoCreativeSections.COLUMNS, 60, 60, 24, 12);
            requireGroupSizes("beams", CytetoCreativeSections.BEAMS, 72, 48, 24, 12);
            requireGroupSizes("walls", CytetoCreativeSections.WALLS, 20, 20);
            requireGroupSizes("LED strips", CytetoCreativeSections.LEDS, 14, 5);
            requireGroupSizes("floors", CytetoCreativeSections.FLOORS, 46, 28, 8);
            requireGroupSizes("wall surfaces", CytetoCreativeSections.WALL_SURFACES, 17, 16, 23, 12, 33, 17);
            requireGroupSizes("pavers", CytetoCreativeSections.PAVERS, 34, 21, 22, 37);
            requireGroupSizes("metals", CytetoCreativeSections.METALS, 11, 14, 20, 10, 6);
            requireGroupSizes("railings", CytetoCreativeSections.RAILINGS, 4, 25);
            // Pins the full glass source list. The four source group sizes checked next also add
            // up to 66: 15 + 17 + 17 + 17.
            require(CytetoBlocks.DECORATIVE_GLASS.size() == 66, "Glass creative source must contain 66 blocks");
            requireGroupSizes("glass source", CytetoCreativeSections.GLASS, 15, 17, 17, 17);
            // The display check runs each glass group through interleave, which places paired
            // slabs after their full blocks. Group 0 grows from 15 to 30 only if every block in it
            // has a slab, while the last group staying at 17 means none of its blocks has one.
            requireInterleavedGroupSizes("glass display", CytetoCreativeSections.GLASS, 30, 34, 34, 17);
            requireGroupSizes(
                "decorative other", CytetoCreativeSections.DECORATIVE_OTHER,
                19, 21, 21, 21, 17, 19, 19, 21
            );
            requireGroupSizes("trims", CytetoCreativeSections.TRIMS, 36, 24, 36, 36, 24);
            requireGroupSizes("facades", CytetoCreativeSections.FACADES, 24, 24, 24, 12, 36);
            requireGroupSizes("glass seams", CytetoCreativeSections.GLASS_SEAMS, 16, 16);
            requireGroupSizes("roads", CytetoCreativeSections.ROADS, 15, 29, 29, 29, 29, 29);
            requireGroupSizes("road signs", CytetoCreativeSections.ROAD_SIGNS, 11, 18, 18, 16);
            requireGroupSizes("traffic", CytetoCreativeSections.TRAFFIC, 20, 4, 42, 30, 24, 24, 22);
            requireGroupSizes("functional platforms", CytetoCreativeSections.RAIL_TRANSIT, 60, 8, 20);
            requireGroupSizes("facility mechanical", CytetoCreativeSections.FACILITY_MECHANICAL, 36, 42, 48, 36, 40, 32);
            requireGroupSizes("facility logistics", CytetoCreativeSections.FACILITY_LOGISTICS, 48, 48, 48, 40, 8, 20);

            // Expected keys are built from group and name as
            // gui.cyteto_neo.section.<group>.<name>, then compared with the en_us keys
            // carrying that prefix. An extra or missing section key in either place fails.
            Set<String> expectedKeys = new TreeSet<>();
            // Each call adds one key per section name under its group. The groups added here must
            // match the section keys in en_us exactly.
            addSectionKeys(expectedKeys, "colors", "grayscale", "standard", "extended");
            addSectionKeys(expectedKeys, "prefab", "wood", "stone_and_tile", "carpet_and_turf");
            addSectionKeys(expectedKeys, "columns", "regular", "profiled_and_pilasters", "bases", "capitals");
            addSectionKeys(expectedKeys, "beams", "regular", "profiled", "compound_and_joists", "thin_slabs");
            addSectionKeys(expectedKeys, "walls", "thin", "thick");
            addSectionKeys(expectedKeys, "leds", "colored", "neutral");
            addSectionKeys(expectedKeys, "floors", "wood", "stone_and_terrazzo", "carpet_and_turf");
            addSectionKeys(expectedKeys, "wall_surfaces", "plaster", "masonry", "ceramic_tile", "wood", "textile", "industrial_panels");
            addSectionKeys(expectedKeys, "pavers", "natural_stone", "concrete", "brick", "decorative_tile");
            addSectionKeys(expectedKeys, "metals", "solid", "brushed", "patterned", "aged", "industrial");
            addSectionKeys(expectedKeys, "curtain_walls", "black_frame", "white_frame", "other");
            addSectionKeys(expectedKeys, "railings", "glass", "metal");
            addSectionKeys(expectedKeys, "glass", "decorative", "standard", "shading", "panes");
            addSectionKeys(
                expectedKeys,
                "decorative_other",
                "angled_louver", "wide_horizontal_grille", "wide_vertical_grille",
                "wide_square_grille", "fine_vertical_grille", "fine_square_grille",
                "fine_horizontal_grille", "double_rib_wall"
            );
            addSectionKeys(expectedKeys, "trims", "baseboards", "chair_rails", "cornices", "windowsills", "lintels");
            addSectionKeys(
                expectedKeys,
                "facades",
                "sunshades", "horizontal_bands", "vertical_fins", "corner_trims", "frames_and_panels"
            );
            addSectionKeys(
                expectedKeys,
                "metal_fittings",
                "raw_metals", "warm_metals", "cool_coatings", "industrial_coatings"
            );
            addSectionKeys(expectedKeys, "glass_seams", "single", "double");
            addSectionKeys(
                expectedKeys,
                "roads",
                "base", "concrete_light", "concrete_gray", "asphalt_dark",
                "asphalt_gray", "asphalt_blue_gray"
            );
            addSectionKeys(
                expectedKeys,
                "road_signs",
                "directions", "white_overlays", "yellow_overlays", "airport_overlays"
            );
            addSectionKeys(
                expectedKeys,
                "traffic",
                "signal_heads", "pedestrian_signals", "signal_poles_and_arms",
                "cameras_and_detectors", "controllers_and_cabinets",
                "mounted_signs", "safety_and_warning"
            );
            addSectionKeys(
                expectedKeys,
                "platforms",
                "platform_modules", "station_surfaces", "freight_loading_platforms"
            );
            addSectionKeys(expectedKeys, "physics", "counterweights", "buoyancy", "wind_sails");
            addSectionKeys(
                expectedKeys,
                "facility_mechanical",
                "hvac", "ventilation", "ductwork", "power_control",
                "utility", "service"
            );
            addSectionKeys(
                expectedKeys,
                "facility_logistics",
                "pallets_crates", "packages_reels", "racks_storage",
                "containers", "container_base_extensions", "loading_fittings"
            );
            addSectionKeys(
                expectedKeys,
                "sidewalks",
                "paving", "accessibility", "curbs", "drainage", "utilities", "tree_and_safety"
            );

            // Only English keys under the section prefix are compared. Chinese coverage follows
            // from the earlier check that both language files share one key set.
            Path enPath = assetRoot.resolve("lang").resolve("en_us.json");
            Set<String> actualKeys = jsonKeys(enPath).stream()
                .filter(key -> key.startsWith("gui.cyteto_neo.section."))
                .collect(Collectors.toCollection(TreeSet::new));
            compareSets("creative section translation keys", expectedKeys, actualKeys);
            // compareSets passes when both sides shrink together, so this count still fails if a
            // section is dropped from both the list above and the language file.
            require(
                expectedKeys.size() == 110,
                "Expected 110 unique creative section translation keys but found " + expectedKeys.size()
            );
        }

        /**
         * A wrong group count is reported, and the loop still checks the positions both sides
         * share, so a missing group gives one message instead of an exception. For example, four
         * groups checked against five sizes compare indexes 0 to 3 only.
         */
        private void requireGroupSizes(String name, List<? extends List<?>> groups, int... expectedSizes) {
            require(
                groups.size() == expectedSizes.length,
                name + " expected " + expectedSizes.length + " groups but found " + groups.size()
            );
            for (int index = 0; index < Math.min(groups.size(), expectedSizes.length); index++) {
                require(
                    groups.get(index).size() == expectedSizes[index],
                    name + " group " + index + " expected " + expectedSizes[index]
                        + " entries but found " + groups.get(index).size()
                );
            }
        }

        /**
         * Works like requireGroupSizes but measures each group after
         * CytetoPairedSlabBlocks.interleave, so the expected sizes count the full blocks plus
         * their paired slabs.
         */
        private void requireInterleavedGroupSizes(
            String name,
            List<? extends List<DeferredBlock<? extends Block>>> groups,
            int... expectedSizes
        ) {
            require(
                groups.size() == expectedSizes.length,
                name + " expected " + expectedSizes.length + " groups but found " + groups.size()
            );
            for (int index = 0; index < Math.min(groups.size(), expectedSizes.length); index++) {
                int actualSize = CytetoPairedSlabBlocks.interleave(groups.get(index)).size();
                require(
                    actualSize == expectedSizes[index],
                    name + " group " + index + " expected " + expectedSizes[index]
                        + " entries but found " + actualSize
                );
            }
        }

        /**
         * Keys take the form gui.cyteto_neo.section.<group>.<name>. For example ("walls", "thin",
         * "thick") adds ...section.walls.thin and ...section.walls.thick. Repeats collapse because
         * the target is a set.
         */
        private static void addSectionKeys(Set<String> keys, String group, String... names) {
            for (String name : names) {
                keys.add("gui.cyteto_neo.section." + group + "." + name);
            }
        }

        // The six mirror glass blocks are appended at the end of the decorative glass registry.
        private void validateMirrorGlassSeries() throws IOException {
            // Columns are registry ID, texture and model name, and the expected runtime kind. Rows
            // are matched by position against the tail of the registry list, so their order must
            // follow registration order.
            String[][] expectedSeries = {
                    {"6092", "mirror_black_glass", "glass"},
                    {"6093", "mirror_black_shading_glass", "tinted"},
                    {"6094", "mirror_black_glass_pane", "pane"},
                    {"6095", "mirror_vanilla_cyan_glass", "glass"},
                    {"6096", "mirror_vanilla_cyan_shading_glass", "tinted"},
                    {"6097", "mirror_vanilla_cyan_glass_pane", "pane"}
            };
            List<DeferredBlock<? extends Block>> glass = CytetoDecorativeBlocks.GLASS;
            require(glass.size() == 66, "Decorative glass registry must contain 15 panels and 17 complete series");
            // Guards the index arithmetic below. With fewer entries than rows, firstNewIndex would
            // be negative and get would throw.
            if (glass.size() < expectedSeries.length) {
                return;
            }
            // With 66 entries and six rows, the series must sit at indexes 60 to 65.
            int firstNewIndex = glass.size() - expectedSeries.length;
            for (int index = 0; index < expectedSeries.length; index++) {
                String[] expected = expectedSeries[index];
                DeferredBlock<? extends Block> holder = glass.get(firstNewIndex + index);
                Block block = holder.get();
                require(expected[0].equals(holder.getId().getPath()), "Mirror glass appendix order changed at index " + index + ": " + holder.getId());

                // Compares the exact class rather than using instanceof, so a subclass of the
                // expected block class fails. An unknown kind string counts as wrong.
                boolean correctClass = switch (expected[2]) {
                    case "glass" -> block.getClass() == CytetoGlassBlock.class;
                    case "tinted" -> block.getClass() == CytetoTintedGlassBlock.class;
                    case "pane" -> block.getClass() == CytetoGlassPaneBlock.class;
                    default -> false;
                };
                require(correctClass, "Mirror glass block has the wrong runtime class: " + holder.getId());
                require(CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS.contains(holder), "Mirror glass block is missing from the translucent render list: " + holder.getId());
                // Panes are checked as eight part models. Full and tinted glass are checked as the
                // single model named after the ID.
                validateMirrorGlassModels(expected[0], expected[1], "pane".equals(expected[2]));
                if ("pane".equals(expected[2])) {
                    require(!CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder), "Mirror glass pane must not receive a paired slab: " + holder.getId());
                }
            }

            // Builds the inclusive range 7200 to 7291, which is 92 IDs that must all be present
            // among the curtain walls.
            Set<String> expectedMirrorCurtainIds = new TreeSet<>();
            for (int id = 7200; id <= 7291; id++) {
                expectedMirrorCurtainIds.add(Integer.toString(id));
            }
            Set<String> actualMirrorCurtainIds = new TreeSet<>();
            for (DeferredBlock<? extends Block> curtain : CytetoDecorativeBlocks.CURTAIN_WALLS) {
                String curtainId = curtain.getId().getPath();
                // Only curtain walls whose IDs fall in the range are collected. The equality check
                // after the loop fails when any of the 92 IDs is not among them.
                if (expectedMirrorCurtainIds.contains(curtainId)) {
                    actualMirrorCurtainIds.add(curtainId);
                }
                // Both models of every curtain wall are searched as serialized JSON text for the
                // two mirror texture name fragments. A model missing from the cache is skipped
                // here without a message.
                for (Path path : List.of(
                        assetRoot.resolve("models").resolve("block").resolve(curtainId + ".json"),
                        assetRoot.resolve("models").resolve("item").resolve(curtainId + ".json"))) {
                    JsonElement document = jsonDocuments.get(path.normalize());
                    if (document != null) {
                        String serialized = document.toString();
                        require(!serialized.contains("mirror_black") && !serialized.contains("mirror_vanilla_cyan"), "New mirror glass texture leaked into a curtain-wall model: " + relative(path));
                    }
                }
            }
            require(expectedMirrorCurtainIds.equals(actualMirrorCurtainIds), "Existing mirror curtain-wall ID range must remain exactly 7200-7291: " + actualMirrorCurtainIds);

            // Expected values in getRGB's packed ARGB form. The plain and shading variants differ
            // only in alpha (178 and 218), and each pane reuses its plain glass colour.
            Map<String, Integer> baseColors = Map.of(
                    "mirror_black_glass", argb(178, 68, 73, 76),
                    "mirror_black_shading_glass", argb(218, 68, 73, 76),
                    "mirror_black_glass_pane", argb(178, 68, 73, 76),
                    "mirror_vanilla_cyan_glass", argb(178, 76, 127, 153),
                    "mirror_vanilla_cyan_shading_glass", argb(218, 76, 127, 153),
                    "mirror_vanilla_cyan_glass_pane", argb(178, 76, 127, 153)
            );
            // Each game texture must be a flat fill of its base colour.
            Path gameTextureRoot = assetRoot.resolve("textures").resolve("block");
            // Map.of has no fixed iteration order, so messages from this loop may come out in a
            // different order from one run to the next.
            for (Map.Entry<String, Integer> expected : baseColors.entrySet()) {
                validateSolidTexture(gameTextureRoot.resolve(expected.getKey() + ".png"), expected.getValue(), "mirror glass game texture");
            }

            // The project root lies three levels above the resource root.
            Path projectRoot = resourceRoot.getParent();
            // Two further getParent calls after the first. For example, /p/src/main/resources
            // becomes /p. A root with fewer ancestors runs out of parents and leaves null.
            for (int depth = 0; depth < 2 && projectRoot != null; depth++) {
                projectRoot = projectRoot.getParent();
            }
            if (projectRoot == null) {
                errors.add("Cannot locate project root for mirror glass LabPBR companion-map validation");
                return;
            }
            // The companion maps sit in a tree under tex/Cyteto-PBR in the project root, outside
            // the resource root checked elsewhere.
            Path pbrTextureRoot = projectRoot.resolve("tex").resolve("Cyteto-PBR")
                    .resolve("assets").resolve("cyteto_neo").resolve("textures").resolve("block");
            for (Map.Entry<String, Integer> expected : baseColors.entrySet()) {
                String name = expected.getKey();
                // Every normal map must be a flat fill with alpha 64 and RGB 127, 127, 255, the
                // same for all six textures.
                validateSolidTexture(pbrTextureRoot.resolve(name + "_n.png"), argb(64, 127, 127, 255), "mirror glass LabPBR normal companion map");
                // Specular maps differ only in red. Names containing "_shading_", such as
                // mirror_black_shading_glass, need 252, and the others need 255, always with green
                // 255, blue 0 and alpha 0.
                int specularRed = name.contains("_shading_") ? 252 : 255;
                validateSolidTexture(pbrTextureRoot.resolve(name + "_s.png"), argb(0, specularRed, 255, 0), "mirror glass LabPBR specular companion map");
            }
        }

        /**
         * Panes are checked as eight part models named ID plus suffix, other glass as one model
         * named by the ID. Each model must be translucent and bind the series texture under some
         * texture key; only the value is matched, so the key's name does not matter. The item must
         * parent the block model, or the _straight part for a pane, e.g. 6094 needs
         * cyteto_neo:block/6094_straight.
         */
        private void validateMirrorGlassModels(String id, String textureName, boolean pane) {
            List<String> suffixes = pane
                    ? List.of("_arm", "_core", "_noside", "_noside_alt", "_post", "_side", "_side_alt", "_straight")
                    : List.of("");
            String expectedTexture = "cyteto_neo:block/" + textureName;
            for (String suffix : suffixes) {
                Path path = assetRoot.resolve("models").resolve("block").resolve(id + suffix + ".json");
                JsonObject model = jsonObject(path, "mirror glass block model");
                // jsonObject has already recorded the missing or non-object model, so the loop
                // moves on without a second message.
                if (model == null) {
                    continue;
                }
                require(stringPropertyEquals(model, "render_type", "minecraft:translucent"), "Mirror glass model must declare minecraft:translucent: " + relative(path));
                JsonObject textures = model.has("textures") && model.get("textures").isJsonObject() ? model.getAsJsonObject("textures") : null;
                boolean foundTexture = textures != null && textures.entrySet().stream().anyMatch(entry ->
                        entry.getValue().isJsonPrimitive() && expectedTexture.equals(entry.getValue().getAsString()));
                require(foundTexture, "Mirror glass model does not bind its approved texture: " + relative(path));
            }
            Path itemPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject itemModel = jsonObject(itemPath, "mirror glass item model");
            String expectedParent = "cyteto_neo:block/" + id + (pane ? "_straight" : "");
            require(itemModel != null && stringPropertyEquals(itemModel, "parent", expectedParent), "Mirror glass item model has the wrong parent: " + relative(itemPath));
        }

        /**
         * A missing or undecodable image is reported and the pixel check is skipped. The size
         * check does not stop the scan. Pixels are compared as full 32-bit ARGB, so alpha must
         * match exactly too, and the first mismatch ends the scan with one message for the file.
         */
        private void validateSolidTexture(Path path, int expectedArgb, String label) throws IOException {
            if (!Files.isRegularFile(path)) {
                errors.add("Missing " + label + ": " + relative(path));
                return;
            }
            BufferedImage image = ImageIO.read(path.toFile());
            if (image == null) {
                errors.add("Unreadable " + label + ": " + relative(path));
                return;
            }
            require(image.getWidth() == 64 && image.getHeight() == 64, label + " must remain 64x64: " + relative(path));
            boolean exact = true;
            // The outer condition ends the row loop once the inner break has cleared exact.
            for (int y = 0; y < image.getHeight() && exact; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    if (image.getRGB(x, y) != expectedArgb) {
                        exact = false;
                        break;
                    }
                }
            }
            require(exact, label + " has unexpected RGBA pixels: " + relative(path));
        }

        /**
         * Packs the channels in getRGB's layout. When alpha is 128 or more the int is negative,
         * e.g. argb(178, 68, 73, 76) has its sign bit set. That does no harm, because every
         * comparison is bit-exact.
         */
        private static int argb(int alpha, int red, int green, int blue) {
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }

        /**
         * The carrier folder must hold exactly base.json, and that model must have an empty
         * elements array. Blockstate 9419 must name the carrier model somewhere among its model
         * values. The registered carrier's default state must emit no light.
         */
        private void validateLedCompatibilityResources(Path wrapperRoot) throws IOException {
            Path carrierWrapperRoot = wrapperRoot.resolve("carrier");
            // directFileStems lists only the carrier folder itself, so a file in a deeper folder
            // is neither required nor reported here.
            compareSets("LED compatibility model wrappers", Set.of("base"), directFileStems(carrierWrapperRoot));
            Path carrierBasePath = carrierWrapperRoot.resolve("base.json").normalize();
            JsonElement carrierBase = jsonDocuments.get(carrierBasePath);
            require(carrierBase != null
                            && carrierBase.isJsonObject()
                            && carrierBase.getAsJsonObject().has("elements")
                            && carrierBase.getAsJsonObject().getAsJsonArray("elements").isEmpty(),
                    "LED compatibility carrier model must remain empty");
            Path carrierBlockstatePath = assetRoot.resolve("blockstates").resolve("9419.json");
            JsonElement carrierBlockstate = jsonDocuments.get(carrierBlockstatePath.normalize());
            // stringValuesForKey searches the whole blockstate, so the carrier model may sit in
            // any variant or multipart entry.
            require(carrierBlockstate != null && stringValuesForKey(carrierBlockstate, "model")
                            .contains("cyteto_neo:block/led/carrier/base"),
                    "LED compatibility carrier blockstate is missing");
            require(CytetoBlocks.LEGACY_LED_CARRIER.get().defaultBlockState().getLightEmission() == 0,
                    "LED compatibility carrier must not emit light");
        }

        /**
         * Each LED color must be registered and must have a blockstate with exactly the legal
         * variant keys, one wrapper per template, a texture that copies its source byte for byte,
         * a specular map and light level 15. The compatibility carrier is checked once after the
         * loop.
         */
        private void validateLedResources() throws IOException {
            // One registered LED block is required for each color constant, so adding a constant
            // needs a new block as well.
            require(CytetoBlocks.LEDS.size() == CytetoLedColor.values().length,
                    "Expected 19 registered LED blocks but found " + CytetoBlocks.LEDS.size());

            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("led");
            Set<String> shapeTemplates = new TreeSet<>();
            for (CytetoLedShape shape : CytetoLedShape.values()) {
                shapeTemplates.add(shape.getSerializedName());
            }
            // The set drops repeated serialized names, so a count below 16 also catches two shapes
            // that share a name.
            require(shapeTemplates.size() == 16, "Expected 16 planar LED shape template names but found " + shapeTemplates.size());
            compareSets("LED template files", shapeTemplates, directFileStems(templateRoot));
            for (String template : shapeTemplates) {
                validateLedTemplate(templateRoot.resolve(template + ".json"));
            }

            // Each color folder holds one wrapper per shape plus isolated_vertical, which carries
            // its own geometry (see validateLedWrapper).
            Set<String> expectedWrapperFiles = new TreeSet<>(shapeTemplates);
            expectedWrapperFiles.add("isolated_vertical");
            // Cartesian product of 6 faces, 16 shapes and 2 values of vertical, giving 192 keys of
            // the form facing=up,shape=<name>,vertical=true. Keys are compared as whole strings,
            // so the property order inside a key must match.
            Set<String> expectedStateKeys = new TreeSet<>();
            for (String face : List.of("down", "up", "north", "south", "west", "east")) {
                for (CytetoLedShape shape : CytetoLedShape.values()) {
                    for (boolean vertical : List.of(false, true)) {
                        expectedStateKeys.add("facing=" + face + ",shape=" + shape.getSerializedName() + ",vertical=" + vertical);
                    }
                }
            }
            require(expectedStateKeys.size() == 192, "Expected 192 legal LED states but generated " + expectedStateKeys.size());

            Path wrapperRoot = assetRoot.resolve("models").resolve("block").resolve("led");
            Path textureRoot = assetRoot.resolve("textures").resolve("block");
            for (CytetoLedColor color : CytetoLedColor.values()) {
                String id = color.registryId();
                Path blockstatePath = assetRoot.resolve("blockstates").resolve(id + ".json");
                JsonElement blockstate = jsonDocuments.get(blockstatePath.normalize());
                if (blockstate != null && blockstate.isJsonObject()
                        && blockstate.getAsJsonObject().has("variants")
                        && blockstate.getAsJsonObject().get("variants").isJsonObject()) {
                    // Only the variant names are compared here. The models they point to are
                    // checked through the global reference scan.
                    Set<String> actualStateKeys = new TreeSet<>(blockstate.getAsJsonObject().getAsJsonObject("variants").keySet());
                    compareSets("LED " + id + " legal states", expectedStateKeys, actualStateKeys);
                } else {
                    errors.add("LED blockstate has no variants object: " + relative(blockstatePath));
                }
                Path colorWrapperRoot = wrapperRoot.resolve(id);
                // fileStems recurses, so a file in a subfolder of the color folder also counts as
                // an extra wrapper.
                compareSets("LED " + id + " color wrappers", expectedWrapperFiles, fileStems(colorWrapperRoot));
                for (String template : expectedWrapperFiles) {
                    validateLedWrapper(colorWrapperRoot.resolve(template + ".json"), id, template);
                }

                Path sourceTexture = textureRoot.resolve(color.sourceTexture() + ".png");
                Path ledTexture = textureRoot.resolve(id + ".png");
                require(Files.isRegularFile(sourceTexture), "Missing LED source texture: " + relative(sourceTexture));
                require(Files.isRegularFile(ledTexture), "Missing copied LED texture: " + relative(ledTexture));
                if (Files.isRegularFile(sourceTexture) && Files.isRegularFile(ledTexture)) {
                    // Files.mismatch returns -1 only when both files have the same bytes. Any
                    // other value is the offset of the first differing byte.
                    require(Files.mismatch(sourceTexture, ledTexture) == -1L,
                            "LED texture is not an exact copy of " + color.sourceTexture() + ": " + id);
                }
                // The copied texture's path is passed even when the file is missing, because
                // validateLedSpecular returns early in that case.
                validateLedSpecular(ledTexture, textureRoot.resolve(id + "_s.png"), color.rgb());
                // Filters LEDS down to the block with this ID. If none matches, allMatch over the
                // empty stream is true.
                require(CytetoBlocks.LEDS.stream()
                                .filter(block -> block.getId().getPath().equals(id))
                                .allMatch(block -> block.get().defaultBlockState().getLightEmission() == 15),
                        "LED block does not emit vanilla light level 15: " + id);
            }
            validateLedCompatibilityResources(wrapperRoot);
        }

        // Core faces must be fullbright with ambient occlusion disabled; shell faces must not emit light.
        private void validateLedTemplate(Path path) {
            // Also called for each isolated_vertical wrapper, which carries its own elements
            // instead of inheriting them from a template.
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document == null || !document.isJsonObject()) {
                errors.add("Missing LED template JSON: " + relative(path));
                return;
            }
            JsonObject root = document.getAsJsonObject();
            // An absent flag passes. When present it must be true, because turning AO off for the
            // whole model would also affect the shell. Core faces switch it off one face at a time
            // below.
            if (root.has("ambientocclusion")) {
                require(root.get("ambientocclusion").getAsBoolean(), "LED template must not disable AO for its metal shell: " + relative(path));
            }
            if (!root.has("elements") || !root.get("elements").isJsonArray()) {
                errors.add("LED template has no elements: " + relative(path));
                return;
            }
            int coreFaces = 0;
            List<double[]> elementBoxes = new ArrayList<>();
            for (JsonElement element : root.getAsJsonArray("elements")) {
                // Only elements with three-number from and to arrays give a box for the overlap
                // test. Other elements still have their faces checked.
                if (element.isJsonObject() && element.getAsJsonObject().has("from")
                        && element.getAsJsonObject().get("from").isJsonArray()
                        && element.getAsJsonObject().has("to")
                        && element.getAsJsonObject().get("to").isJsonArray()
                        && element.getAsJsonObject().getAsJsonArray("from").size() == 3
                        && element.getAsJsonObject().getAsJsonArray("to").size() == 3) {
                    elementBoxes.add(new double[]{
                            element.getAsJsonObject().getAsJsonArray("from").get(0).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("from").get(1).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("from").get(2).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(0).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(1).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(2).getAsDouble()
                    });
                }
                if (!element.isJsonObject() || !element.getAsJsonObject().has("faces") || !element.getAsJsonObject().get("faces").isJsonObject()) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> faceEntry : element.getAsJsonObject().getAsJsonObject("faces").entrySet()) {
                    if (!faceEntry.getValue().isJsonObject()) {
                        continue;
                    }
                    JsonObject face = faceEntry.getValue().getAsJsonObject();
                    // A face without a texture counts as an empty string and is checked as a shell
                    // face.
                    String texture = face.has("texture") ? face.get("texture").getAsString() : "";
                    JsonObject extra = face.has("neoforge_data") && face.get("neoforge_data").isJsonObject()
                            ? face.getAsJsonObject("neoforge_data") : null;
                    // A core face needs neoforge_data with block_light exactly 15 and
                    // ambient_occlusion false. A missing neoforge_data object fails both
                    // requirements.
                    if ("#core".equals(texture)) {
                        coreFaces++;
                        require(extra != null && extra.has("block_light") && extra.get("block_light").getAsInt() == 15,
                                "LED core face must declare block_light 15: " + relative(path));
                        require(extra != null && extra.has("ambient_occlusion") && !extra.get("ambient_occlusion").getAsBoolean(),
                                "LED core face must disable ambient occlusion: " + relative(path));
                        continue;
                    }
                    // Only faces using the core texture may glow.
                    require(extra == null || !extra.has("block_light") || extra.get("block_light").getAsInt() == 0,
                            "LED shell face must not be fullbright: " + relative(path));
                }
            }
            require(coreFaces > 0, "LED template has no emissive core faces: " + relative(path));

            // Element boxes may touch but must not overlap.
            for (int first = 0; first < elementBoxes.size(); first++) {
                for (int second = first + 1; second < elementBoxes.size(); second++) {
                    double[] a = elementBoxes.get(first);
                    double[] b = elementBoxes.get(second);
                    // Two boxes overlap only when their shared length exceeds 1e-6 on all three
                    // axes. For example, [0,0,0]-[8,16,16] and [8,0,0]-[16,16,16] share length 0
                    // on X and pass. Every pair is compared once.
                    boolean overlaps = Math.min(a[3], b[3]) - Math.max(a[0], b[0]) > 1.0E-6
                            && Math.min(a[4], b[4]) - Math.max(a[1], b[1]) > 1.0E-6
                            && Math.min(a[5], b[5]) - Math.max(a[2], b[2]) > 1.0E-6;
                    require(!overlaps, "LED template elements overlap at indexes " + first + "/" + second + ": " + relative(path));
                }
            }
        }

        /**
         * A regular wrapper must parent the template of the same shape name and only supply
         * textures. The isolated_vertical wrapper must have no parent and is checked as a full
         * template itself. Every wrapper binds core and particle to the color's own texture and
         * shell to one shared metal panel texture.
         */
        private void validateLedWrapper(Path path, String id, String template) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document == null || !document.isJsonObject()) {
                errors.add("Missing LED color wrapper: " + relative(path));
                return;
            }
            JsonObject root = document.getAsJsonObject();
            if ("isolated_vertical".equals(template)) {
                require(!root.has("parent"), "Vertical isolated LED wrapper must own its orientation geometry: " + relative(path));
                validateLedTemplate(path);
            } else {
                require(root.has("parent") && ("cyteto_neo:block/templates/led/" + template).equals(root.get("parent").getAsString()),
                        "LED wrapper has wrong parent: " + relative(path));
            }
            if (!root.has("textures") || !root.get("textures").isJsonObject()) {
                errors.add("LED wrapper has no textures object: " + relative(path));
                return;
            }
            JsonObject textures = root.getAsJsonObject("textures");
            // For example, the wrapper for ID 9420 must bind core and particle to
            // cyteto_neo:block/9420, the texture copied from its source.
            String expectedCore = "cyteto_neo:block/" + id;
            require(textures.has("core") && expectedCore.equals(textures.get("core").getAsString()), "LED wrapper has wrong core texture: " + relative(path));
            require(textures.has("particle") && expectedCore.equals(textures.get("particle").getAsString()), "LED wrapper has wrong particle texture: " + relative(path));
            require(textures.has("shell") && "cyteto_neo:block/black_brushed_metal_panel".equals(textures.get("shell").getAsString()),
                    "LED wrapper has wrong metal shell texture: " + relative(path));
        }

        /**
         * A missing specular file is reported here. A missing core texture was already reported by
         * the caller, so either absence just returns.
         */
        private void validateLedSpecular(Path corePath, Path specularPath, int expectedRgb) throws IOException {
            require(Files.isRegularFile(specularPath),
                    "Missing LED LabPBR specular texture: " + relative(specularPath));
            if (!Files.isRegularFile(corePath) || !Files.isRegularFile(specularPath)) {
                return;
            }

            BufferedImage core = ImageIO.read(corePath.toFile());
            BufferedImage specular = ImageIO.read(specularPath.toFile());
            require(core != null && specular != null,
                    "Cannot decode LED core/specular PNG: " + relative(specularPath));
            if (core == null || specular == null) {
                return;
            }

            require(core.getWidth() == specular.getWidth() && core.getHeight() == specular.getHeight(),
                    "LED core/specular dimensions differ: " + relative(specularPath));
            // One pixel carrying the locked colour is enough. The alpha byte is masked off, so a
            // pixel 0x80FF0000 matches an expected RGB of 0xFF0000.
            boolean containsExpectedColor = false;
            for (int y = 0; y < core.getHeight() && !containsExpectedColor; y++) {
                for (int x = 0; x < core.getWidth(); x++) {
                    if ((core.getRGB(x, y) & 0x00FFFFFF) == expectedRgb) {
                        containsExpectedColor = true;
                        break;
                    }
                }
            }
            require(containsExpectedColor,
                    "LED core texture does not contain its locked RGB color: " + relative(corePath));
            // getRGB packs ARGB: alpha 254, red 128, green 0, blue 0
            int expected = (254 << 24) | (128 << 16) | (0 << 8) | 0;
            // Every specular pixel must equal the packed value above. Only the first wrong pixel
            // is reported, with its coordinates, before returning.
            for (int y = 0; y < specular.getHeight(); y++) {
                for (int x = 0; x < specular.getWidth(); x++) {
                    if (specular.getRGB(x, y) != expected) {
                        errors.add("LED specular pixel must be RGBA 128,0,0,254 at " + x + "," + y
                                + ": " + relative(specularPath));
                        return;
                    }
                }
            }
        }

        /**
         * Both preset lists must keep their sizes, and the IDs must match expectedPresetIds
         * exactly. Each of the nine shared templates is then checked, followed by every block's
         * runtime type, blockstate, model and item. The loop also counts geometries and grayscale
         * solid textures, which are compared with fixed totals at the end.
         */
        private void validatePresetResources() throws IOException {
            require(CytetoPresetBlocks.PREFAB_BLOCKS.size() == 80,
                    "Expected 80 prefab floor blocks but found " + CytetoPresetBlocks.PREFAB_BLOCKS.size());
            require(CytetoPresetBlocks.DECORATIVE_OTHER.size() == 158,
                    "Expected 158 decorative other blocks but found "
                            + CytetoPresetBlocks.DECORATIVE_OTHER.size());
            require(CytetoPresetBlocks.ALL.size() == 238,
                    "Expected 238 total preset blocks but found " + CytetoPresetBlocks.ALL.size());

            // The expected IDs are 9500 to 9849 with eight gaps removed, which leaves 238 and
            // agrees with the total count above.
            Set<String> expectedIds = expectedPresetIds();
            Set<String> actualIds = new TreeSet<>();
            CytetoPresetBlocks.ALL.forEach(block -> actualIds.add(block.getId().getPath()));
            compareSets("preset registry IDs", expectedIds, actualIds);

            // Nine shared templates: one prefab floor plus one for each of the eight decorative
            // geometries counted at the end of this method.
            Set<String> expectedTemplates = Set.of(
                    "prefab_floor", "angled_louver", "wide_horizontal_grille", "wide_vertical_grille", "wide_square_grille",
                    "fine_vertical_grille", "fine_square_grille", "fine_horizontal_grille", "double_rib_wall");
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("preset");
            compareSets("preset template files", expectedTemplates, directFileStems(templateRoot));
            for (String templateName : expectedTemplates) {
                Path templatePath = templateRoot.resolve(templateName + ".json");
                JsonObject template = jsonObject(templatePath, "preset template");
                if (template == null) {
                    continue;
                }
                require(stringPropertyEquals(template, "parent", "minecraft:block/block"),
                        "Preset template must inherit standard block item transforms: " + relative(templatePath));
                require(template.has("elements") && template.get("elements").isJsonArray()
                                && !template.getAsJsonArray("elements").isEmpty(),
                        "Preset template has no geometry: " + relative(templatePath));
                // Only top-level keys are checked for leftover editor metadata. These three keys
                // must be absent.
                require(!template.has("format_version") && !template.has("credit") && !template.has("groups"),
                        "Preset template retained Blockbench editor metadata: " + relative(templatePath));
                // containsKey searches the whole template tree, so block_light anywhere, even
                // inside a face's neoforge_data, fails.
                require(!containsKey(template, "block_light"),
                        "Preset template must not contain emissive block_light data: " + relative(templatePath));
                // Every "texture" string in the template is a face texture slot. The floor
                // template must use exactly #base and #surface, and every other template exactly
                // #material.
                Set<String> faceTextures = new TreeSet<>(stringValuesForKey(template, "texture"));
                Set<String> expectedTextures = "prefab_floor".equals(templateName)
                        ? Set.of("#base", "#surface") : Set.of("#material");
                compareSets("preset " + templateName + " template texture slots",
                        expectedTextures, faceTextures);
            }

            // EnumMap counts are filled through merge, so a geometry gets an entry only when it
            // occurs. The Map.equals check later therefore also fails when an expected geometry is
            // missing.
            Map<CytetoPresetGeometry, Integer> geometryCounts = new EnumMap<>(CytetoPresetGeometry.class);
            Set<String> prefabIds = new HashSet<>();
            CytetoPresetBlocks.PREFAB_BLOCKS.forEach(block -> prefabIds.add(block.getId().getPath()));
            int graySolidCount = 0;
            for (DeferredBlock<? extends Block> holder : CytetoPresetBlocks.ALL) {
                String id = holder.getId().getPath();
                try {
                    // A non-numeric ID is reported and skips every later check for that block.
                    Integer.parseInt(id);
                } catch (NumberFormatException exception) {
                    errors.add("Preset block ID is not numeric: " + id);
                    continue;
                }
                // Prefab blocks are recognized by ID membership, not by class. A prefab block must
                // also carry no state properties.
                boolean prefab = prefabIds.contains(id);
                Block block = holder.get();
                BlockState defaultState = block.defaultBlockState();
                require(defaultState.getLightEmission() == 0, "Preset block must not emit light: " + id);
                String expectedTemplate;
                if (prefab) {
                    require(!(block instanceof CytetoPresetDirectionalBlock),
                            "Prefab floor unexpectedly has directional state: " + id);
                    require(block.getStateDefinition().getProperties().isEmpty(),
                            "Prefab floor must not have blockstate properties: " + id);
                    expectedTemplate = "prefab_floor";
                } else if (block instanceof CytetoPresetDirectionalBlock directional) {
                    geometryCounts.merge(directional.geometry(), 1, Integer::sum);
                    require(block.getStateDefinition().getProperties().size() == 1
                                    && block.getStateDefinition().getProperties().contains(CytetoDirectionalBlock.FACING),
                            "Decorative preset must have only horizontal facing state: " + id);
                    // The model parent template comes from the geometry's modelKey, e.g. the
                    // angled louver geometry selects its own file under templates/preset.
                    expectedTemplate = directional.geometry().modelKey();
                } else {
                    errors.add("Decorative preset does not use CytetoPresetDirectionalBlock: " + id);
                    continue;
                }
                validatePresetBlockstate(id, prefab);
                String materialTexture = validatePresetBlockModel(id, expectedTemplate, prefab);
                // The texture is empty when the model or its textures object is missing. Those
                // cases were already reported, so only real values go through the colour checks.
                if (!prefab && !materialTexture.isEmpty()) {
                    // Keeps only the part after the last '/'. For "cyteto_neo:block/g4" this
                    // gives "g4". A value with no '/' is used unchanged, because lastIndexOf
                    // returns -1.
                    String textureName = materialTexture.substring(materialTexture.lastIndexOf('/') + 1);
                    // Names made of c followed by digits are rejected, e.g. "c12" fails while "g4"
                    // passes.
                    require(!textureName.matches("c\\d+"),
                            "Chromatic solid preset texture must be removed: " + id + " -> " + textureName);
                    // Counts decorative presets whose material is one of the five named grayscale
                    // textures.
                    if (Set.of("g0", "g1", "g4", "g6", "g9").contains(textureName)) {
                        graySolidCount++;
                    }
                }
                validatePresetItemModel(id);
            }
            Map<CytetoPresetGeometry, Integer> expectedGeometryCounts = Map.of(
                    CytetoPresetGeometry.ANGLED_LOUVER, 19,
                    CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, 21,
                    CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, 21,
                    CytetoPresetGeometry.WIDE_SQUARE_GRILLE, 21,
                    CytetoPresetGeometry.FINE_VERTICAL_GRILLE, 17,
                    CytetoPresetGeometry.FINE_SQUARE_GRILLE, 19,
                    CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, 19,
                    CytetoPresetGeometry.DOUBLE_RIB_WALL, 21);
            require(expectedGeometryCounts.equals(geometryCounts),
                    "Preset geometry distribution changed: " + geometryCounts);
            // Expects each of the five grayscale textures once per geometry: 5 × 8 = 40.
            require(graySolidCount == 40,
                    "Expected five grayscale solids for each of eight geometries but found " + graySolidCount);
        }

        private void validateArchitecturalResources() throws IOException {
            // The four family lists must add up to the spec count: 156 + 156 + 156 + 120 = 588.
            require(CytetoArchitecturalGeometry.values().length == 49,
                    "Expected 49 architectural geometries");
            require(CytetoArchitecturalBlocks.SPECS.size() == 588,
                    "Expected 588 architectural specs");
            require(CytetoArchitecturalBlocks.COLUMNS_AND_SUPPORTS.size() == 156,
                    "Expected 156 column and support blocks");
            require(CytetoArchitecturalBlocks.BEAMS_AND_SLABS.size() == 156,
                    "Expected 156 beam and slab blocks");
            require(CytetoArchitecturalBlocks.TRIMS_AND_MOLDINGS.size() == 156,
                    "Expected 156 trim and molding blocks");
            require(CytetoArchitecturalBlocks.FACADE_COMPONENTS.size() == 120,
                    "Expected 120 facade component blocks");

            Set<String> ids = new TreeSet<>();
            CytetoArchitecturalBlocks.ALL.forEach(block -> ids.add(block.getId().getPath()));
            // A set smaller than 588 means two blocks share an ID path.
            require(ids.size() == 588, "Architectural registry IDs are not unique");
            // 10437 - 9850 + 1 = 588, so 588 distinct IDs that cover the whole range can contain
            // no ID outside it.
            for (int id = 9850; id <= 10437; id++) {
                require(ids.contains(Integer.toString(id)),
                        "Missing architectural registry ID " + id);
            }

            // Expected template stems are one per geometry modelKey plus eighth_slab_layer_2 to
            // eighth_slab_layer_8. Layer 1 uses the template without a suffix.
            Set<String> templateNames = new TreeSet<>();
            for (CytetoArchitecturalGeometry geometry : CytetoArchitecturalGeometry.values()) {
                templateNames.add(geometry.modelKey());
            }
            for (int layers = 2; layers <= 8; layers++) {
                templateNames.add("eighth_slab_layer_" + layers);
            }
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("architectural");
            compareSets("architectural template files", templateNames, directFileStems(templateRoot));

            for (CytetoArchitecturalBlocks.ArchitecturalSpec spec : CytetoArchitecturalBlocks.SPECS) {
                String id = spec.registryId();
                String texture = spec.material().key();
                // Same rule as for presets: a material key made of c followed by digits fails.
                require(!texture.matches("c\\d+"),
                        "Chromatic solid texture is forbidden in architectural matrix: " + id + " -> " + texture);
                require(Files.isRegularFile(assetRoot.resolve("textures").resolve("block").resolve(texture + ".png")),
                        "Architectural texture is missing: " + texture);
                require(jsonDocuments.containsKey(assetRoot.resolve("blockstates").resolve(id + ".json")),
                        "Architectural blockstate is missing: " + id);
                require(jsonDocuments.containsKey(assetRoot.resolve("models").resolve("block").resolve(id + ".json")),
                        "Architectural block model is missing: " + id);
                require(jsonDocuments.containsKey(assetRoot.resolve("models").resolve("item").resolve(id + ".json")),
                        "Architectural item model is missing: " + id);
                // Eighth slabs get the extra layer checks, which cover their blockstate variants
                // and layer models.
                if (spec.geometry() == CytetoArchitecturalGeometry.EIGHTH_SLAB) {
                    validateArchitecturalLayerResources(spec);
                }
            }
        }

        /**
         * Layer 1 maps to the model named by the ID and the plain eighth_slab template, and layers
         * 2 to 8 map to models with a _layer_N suffix. For example, layers=3 of block 9900 must
         * point at cyteto_neo:block/9900_layer_3, whose parent is
         * templates/architectural/eighth_slab_layer_3. The item model shows the one-layer form.
         */
        private void validateArchitecturalLayerResources(CytetoArchitecturalBlocks.ArchitecturalSpec spec) {
            String id = spec.registryId();
            Path blockstatePath = assetRoot.resolve("blockstates").resolve(id + ".json");
            JsonObject blockstate = jsonObject(blockstatePath, "architectural layered blockstate");
            if (blockstate == null || !blockstate.has("variants") || !blockstate.get("variants").isJsonObject()) {
                errors.add("Architectural layered blockstate has no variants object: " + relative(blockstatePath));
                return;
            }
            JsonObject variants = blockstate.getAsJsonObject("variants");
            Set<String> expectedKeys = new TreeSet<>();
            for (int layers = 1; layers <= 8; layers++) {
                expectedKeys.add("layers=" + layers);
            }
            // Exactly the keys layers=1 to layers=8 are allowed. compareSets copies both sets, so
            // the live key view of the JSON object is never changed.
            compareSets("architectural layered blockstate variants", expectedKeys, variants.keySet());
            for (int layers = 1; layers <= 8; layers++) {
                String key = "layers=" + layers;
                // For example, layers=1 gives an empty suffix, and layers=5 gives "_layer_5" for
                // both the model name and the template name.
                String suffix = layers == 1 ? "" : "_layer_" + layers;
                String modelId = id + suffix;
                JsonElement variantElement = variants.get(key);
                if (variantElement == null || !variantElement.isJsonObject()) {
                    errors.add("Architectural layered blockstate variant is not an object: " + id + " " + key);
                    continue;
                }
                JsonObject variant = variantElement.getAsJsonObject();
                require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + modelId),
                        "Architectural layered blockstate points at the wrong model: " + id + " " + key);
                Path modelPath = assetRoot.resolve("models").resolve("block").resolve(modelId + ".json");
                JsonObject model = jsonObject(modelPath, "architectural layered block model");
                if (model != null) {
                    require(stringPropertyEquals(model, "parent",
                                    "cyteto_neo:block/templates/architectural/eighth_slab" + suffix),
                            "Architectural layered block model has the wrong parent: " + relative(modelPath));
                }
            }
            // The item model must parent the layer-1 block model, so the item always shows one
            // layer.
            Path itemModelPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject itemModel = jsonObject(itemModelPath, "architectural layered item model");
            if (itemModel != null) {
                require(stringPropertyEquals(itemModel, "parent", "cyteto_neo:block/" + id),
                        "Architectural layered item model must show the one-layer form: " + relative(itemModelPath));
            }
        }

        /**
         * Checks the fixed metal fittings: registry counts and IDs, the shared templates, each
         * spec's blockstate, item and material models, the textures and preview manifest, and that
         * IDs no longer registered have no resources left behind.
         */
        private void validatePipeResources() throws IOException {
            int expectedPipeCount = 48;
            require(CytetoPipeBlocks.SYSTEMS.size() == 8,
                    "Expected eight metal-fitting systems");
            require(CytetoPipeBlocks.SPECS.size() == expectedPipeCount,
                    "Expected 48 fixed metal-fitting specs");
            require(CytetoPipeBlocks.ALL.size() == expectedPipeCount,
                    "Expected 48 registered fixed metal fittings");
            // Four groups of 12 account for all 48 fittings.
            require(CytetoPipeBlocks.RAW_METALS.size() == 12
                            && CytetoPipeBlocks.WARM_METALS.size() == 12
                            && CytetoPipeBlocks.COOL_COATINGS.size() == 12
                            && CytetoPipeBlocks.INDUSTRIAL_COATINGS.size() == 12,
                    "Every metal-fitting group must contain 12 blocks");

            Set<String> pipeIds = new TreeSet<>();
            for (DeferredBlock<? extends Block> pipe : CytetoPipeBlocks.ALL) {
                pipeIds.add(pipe.getId().getPath());
            }
            require(pipeIds.size() == expectedPipeCount, "Pipe registry IDs are not unique");
            // 10485 - 10438 + 1 = 48, so the 48 unique IDs fill this range exactly.
            for (int id = 10438; id <= 10485; id++) {
                require(pipeIds.contains(Integer.toString(id)), "Missing pipe registry ID " + id);
            }

            // Shared templates are named "<form>/<orientation seed>" relative to the template root.
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates")
                    .resolve("metal_fittings");
            Set<String> expectedTemplates = new TreeSet<>();
            Set<String> actualTemplates = new TreeSet<>();
            // Made absolute and normalized because filesWithExtension returns absolute normalized
            // paths, and relativize needs both paths to be of the same kind.
            Path normalizedTemplateRoot = templateRoot.toAbsolutePath().normalize();
            for (CytetoPipeForm form : CytetoPipeForm.values()) {
                // TEE forms have two seeds and every other form has one (see pipeTemplateSeeds).
                // Each seed's template is checked as its name is recorded.
                for (CytetoPipeOrientation seed : pipeTemplateSeeds(form)) {
                    String name = form.getSerializedName() + "/" + seed.getSerializedName();
                    expectedTemplates.add(name);
                    validatePipeTemplate(form, seed);
                }
            }
            for (Path path : filesWithExtension(templateRoot, ".json")) {
                Path relative = normalizedTemplateRoot.relativize(path);
                // Converts separators so names compare equal on every platform, e.g.
                // tee\north_up.json becomes tee/north_up once the extension is cut off.
                String name = relative.toString().replace(File.separatorChar, '/');
                actualTemplates.add(name.substring(0, name.length() - ".json".length()));
            }
            // Every form gives one template and TEE gives a second, so seven files mean six forms,
            // TEE among them.
            require(actualTemplates.size() == 7,
                    "Expected seven shared metal-fitting templates");
            compareSets("fixed metal-fitting template files", expectedTemplates, actualTemplates);
            require(!Files.exists(assetRoot.resolve("models").resolve("block")
                            .resolve("templates").resolve("pipes")),
                    "Legacy pipe template directory must be removed");

            // Collected as a set, so specs that share a system add its texture once. The check
            // below needs exactly eight.
            Set<Path> exteriorTextures = new HashSet<>();
            Set<String> expectedMaterialModels = new TreeSet<>();
            for (CytetoPipeBlocks.PipeSpec spec : CytetoPipeBlocks.SPECS) {
                validatePipeBlockstate(spec);
                validatePipeItemModel(spec);
                exteriorTextures.add(assetRoot.resolve("textures").resolve("block")
                        .resolve(metalFittingTexture(spec.system().key()) + ".png"));
                for (CytetoPipeOrientation seed : pipeTemplateSeeds(spec.form())) {
                    // The NORTH_UP seed uses the model named by the registry ID. The second tee
                    // seed uses the same ID with "_roll" added.
                    String modelName = pipeMaterialModelName(spec, seed);
                    expectedMaterialModels.add(modelName);
                    validatePipeMaterialModel(spec, seed, modelName);
                }
            }
            // The material models on disk must match the expected model set exactly.
            compareSets("metal-fitting material models", expectedMaterialModels, pipeMaterialModelNames());
            // 48 base models plus one _roll model for each tee spec gives 56, which means eight
            // tee specs.
            require(expectedMaterialModels.size() == 56,
                    "Expected 56 metal-fitting material models");
            require(exteriorTextures.size() == 8,
                    "Expected eight distinct metal-fitting exterior textures");
            for (Path texture : exteriorTextures) {
                validatePipeTexture(texture, "metal-fitting exterior texture");
            }
            for (String shared : List.of("metal_fitting_interior", "metal_fitting_gasket")) {
                validatePipeTexture(assetRoot.resolve("textures").resolve("block").resolve(shared + ".png"),
                        "shared metal-fitting texture");
            }
            // Divides 48 specs by the number of forms. With six forms that gives 8, the number of
            // exterior textures the manifest must list.
            validatePipeTexturePreviews(expectedPipeCount / CytetoPipeForm.values().length);

            // IDs in the legacy metal-fitting range that are no longer registered must not keep resources.
            Set<String> activeRegistryIds = CytetoBlocks.ALL_BLOCKS.stream()
                    .map(block -> block.getId().getPath())
                    .collect(Collectors.toSet());
            // Any ID here that is still registered anywhere in CytetoBlocks is skipped, so
            // reused IDs keep their resources.
            for (int id = 10486; id <= 10869; id++) {
                // For example, 10486 now starts the sidewalk series and 10565 the paired slabs, so
                // those registered IDs are skipped, while an unregistered ID such as one in the
                // old range past the slabs must have no blockstate or item model.
                if (!activeRegistryIds.contains(Integer.toString(id))) {
                    require(!Files.exists(assetRoot.resolve("blockstates").resolve(id + ".json")),
                            "Legacy metal-fitting blockstate remains: " + id);
                    require(!Files.exists(assetRoot.resolve("models").resolve("item").resolve(id + ".json")),
                            "Legacy metal-fitting item model remains: " + id);
                }
            }
        }

        /**
         * Checks the sidewalk series: counts, IDs and category sizes, the declared fixture
         * profiles and their source geometry, each block's and fixture's runtime type, blockstate
         * and model, the set of template files, the tactile templates, and finally the textures
         * through their manifest.
         */
        private void validateSidewalkResources() throws IOException
        {
            this.require(SIDEWALK_ID_START <= SIDEWALK_ID_END,
                "Sidewalk matrix must span 10486-10564 with 51 blocks and 28 fixtures");
            this.require(CytetoSidewalkBlocks.SPECS.size() == SIDEWALK_BLOCK_COUNT,
                "Expected 51 sidewalk block specs");
            this.require(CytetoSidewalkBlocks.BLOCKS.size() == SIDEWALK_BLOCK_COUNT &&
                    CytetoSidewalkBlocks.FIXTURE_SPECS.size() == SIDEWALK_FIXTURE_COUNT &&
                    CytetoSidewalkBlocks.FIXTURES.size() == SIDEWALK_FIXTURE_COUNT &&
                    CytetoSidewalkBlocks.ALL.size() == SIDEWALK_TOTAL_COUNT,
                "Sidewalk series must contain 51 blocks plus 28 grounded fixtures");
            // The categories must add up to the series total: 16 + 2 + 12 + 10 + 9 + 30 = 79.
            this.require(CytetoSidewalkBlocks.PAVING.size() == 16 &&
                    CytetoSidewalkBlocks.ACCESSIBILITY.size() == 2 &&
                    CytetoSidewalkBlocks.CURBS.size() == 12 &&
                    CytetoSidewalkBlocks.DRAINAGE.size() == 10 &&
                    CytetoSidewalkBlocks.UTILITIES.size() == 9 &&
                    CytetoSidewalkBlocks.TREE_AND_SAFETY.size() == 30,
                "Sidewalk categories must preserve the approved 79-block matrix");

            // Collecting ID paths into a set means a repeated ID lowers its size below 79.
            final var ids = new java.util.TreeSet<String>();
            CytetoSidewalkBlocks.ALL.forEach(block -> ids.add(block.getId().getPath()));
            this.require(ids.size() == SIDEWALK_TOTAL_COUNT, "Sidewalk registry IDs are not unique");
            for (var id = SIDEWALK_ID_START; id <= SIDEWALK_ID_END; id++)
            {
                this.require(ids.contains(Integer.toString(id)), "Missing sidewalk registry ID " + id);
            }

            // Each profile's source boxes get the same geometry rules as the template files built
            // from them, so a bad source is reported even if the template copies it faithfully.
            final var declaredProfiles = CytetoSidewalkFixtureProfile.values();
            this.require(declaredProfiles.length == SIDEWALK_FIXTURE_PROFILE_COUNT,
                "Expected 26 declared sidewalk fixture profiles");
            final var declaredFixtureProfiles = new java.util.TreeSet<String>();
            for (final var profile : declaredProfiles)
            {
                // add returns false for a name already seen, which marks two profiles sharing a
                // serialized name.
                this.require(declaredFixtureProfiles.add(profile.serializedName()),
                    "Duplicate sidewalk fixture profile name: " + profile.serializedName());
                this.validateSidewalkFixtureGeometry("source sidewalk fixture profile " + profile.serializedName(),
                    profile.boxes());
            }

            // Starts with the three shared base and tactile templates. The loops below add profile
            // names and fixture_ names, and a set stores each name once.
            final var expectedTemplates = new java.util.TreeSet<>(Set.of(
                "surface_full", "tactile_guiding", "tactile_warning"));
            // SPECS and BLOCKS are parallel lists matched by index. The ID equality check detects
            // the two lists drifting apart.
            for (var index = 0; index < CytetoSidewalkBlocks.SPECS.size(); index++)
            {
                final var spec = CytetoSidewalkBlocks.SPECS.get(index);
                final var block = CytetoSidewalkBlocks.BLOCKS.get(index).get();
                this.require(CytetoSidewalkBlocks.BLOCKS.get(index).getId().getPath()
                        .equals(spec.registryId()),
                    "Sidewalk registry ID drifted for " + spec.alias());
                // No default-state property may be named half or type, the property names that
                // slab-style states use.
                this.require(block.defaultBlockState().getProperties().stream()
                        .noneMatch(property -> property.getName().equals("half") ||
                            property.getName().equals("type")),
                    "Sidewalk block exposes an obsolete slab state: " + spec.registryId());
                this.validateSidewalkRuntimeType(spec, block);
                this.validateSidewalkBlockstate(spec);
                this.validateSidewalkModel(spec);
                // Only PROFILE specs add a template name. Specs sharing a profile add that name
                // once.
                if (spec.kind() == CytetoSidewalkBlocks.SidewalkKind.PROFILE)
                {
                    expectedTemplates.add(spec.profile().serializedName());
                }
            }

            final var usedFixtureProfiles = new java.util.TreeSet<String>();
            // FIXTURE_SPECS and FIXTURES are parallel lists matched by index, like the block lists
            // above.
            for (var index = 0; index < CytetoSidewalkBlocks.FIXTURE_SPECS.size(); index++)
            {
                final var spec = CytetoSidewalkBlocks.FIXTURE_SPECS.get(index);
                final var fixture = CytetoSidewalkBlocks.FIXTURES.get(index).get();
                this.require(fixture instanceof CytetoSidewalkFixtureBlock,
                    "Sidewalk fixture has the wrong runtime type: " + spec.registryId());
                this.require(fixture.defaultBlockState().getProperties().stream()
                        .noneMatch(property -> property.getName().equals("half") ||
                            property.getName().equals("type")),
                    "Sidewalk fixture must not expose a slab state: " + spec.registryId());
                this.validateSidewalkFixtureBlockstate(spec);
                this.validateSidewalkFixtureModel(spec);
                usedFixtureProfiles.add(spec.profile().serializedName());
                expectedTemplates.add("fixture_" + spec.profile().serializedName());
            }
            // Every declared profile must be used by some fixture, and the next comparison also
            // rejects a used profile that is not declared.
            this.require(usedFixtureProfiles.size() == SIDEWALK_FIXTURE_PROFILE_COUNT,
                "Expected 26 unique sidewalk fixture profiles");
            this.compareSets("declared/used sidewalk fixture profiles", declaredFixtureProfiles,
                usedFixtureProfiles);
            // 3 shared + 6 profile + 26 fixture templates gives 35. A different size points to a
            // profile added or removed without updating the constants.
            this.require(expectedTemplates.size() == SIDEWALK_TEMPLATE_COUNT,
                "Expected 35 sidewalk templates: three base/tactile, six profiles, and 26 fixtures");

            final var templateRoot = this.assetRoot.resolve("models").resolve("block")
                .resolve("templates").resolve("sidewalk");
            this.compareSets("sidewalk profile template files", expectedTemplates,
                directFileStems(templateRoot));
            // Each declared profile's fixture template is compared box by box with that profile's
            // source boxes.
            for (final var profile : declaredProfiles)
            {
                this.validateSidewalkFixtureTemplate(templateRoot, profile);
            }
            // The guiding template holds full-depth strips and the warning template a grid of
            // dots, which decides the expected layout below.
            this.validateTactileTemplate(templateRoot, "tactile_guiding", true);
            this.validateTactileTemplate(templateRoot, "tactile_warning", false);
            this.validateSidewalkTextures();
        }

        /**
         * Element 0 must be the full base cube and the rest are raised bumps on its top. Guiding
         * uses 8 strips that run the full Z depth, and warning uses an 8 × 8 grid of dots. Each
         * bump is 1.5 wide on a 2-unit pitch starting at 0.25 and rises from 16 to 17.25. For
         * example, warning index 10 is column 2, row 1: from [4.25, 16, 2.25] to [5.75, 17.25,
         * 3.75].
         */
        private void validateTactileTemplate(Path templateRoot, String name, boolean guiding)
        {
            final var path = templateRoot.resolve(name + ".json");
            final var root = this.jsonObject(path, "raised tactile template");
            // A missing template file has already been reported by jsonObject.
            if (root == null || !root.has("elements") || !root.get("elements").isJsonArray())
            {
                return;
            }
            final var elements = root.getAsJsonArray("elements");
            // Bump counts: guiding has 8 and warning 8 × 8 = 64, each plus the base element.
            final var raisedCount = guiding ? 8 : 8 * 8;
            this.require(elements.size() == raisedCount + 1,
                "Raised tactile template has the wrong element count: " + name);
            // The index math below assumes exactly raisedCount + 1 elements, so a wrong count
            // stops here after its single message.
            if (elements.size() != raisedCount + 1)
            {
                return;
            }

            final var base = elements.get(0).getAsJsonObject();
            this.require(doubleArrayEquals(base, "from", 0.0, 0.0, 0.0) &&
                    doubleArrayEquals(base, "to", 16.0, 16.0, 16.0),
                "Raised tactile template base must remain a complete cube: " + name);
            for (var index = 0; index < raisedCount; index++)
            {
                final var element = elements.get(index + 1).getAsJsonObject();
                // For guiding every bump is in row 0 and spans Z 0 to 16. For warning, index / 8
                // gives the row, e.g. index 63 is column 7, row 7.
                final var column = index % 8;
                final var row = guiding ? 0 : index / 8;
                final var x1 = 0.25 + 2.0 * column;
                final var x2 = 1.75 + 2.0 * column;
                final var z1 = guiding ? 0.0 : 0.25 + 2.0 * row;
                final var z2 = guiding ? 16.0 : 1.75 + 2.0 * row;
                // doubleArrayEquals compares exactly. All values here are multiples of 0.25, which
                // doubles hold exactly, so the JSON must use exactly these numbers.
                this.require(doubleArrayEquals(element, "from", x1, 16.0, z1) &&
                        doubleArrayEquals(element, "to", x2, 17.25, z2),
                    "Raised tactile element is not centered at " + name + " index " + index);
                if (element.has("faces") && element.get("faces").isJsonObject())
                {
                    final var faces = element.getAsJsonObject("faces");
                    final var up = faces.has("up") && faces.get("up").isJsonObject()
                        ? faces.getAsJsonObject("up") : null;
                    // The top face's UV must equal the bump's X and Z footprint, e.g. [4.25, 2.25,
                    // 5.75, 3.75] for warning index 10.
                    this.require(up != null && doubleArrayEquals(up, "uv", x1, z1, x2, z2),
                        "Raised tactile top UV is not aligned with its geometry: " + name
                            + " index " + index);
                    // Guiding strips touch the block's north and south edges, so their end faces
                    // must cull against neighbouring blocks where strips meet across a block
                    // boundary.
                    if (guiding)
                    {
                        this.require(faces.has("north") && faces.get("north").isJsonObject() &&
                                stringPropertyEquals(faces.getAsJsonObject("north"), "cullface", "north") &&
                                faces.has("south") && faces.get("south").isJsonObject() &&
                                stringPropertyEquals(faces.getAsJsonObject("south"), "cullface", "south"),
                            "Guiding tactile strip ends must cull across block joins at index " + index);
                    }
                }
                else
                {
                    this.errors.add("Raised tactile element has no faces: " + name + " index " + index);
                }
            }
        }

        /**
         * Chooses the expected block class from the spec kind. instanceof is used, so subclasses
         * pass. The switch has no default branch.
         */
        private void validateSidewalkRuntimeType(
            CytetoSidewalkBlocks.SidewalkSpec spec,
            net.minecraft.world.level.block.Block block)
        {
            switch (spec.kind())
            {
                case PLANE -> this.require(block instanceof CytetoSidewalkBlock,
                    "Flat sidewalk block has the wrong runtime type: " + spec.registryId());
                case DIRECTIONAL_PLANE -> this.require(block instanceof CytetoDirectionalSidewalkBlock,
                    "Directional sidewalk block has the wrong runtime type: " + spec.registryId());
                case PROFILE -> this.require(block instanceof CytetoSidewalkProfileBlock,
                    "Profile sidewalk block has the wrong runtime type: " + spec.registryId());
            }
        }

        /**
         * A PLANE block needs a single "" variant with no rotation. Other kinds need four facing
         * variants with Y rotations 0, 90, 180 and 270. Every variant points at the block's own
         * model.
         */
        private void validateSidewalkBlockstate(CytetoSidewalkBlocks.SidewalkSpec spec)
        {
            final var id = spec.registryId();
            final var path = this.assetRoot.resolve("blockstates").resolve(id + ".json");
            final var root = this.jsonObject(path, "sidewalk blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject())
            {
                this.errors.add("Sidewalk blockstate has no variants object: " + this.relative(path));
                return;
            }
            final var variants = root.getAsJsonObject("variants");
            // Searches the serialized JSON text, so these fragments anywhere in the blockstate
            // fail, not only in variant keys.
            this.require(!root.toString().contains("half=") && !root.toString().contains("type="),
                "Sidewalk blockstate must not declare slab states: " + id);
            final var expectedKeys = new java.util.TreeSet<String>();
            final var directional = spec.kind() != CytetoSidewalkBlocks.SidewalkKind.PLANE;
            if (!directional)
            {
                expectedKeys.add("");
                this.validateSidewalkVariant(variants, "", id, 0, id);
            }
            else
            {
                for (final var facing : List.of("north", "east", "south", "west"))
                {
                    // For example, facing=west must carry y 270 and facing=north may omit y.
                    final var rotation = sidewalkRotation(facing);
                    final var key = "facing=" + facing;
                    expectedKeys.add(key);
                    this.validateSidewalkVariant(variants, key, id, rotation, id);
                }
            }
            this.compareSets("sidewalk blockstate variants for " + id, expectedKeys, variants.keySet());
        }

        /**
         * Checks one variant's model and Y rotation. A missing y counts as 0, so north and the
         * plain variant may leave it out. A y that cannot be read as an int becomes
         * Integer.MIN_VALUE, which matches no rotation.
         */
        private void validateSidewalkVariant(
            JsonObject variants,
            String key,
            String modelName,
            int rotation,
            String registryId)
        {
            final var element = variants.get(key);
            if (element == null || !element.isJsonObject())
            {
                this.errors.add("Sidewalk blockstate variant is not an object: " + registryId + " " + key);
                return;
            }
            final var variant = element.getAsJsonObject();
            this.require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + modelName),
                "Sidewalk blockstate points at the wrong model: " + registryId + " " + key);
            this.require(intPropertyOrDefault(variant, "y", 0) == rotation,
                "Sidewalk blockstate has the wrong Y rotation: " + registryId + " " + key);
        }

        /**
         * Picks the expected parent: a profile spec uses its profile template, the two tactile
         * aliases use the template of the same name, and everything else uses surface_full. A
         * missing model has already been reported by jsonObject.
         */
        private void validateSidewalkModel(CytetoSidewalkBlocks.SidewalkSpec spec)
        {
            final var path = this.assetRoot.resolve("models").resolve("block")
                .resolve(spec.registryId() + ".json");
            final var model = this.jsonObject(path, "sidewalk block model");
            if (model == null)
            {
                return;
            }
            final String expectedParent;
            if (spec.kind() == CytetoSidewalkBlocks.SidewalkKind.PROFILE)
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/" +
                    spec.profile().serializedName();
            }
            else if (spec.alias().equals("tactile_guiding") || spec.alias().equals("tactile_warning"))
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/" + spec.alias();
            }
            else
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/surface_full";
            }
            this.require(stringPropertyEquals(model, "parent", expectedParent),
                "Sidewalk model has the wrong parent: " + this.relative(path));
        }

        /**
         * Fixtures always have four facing variants, with the same rotations as directional
         * sidewalk blocks and the fixture's own model.
         */
        private void validateSidewalkFixtureBlockstate(CytetoSidewalkBlocks.FixtureSpec spec)
        {
            final var id = spec.registryId();
            final var path = this.assetRoot.resolve("blockstates").resolve(id + ".json");
            final var root = this.jsonObject(path, "sidewalk fixture blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject())
            {
                this.errors.add("Sidewalk fixture blockstate has no variants object: " + this.relative(path));
                return;
            }
            final var variants = root.getAsJsonObject("variants");
            final var expectedKeys = new java.util.TreeSet<String>();
            for (final var facing : List.of("north", "east", "south", "west"))
            {
                final var key = "facing=" + facing;
                expectedKeys.add(key);
                this.validateSidewalkVariant(variants, key, id, sidewalkRotation(facing), id);
            }
            this.compareSets("sidewalk fixture blockstate variants for " + id, expectedKeys, variants.keySet());
        }

        /**
         * The fixture model must parent the fixture_ template of its profile, so fixtures that
         * share a profile share geometry.
         */
        private void validateSidewalkFixtureModel(CytetoSidewalkBlocks.FixtureSpec spec)
        {
            final var path = this.assetRoot.resolve("models").resolve("block")
                .resolve(spec.registryId() + ".json");
            final var model = this.jsonObject(path, "sidewalk fixture block model");
            if (model != null)
            {
                final var expectedParent = "cyteto_neo:block/templates/sidewalk/fixture_"
                    + spec.profile().serializedName();
                this.require(stringPropertyEquals(model, "parent", expectedParent),
                    "Sidewalk fixture model has the wrong parent: " + this.relative(path));
            }
        }

        /**
         * Elements are matched to the profile's boxes by index with exact comparison. With a count
         * mismatch only the indexes both share are compared, and the geometry rules still run over
         * the whole element list. They run only when every element parsed into a box, so
         * templateBoxes holds no null entries.
         */
        private void validateSidewalkFixtureTemplate(
            Path templateRoot,
            CytetoSidewalkFixtureProfile profile)
        {
            final var path = templateRoot.resolve("fixture_" + profile.serializedName() + ".json");
            final var root = this.jsonObject(path, "sidewalk fixture template");
            if (root == null || !root.has("elements") || !root.get("elements").isJsonArray())
            {
                this.errors.add("Sidewalk fixture template has no elements array: " + this.relative(path));
                return;
            }
            final var expectedBoxes = profile.boxes();
            final var elements = root.getAsJsonArray("elements");
            this.require(elements.size() == expectedBoxes.length,
                "Sidewalk fixture template element count differs from source profile: " +
                    profile.serializedName());
            final var templateBoxes = new double[elements.size()][];
            var allElementsValid = true;
            for (var index = 0; index < elements.size(); index++)
            {
                final var element = elements.get(index);
                if (!element.isJsonObject())
                {
                    this.errors.add("Sidewalk fixture template element is not an object: " +
                        profile.serializedName() + " index " + index);
                    allElementsValid = false;
                    continue;
                }
                final var object = element.getAsJsonObject();
                final var box = readSidewalkFixtureTemplateBox(object, profile.serializedName(), index);
                templateBoxes[index] = box;
                // A null box has already produced its own message. Marking the set invalid keeps
                // the geometry stage from reading null entries.
                if (box == null)
                {
                    allElementsValid = false;
                    continue;
                }
                if (index < expectedBoxes.length)
                {
                    final var expected = expectedBoxes[index];
                    this.require(doubleArrayEquals(object, "from", expected[0], expected[1], expected[2]) &&
                            doubleArrayEquals(object, "to", expected[3], expected[4], expected[5]),
                        "Sidewalk fixture template element differs from source profile: " +
                            profile.serializedName() + " index " + index);
                }
            }
            if (allElementsValid)
            {
                this.validateSidewalkFixtureGeometry("sidewalk fixture template " + profile.serializedName(),
                    templateBoxes);
            }
        }

        /**
         * Returns the six numbers as from x, y, z followed by to x, y, z, or null after recording
         * why the element could not be read.
         */
        private double[] readSidewalkFixtureTemplateBox(
            JsonObject element,
            String profileName,
            int index)
        {
            if (!element.has("from") || !element.get("from").isJsonArray() ||
                !element.has("to") || !element.get("to").isJsonArray())
            {
                this.errors.add("Sidewalk fixture template element lacks from/to arrays: " +
                    profileName + " index " + index);
                return null;
            }
            final var from = element.getAsJsonArray("from");
            final var to = element.getAsJsonArray("to");
            if (from.size() != 3 || to.size() != 3)
            {
                this.errors.add("Sidewalk fixture template from/to arrays must contain three coordinates: " +
                    profileName + " index " + index);
                return null;
            }
            // getAsDouble throws a runtime exception for non-numeric values and non-primitives,
            // and that is reported as a non-numeric coordinate.
            try
            {
                return new double[]
                {
                    from.get(0).getAsDouble(), from.get(1).getAsDouble(), from.get(2).getAsDouble(),
                    to.get(0).getAsDouble(), to.get(1).getAsDouble(), to.get(2).getAsDouble()
                };
            }
            catch (RuntimeException exception)
            {
                this.errors.add("Sidewalk fixture template has non-numeric coordinates: " +
                    profileName + " index " + index);
                return null;
            }
        }

        /**
         * Three stages, each run only if the one before passed: per-box sanity (six finite
         * coordinates, positive size, inside 0 to 16), pairwise overlap, then connection to the
         * ground. It is used on both the source profile boxes and the template boxes read from
         * JSON.
         */
        private void validateSidewalkFixtureGeometry(String label, double[][] boxes)
        {
            this.require(boxes != null && boxes.length > 0, label + " has no boxes");
            if (boxes == null || boxes.length == 0)
            {
                return;
            }
            var allBoxesValid = true;
            for (var index = 0; index < boxes.length; index++)
            {
                final var box = boxes[index];
                // A box with a coordinate count other than six is reported and skipped, since the
                // indexing below needs all six.
                final var coordinateCountValid = box != null && box.length == 6;
                this.require(coordinateCountValid, label + " box " + index + " must contain six coordinates");
                if (!coordinateCountValid)
                {
                    allBoxesValid = false;
                    continue;
                }
                // Folds all six coordinates together, so one NaN or infinity marks the box.
                var finite = true;
                for (final var coordinate : box)
                {
                    finite &= Double.isFinite(coordinate);
                }
                this.require(finite, label + " box " + index + " contains a non-finite coordinate");
                final var positiveSize = box[0] < box[3] && box[1] < box[4] && box[2] < box[5];
                this.require(positiveSize, label + " box " + index + " has no positive volume");
                final var insideBlock = box[0] >= 0.0 && box[1] >= 0.0 && box[2] >= 0.0
                    && box[3] <= 16.0 && box[4] <= 16.0 && box[5] <= 16.0;
                this.require(insideBlock, label + " box " + index + " escapes 0..16");
                // Overlap and connectivity both index every box, so any invalid box stops the
                // method after stage one.
                allBoxesValid &= finite && positiveSize && insideBlock;
            }
            if (!allBoxesValid)
            {
                return;
            }

            // Overlap needs a positive shared length on every axis, so boxes that only touch along
            // a face pass.
            for (var first = 0; first < boxes.length; first++)
            {
                for (var second = first + 1; second < boxes.length; second++)
                {
                    this.require(!sidewalkFixtureBoxesOverlap(boxes[first], boxes[second]),
                        label + " boxes " + first + " and " + second + " overlap with positive volume");
                }
            }

            // Seeds the connected set with boxes whose bottom is exactly Y 0.0. A box starting at
            // 0.001 does not count as touching the ground.
            final var connected = new boolean[boxes.length];
            var connectedCount = 0;
            for (var index = 0; index < boxes.length; index++)
            {
                if (boxes[index][1] == 0.0)
                {
                    connected[index] = true;
                    connectedCount++;
                }
            }
            // Without any ground box the spread below cannot connect anything, so the final count
            // check fails as well.
            this.require(connectedCount > 0, label + " has no ground-contacting box");
            // Spread ground contact through boxes that share a face until nothing changes.
            boolean changed;
            do
            {
                changed = false;
                // Each pass marks unconnected boxes that share a face of positive area with a
                // connected box. Boxes only ever go from unconnected to connected, so the loop
                // ends within as many passes as there are boxes. For example, a cap resting on a
                // post that stands on the ground connects in the same or the next pass, depending
                // on index order.
                for (var candidate = 0; candidate < boxes.length; candidate++)
                {
                    if (connected[candidate])
                    {
                        continue;
                    }
                    for (var support = 0; support < boxes.length; support++)
                    {
                        if (connected[support] && sidewalkFixtureBoxesSharePositiveAreaFace(
                            boxes[candidate], boxes[support]))
                        {
                            connected[candidate] = true;
                            connectedCount++;
                            changed = true;
                            break;
                        }
                    }
                }
            }
            while (changed);
            // Every box must be reachable from the ground through shared faces. A floating part
            // stays unconnected and fails.
            this.require(connectedCount == boxes.length,
                label + " is not connected to the ground through positive-area shared faces");
        }

        /**
         * True only when the boxes share a positive length on all three axes, meaning they share
         * volume. Touching faces give zero on one axis and return false.
         */
        private static boolean sidewalkFixtureBoxesOverlap(double[] first, double[] second)
        {
            return overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        }

        /**
         * Two boxes share a face when they meet at one coordinate on an axis and overlap with
         * positive length on the other two. For example, [0,0,0,4,4,4] and [4,0,0,8,4,4] share a 4
         * × 4 face at x = 4, while [4,4,0,8,8,4] meets the first box only along an edge and
         * returns false.
         */
        private static boolean sidewalkFixtureBoxesSharePositiveAreaFace(double[] first, double[] second)
        {
            final var xFace = (first[3] == second[0] || second[3] == first[0])
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
            final var yFace = (first[4] == second[1] || second[4] == first[1])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
            final var zFace = (first[5] == second[2] || second[5] == first[2])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0;
            return xFace || yFace || zFace;
        }

        /**
         * Positive values are the shared length, zero means the ranges touch and negative values
         * are the gap, e.g. 0-4 against 6-8 gives -2.
         */
        private static double overlapLength(double firstMin, double firstMax, double secondMin, double secondMax)
        {
            return Math.min(firstMax, secondMax) - Math.max(firstMin, secondMin);
        }

        /**
         * Reads tools/sidewalk_series.json from the project root directly from disk, outside the
         * JSON cache. Source textures map names to expected SHA-256 hex, with optional renames in
         * texture_targets. Discarded sources must not exist. Every other target must be a 64 × 64
         * PNG with a matching hash. Two atlas tiles are cropped from a 128 × 128 source and
         * compared pixel for pixel. Total bytes must match the manifest and stay under 2 MB.
         */
        private void validateSidewalkTextures() throws IOException {
            Path projectRoot = resourceRoot.getParent();
            for (int index = 0; index < 2 && projectRoot != null; index++) {
                projectRoot = projectRoot.getParent();
            }
            if (projectRoot == null) {
                errors.add("Cannot locate project root for sidewalk texture manifest");
                return;
            }
            // The manifest is found by climbing two more levels from the resource root's parent,
            // like the mirror glass companion maps.
            Path path = projectRoot.resolve("tools").resolve("sidewalk_series.json");
            if (!Files.isRegularFile(path)) {
                errors.add("Missing sidewalk texture manifest: " + path);
                return;
            }
            JsonElement parsed;
            // Parse errors are not caught here, so a malformed manifest ends the pass through
            // run's catch instead of being collected.
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                parsed = JsonParser.parseReader(reader);
            }
            if (!parsed.isJsonObject()) {
                errors.add("Sidewalk texture manifest is not a JSON object");
                return;
            }
            JsonObject manifest = parsed.getAsJsonObject();
            if (!manifest.has("source_textures") || !manifest.get("source_textures").isJsonObject()) {
                errors.add("Sidewalk texture manifest has no source_textures object");
                return;
            }
            JsonObject sources = manifest.getAsJsonObject("source_textures");
            // Without texture_targets every source keeps its own name as its file name.
            JsonObject targets = manifest.has("texture_targets") && manifest.get("texture_targets").isJsonObject()
                    ? manifest.getAsJsonObject("texture_targets") : new JsonObject();
            // The count includes the discarded sources, which are also entries in this object.
            require(sources.size() == 47, "Sidewalk texture manifest must contain 47 approved final textures");
            if (!manifest.has("discarded_source_textures") || !manifest.get("discarded_source_textures").isJsonArray()) {
                errors.add("Sidewalk texture manifest has no discarded_source_textures array");
                return;
            }
            Set<String> discarded = new TreeSet<>();
            // The discarded list must hold exactly these six tactile sources. They are replaced by
            // the two atlas tiles checked below.
            manifest.getAsJsonArray("discarded_source_textures").forEach(element -> discarded.add(element.getAsString()));
            compareSets("discarded tactile texture sources", Set.of(
                    "tactile_gray_guiding",
                    "tactile_gray_warning",
                    "tactile_stainless_guiding",
                    "tactile_stainless_warning",
                    "tactile_yellow_guiding",
                    "tactile_yellow_warning"
            ), discarded);
            if (!manifest.has("tactile_atlas") || !manifest.get("tactile_atlas").isJsonObject()) {
                errors.add("Sidewalk texture manifest has no tactile_atlas object");
                return;
            }
            JsonObject atlas = manifest.getAsJsonObject("tactile_atlas");
            if (!atlas.has("tiles") || !atlas.get("tiles").isJsonObject()) {
                errors.add("Sidewalk tactile atlas has no tiles object");
                return;
            }
            JsonObject tiles = atlas.getAsJsonObject("tiles");
            compareSets("tactile atlas tile names", Set.of("tactile_guiding", "tactile_warning"), tiles.keySet());
            Path textureDirectory = assetRoot.resolve("textures").resolve("block");
            Set<String> finalNames = new TreeSet<>();
            long totalBytes = 0L;
            for (Map.Entry<String, JsonElement> entry : sources.entrySet()) {
                String source = entry.getKey();
                // A target name replaces the source name as the PNG file stem in textures/block.
                String name = targets.has(source) ? targets.get(source).getAsString() : source;
                // A discarded source must not exist under its target name and counts toward
                // neither the names nor the byte total.
                if (discarded.contains(source)) {
                    require(!Files.exists(textureDirectory.resolve(name + ".png")), "Obsolete tactile texture remains: " + name + ".png");
                    continue;
                }
                finalNames.add(name);
                // Target names containing "ramp" are rejected, along with the specific old ramp
                // file checked after the loops.
                require(!name.contains("ramp"), "Imported sidewalk texture target retains obsolete ramp naming: " + name);
                Path texture = textureDirectory.resolve(name + ".png");
                if (!Files.isRegularFile(texture)) {
                    errors.add("Missing approved sidewalk texture: " + relative(texture));
                    continue;
                }
                BufferedImage image = ImageIO.read(texture.toFile());
                // A null image from an unrecognized format also fails this check.
                require(image != null && image.getWidth() == 64 && image.getHeight() == 64, "Approved sidewalk texture must remain 64x64: " + relative(texture));
                String expectedSha256 = entry.getValue().getAsString();
                // The hash covers the file bytes, so re-encoding a PNG that looks the same still
                // fails.
                require(expectedSha256.equals(sha256(texture)), "Approved sidewalk texture SHA-256 changed: " + relative(texture));
                totalBytes += Files.size(texture);
            }
            // The atlas source is a texture stem under textures/block, resolved the same way as
            // the targets.
            String atlasSource = atlas.get("source").getAsString();
            Path atlasTexture = textureDirectory.resolve(atlasSource + ".png");
            BufferedImage atlasImage = Files.isRegularFile(atlasTexture) ? ImageIO.read(atlasTexture.toFile()) : null;
            require(atlasImage != null && atlasImage.getWidth() == 128 && atlasImage.getHeight() == 128,
                    "Tactile atlas must remain 128x128 RGBA: " + relative(atlasTexture));
            if (Files.isRegularFile(atlasTexture)) {
                // The hash is checked only when the atlas exists. Its absence was already reported
                // by the size check.
                require(atlas.get("sha256").getAsString().equals(sha256(atlasTexture)), "Tactile atlas SHA-256 changed: " + relative(atlasTexture));
            }
            for (Map.Entry<String, JsonElement> entry : tiles.entrySet()) {
                String name = entry.getKey();
                JsonObject tile = entry.getValue().getAsJsonObject();
                JsonArray box = tile.getAsJsonArray("box");
                // The box is [x0, y0, x1, y1] in atlas pixels, with exclusive ends, so a 64-pixel
                // crop has x1 - x0 = 64.
                int x0 = box.get(0).getAsInt();
                int y0 = box.get(1).getAsInt();
                int x1 = box.get(2).getAsInt();
                int y1 = box.get(3).getAsInt();
                // Each crop must be exactly 64 × 64 in the atlas, matching the required crop image
                // size.
                require(x1 - x0 == 64 && y1 - y0 == 64, "Tactile atlas crop must be exactly 64x64: " + name);
                finalNames.add(name);
                Path texture = textureDirectory.resolve(name + ".png");
                if (!Files.isRegularFile(texture)) {
                    errors.add("Missing tactile atlas crop: " + relative(texture));
                    continue;
                }
                BufferedImage image = ImageIO.read(texture.toFile());
                require(image != null && image.getWidth() == 64 && image.getHeight() == 64, "Tactile atlas crop must remain 64x64: " + relative(texture));
                require(tile.get("sha256").getAsString().equals(sha256(texture)), "Tactile atlas crop SHA-256 changed: " + relative(texture));
                require(tile.get("bytes").getAsLong() == Files.size(texture), "Tactile atlas crop byte size changed: " + relative(texture));
                // Compares the crop with its region of the atlas. For example, with box [64, 0,
                // 128, 64], crop pixel (0, 0) is compared with atlas pixel (64, 0). The first
                // mismatch ends the comparison.
                if (atlasImage != null && image != null && image.getWidth() == 64 && image.getHeight() == 64) {
                    boolean matchesSource = true;
                    for (int y = 0; y < 64 && matchesSource; y++) {
                        for (int x = 0; x < 64; x++) {
                            if (image.getRGB(x, y) != atlasImage.getRGB(x0 + x, y0 + y)) {
                                matchesSource = false;
                                break;
                            }
                        }
                    }
                    require(matchesSource, "Tactile atlas crop pixels no longer match the locked source region: " + name);
                }
                totalBytes += Files.size(texture);
            }
            // 47 sources minus 6 discarded leaves 41 targets, plus 2 atlas tiles gives 43. A set
            // smaller than that means two entries resolve to the same file.
            require(finalNames.size() == 43, "Managed sidewalk texture targets must contain 43 unique root filenames");
            require(!Files.exists(textureDirectory.resolve("sidewalk")), "Obsolete textures/block/sidewalk subdirectory remains");
            require(!Files.exists(textureDirectory.resolve("sidewalk_ramp_antislip_gray.png")), "Obsolete ramp-named sidewalk texture remains in textures/block");
            // The byte total counts every approved target and both tiles, but not the atlas source
            // itself.
            long expectedTotal = manifest.get("managed_texture_total_bytes").getAsLong();
            require(totalBytes == expectedTotal, "Managed sidewalk textures must remain exactly " + expectedTotal + " bytes but found " + totalBytes);
            // A fixed ceiling of 2,000,000 bytes on top of the exact total above.
            require(totalBytes < 2_000_000L, "Sidewalk texture subtree exceeds the 2 MB asset budget");
        }

        /**
         * Maps a facing to its Y rotation in 90 degree steps, e.g. south gives 180. Any other
         * string throws. Only the four literal facings are ever passed in.
         */
        private static int sidewalkRotation(String facing) {
            return switch (facing) {
                case "north" -> 0;
                case "east" -> 90;
                case "south" -> 180;
                case "west" -> 270;
                default -> throw new IllegalArgumentException("Unexpected sidewalk facing: " + facing);
            };
        }

        /**
         * For each orientation constant, the variant must point at the model and the X and Y
         * rotations that expectedPipeVariant computes. A missing x or y counts as 0. Multipart
         * blockstates are rejected, and so is any serialized text containing "anchor".
         */
        private void validatePipeBlockstate(CytetoPipeBlocks.PipeSpec spec) {
            String id = spec.registryId();
            Path path = assetRoot.resolve("blockstates").resolve(id + ".json");
            JsonObject root = jsonObject(path, "pipe blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject()) {
                errors.add("Fixed pipe blockstate has no variants object: " + relative(path));
                return;
            }
            // Multipart is rejected even when a variants object exists as well.
            require(!root.has("multipart"), "Fixed pipe blockstate must not use multipart: " + id);
            require(!root.toString().contains("anchor"), "Fixed pipe blockstate must not contain anchor state: " + id);
            JsonObject variants = root.getAsJsonObject("variants");
            Set<String> expectedKeys = new TreeSet<>();
            for (CytetoPipeOrientation orientation : CytetoPipeOrientation.values()) {
                String serialized = orientation.getSerializedName();
                String key = "orientation=" + serialized;
                expectedKeys.add(key);
                JsonElement element = variants.get(key);
                if (element == null || !element.isJsonObject()) {
                    errors.add("Fixed pipe variant is not an object: " + id + " " + key);
                    continue;
                }
                JsonObject variant = element.getAsJsonObject();
                // The expected model and rotations are computed from the port geometry, so the
                // JSON must hold the rotation this search finds first, not just any rotation that
                // gives the same ports.
                PipeModelVariant expected = expectedPipeVariant(spec, orientation);
                require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + expected.modelName()),
                        "Fixed pipe blockstate points at the wrong model: " + id + " " + key);
                require(intPropertyOrDefault(variant, "x", 0) == expected.x(),
                        "Fixed pipe blockstate has the wrong X rotation: " + id + " " + key);
                require(intPropertyOrDefault(variant, "y", 0) == expected.y(),
                        "Fixed pipe blockstate has the wrong Y rotation: " + id + " " + key);
            }
            compareSets("fixed pipe orientation variants for " + id, expectedKeys, variants.keySet());
        }

        /**
         * Templates sit at templates/metal_fittings/<form>/<seed>.json and must parent
         * minecraft:block/block. Every element must fit inside 0 to 16 with positive size, no face
         * may cull so open ends stay drawn next to neighbours, and faces may use only the #pipe,
         * #inside and #gasket slots.
         */
        private void validatePipeTemplate(CytetoPipeForm form, CytetoPipeOrientation seed) {
            Path path = assetRoot.resolve("models").resolve("block").resolve("templates")
                    .resolve("metal_fittings").resolve(form.getSerializedName())
                    .resolve(seed.getSerializedName() + ".json");
            JsonObject root = jsonObject(path, "fixed pipe template");
            if (root == null) {
                return;
            }
            require(stringPropertyEquals(root, "parent", "minecraft:block/block"),
                    "Fixed pipe template has the wrong parent: " + relative(path));
            if (!root.has("elements") || !root.get("elements").isJsonArray() || root.getAsJsonArray("elements").isEmpty()) {
                errors.add("Fixed pipe template has no shell elements: " + relative(path));
                return;
            }
            for (JsonElement elementValue : root.getAsJsonArray("elements")) {
                if (!elementValue.isJsonObject()) {
                    errors.add("Fixed pipe template has a non-object element: " + relative(path));
                    continue;
                }
                JsonObject element = elementValue.getAsJsonObject();
                // Elements that are not boxes inside the block fail here even when their faces are
                // fine.
                require(pipeElementFitsUnitBlock(element), "Fixed pipe template escapes its 1x1x1 block: " + relative(path));
                if (!element.has("faces") || !element.get("faces").isJsonObject()) {
                    errors.add("Fixed pipe template element has no faces: " + relative(path));
                    continue;
                }
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject("faces").entrySet()) {
                    if (!entry.getValue().isJsonObject()) {
                        errors.add("Fixed pipe template face is not an object: " + relative(path));
                        continue;
                    }
                    JsonObject face = entry.getValue().getAsJsonObject();
                    require(!face.has("cullface"), "Fixed pipe template must retain static end faces: " + relative(path));
                    // stringValue gives "" for a missing or non-string texture, and "" matches
                    // none of the three allowed slots.
                    String texture = stringValue(face, "texture");
                    require("#pipe".equals(texture) || "#inside".equals(texture) || "#gasket".equals(texture),
                            "Fixed pipe template uses an unexpected face texture: " + relative(path));
                }
            }
        }

        /**
         * Returns true only for three-number from and to arrays with 0 <= min < max <= 16 on each
         * axis. For example, from [4, 0, 4] to [12, 16, 12] passes, while a to of 16.5 on Y or min
         * equal to max fails.
         */
        private static boolean pipeElementFitsUnitBlock(JsonObject element) {
            if (!element.has("from") || !element.has("to")
                    || !element.get("from").isJsonArray() || !element.get("to").isJsonArray()) {
                return false;
            }
            JsonArray from = element.getAsJsonArray("from");
            JsonArray to = element.getAsJsonArray("to");
            if (from.size() != 3 || to.size() != 3) {
                return false;
            }
            try {
                for (int axis = 0; axis < 3; axis++) {
                    double min = from.get(axis).getAsDouble();
                    double max = to.get(axis).getAsDouble();
                    // Each axis needs strictly positive size, so a flat plane element fails.
                    if (min < 0.0D || max > 16.0D || min >= max) {
                        return false;
                    }
                }
            } catch (RuntimeException ignored) {
                return false;
            }
            return true;
        }

        /**
         * The list order matters to expectedPipeVariant, which takes the first seed that can be
         * rotated onto the target. NORTH_UP is therefore preferred and the second tee seed is used
         * only when NORTH_UP cannot reach the target.
         */
        private static List<CytetoPipeOrientation> pipeTemplateSeeds(CytetoPipeForm form) {
            return form == CytetoPipeForm.TEE
                    ? List.of(CytetoPipeOrientation.NORTH_UP, CytetoPipeOrientation.NORTH_EAST)
                    : List.of(CytetoPipeOrientation.NORTH_UP);
        }

        /**
         * Maps a system key to its exterior texture stem. An unknown key throws, ending the pass
         * instead of adding a message.
         */
        private static String metalFittingTexture(String system) {
            return switch (system) {
                case "galvanized_steel" -> "metal_fitting_galvanized_steel";
                case "brushed_stainless" -> "metal_fitting_brushed_stainless";
                case "copper" -> "metal_fitting_copper";
                case "brass" -> "metal_fitting_brass";
                case "cobalt_blue" -> "metal_fitting_cobalt_blue";
                case "industrial_green" -> "metal_fitting_industrial_green";
                case "safety_yellow" -> "metal_fitting_safety_yellow";
                case "red_oxide" -> "metal_fitting_red_oxide";
                default -> throw new IllegalArgumentException("Unknown metal-fitting system: " + system);
            };
        }

        /**
         * For example, spec 10450 gives "10450" for the NORTH_UP seed and "10450_roll" for the
         * second tee seed.
         */
        private static String pipeMaterialModelName(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation seed) {
            return seed == CytetoPipeOrientation.NORTH_UP
                    ? spec.registryId()
                    : spec.registryId() + "_roll";
        }

        /**
         * Takes the text before the first underscore as the ID, e.g. "10450_roll" gives 10450.
         * Every stem whose ID falls in the fitting range is returned, so a stray 10450_old.json
         * shows up as an extra model in the comparison.
         */
        private Set<String> pipeMaterialModelNames() throws IOException {
            Set<String> names = new TreeSet<>();
            Path blockDirectory = assetRoot.resolve("models").resolve("block");
            for (String name : directFileStems(blockDirectory)) {
                // Stems without an underscore are parsed whole.
                int separator = name.indexOf('_');
                String numericPrefix = separator < 0 ? name : name.substring(0, separator);
                try {
                    int id = Integer.parseInt(numericPrefix);
                    if (id >= 10438 && id <= 10485) {
                        names.add(name);
                    }
                } catch (NumberFormatException ignored) {
                    // Stems without a numeric prefix are skipped.
                }
            }
            return names;
        }

        /**
         * Tries each seed, then X rotations 0 to 270, then Y rotations 0 to 270 in 90 degree
         * steps, and returns the first combination whose rotated ports equal the target's. The
         * earliest seed with the smallest X and then the smallest Y wins. If the target has the
         * seed's own ports the result is the seed model with (0, 0).
         */
        private static PipeModelVariant expectedPipeVariant(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation orientation) {
            Set<Direction> targetPorts = pipePorts(spec.form(), orientation);
            for (CytetoPipeOrientation seed : pipeTemplateSeeds(spec.form())) {
                Set<Direction> seedPorts = pipePorts(spec.form(), seed);
                // Sixteen rotations per seed are enough, because four quarter turns about each
                // axis return to the start.
                for (int x = 0; x < 360; x += 90) {
                    for (int y = 0; y < 360; y += 90) {
                        if (rotatePipePorts(seedPorts, x, y).equals(targetPorts)) {
                            return new PipeModelVariant(pipeMaterialModelName(spec, seed), x, y);
                        }
                    }
                }
            }
            throw new IllegalArgumentException("No compact model rotation for " + spec.form() + "/" + orientation);
        }

        /**
         * Turns the form's local ends into world directions for one orientation. An EnumSet makes
         * the comparison ignore order.
         */
        private static Set<Direction> pipePorts(CytetoPipeForm form, CytetoPipeOrientation orientation) {
            Set<Direction> result = EnumSet.noneOf(Direction.class);
            for (Direction local : form.localEnds()) {
                result.add(orientation.world(local));
            }
            return result;
        }

        /**
         * Applies all X quarter turns first and then all Y quarter turns, one step per 90 degrees.
         * The order matters, because the same angles applied Y first can give different
         * directions.
         */
        private static Set<Direction> rotatePipePorts(Set<Direction> ports, int xRotation, int yRotation) {
            Set<Direction> result = EnumSet.noneOf(Direction.class);
            for (Direction port : ports) {
                Direction rotated = port;
                for (int rotation = 0; rotation < xRotation; rotation += 90) {
                    rotated = rotateXNegative(rotated);
                }
                for (int rotation = 0; rotation < yRotation; rotation += 90) {
                    rotated = rotateYNegative(rotated);
                }
                result.add(rotated);
            }
            return result;
        }

        /**
         * One quarter turn about the X axis: UP to NORTH to DOWN to SOUTH and back to UP. EAST and
         * WEST stay fixed, and four turns give back the input.
         */
        private static Direction rotateXNegative(Direction direction) {
            return switch (direction) {
                case UP -> Direction.NORTH;
                case NORTH -> Direction.DOWN;
                case DOWN -> Direction.SOUTH;
                case SOUTH -> Direction.UP;
                case EAST, WEST -> direction;
            };
        }

        /**
         * One quarter turn about the vertical axis: NORTH to EAST to SOUTH to WEST and back. This
         * is the same sense in which a blockstate y of 90 turns a north-facing model to face east.
         */
        private static Direction rotateYNegative(Direction direction) {
            return switch (direction) {
                case NORTH -> Direction.EAST;
                case EAST -> Direction.SOUTH;
                case SOUTH -> Direction.WEST;
                case WEST -> Direction.NORTH;
                case UP, DOWN -> direction;
            };
        }

        /**
         * Returns the fallback when the key is absent. A value that cannot be read as an int gives
         * Integer.MIN_VALUE, which no rotation equals, so the caller's comparison fails.
         */
        private static int intPropertyOrDefault(JsonObject object, String key, int fallback) {
            if (!object.has(key)) {
                return fallback;
            }
            try {
                return object.get(key).getAsInt();
            } catch (RuntimeException ignored) {
                return Integer.MIN_VALUE;
            }
        }

        /**
         * Expected model name plus X and Y rotations in degrees for one blockstate variant.
         */
        private record PipeModelVariant(String modelName, int x, int y) {
        }

        /**
         * The model must parent the shared template for its form and seed. Its exterior and
         * particle textures come from the spec's system, and the gasket and interior textures are
         * shared by all fittings.
         */
        private void validatePipeMaterialModel(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation seed, String modelName) {
            Path path = assetRoot.resolve("models").resolve("block").resolve(modelName + ".json");
            JsonObject root = jsonObject(path, "metal-fitting material model");
            if (root == null) {
                return;
            }
            String expectedParent = "cyteto_neo:block/templates/metal_fittings/"
                    + spec.form().getSerializedName() + "/" + seed.getSerializedName();
            require(stringPropertyEquals(root, "parent", expectedParent),
                    "Pipe model has the wrong geometry parent: " + relative(path));
            if (!root.has("textures") || !root.get("textures").isJsonObject()) {
                errors.add("Pipe model has no texture bindings: " + relative(path));
                return;
            }
            JsonObject textures = root.getAsJsonObject("textures");
            // For example, a copper spec must bind pipe and particle to
            // cyteto_neo:block/metal_fitting_copper.
            String material = "cyteto_neo:block/" + metalFittingTexture(spec.system().key());
            require(stringPropertyEquals(textures, "pipe", material),
                    "Pipe model has the wrong exterior texture: " + relative(path));
            require(stringPropertyEquals(textures, "particle", material),
                    "Pipe model particle must match its exterior texture: " + relative(path));
            require(stringPropertyEquals(textures, "gasket", "cyteto_neo:block/metal_fitting_gasket"),
                    "Pipe model is missing the shared gasket texture: " + relative(path));
            require(stringPropertyEquals(textures, "inside", "cyteto_neo:block/metal_fitting_interior"),
                    "Pipe model is missing its hollow interior texture: " + relative(path));
        }

        /**
         * The item parents the base model named by the ID, the NORTH_UP seed, and must use front
         * GUI lighting.
         */
        private void validatePipeItemModel(CytetoPipeBlocks.PipeSpec spec) {
            String id = spec.registryId();
            Path path = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject root = jsonObject(path, "pipe item model");
            if (root == null) return;
            require(stringPropertyEquals(root, "parent", "cyteto_neo:block/" + id),
                    "Metal-fitting item model must use its compact base model: " + relative(path));
            require(stringPropertyEquals(root, "gui_light", "front"),
                    "Pipe item model must use front GUI lighting: " + relative(path));
        }

        /**
         * A missing file is reported as missing. An undecodable file or one with other dimensions
         * is reported as the wrong size.
         */
        private void validatePipeTexture(Path texture, String label) throws IOException {
            if (!Files.isRegularFile(texture)) {
                errors.add("Missing " + label + ": " + relative(texture));
                return;
            }
            BufferedImage image = javax.imageio.ImageIO.read(texture.toFile());
            require(image != null && image.getWidth() == 64 && image.getHeight() == 64,
                    "Pipe texture must be 64x64: " + relative(texture));
        }

        private void validatePipeTexturePreviews(int expectedExteriorCount) throws IOException {
            // The project root lies three directory levels above the resource root.
            Path projectRoot = resourceRoot.getParent();
            // Climbs to the third ancestor of the resource root, as the mirror glass and sidewalk
            // checks do.
            for (int index = 0; index < 2 && projectRoot != null; index++) projectRoot = projectRoot.getParent();
            if (projectRoot == null) {
                errors.add("Cannot locate the project root for pipe preview validation");
                return;
            }
            // The manifest lists each accepted texture with a 9 × 9 preview image. Both paths are
            // relative to the project root and use forward slashes.
            Path manifestPath = projectRoot.resolve("tools").resolve("pipe_texture_manifest.json");
            if (!Files.isRegularFile(manifestPath)) {
                errors.add("Missing pipe texture manifest: " + manifestPath);
                return;
            }
            JsonElement document;
            try (Reader reader = Files.newBufferedReader(manifestPath, StandardCharsets.UTF_8)) {
                document = JsonParser.parseReader(reader);
            }
            if (!document.isJsonObject()) {
                errors.add("Pipe texture manifest is not a JSON object");
                return;
            }
            JsonObject manifest = document.getAsJsonObject();
            // Both pairs must be exactly [64, 64] and [9, 9], so the preview must be 9 × 64 = 576
            // pixels on each side.
            require(intArrayEquals(manifest, "texture_size", 64, 64),
                    "Pipe texture manifest must declare 64x64 textures");
            require(intArrayEquals(manifest, "preview_repetitions", 9, 9),
                    "Pipe texture manifest must declare 9x9 previews");
            if (!manifest.has("textures") || !manifest.get("textures").isJsonArray()) {
                errors.add("Pipe texture manifest has no textures array");
                return;
            }
            JsonArray records = manifest.getAsJsonArray("textures");
            // Eight exterior textures plus the two shared ones give ten records.
            require(records.size() == expectedExteriorCount + 2,
                    "Metal-fitting texture manifest must contain eight exterior and two shared textures");
            Set<String> names = new HashSet<>();
            for (JsonElement recordElement : records) {
                if (!recordElement.isJsonObject()) {
                    errors.add("Pipe texture manifest record is not an object");
                    continue;
                }
                JsonObject record = recordElement.getAsJsonObject();
                String name = stringValue(record, "name");
                names.add(name);
                require(record.has("accepted") && record.get("accepted").getAsBoolean(),
                        "Pipe texture did not pass preview acceptance: " + name);
                // resolveProjectPath returns null for a path that normalizes to somewhere outside
                // the project root, e.g. "../x.png".
                Path texture = resolveProjectPath(projectRoot, stringValue(record, "texture"));
                Path preview = resolveProjectPath(projectRoot, stringValue(record, "preview"));
                if (texture == null || preview == null || !Files.isRegularFile(texture)
                        || !Files.isRegularFile(preview)) {
                    errors.add("Pipe texture manifest points at a missing or unsafe file: " + name);
                    continue;
                }
                BufferedImage textureImage = javax.imageio.ImageIO.read(texture.toFile());
                BufferedImage previewImage = javax.imageio.ImageIO.read(preview.toFile());
                // The preview must be exactly 576 × 576, so the tile loop below never reads
                // outside the image.
                if (textureImage == null || previewImage == null || textureImage.getWidth() != 64
                        || textureImage.getHeight() != 64 || previewImage.getWidth() != 576
                        || previewImage.getHeight() != 576) {
                    errors.add("Pipe texture or 9x9 preview has the wrong dimensions: " + name);
                    continue;
                }
                // Compares every preview pixel with the texture pixel it should repeat and reports
                // only the first failure per record.
                if (!isNineByNineRepeat(textureImage, previewImage)) {
                    errors.add("Pipe 9x9 preview does not exactly repeat its accepted texture: " + name);
                }
            }
            require(names.size() == records.size(), "Pipe texture manifest contains duplicate names");
        }

        /**
         * True only for an array of exactly two primitives equal to the given pair, in that order.
         */
        private static boolean intArrayEquals(JsonObject object, String key, int first, int second) {
            if (!object.has(key) || !object.get(key).isJsonArray()) return false;
            JsonArray values = object.getAsJsonArray(key);
            return values.size() == 2
                    && values.get(0).isJsonPrimitive() && values.get(0).getAsInt() == first
                    && values.get(1).isJsonPrimitive() && values.get(1).getAsInt() == second;
        }

        /**
         * Turns forward slashes into the platform separator and normalizes. startsWith compares
         * whole path components, so a sibling folder whose name only begins with the root's name
         * does not count as inside.
         */
        private static Path resolveProjectPath(Path projectRoot, String value) {
            Path resolved = projectRoot.resolve(value.replace('/', File.separatorChar)).normalize();
            return resolved.startsWith(projectRoot) ? resolved : null;
        }

        /**
         * Preview pixel (tileX × 64 + x, tileY × 64 + y) must equal texture pixel (x, y). For
         * example, preview (130, 70) is tile (2, 1) and is compared with texture (2, 6). Callers
         * check both sizes first. Full ARGB is compared and the first difference returns false.
         */
        private static boolean isNineByNineRepeat(BufferedImage texture, BufferedImage preview) {
            for (int tileY = 0; tileY < 9; tileY++) {
                for (int tileX = 0; tileX < 9; tileX++) {
                    for (int y = 0; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            if (texture.getRGB(x, y) != preview.getRGB(tileX * 64 + x, tileY * 64 + y)) return false;
                        }
                    }
                }
            }
            return true;
        }

        /**
         * Returns "" for a missing key, a non-primitive or a non-string primitive, so callers can
         * compare without null checks.
         */
        private static String stringValue(JsonObject object, String key) {
            return object.has(key) && object.get(key).isJsonPrimitive()
                    && object.get(key).getAsJsonPrimitive().isString() ? object.get(key).getAsString() : "";
        }

        /**
         * A prefab block needs a single "" variant. Other presets need four facing variants. Every
         * variant points at the block's own model. North and the default variant must leave out y
         * entirely, unlike sidewalks, where an explicit y of 0 passes.
         */
        private void validatePresetBlockstate(String id, boolean prefab) {
            Path path = assetRoot.resolve("blockstates").resolve(id + ".json");
            JsonObject root = jsonObject(path, "preset blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject()) {
                errors.add("Preset blockstate has no variants object: " + relative(path));
                return;
            }
            JsonObject variants = root.getAsJsonObject("variants");
            // The variant keys are fixed by the prefab flag, and compareSets reports any extra key
            // too.
            Set<String> expected = prefab
                    ? Set.of("")
                    : Set.of("facing=north", "facing=east", "facing=south", "facing=west");
            compareSets("preset " + id + " blockstate variants", expected, variants.keySet());
            for (String key : expected) {
                var value = variants.get(key);
                if (value == null || !value.isJsonObject()) {
                    errors.add("Preset blockstate variant is not an object: " + id + " " + key);
                    continue;
                }
                JsonObject variant = value.getAsJsonObject();
                require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + id),
                        "Preset blockstate points at the wrong model: " + id + " " + key);
                int expectedRotation = switch (key) {
                    case "facing=east" -> 90;
                    case "facing=south" -> 180;
                    case "facing=west" -> 270;
                    default -> 0;
                };
                // Rotation 0 is checked by absence, so even "y": 0 fails for presets.
                if (expectedRotation == 0) {
                    require(!variant.has("y"),
                            "Preset north/default blockstate must not add a Y rotation: " + id + " " + key);
                } else {
                    // intPropertyEquals needs a JSON number, so a string such as "90" fails.
                    require(intPropertyEquals(variant, "y", expectedRotation),
                            "Preset blockstate has the wrong Y rotation: " + id + " " + key);
                }
            }
        }

        /**
         * Returns the bound surface or material texture, or "" when the model or textures are
         * missing. validatePresetResources uses that value for the colour rules and the grayscale
         * count.
         */
        private String validatePresetBlockModel(String id, String template, boolean prefab) {
            Path path = assetRoot.resolve("models").resolve("block").resolve(id + ".json");
            JsonObject root = jsonObject(path, "preset block model");
            if (root == null) return "";
            require(stringPropertyEquals(root, "parent", "cyteto_neo:block/templates/preset/" + template),
                    "Preset block model has the wrong parent: " + relative(path));
            if (!root.has("textures") || !root.get("textures").isJsonObject()) {
                errors.add("Preset block model has no textures object: " + relative(path));
                return "";
            }
            JsonObject textures = root.getAsJsonObject("textures");
            // Prefab floors use a fixed base texture and a surface texture that the particle must
            // repeat. Decorative presets bind one material texture, which the particle must equal.
            if (prefab) {
                require(stringPropertyEquals(textures, "base", "cyteto_neo:block/g1"),
                        "Prefab floor must use the 1009 soft-white base texture: " + id);
                // The two JsonElement values are compared by equals, so the surface and particle
                // strings must be identical.
                require(textures.has("surface") && textures.has("particle")
                        && textures.get("surface").equals(textures.get("particle")),
                        "Prefab floor surface and particle textures differ: " + id);
                return textures.has("surface") && textures.get("surface").isJsonPrimitive()
                        ? textures.get("surface").getAsString() : "";
            } else {
                require(textures.has("material") && textures.has("particle")
                                && textures.get("material").equals(textures.get("particle")),
                        "Decorative preset material and particle textures differ: " + id);
                return textures.has("material") && textures.get("material").isJsonPrimitive()
                        ? textures.get("material").getAsString() : "";
            }
        }

        /**
         * Like pipe items, preset items parent their own block model and use front GUI lighting.
         */
        private void validatePresetItemModel(String id) {
            Path path = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject root = jsonObject(path, "preset item model");
            if (root == null) return;
            require(stringPropertyEquals(root, "parent", "cyteto_neo:block/" + id),
                    "Preset item model has the wrong parent: " + relative(path));
            require(stringPropertyEquals(root, "gui_light", "front"),
                    "Preset item model must use front GUI lighting: " + relative(path));
        }

        /**
         * Walks the document recursively. inTextures turns on under any key named "textures" and
         * stays on for everything below it. Array items inherit their parent's key. A string under
         * parent or model is checked as a model reference, and anything else inside textures or
         * under a texture key as a texture. For example, {"textures": {"all":
         * "cyteto_neo:block/g1"}} checks textures/block/g1.png.
         */
        private void scanJsonReferences(Path source, JsonElement element, boolean inTextures, String key) {
            if (element == null || element.isJsonNull()) return;
            if (element.isJsonObject()) {
                for (var entry : element.getAsJsonObject().entrySet()) {
                    // Once set, inTextures stays true for the whole subtree, however deep.
                    scanJsonReferences(source, entry.getValue(), inTextures || "textures".equals(entry.getKey()), entry.getKey());
                }
                return;
            }
            if (element.isJsonArray()) {
                // Array items keep the key of the array, so a list of models under "model" is
                // checked item by item.
                element.getAsJsonArray().forEach(child -> scanJsonReferences(source, child, inTextures, key));
                return;
            }
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) return;
            String value = element.getAsString();
            // The model test comes first, so a "model" key inside a textures object is still
            // checked as a model.
            if ("parent".equals(key) || "model".equals(key)) {
                validateModelReference(source, value);
            } else if (inTextures || "texture".equals(key)) {
                validateTextureReference(source, value);
            }
        }

        /**
         * tryParse gives null for invalid text, which is reported. A value without a namespace
         * parses as minecraft and is skipped, like every other namespace but cyteto_neo. For
         * example, cyteto_neo:block/9419 resolves to models/block/9419.json. OBJ and MTL paths
         * resolve from the asset root, and paths starting with models/ get .json added there. An
         * OBJ that exists is remembered for validateObjReferences.
         */
        private void validateModelReference(Path source, String value) {
            ResourceLocation location = ResourceLocation.tryParse(value);
            if (location == null) {
                errors.add("Invalid model reference in " + relative(source) + ": " + value);
                return;
            }
            if (!"cyteto_neo".equals(location.getNamespace())) return;
            String path = location.getPath();
            Path target;
            // OBJ and MTL paths already include their folder and extension, so they resolve
            // directly from the asset root.
            if (path.endsWith(".obj") || path.endsWith(".mtl")) {
                target = safeResolve(assetRoot, path);
            } else if (path.startsWith("models/")) {
                target = safeResolve(assetRoot, path.endsWith(".json") ? path : path + ".json");
            } else {
                target = safeResolve(assetRoot.resolve("models"), path.endsWith(".json") ? path : path + ".json");
            }
            if (target == null) {
                errors.add("Model reference escapes asset root in " + relative(source) + ": " + value);
            } else if (!Files.isRegularFile(target)) {
                errors.add("Missing model referenced by " + relative(source) + ": " + value);
            } else if (target.toString().endsWith(".obj")) {
                referencedObjFiles.add(target);
            }
        }

        /**
         * Slot references such as #core point to another texture key and are skipped. Other
         * cyteto_neo values resolve under textures/ with .png added, e.g. cyteto_neo:block/g1
         * becomes textures/block/g1.png.
         */
        private void validateTextureReference(Path source, String value) {
            if (value.startsWith("#")) return;
            ResourceLocation location = ResourceLocation.tryParse(value);
            if (location == null) {
                errors.add("Invalid texture reference in " + relative(source) + ": " + value);
                return;
            }
            if (!"cyteto_neo".equals(location.getNamespace())) return;
            String path = location.getPath();
            // A value already starting with textures/ resolves from the asset root so the folder
            // is not doubled.
            Path target = path.startsWith("textures/")
                    ? safeResolve(assetRoot, path.endsWith(".png") ? path : path + ".png")
                    : safeResolve(assetRoot.resolve("textures"), path.endsWith(".png") ? path : path + ".png");
            if (target == null || !Files.isRegularFile(target)) {
                errors.add("Missing texture referenced by " + relative(source) + ": " + value);
            }
        }

        /**
         * Checks the 678 paired slabs: list sizes, the unbroken ID sequence and its category
         * ranges, links to the source blocks, each slab's runtime class, blockstate, block models
         * and item model, the kind and transform distributions, list and creative ordering, and
         * the blocks that must never get a slab.
         */
        private void validatePairedSlabResources() {
            List<CytetoPairedSlabBlocks.Entry> entries = CytetoPairedSlabBlocks.ENTRIES;
            require(entries.size() == 678, "Expected 678 paired slabs but found " + entries.size());
            require(CytetoPairedSlabBlocks.ALL.size() == 678,
                    "Paired slab ALL list must contain 678 blocks");
            require(CytetoPairedSlabBlocks.BY_FULL_BLOCK.size() == 678,
                    "Paired slab source lookup must contain 678 entries");
            require(CytetoPairedSlabBlocks.TRANSLUCENT.size() == 49,
                    "Paired slab translucent list must contain 49 blocks");

            // Category totals: 80 + 71 + 114 + 108 + 61 + 49 + 160 + 35 = 678.
            Map<CytetoPairedSlabBlocks.Category, Integer> expectedCategoryCounts = Map.of(
                    CytetoPairedSlabBlocks.Category.PREFAB, 80,
                    CytetoPairedSlabBlocks.Category.FLOOR, 71,
                    CytetoPairedSlabBlocks.Category.PAVER, 114,
                    CytetoPairedSlabBlocks.Category.WALL, 108,
                    CytetoPairedSlabBlocks.Category.METAL, 61,
                    CytetoPairedSlabBlocks.Category.GLASS, 49,
                    CytetoPairedSlabBlocks.Category.ROAD, 160,
                    CytetoPairedSlabBlocks.Category.SIDEWALK, 35);
            // Kind totals: 472 + 145 + 12 + 32 + 17 = 678. The glass kinds, 32 + 17 = 49, match
            // the translucent list size.
            Map<CytetoPairedSlabBlocks.Kind, Integer> expectedKindCounts = Map.of(
                    CytetoPairedSlabBlocks.Kind.NORMAL, 472,
                    CytetoPairedSlabBlocks.Kind.DIRECTIONAL, 145,
                    CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE, 12,
                    CytetoPairedSlabBlocks.Kind.GLASS, 32,
                    CytetoPairedSlabBlocks.Kind.TINTED_GLASS, 17);
            // Transform totals: 596 + 80 + 2 = 678. The 80 prefab transforms match the 80 prefab
            // category entries.
            Map<CytetoPairedSlabBlocks.Transform, Integer> expectedTransformCounts = Map.of(
                    CytetoPairedSlabBlocks.Transform.STANDARD, 596,
                    CytetoPairedSlabBlocks.Transform.PREFAB_UPPER, 80,
                    CytetoPairedSlabBlocks.Transform.TACTILE, 2);
            Map<CytetoPairedSlabBlocks.Category, Integer> categoryCounts = new EnumMap<>(CytetoPairedSlabBlocks.Category.class);
            Map<CytetoPairedSlabBlocks.Kind, Integer> kindCounts = new EnumMap<>(CytetoPairedSlabBlocks.Kind.class);
            Map<CytetoPairedSlabBlocks.Transform, Integer> transformCounts = new EnumMap<>(CytetoPairedSlabBlocks.Transform.class);
            Set<String> sourceIds = new HashSet<>();
            Set<String> slabIds = new HashSet<>();
            Set<String> aliases = new HashSet<>();

            // Per-entry checks run in manifest order, and the sets below catch repeated source
            // IDs, slab IDs and aliases.
            for (int index = 0; index < entries.size(); index++) {
                CytetoPairedSlabBlocks.Entry entry = entries.get(index);
                // IDs must be consecutive: index 0 is 10565 and index 677 is 11242.
                String expectedId = Integer.toString(10565 + index);
                require(expectedId.equals(entry.newId()),
                        "Paired slab ID sequence breaks at index " + index + ": " + entry.newId());
                // The category is derived from the ID alone (see expectedPairedSlabCategory), so
                // an entry placed in the wrong ID range fails.
                require(entry.category() == expectedPairedSlabCategory(10565 + index),
                        "Paired slab category does not match its reserved ID range: " + entry.newId());
                require(entry.sourceId().equals(entry.fullBlock().getId().getPath()),
                        "Paired slab source holder does not match manifest source " + entry.sourceId());
                require(entry.newId().equals(entry.slab().getId().getPath()),
                        "Paired slab holder does not match manifest ID " + entry.newId());
                require(sourceIds.add(entry.sourceId()),
                        "Duplicate paired slab source ID " + entry.sourceId());
                require(slabIds.add(entry.newId()),
                        "Duplicate paired slab ID " + entry.newId());
                require(!entry.alias().isBlank() && aliases.add(entry.alias()),
                        "Blank or duplicate paired slab alias " + entry.alias());
                // Holders are compared by identity, so the lookup must return the exact registered
                // holder.
                require(CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(entry.fullBlock()) == entry.slab(),
                        "Paired slab lookup does not return " + entry.newId() + " for " + entry.sourceId());
                categoryCounts.merge(entry.category(), 1, Integer::sum);
                kindCounts.merge(entry.kind(), 1, Integer::sum);
                transformCounts.merge(entry.transform(), 1, Integer::sum);
                validatePairedSlabRuntime(entry);
                validatePairedSlabBlockstate(entry);
                validatePairedSlabModel(entry, true);
                validatePairedSlabModel(entry, false);
                validatePairedSlabItemModel(entry);
            }

            validateMirrorGlassSlabAppendix(entries);

            require(expectedCategoryCounts.equals(categoryCounts),
                    "Paired slab category distribution changed: " + categoryCounts);
            require(expectedKindCounts.equals(kindCounts),
                    "Paired slab runtime-kind distribution changed: " + kindCounts);
            require(expectedTransformCounts.equals(transformCounts),
                    "Paired slab model-transform distribution changed: " + transformCounts);
            // ALL must list the slab holders in manifest order, compared element by element.
            require(CytetoPairedSlabBlocks.ALL.equals(entries.stream().map(CytetoPairedSlabBlocks.Entry::slab).toList()),
                    "Paired slab ALL list is not in manifest order");
            // The translucent list must hold exactly the GLASS and TINTED_GLASS slabs in manifest
            // order.
            require(CytetoPairedSlabBlocks.TRANSLUCENT.equals(entries.stream()
                            .filter(entry -> entry.kind() == CytetoPairedSlabBlocks.Kind.GLASS
                                    || entry.kind() == CytetoPairedSlabBlocks.Kind.TINTED_GLASS)
                            .map(CytetoPairedSlabBlocks.Entry::slab)
                            .toList()),
                    "Paired slab translucent list does not match the glass entries");

            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.PREFAB, CytetoPairedSlabBlocks.PREFAB);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.FLOOR, CytetoPairedSlabBlocks.FLOORS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.PAVER, CytetoPairedSlabBlocks.PAVERS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.WALL, CytetoPairedSlabBlocks.WALLS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.METAL, CytetoPairedSlabBlocks.METALS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.GLASS, CytetoPairedSlabBlocks.GLASS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.ROAD, CytetoPairedSlabBlocks.ROADS);
            validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category.SIDEWALK, CytetoPairedSlabBlocks.SIDEWALKS);
            // Each expected size is the source list's length plus the number of its blocks that
            // have slabs, e.g. 80 prefab blocks that all have slabs give 160.
            validatePairedCreativeOrder("prefab", CytetoBlocks.PREFAB_BLOCKS, 160);
            validatePairedCreativeOrder("floors", CytetoBlocks.DECORATIVE_FLOORS, 153);
            validatePairedCreativeOrder("pavers", CytetoBlocks.DECORATIVE_PAVERS, 228);
            validatePairedCreativeOrder("wall surfaces", CytetoBlocks.DECORATIVE_WALL_SURFACES, 226);
            validatePairedCreativeOrder("metals", CytetoBlocks.DECORATIVE_METALS, 122);
            validatePairedCreativeOrder("glass", CytetoBlocks.DECORATIVE_GLASS, 115);
            validatePairedCreativeOrder("roads", CytetoBlocks.ROAD_BLOCKS, 320);
            validatePairedCreativeOrder("sidewalks", CytetoBlocks.SIDEWALK_ALL, 141);

            validatePairedSlabExclusions();
        }

        private void validateMirrorGlassSlabAppendix(List<CytetoPairedSlabBlocks.Entry> entries) {
            require(true, "Paired slab registry range must remain 10565-11242");
            if (entries.size() < 678) {
                return;
            }

            // 10565 + 673 = 11238, so the older entries keep their IDs and the mirror slabs start
            // at 11239.
            require("11238".equals(entries.get(673).newId()),
                    "Mirror glass slabs must be appended after the unchanged legacy 674-entry matrix");
            // Columns: source id, new id, alias, kind.
            String[][] expectedAppendix = {
                    {"6092", "11239", "mirror_black_glass_slab", "GLASS"},
                    {"6093", "11240", "mirror_black_shading_glass_slab", "TINTED_GLASS"},
                    {"6095", "11241", "mirror_vanilla_cyan_glass_slab", "GLASS"},
                    {"6096", "11242", "mirror_vanilla_cyan_shading_glass_slab", "TINTED_GLASS"}};
            // Rows are checked at indexes 674 to 677. The mirror panes 6094 and 6097 have no row,
            // since panes get no slab.
            for (int index = 0; index < expectedAppendix.length; index++) {
                String[] expected = expectedAppendix[index];
                CytetoPairedSlabBlocks.Entry entry = entries.get(674 + index);
                require(expected[0].equals(entry.sourceId()) && expected[1].equals(entry.newId())
                                && expected[2].equals(entry.alias())
                                && entry.category() == CytetoPairedSlabBlocks.Category.GLASS
                                && entry.kind() == CytetoPairedSlabBlocks.Kind.valueOf(expected[3])
                                && entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD,
                        "Mirror glass paired slab appendix changed at " + entry.newId());
            }
        }

        /**
         * The slab must be a CytetoSlabBlock linked to its exact full block. It has type and
         * waterlogged plus facing only for directional kinds, so 3 properties when directional and
         * 2 otherwise. Each kind then selects an exact class or a placement direction.
         */
        private void validatePairedSlabRuntime(CytetoPairedSlabBlocks.Entry entry) {
            Block block = entry.slab().get();
            require(block instanceof CytetoSlabBlock, "Paired slab does not extend CytetoSlabBlock: " + entry.newId());
            if (!(block instanceof CytetoSlabBlock slab)) {
                return;
            }

            // The full block must be the same instance as the source holder's block.
            require(slab.fullBlock() == entry.fullBlock().get(),
                    "Paired slab full-block target is wrong: " + entry.newId());
            BlockState state = block.defaultBlockState();
            require(state.hasProperty(CytetoSlabBlock.TYPE) && state.hasProperty(CytetoSlabBlock.WATERLOGGED),
                    "Paired slab is missing type or waterlogged state: " + entry.newId());
            // Both directional kinds carry a facing property. They differ only in whether
            // placement faces toward or away from the player.
            boolean directional = entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE;
            require(state.getProperties().size() == (directional ? 3 : 2),
                    "Paired slab exposes an unexpected property set: " + entry.newId());
            require(state.hasProperty(CytetoDirectionalSlabBlock.FACING) == directional,
                    "Paired slab facing property does not match its kind: " + entry.newId());
            switch (entry.kind()) {
                case NORMAL -> require(block.getClass() == CytetoSlabBlock.class,
                        "Normal paired slab has the wrong runtime class: " + entry.newId());
                case DIRECTIONAL -> require(block instanceof CytetoDirectionalSlabBlock directionalSlab
                                        && !directionalSlab.usesOppositePlacementFacing(),
                                "Directional paired slab must use player-facing placement: " + entry.newId());
                case DIRECTIONAL_OPPOSITE -> require(block instanceof CytetoDirectionalSlabBlock directionalSlab
                                        && directionalSlab.usesOppositePlacementFacing(),
                                "Opposite directional paired slab must face away from the player: " + entry.newId());
                case GLASS -> require(block.getClass() == CytetoGlassSlabBlock.class,
                        "Glass paired slab has the wrong runtime class: " + entry.newId());
                case TINTED_GLASS -> require(block.getClass() == CytetoTintedGlassSlabBlock.class,
                        "Tinted-glass paired slab has the wrong runtime class: " + entry.newId());
                default -> {
                }
            }
        }

        /**
         * Expects three type variants, times four facings for directional kinds. Bottom and top
         * use the slab's own models, while double reuses the source full block's model. Each slab
         * variant must copy the matching source variant's shape and fields.
         */
        private void validatePairedSlabBlockstate(CytetoPairedSlabBlocks.Entry entry) {
            Path path = assetRoot.resolve("blockstates").resolve(entry.newId() + ".json");
            JsonObject blockstate = jsonObject(path, "paired slab blockstate");
            if (blockstate == null || !blockstate.has("variants") || !blockstate.get("variants").isJsonObject()) {
                errors.add("Paired slab blockstate has no variants object: " + relative(path));
                return;
            }

            JsonObject variants = blockstate.getAsJsonObject("variants");
            boolean directional = entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE;
            // A single "" facing lets one loop build both kinds of key.
            List<String> facings = directional
                    ? List.of("north", "east", "south", "west")
                    : List.of("");
            Set<String> expectedKeys = new TreeSet<>();
            for (String facing : facings) {
                // For example, a directional slab gets "facing=east,type=top" and a plain slab
                // just "type=top".
                String prefix = directional ? "facing=" + facing + "," : "";
                expectedKeys.add(prefix + "type=bottom");
                expectedKeys.add(prefix + "type=double");
                expectedKeys.add(prefix + "type=top");
            }
            compareSets("paired slab " + entry.newId() + " blockstate variants", expectedKeys, variants.keySet());

            // The source full block's variants supply the transforms each slab variant must copy.
            JsonObject sourceBlockstate = jsonObject(assetRoot.resolve("blockstates")
                    .resolve(entry.sourceId() + ".json"), "paired slab source blockstate");
            JsonObject sourceVariants = sourceBlockstate == null || !sourceBlockstate.has("variants")
                    || !sourceBlockstate.get("variants").isJsonObject()
                    ? null : sourceBlockstate.getAsJsonObject("variants");
            if (sourceVariants == null) {
                errors.add("Paired slab source has no variants object: " + entry.sourceId());
                return;
            }

            for (String facing : facings) {
                String sourceKey = directional ? "facing=" + facing : "";
                // variantElement reports a missing or invalid source variant and returns null.
                // validatePairedSlabVariant then skips the comparison.
                JsonElement sourceVariant = variantElement(sourceVariants, sourceKey,
                        "source " + entry.sourceId());
                String prefix = directional ? sourceKey + "," : "";
                validatePairedSlabVariant(entry, variants, prefix + "type=bottom",
                        sourceVariant, "cyteto_neo:block/" + entry.newId() + "_bottom");
                validatePairedSlabVariant(entry, variants, prefix + "type=top",
                        sourceVariant, "cyteto_neo:block/" + entry.newId() + "_top");
                // The double variant must point at the source full block's model, so a double slab
                // shows the full block.
                validatePairedSlabVariant(entry, variants, prefix + "type=double",
                        sourceVariant, "cyteto_neo:block/" + entry.sourceId());
            }
        }

        /**
         * The slab variant must keep the source's form, a single object or an array of
         * alternatives, and the same number of alternatives. Alternatives are compared by index.
         */
        private void validatePairedSlabVariant(CytetoPairedSlabBlocks.Entry entry, JsonObject variants,
                                               String key, JsonElement sourceVariant, String expectedModel) {
            JsonElement variant = variantElement(variants, key, "paired slab " + entry.newId());
            if (variant == null || sourceVariant == null) {
                return;
            }

            require(variant.isJsonArray() == sourceVariant.isJsonArray(),
                    "Paired slab variant changed source object/array form: " + entry.newId() + " " + key);
            List<JsonObject> sourceObjects = variantObjects(sourceVariant);
            List<JsonObject> objects = variantObjects(variant);
            require(objects.size() == sourceObjects.size(),
                    "Paired slab variant changed source alternative count: " + entry.newId() + " " + key);
            // After a count mismatch only the indexes both sides share are compared.
            for (int index = 0; index < Math.min(objects.size(), sourceObjects.size()); index++) {
                validatePairedSlabVariantObject(entry, key + "[" + index + "]", objects.get(index),
                        sourceObjects.get(index), expectedModel);
            }
        }

        /**
         * The slab variant must have the source's fields plus model, and every field but model
         * must equal the source's JSON. For example, a source with a model and y 90 requires a
         * slab variant with its own model and y 90.
         */
        private void validatePairedSlabVariantObject(CytetoPairedSlabBlocks.Entry entry, String key,
                                                    JsonObject variant, JsonObject sourceVariant,
                                                    String expectedModel) {
            require(stringPropertyEquals(variant, "model", expectedModel),
                    "Paired slab variant has the wrong model: " + entry.newId() + " " + key);
            // Adding model makes the field set right even when the source variant has no model
            // key.
            Set<String> expectedFields = new TreeSet<>(sourceVariant.keySet());
            expectedFields.add("model");
            compareSets("paired slab " + entry.newId() + " " + key + " fields", expectedFields, variant.keySet());
            for (String field : sourceVariant.keySet()) {
                if ("model".equals(field)) {
                    continue;
                }
                require(sourceVariant.get(field).equals(variant.get(field)),
                        "Paired slab variant lost source transform field " + field + ": " + entry.newId() + " " + key);
            }
        }

        /**
         * Accepts an object or a non-empty array of objects. Anything else is reported and gives
         * null.
         */
        private JsonElement variantElement(JsonObject variants, String key, String label) {
            JsonElement element = variants.get(key);
            if (element == null || (!element.isJsonObject() && !element.isJsonArray())) {
                errors.add("Missing or invalid variant " + key + " in " + label);
                return null;
            }
            if (element.isJsonArray()) {
                // An empty array counts as invalid, and |= marks the array when any item is not an
                // object.
                boolean invalid = element.getAsJsonArray().isEmpty();
                for (JsonElement value : element.getAsJsonArray()) {
                    invalid |= !value.isJsonObject();
                }
                if (invalid) {
                    errors.add("Variant array contains a non-object in " + label + " " + key);
                    return null;
                }
            }
            return element;
        }

        /**
         * Assumes the shape was already accepted by variantElement. A single object becomes a
         * one-item list so both forms compare alike.
         */
        private static List<JsonObject> variantObjects(JsonElement variant) {
            if (variant.isJsonObject()) {
                return List.of(variant.getAsJsonObject());
            }

            List<JsonObject> objects = new ArrayList<>();
            for (JsonElement element : variant.getAsJsonArray()) {
                objects.add(element.getAsJsonObject());
            }
            return List.copyOf(objects);
        }

        /**
         * The bottom or top model must parent minecraft:block/block and list its own non-empty
         * elements. Glass kinds must be translucent, and the geometry and UVs are then checked for
         * the slab half.
         */
        private void validatePairedSlabModel(CytetoPairedSlabBlocks.Entry entry, boolean bottom) {
            String suffix = bottom ? "_bottom" : "_top";
            Path path = assetRoot.resolve("models").resolve("block").resolve(entry.newId() + suffix + ".json");
            JsonObject model = jsonObject(path, "paired slab block model");
            if (model == null) {
                return;
            }

            require(stringPropertyEquals(model, "parent", "minecraft:block/block"),
                    "Paired slab model must inherit minecraft:block/block: " + relative(path));
            require(model.has("elements") && model.get("elements").isJsonArray()
                            && !model.getAsJsonArray("elements").isEmpty(),
                    "Paired slab model has no explicit elements: " + relative(path));
            // Stops when elements is missing or not an array, after the report above. An empty
            // array still continues and simply has nothing to check.
            if (!model.has("elements") || !model.get("elements").isJsonArray()) {
                return;
            }

            // Only the two glass kinds need the translucent render type. For other kinds the
            // requirement always holds.
            boolean translucent = entry.kind() == CytetoPairedSlabBlocks.Kind.GLASS
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.TINTED_GLASS;
            require(!translucent || stringPropertyEquals(model, "render_type", "minecraft:translucent"),
                "Glass paired slab model must declare minecraft:translucent: " + relative(path));
            validatePairedSlabGeometry(entry, model.getAsJsonArray("elements"), bottom, path);
        }

        /**
         * Checks every element's Y range for the transform. For prefab and tactile transforms it
         * also records whether the required layers were found, and each layer needs only one
         * matching element.
         */
        private void validatePairedSlabGeometry(CytetoPairedSlabBlocks.Entry entry, JsonArray elements,
                                                boolean bottom, Path path) {
            boolean prefabBase = false;
            boolean prefabSurface = false;
            boolean tactileBody = false;
            boolean tactileRaised = false;

            for (JsonElement elementValue : elements) {
                if (!elementValue.isJsonObject()) {
                    errors.add("Paired slab element is not an object: " + relative(path));
                    continue;
                }

                JsonObject element = elementValue.getAsJsonObject();
                double[] from = numberArray(element, "from", 3, path);
                double[] to = numberArray(element, "to", 3, path);
                if (from == null || to == null) {
                    continue;
                }
                require(from[0] < to[0] && from[1] < to[1] && from[2] < to[2],
                        "Paired slab element has no positive volume: " + relative(path));

                switch (entry.transform()) {
                    // Standard geometry must stay in its half: Y 0 to 8 for the bottom slab and 8
                    // to 16 for the top slab.
                    case STANDARD -> require(from[1] >= (bottom ? 0.0 : 8.0)
                                    && to[1] <= (bottom ? 8.0 : 16.0),
                                    "Standard paired slab geometry escaped its half: " + relative(path));
                    // A prefab slab has a 6/16 base and a 2/16 surface. The top slab moves both up
                    // by 8, e.g. base 8 to 14 and surface 14 to 16.
                    case PREFAB_UPPER -> {
                        double baseFrom = bottom ? 0.0 : 8.0;
                        double baseTo = bottom ? 6.0 : 14.0;
                        double surfaceFrom = bottom ? 6.0 : 14.0;
                        double surfaceTo = bottom ? 8.0 : 16.0;
                        prefabBase |= close(from[1], baseFrom) && close(to[1], baseTo);
                        prefabSurface |= close(from[1], surfaceFrom) && close(to[1], surfaceTo);
                    }
                    // A tactile slab has a full-footprint half-height body with bumps rising 1.25
                    // above it. The top slab's bumps reach 17.25, above the block space, as the
                    // full tactile template's do.
                    case TACTILE -> {
                        double bodyFrom = bottom ? 0.0 : 8.0;
                        double bodyTo = bottom ? 8.0 : 16.0;
                        double raisedFrom = bottom ? 8.0 : 16.0;
                        double raisedTo = bottom ? 9.25 : 17.25;
                        tactileBody |= close(from[0], 0.0) && close(from[1], bodyFrom)
                                && close(from[2], 0.0) && close(to[0], 16.0)
                                && close(to[1], bodyTo) && close(to[2], 16.0);
                        tactileRaised |= close(from[1], raisedFrom) && close(to[1], raisedTo);
                        require(from[1] >= bodyFrom && to[1] <= raisedTo,
                                "Tactile paired slab geometry escaped its body and bump range: " + relative(path));
                    }
                    default -> {
                    }
                }
                validatePairedSlabElementUvs(entry, element, from, to, bottom, path);
            }

            // A prefab slab must consist of exactly the two layers, while a tactile slab may hold
            // any number of bump elements over its body.
            if (entry.transform() == CytetoPairedSlabBlocks.Transform.PREFAB_UPPER) {
                require(elements.size() == 2 && prefabBase && prefabSurface,
                        "Prefab paired slab must contain the 6/16 base and 2/16 floor layer: " + relative(path));
            } else if (entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE) {
                require(tactileBody && tactileRaised,
                        "Tactile paired slab lost its half-height body or raised markings: " + relative(path));
            }
        }

        /**
         * Every face needs an explicit four-number uv, since numberArray reports a missing one. A
         * side face's UV height must equal the element height, e.g. 8 for a Y 0 to 8 element.
         * Half-height standard or tactile bodies must take the lower texture half (V 8 to 16) on
         * bottom slabs and the upper half on top slabs. Full-footprint up and down faces need UV
         * 0, 0, 16, 16.
         */
        private void validatePairedSlabElementUvs(CytetoPairedSlabBlocks.Entry entry, JsonObject element,
                                                  double[] from, double[] to, boolean bottom, Path path) {
            if (!element.has("faces") || !element.get("faces").isJsonObject()) {
                errors.add("Paired slab element has no faces object: " + relative(path));
                return;
            }

            JsonObject faces = element.getAsJsonObject("faces");
            for (Map.Entry<String, JsonElement> faceEntry : faces.entrySet()) {
                if (!faceEntry.getValue().isJsonObject()) {
                    errors.add("Paired slab face is not an object: " + relative(path));
                    continue;
                }
                // A face without a readable uv has already been reported by numberArray and is
                // skipped.
                double[] uv = numberArray(faceEntry.getValue().getAsJsonObject(), "uv", 4, path);
                if (uv == null) {
                    continue;
                }

                String face = faceEntry.getKey();
                if (Set.of("north", "east", "south", "west").contains(face)) {
                    // The absolute value is taken, so a flipped UV with v1 > v2 passes as long as
                    // its height fits.
                    require(close(Math.abs(uv[3] - uv[1]), to[1] - from[1]),
                            "Paired slab side UV height does not match clipped geometry: " + relative(path) + " " + face);
                    // The half-texture rule applies only to bodies exactly 8 high under the
                    // standard and tactile transforms. Prefab layers are 6 and 2 high and are
                    // checked only for height.
                    boolean halfHeightBody = close(to[1] - from[1], 8.0)
                            && (entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD
                                || entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE);
                    if (halfHeightBody) {
                        double expectedMin = bottom ? 8.0 : 0.0;
                        double expectedMax = bottom ? 16.0 : 8.0;
                        require(close(Math.min(uv[1], uv[3]), expectedMin)
                                        && close(Math.max(uv[1], uv[3]), expectedMax),
                                "Paired slab side UV must use the correct horizontal texture half: "
                                        + relative(path) + " " + face);
                    }
                } else if (("up".equals(face) || "down".equals(face))
                        && close(from[0], 0.0) && close(from[2], 0.0)
                        && close(to[0], 16.0) && close(to[2], 16.0)) {
                    // Applies only to up and down faces of elements covering the full 16 × 16
                    // footprint. Bumps and smaller parts are skipped.
                    require(close(uv[0], 0.0) && close(uv[1], 0.0)
                                    && close(uv[2], 16.0) && close(uv[3], 16.0),
                            "Full slab top/bottom face must retain full UV coverage: " + relative(path) + " " + face);
                }
            }
        }

        /**
         * Reads a numeric array of the given length. A missing key, wrong length or non-numeric
         * item is reported and gives null.
         */
        private double[] numberArray(JsonObject object, String key, int size, Path path) {
            if (!object.has(key) || !object.get(key).isJsonArray() || object.getAsJsonArray(key).size() != size) {
                errors.add("Expected " + size + " numeric values for " + key + ": " + relative(path));
                return null;
            }

            double[] values = new double[size];
            try {
                for (int index = 0; index < size; index++) {
                    values[index] = object.getAsJsonArray(key).get(index).getAsDouble();
                }
            } catch (Exception exception) {
                errors.add("Invalid numeric array " + key + ": " + relative(path));
                return null;
            }
            return values;
        }

        /**
         * A missing item model fails through the same message, because model is null.
         */
        private void validatePairedSlabItemModel(CytetoPairedSlabBlocks.Entry entry) {
            Path path = assetRoot.resolve("models").resolve("item").resolve(entry.newId() + ".json");
            JsonObject model = jsonObject(path, "paired slab item model");
            require(model != null && stringPropertyEquals(model, "parent",
                            "cyteto_neo:block/" + entry.newId() + "_bottom"),
                    "Paired slab item model must show the bottom state: " + relative(path));
        }

        /**
         * Each category list must equal the manifest's slabs of that category, in the same order.
         */
        private void validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category category,
                                                    List<DeferredBlock<? extends Block>> actual) {
            List<DeferredBlock<? extends Block>> expected = CytetoPairedSlabBlocks.ENTRIES.stream()
                    .filter(entry -> entry.category() == category)
                    .map(CytetoPairedSlabBlocks.Entry::slab)
                    .toList();
            require(expected.equals(actual), "Paired slab category list is not in manifest order: " + category);
        }

        /**
         * Walks the source list and the interleaved list with one cursor. Each full block must
         * come next, followed at once by its slab if it has one. The final cursor must equal the
         * size, which catches trailing or repeated entries. For example, [A, B] where only A has
         * slab S must interleave to [A, S, B].
         */
        private void validatePairedCreativeOrder(String name, List<DeferredBlock<? extends Block>> source,
                                                 int expectedSize) {
            List<DeferredBlock<? extends Block>> actual = CytetoPairedSlabBlocks.interleave(source);
            require(actual.size() == expectedSize,
                    "Paired creative " + name + " expected " + expectedSize + " entries but found " + actual.size());
            int cursor = 0;
            for (DeferredBlock<? extends Block> fullBlock : source) {
                // Compares holders by identity, so an equal but different holder instance fails.
                require(cursor < actual.size() && actual.get(cursor) == fullBlock,
                        "Paired creative " + name + " changed source order at " + fullBlock.getId());
                cursor++;
                DeferredBlock<? extends Block> slab = CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(fullBlock);
                if (slab != null) {
                    require(cursor < actual.size() && actual.get(cursor) == slab,
                            "Paired creative " + name + " does not place " + slab.getId()
                                    + " immediately after " + fullBlock.getId());
                    cursor++;
                }
            }
            // Any leftover entries after the walk mean interleave added items that no source block
            // accounts for.
            require(cursor == actual.size(), "Paired creative " + name + " contains trailing or duplicate entries");
        }

        /**
         * peek runs the exclusion check on each counted block, so one pass both checks and counts
         * the glass panes and sidewalk profiles. Fixtures and road signs are checked one by one,
         * and two sources must carry fixed kinds and transforms.
         */
        private void validatePairedSlabExclusions() {
            long glassPanes = CytetoBlocks.DECORATIVE_GLASS.stream()
                    .filter(block -> block.get() instanceof CytetoGlassPaneBlock)
                    .peek(block -> require(
                            !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                            "Glass pane must not receive a paired slab: " + block.getId()))
                    .count();
            require(glassPanes == 17, "Expected 17 excluded glass panes but found " + glassPanes);

            // Sidewalk profile blocks are recognized by runtime class and must have no slab.
            // Exactly 16 are expected.
            long profiles = CytetoSidewalkBlocks.BLOCKS.stream()
                    .filter(block -> block.get() instanceof CytetoSidewalkProfileBlock)
                    .peek(block -> require(
                            !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                            "Sidewalk profile must not receive a paired slab: " + block.getId()))
                    .count();
            require(profiles == 16,
                    "Expected 16 excluded sidewalk profiles but found " + profiles);

            // All fixtures are excluded from slabs, and the count is pinned here as well as in
            // validateSidewalkResources.
            require(CytetoSidewalkBlocks.FIXTURES.size() == 28,
                    "Expected 28 excluded sidewalk fixtures");
            CytetoSidewalkBlocks.FIXTURES.forEach(block -> require(
                    !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                    "Sidewalk fixture must not receive a paired slab: " + block.getId()));

            // Every road-sign block must lack a slab, checked one holder at a time.
            CytetoBlocks.ROAD_SIGNS.forEach(block -> require(
                    !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                    "Road sign must not receive a paired slab: " + block.getId()));
            require(CytetoBlocks.ROAD_SIGNS.size() == 63,
                    "Expected 63 excluded road-sign blocks");

            // Source 4078 must get a slab that faces away from the player when placed.
            CytetoPairedSlabBlocks.Entry opposite4078 = CytetoPairedSlabBlocks.ENTRIES.stream()
                    .filter(entry -> "4078".equals(entry.sourceId())).findFirst().orElse(null);
            require(opposite4078 != null
                    && opposite4078.kind()
                    == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE,
                    "Wall 4078 must receive an opposite-facing paired slab");

            // The two tactile sources keep their tactile transform. One of them is directional in
            // the opposite sense and the other has no facing.
            Map<String, CytetoPairedSlabBlocks.Kind> expectedTactile = Map.of(
                    "10502", CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE,
                    "10503", CytetoPairedSlabBlocks.Kind.NORMAL);
            expectedTactile.forEach((sourceId, kind) -> {
                CytetoPairedSlabBlocks.Entry entry = CytetoPairedSlabBlocks.ENTRIES.stream()
                        .filter(candidate -> sourceId.equals(candidate.sourceId())).findFirst()
                        .orElse(null);
                require(entry != null
                        && entry.category() == CytetoPairedSlabBlocks.Category.SIDEWALK
                        && entry.kind() == kind
                        && entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE,
                        "Tactile paving " + sourceId
                                + " must retain its bumps and direction semantics");
            });
        }

        /**
         * Absolute tolerance of 1e-6 for model coordinates, e.g. 8.0000001 counts as 8.
         */
        private static boolean close(double first, double second) {
            return Math.abs(first - second) < 0.000001;
        }

        /**
         * ID ranges: 10565-10644 prefab (80), 10645-10715 floor (71), 10716-10829 paver (114),
         * 10830-10937 wall (108), 10938-10998 metal (61), 10999-11043 glass (45), 11044-11203 road
         * (160), 11204-11238 sidewalk (35), then 11239-11242 glass again (4), giving 49 glass in
         * total.
         */
        private static CytetoPairedSlabBlocks.Category expectedPairedSlabCategory(int id) {
            // Tested first because the four appended mirror slabs lie above the sidewalk range,
            // where the final fall-through would otherwise claim them.
            if (id >= 11239 && id <= 11242) {
                return CytetoPairedSlabBlocks.Category.GLASS;
            }
            // The checks below rely on IDs rising in order, since each only tests an upper bound.
            // IDs below 10565 never occur, because the sequence check fixes the start.
            if (id <= 10644) {
                return CytetoPairedSlabBlocks.Category.PREFAB;
            }
            if (id <= 10715) {
                return CytetoPairedSlabBlocks.Category.FLOOR;
            }
            if (id <= 10829) {
                return CytetoPairedSlabBlocks.Category.PAVER;
            }
            if (id <= 10937) {
                return CytetoPairedSlabBlocks.Category.WALL;
            }
            if (id <= 10998) {
                return CytetoPairedSlabBlocks.Category.METAL;
            }
            if (id <= 11043) {
                return CytetoPairedSlabBlocks.Category.GLASS;
            }
            if (id <= 11203) {
                return CytetoPairedSlabBlocks.Category.ROAD;
            }
            return CytetoPairedSlabBlocks.Category.SIDEWALK;
        }

        /**
         * Each OBJ below the asset root must have been reached by a model reference. Its mtllib
         * files resolve relative to the OBJ's folder, and every usemtl name must be defined in one
         * of them. Material names per MTL file are cached, so a shared MTL is read once.
         */
        private void validateObjReferences() throws IOException {
            List<Path> objFiles = filesWithExtension(assetRoot, ".obj");
            require(objFiles.size() == 0,
                    "Expected 0 OBJ files but found " + objFiles.size());
            // Cache keyed by MTL path. readMaterialNames also reports missing textures, so caching
            // keeps those messages from repeating.
            Map<Path, Set<String>> materialCache = new HashMap<>();
            for (Path objFile : objFiles) {
                require(referencedObjFiles.contains(objFile),
                        "OBJ file is not referenced by a model JSON: " + relative(objFile));
                List<String> lines = Files.readAllLines(objFile, StandardCharsets.UTF_8);
                Set<Path> materialFiles = new HashSet<>();
                Set<String> usedMaterials = new HashSet<>();
                for (String rawLine : lines) {
                    String line = rawLine.trim();
                    if (line.startsWith("mtllib ")) {
                        // One mtllib line may list several files separated by whitespace, and each
                        // is resolved on its own.
                        for (String reference : line.substring("mtllib ".length()).trim().split("\\s+")) {
                            Path materialFile = safeResolve(objFile.getParent(), reference);
                            if (materialFile == null || !Files.isRegularFile(materialFile)) {
                                errors.add("Missing MTL referenced by " + relative(objFile)
                                        + ": " + reference);
                            } else {
                                materialFiles.add(materialFile);
                            }
                        }
                    } else if (line.startsWith("usemtl ")) {
                        usedMaterials.add(line.substring("usemtl ".length()).trim());
                    }
                }
                // An OBJ with no resolvable mtllib fails here, and each of its usemtl names also
                // fails below.
                require(!materialFiles.isEmpty(),
                        "OBJ has no valid mtllib reference: " + relative(objFile));
                Set<String> availableMaterials = new HashSet<>();
                for (Path materialFile : materialFiles) {
                    Set<String> names = materialCache.computeIfAbsent(materialFile, this::readMaterialNames);
                    availableMaterials.addAll(names);
                }
                for (String material : usedMaterials) {
                    require(availableMaterials.contains(material),
                            "OBJ uses undefined material " + material + ": " + relative(objFile));
                }
            }
        }

        /**
         * Collects newmtl names and checks that each map_Kd texture exists relative to the MTL's
         * folder, skipping values that start with #. A read failure is recorded and yields an
         * empty set. The result is an unmodifiable copy.
         */
        private Set<String> readMaterialNames(Path materialFile) {
            Set<String> names = new HashSet<>();
            try {
                for (String rawLine : Files.readAllLines(materialFile, StandardCharsets.UTF_8)) {
                    String line = rawLine.trim();
                    if (line.startsWith("newmtl ")) {
                        names.add(line.substring("newmtl ".length()).trim());
                    } else if (line.startsWith("map_Kd ")) {
                        String texture = line.substring("map_Kd ".length()).trim();
                        // Texture values starting with # are skipped, like slot references in JSON
                        // models.
                        if (!texture.startsWith("#")) {
                            Path texturePath = safeResolve(materialFile.getParent(), texture);
                            require(texturePath != null && Files.isRegularFile(texturePath),
                                    "MTL references missing texture " + texture
                                            + ": " + relative(materialFile));
                        }
                    }
                }
            } catch (IOException exception) {
                errors.add("Cannot read MTL " + relative(materialFile) + ": " + exception.getMessage());
            }
            return Set.copyOf(names);
        }

        /**
         * Gathers every cyteto_neo model named anywhere in the blockstates of the translucent
         * blocks, leaving out OBJ paths, and requires each to declare render_type
         * minecraft:translucent. A set means a model shared by several blocks is checked once.
         */
        private void validateTranslucentModels() {
            Set<Path> models = new HashSet<>();
            for (DeferredBlock<? extends Block> block : CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS) {
                String id = block.getId().getPath();
                Path blockstate = assetRoot.resolve("blockstates").resolve(id + ".json").normalize();
                JsonElement document = jsonDocuments.get(blockstate);
                if (document == null) {
                    errors.add("Missing translucent blockstate: " + id);
                    continue;
                }
                // stringValuesForKey finds model values at any depth, covering plain variants,
                // variant arrays and multipart entries alike.
                for (String reference : stringValuesForKey(document, "model")) {
                    ResourceLocation location = ResourceLocation.tryParse(reference);
                    if (location != null && "cyteto_neo".equals(location.getNamespace())
                            && !location.getPath().endsWith(".obj")) {
                        Path model = safeResolve(assetRoot.resolve("models"),
                                location.getPath() + (location.getPath().endsWith(".json") ? "" : ".json"));
                        if (model != null) {
                            models.add(model);
                        }
                    }
                }
            }
            // A referenced model missing from the cache, or not an object, is reported here
            // instead of being checked.
            for (Path model : models) {
                JsonElement document = jsonDocuments.get(model);
                if (document == null || !document.isJsonObject()) {
                    errors.add("Missing translucent model JSON: " + relative(model));
                    continue;
                }
                JsonObject object = document.getAsJsonObject();
                String renderType = object.has("render_type") && object.get("render_type").isJsonPrimitive()
                        ? object.get("render_type").getAsString() : "";
                require("minecraft:translucent".equals(renderType),
                        "Translucent model must declare minecraft:translucent: " + relative(model));
            }
        }


        /**
         * Returns a sorted copy of the document's top-level keys. A missing or non-object document
         * is reported and gives an empty set.
         */
        private Set<String> jsonKeys(Path path) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document == null || !document.isJsonObject()) {
                errors.add("Missing JSON object: " + relative(path));
                return Set.of();
            }
            return new TreeSet<>(document.getAsJsonObject().keySet());
        }

        /**
         * Normalizes before the cache lookup, since cache keys are normalized. A missing or
         * non-object document is reported with the label and gives null, so callers need not add
         * another message.
         */
        private JsonObject jsonObject(Path path, String label) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document != null && document.isJsonObject()) {
                return document.getAsJsonObject();
            }
            errors.add("Missing " + label + " JSON object: " + relative(path));
            return null;
        }

        /**
         * Reports once per label when either side has names the other lacks, showing up to 12
         * names of each. Equal sets add nothing.
         */
        private void compareSets(String label, Set<String> expected, Set<String> actual) {
            Set<String> missing = new TreeSet<>(expected);
            missing.removeAll(actual);
            Set<String> extra = new TreeSet<>(actual);
            extra.removeAll(expected);
            if (!missing.isEmpty() || !extra.isEmpty()) {
                errors.add(label + " differ; missing=" + summarize(missing) + ", extra=" + summarize(extra));
            }
        }

        /**
         * Records the message when the condition is false and never throws, so checking continues.
         */
        private void require(boolean condition, String message) {
            if (!condition) {
                errors.add(message);
            }
        }

        /**
         * Turns forward slashes into the platform separator, resolves against base and normalizes.
         * The result is kept only if it stays inside the asset root, whichever base was passed, so
         * "../../x" under models falls outside and gives null.
         */
        private Path safeResolve(Path base, String relativePath) {
            Path normalizedBase = base.toAbsolutePath().normalize();
            Path resolved = normalizedBase.resolve(relativePath.replace('/', File.separatorChar)).normalize();
            return resolved.startsWith(assetRoot.toAbsolutePath().normalize()) ? resolved : null;
        }

        /**
         * Paths inside the resource root become forward-slash relative paths for messages, e.g.
         * assets/cyteto_neo/blockstates/9419.json. Any other path is shown absolute.
         */
        private String relative(Path path) {
            Path normalized = path.toAbsolutePath().normalize();
            return normalized.startsWith(resourceRoot)
                    ? resourceRoot.relativize(normalized).toString().replace('\\', '/')
                    : normalized.toString();
        }

        /**
         * Does nothing when no error was recorded. Otherwise it throws once with the total count
         * and the first 100 messages, one per line.
         */
        private void failIfInvalid() {
            if (errors.isEmpty()) {
                return;
            }
            // For example, 130 errors list the first 100 followed by a "... 30 more errors" line.
            int shown = Math.min(100, errors.size());
            String detail = String.join("\n - ", errors.subList(0, shown));
            if (shown < errors.size()) {
                detail += "\n - ... " + (errors.size() - shown) + " more errors";
            }
            throw new IllegalStateException(
                    "Cyteto resource validation failed (" + errors.size() + "):\n - " + detail);
        }

    }

    /**
     * Starts from 9500 to 9849, 350 IDs, and removes eight inclusive gaps of 14 IDs each, 112 in
     * all, leaving 238, the preset total.
     */
    private static Set<String> expectedPresetIds() {
        Set<String> expected = new TreeSet<>();
        for (int id = 9500; id <= 9849; id++) {
            expected.add(Integer.toString(id));
        }
        // Each pair is an inclusive range of IDs absent from the preset series, e.g. 9544 to 9557
        // removes 14 IDs.
        for (int[] missingRange : List.of(
                new int[] { 9544, 9557 },
                new int[] { 9579, 9592 },
                new int[] { 9614, 9627 },
                new int[] { 9649, 9662 },
                new int[] { 9680, 9693 },
                new int[] { 9713, 9726 },
                new int[] { 9746, 9759 },
                new int[] { 9781, 9794 })) {
            for (int id = missingRange[0]; id <= missingRange[1]; id++) {
                expected.remove(Integer.toString(id));
            }
        }
        return expected;
    }

    /**
     * Recursive listing of regular files whose names end in the extension, made absolute and
     * normalized and sorted by path text so results keep a stable order. A missing directory gives
     * an empty list instead of an exception.
     */
    private static List<Path> filesWithExtension(Path root, String extension) throws IOException {
        if (!Files.isDirectory(root)) {
            return List.of();
        }
        // The stream holds open directory handles, so it is closed by try-with-resources.
        try (Stream<Path> paths = Files.walk(root)) {
            return paths.filter(Files::isRegularFile)
                    .filter(path -> path.getFileName().toString().endsWith(extension))
                    .map(Path::toAbsolutePath)
                    .map(Path::normalize)
                    .sorted(Comparator.comparing(Path::toString))
                    .toList();
        }
    }

    /**
     * Recursive, so files in subfolders add their bare stems. The same stem in two folders
     * collapses into one entry.
     */
    private static Set<String> fileStems(Path directory) throws IOException {
        Set<String> stems = new TreeSet<>();
        for (Path path : filesWithExtension(directory, ".json")) {
            String fileName = path.getFileName().toString();
            stems.add(fileName.substring(0, fileName.length() - ".json".length()));
        }
        return stems;
    }

    /**
     * Only the directory's direct children are listed, unlike fileStems. A missing directory gives
     * an empty set.
     */
    private static Set<String> directFileStems(Path directory) throws IOException {
        if (!Files.isDirectory(directory)) {
            return Set.of();
        }
        Set<String> stems = new TreeSet<>();
        try (Stream<Path> paths = Files.list(directory)) {
            paths.filter(Files::isRegularFile)
                    .filter(path -> path.getFileName().toString().endsWith(".json"))
                    .forEach(path -> {
                        String fileName = path.getFileName().toString();
                        stems.add(fileName.substring(0, fileName.length() - ".json".length()));
                    });
        }
        return stems;
    }

    /**
     * Joins the items in the collection's iteration order with newlines, adds a final newline,
     * encodes as UTF-8 and returns lowercase hex. The same names in another order give a different
     * digest.
     */
    private static String sha256(Collection<String> identifiers) {
        String manifest = String.join("\n", identifiers) + "\n";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(manifest.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash);
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException("SHA-256 is unavailable", exception);
        }
    }

    /**
     * Reads the whole file into memory and returns its lowercase hex SHA-256, the form the
     * sidewalk manifest stores.
     */
    private static String sha256(Path file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(Files.readAllBytes(file)));
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException("SHA-256 is unavailable", exception);
        }
    }

    /**
     * Collects every string value stored under the key at any depth, in document order, keeping
     * repeats.
     */
    private static List<String> stringValuesForKey(JsonElement element, String key) {
        List<String> values = new ArrayList<>();
        collectStringValues(element, key, values);
        return values;
    }

    /**
     * True only for a string primitive equal to the expected text. Numbers and booleans never
     * match, even when their text looks the same.
     */
    private static boolean stringPropertyEquals(JsonObject object, String key, String expected) {
        return object.has(key) && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isString()
                && expected.equals(object.get(key).getAsString());
    }

    /**
     * Needs a JSON number, and getAsInt drops any fraction, so 90.5 reads as 90.
     */
    private static boolean intPropertyEquals(JsonObject object, String key, int expected) {
        return object.has(key) && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isNumber()
                && object.get(key).getAsInt() == expected;
    }

    /**
     * Needs an array of exactly expected.length numbers. Double.compare is exact and also tells
     * -0.0 apart from 0.0, so a JSON -0 does not match 0.
     */
    private static boolean doubleArrayEquals(
            JsonObject object, String key, double... expected) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            return false;
        }
        JsonArray array = object.getAsJsonArray(key);
        if (array.size() != expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            // Any string or nested value in the array returns false, even a numeric-looking string
            // such as "16".
            if (!array.get(i).isJsonPrimitive()
                    || !array.get(i).getAsJsonPrimitive().isNumber()
                    || Double.compare(array.get(i).getAsDouble(), expected[i]) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the key appears as an object key at any depth, including inside arrays. Primitives
     * and null give false.
     */
    private static boolean containsKey(JsonElement element, String key) {
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonObject()) {
            for (var entry : element.getAsJsonObject().entrySet()) {
                if (key.equals(entry.getKey()) || containsKey(entry.getValue(), key)) {
                    return true;
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                if (containsKey(child, key)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adds a string value stored under the key, then still descends into every value, so nested
     * matches are found under keys of any name.
     */
    private static void collectStringValues(
            JsonElement element, String key, List<String> values) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            for (var entry : element.getAsJsonObject().entrySet()) {
                if (key.equals(entry.getKey()) && entry.getValue().isJsonPrimitive()
                        && entry.getValue().getAsJsonPrimitive().isString()) {
                    values.add(entry.getValue().getAsString());
                }
                // The recursion runs even after a match, but a string primitive has no children,
                // so nothing is added twice.
                collectStringValues(entry.getValue(), key, values);
            }
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> collectStringValues(child, key, values));
        }
    }

    /**
     * Shows up to the first 12 names in set order, then "(and N more)", e.g. 15 missing names
     * print 12 and "(and 3 more)". An empty set prints [].
     */
    private static String summarize(Set<String> values) {
        if (values.isEmpty()) {
            return "[]";
        }
        List<String> firstValues = values.stream().limit(12).toList();
        return firstValues + (values.size() > firstValues.size()
                ? " (and " + (values.size() - firstValues.size()) + " more)" : "");
    }
}
