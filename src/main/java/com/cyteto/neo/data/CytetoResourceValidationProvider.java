package com.cyteto.neo.data;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoCreativeSections;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

public final class CytetoResourceValidationProvider implements DataProvider {
    /**
     * Pinned total of unique registered block IDs. It must match the size of the set hashed into
     * EXPECTED_REGISTRY_ID_HASH.
     */
    private static final int EXPECTED_REGISTRY_ID_COUNT = 3844;
    private static final String EXPECTED_REGISTRY_ID_HASH =
        "8c23402b4f651552e383cb7399b086ff55d267f73ea22176d16289b1dddf7055";
    private static final int EXPECTED_OBJ_COUNT = 0;
    private final List<Path> inputRoots;

    public CytetoResourceValidationProvider(Collection<Path> inputRoots) {
        // Roots are made absolute and normalized once, so later resolve and isDirectory checks do
        // not depend on the working directory.
        this.inputRoots = inputRoots.stream()
            .map(Path::toAbsolutePath)
            .map(Path::normalize)
            .toList();
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        try {
            new Validator(findResourceRoot()).validate();
            return CompletableFuture.completedFuture(null);
        } catch (Exception exception) {
            return CompletableFuture.failedFuture(exception);
        }
    }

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
        String configuredRoot = System.getProperty("cyteto.sourceResources");
        // A blank or unusable property value is ignored rather than treated as an error, and the
        // search falls through to the other candidates.
        if (configuredRoot != null && !configuredRoot.isBlank()) {
            Path configured = Path.of(configuredRoot).toAbsolutePath().normalize();
            if (Files.isDirectory(configured.resolve("assets").resolve("cyteto_neo"))) {
                return configured;
            }
        }
        for (Path inputRoot : inputRoots) {
            if (Files.isDirectory(inputRoot.resolve("assets").resolve("cyteto_neo"))) {
                return inputRoot;
            }
        }
        for (Path candidate : List.of(
            Path.of("src", "main", "resources").toAbsolutePath().normalize(),
            Path.of("..", "src", "main", "resources").toAbsolutePath().normalize()
        )) {
            if (Files.isDirectory(candidate.resolve("assets").resolve("cyteto_neo"))) {
                return candidate;
            }
        }
        throw new IllegalStateException("Cannot locate Cyteto src/main/resources from datagen inputs: " + inputRoots);
    }

    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();
        private final Map<Path, JsonElement> jsonDocuments = new LinkedHashMap<>();
        private final Set<Path> referencedObjFiles = new HashSet<>();

        private Validator(Path resourceRoot) {
            this.resourceRoot = resourceRoot;
            this.assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        }

        /**
         * Checks run in a fixed order and only collect messages. failIfInvalid runs last, so a
         * single run reports every problem at once instead of stopping at the first.
         */
        private void validate() throws IOException {
            // This must come first: validateJsonReferences reads only the documents parsed here. A
            // file that fails to parse is recorded as an error and is left out of the reference
            // scan.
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

        private void parseAllJson() throws IOException {
            for (Path path : filesWithExtension(resourceRoot, ".json")) {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    jsonDocuments.put(path, JsonParser.parseReader(reader));
                } catch (Exception exception) {
                    errors.add("Invalid JSON " + relative(path) + ": " + exception.getMessage());
                }
            }
        }

        private Set<String> validateRegistryAndResourceSets() throws IOException {
            List<String> registeredList = CytetoBlocks.ALL_BLOCKS.stream()
                .map(block -> block.getId().getPath())
                .sorted()
                .toList();
            // Duplicates collapse in the TreeSet, so a size mismatch with the list is how a
            // repeated ID is found. The sorted set also gives the hash a stable order.
            Set<String> registeredIds = new TreeSet<>(registeredList);
            require(registeredIds.size() == registeredList.size(), "Duplicate registered block IDs detected");
            require(
                registeredIds.size() == EXPECTED_REGISTRY_ID_COUNT,
                "Expected " + EXPECTED_REGISTRY_ID_COUNT + " registered block IDs but found " + registeredIds.size()
            );
            // The hash is taken over the sorted, de-duplicated ID set, so it changes only when an
            // ID is added, removed or renamed, not when registration order changes. Any registry
            // change must update this constant and EXPECTED_REGISTRY_ID_COUNT together.
            require(
                EXPECTED_REGISTRY_ID_HASH.equals(sha256(registeredIds)),
                "Registered block ID SHA-256 changed: " + sha256(registeredIds)
            );

            Set<String> blockstates = fileStems(assetRoot.resolve("blockstates"));
            Set<String> itemModels = fileStems(assetRoot.resolve("models").resolve("item"));
            compareSets("blockstate IDs", registeredIds, blockstates);
            // A copy is taken so that removing "9419" affects only the item-model check.
            // Blockstates and translations are still compared against the full registered set.
            Set<String> itemIds = new TreeSet<>(registeredIds);
            // The compatibility LED carrier has a blockstate but no item model
            itemIds.remove("9419");
            compareSets("item model IDs", itemIds, itemModels);
            // compareSets would already flag an extra 9419 item model. This check gives that case
            // its own clearer message.
            require(
                !Files.exists(assetRoot.resolve("models").resolve("item").resolve("9419.json")),
                "Compatibility LED carrier must not have an item model"
            );

            Path enPath = assetRoot.resolve("lang").resolve("en_us.json");
            Path zhPath = assetRoot.resolve("lang").resolve("zh_cn.json");
            Set<String> enKeys = jsonKeys(enPath);
            Set<String> zhKeys = jsonKeys(zhPath);
            // The Chinese and English key sets must be equal, so adding a key to one file without
            // the other fails.
            compareSets("English/Chinese language keys", enKeys, zhKeys);
            String prefix = "block.cyteto_neo.";
            Set<String> translatedIds = new TreeSet<>();
            // Only keys under block.cyteto_neo. count as block translations. The remainder
            // after the prefix must match a registered ID exactly.
            enKeys.stream()
                .filter(key -> key.startsWith(prefix))
                .map(key -> key.substring(prefix.length()))
                .forEach(translatedIds::add);
            compareSets("block translation IDs", registeredIds, translatedIds);
            return registeredIds;
        }

        private void validateJsonReferences() {
            for (Map.Entry<Path, JsonElement> document : jsonDocuments.entrySet()) {
                scanJsonReferences(document.getKey(), document.getValue(), false, null);
            }
        }

        private void validateFlatBlockTextures() throws IOException {
            Path textureRoot = assetRoot.resolve("textures").resolve("block");
            if (!Files.isDirectory(textureRoot)) {
                errors.add("Missing block texture root: " + relative(textureRoot));
                return;
            }

            // Only the direct children of textures/block are listed. Any subdirectory at that
            // level is an error, but deeper contents are not examined.
            try (Stream<Path> paths = Files.list(textureRoot)) {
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
            // The 66 DECORATIVE_GLASS blocks equal the sum of the glass source group sizes below:
            // 15 + 17 + 17 + 17.
            require(CytetoBlocks.DECORATIVE_GLASS.size() == 66, "Glass creative source must contain 66 blocks");
            requireGroupSizes("glass source", CytetoCreativeSections.GLASS, 15, 17, 17, 17);
            // Display and source sizes are both checked on GLASS. A change to the glass groups or
            // to the interleave rule needs both rows updated together.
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

            Path enPath = assetRoot.resolve("lang").resolve("en_us.json");
            Set<String> actualKeys = jsonKeys(enPath).stream()
                .filter(key -> key.startsWith("gui.cyteto_neo.section."))
                .collect(Collectors.toCollection(TreeSet::new));
            compareSets("creative section translation keys", expectedKeys, actualKeys);
            // A guard on the list above: adding or removing a section name without updating 110
            // fails here even if the lang file matches.
            require(
                expectedKeys.size() == 110,
                "Expected 110 unique creative section translation keys but found " + expectedKeys.size()
            );
        }

        /**
         * The number of groups and each group's size are checked separately. Only the overlapping
         * indices are compared, so a wrong group count still reports per-group mismatches instead
         * of throwing an index error.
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
                // Interleaving with paired slabs can change a group's size, so the display sizes
                // are checked after interleave and differ from the source sizes: 30, 34, 34, 17
                // against 15, 17, 17, 17.
                int actualSize = CytetoPairedSlabBlocks.interleave(groups.get(index)).size();
                require(
                    actualSize == expectedSizes[index],
                    name + " group " + index + " expected " + expectedSizes[index]
                        + " entries but found " + actualSize
                );
            }
        }

        private static void addSectionKeys(Set<String> keys, String group, String... names) {
            for (String name : names) {
                keys.add("gui.cyteto_neo.section." + group + "." + name);
            }
        }

    }
}
