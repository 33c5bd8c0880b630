package com.cyteto.neo.data;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyteto.neo.registry.CytetoArchitecturalBlocks;
import com.cyteto.neo.registry.CytetoArchitecturalGeometry;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoPipeBlocks;
import com.cyteto.neo.registry.CytetoPresetBlocks;
import com.cyteto.neo.registry.CytetoPresetGeometry;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoPipeForm;
import com.cyteto.neo.world.level.block.CytetoPipeOrientation;
import com.cyteto.neo.world.level.block.CytetoPresetDirectionalBlock;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

public final class CytetoResourceValidationProvider implements DataProvider {

    private static final class Validator {
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();
        private final Map<Path, JsonElement> jsonDocuments = new LinkedHashMap<>();

        /**
         * Records errors and does not throw. IOException comes only from reading the PNGs. A
         * missing core file gives no error here, only a silent skip.
         */
        private void validateLedSpecular(Path corePath, Path specularPath, int expectedRgb) throws IOException {
            require(Files.isRegularFile(specularPath),
                    "Missing LED LabPBR specular texture: " + relative(specularPath));
            // require only records an error and does not stop the method. Without this return,
            // ImageIO.read would run on a missing file.
            if (!Files.isRegularFile(corePath) || !Files.isRegularFile(specularPath)) {
                return;
            }

            BufferedImage core = ImageIO.read(corePath.toFile());
            BufferedImage specular = ImageIO.read(specularPath.toFile());
            require(core != null && specular != null,
                    "Cannot decode LED core/specular PNG: " + relative(specularPath));
            // ImageIO.read returns null when no registered reader can decode the file. The return
            // keeps getRGB from being called on a null image.
            if (core == null || specular == null) {
                return;
            }

            // A size mismatch is recorded but the checks still go on. Each image is scanned within
            // its own bounds, so unequal sizes cannot index out of range.
            require(core.getWidth() == specular.getWidth() && core.getHeight() == specular.getHeight(),
                    "LED core/specular dimensions differ: " + relative(specularPath));
            boolean containsExpectedColor = false;
            // The outer loop stops once a match is found. The inner break only leaves the current
            // row.
            for (int y = 0; y < core.getHeight() && !containsExpectedColor; y++) {
                for (int x = 0; x < core.getWidth(); x++) {
                    // The alpha byte is masked off, so expectedRgb has to be a plain 0xRRGGBB
                    // value. A match on any single pixel is enough.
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
            for (int y = 0; y < specular.getHeight(); y++) {
                for (int x = 0; x < specular.getWidth(); x++) {
                    if (specular.getRGB(x, y) != expected) {
                        // Only the first bad pixel is reported for each texture, so the error list
                        // grows by at most one entry per file.
                        errors.add("LED specular pixel must be RGBA 128,0,0,254 at " + x + "," + y
                                + ": " + relative(specularPath));
                        return;
                    }
                }
            }
        }

        private void validatePresetResources() throws IOException {
            require(CytetoPresetBlocks.PREFAB_BLOCKS.size() == 80,
                    "Expected 80 prefab floor blocks but found " + CytetoPresetBlocks.PREFAB_BLOCKS.size());
            require(CytetoPresetBlocks.DECORATIVE_OTHER.size() == 158,
                    "Expected 158 decorative other blocks but found "
                            + CytetoPresetBlocks.DECORATIVE_OTHER.size());
            // 80 + 158 = 238. If one of the three counts fails, the ID and distribution checks
            // below still run and can add more errors for the same cause.
            require(CytetoPresetBlocks.ALL.size() == 238,
                    "Expected 238 total preset blocks but found " + CytetoPresetBlocks.ALL.size());

            Set<String> expectedIds = expectedPresetIds();
            Set<String> actualIds = new TreeSet<>();
            CytetoPresetBlocks.ALL.forEach(block -> actualIds.add(block.getId().getPath()));
            compareSets("preset registry IDs", expectedIds, actualIds);

            Set<String> expectedTemplates = Set.of(
                    "prefab_floor", "angled_louver", "wide_horizontal_grille", "wide_vertical_grille", "wide_square_grille",
                    "fine_vertical_grille", "fine_square_grille", "fine_horizontal_grille", "double_rib_wall");
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("preset");
            // Compares only the direct file stems in the directory. Extra templates fail the check
            // just as missing ones do.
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
                require(!template.has("format_version") && !template.has("credit") && !template.has("groups"),
                        "Preset template retained Blockbench editor metadata: " + relative(templatePath));
                require(!containsKey(template, "block_light"),
                        "Preset template must not contain emissive block_light data: " + relative(templatePath));
                Set<String> faceTextures = new TreeSet<>(stringValuesForKey(template, "texture"));
                // Prefab floors take two texture slots and every other template takes a single
                // #material slot. Any extra or missing slot makes the sets unequal.
                Set<String> expectedTextures = "prefab_floor".equals(templateName)
                        ? Set.of("#base", "#surface") : Set.of("#material");
                compareSets("preset " + templateName + " template texture slots",
                        expectedTextures, faceTextures);
            }

            Map<CytetoPresetGeometry, Integer> geometryCounts = new EnumMap<>(CytetoPresetGeometry.class);
            Set<String> prefabIds = new HashSet<>();
            CytetoPresetBlocks.PREFAB_BLOCKS.forEach(block -> prefabIds.add(block.getId().getPath()));
            int graySolidCount = 0;
            for (DeferredBlock<? extends Block> holder : CytetoPresetBlocks.ALL) {
                String id = holder.getId().getPath();
                try {
                    // Only the format is checked here and the parsed value is discarded. IDs such
                    // as "-5" or "+7" still pass.
                    Integer.parseInt(id);
                } catch (NumberFormatException exception) {
                    errors.add("Preset block ID is not numeric: " + id);
                    // A non-numeric ID is reported once and skipped, so no follow-on blockstate or
                    // model errors are produced for it.
                    continue;
                }
                boolean prefab = prefabIds.contains(id);
                Block block = holder.get();
                BlockState defaultState = block.defaultBlockState();
                require(defaultState.getLightEmission() == 0, "Preset block must not emit light: " + id);
                String expectedTemplate;
                // Prefab membership takes priority over the block's class. The instanceof check
                // below is then only a consistency assertion.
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
                    expectedTemplate = directional.geometry().modelKey();
                } else {
                    errors.add("Decorative preset does not use CytetoPresetDirectionalBlock: " + id);
                    continue;
                }
                validatePresetBlockstate(id, prefab);
                String materialTexture = validatePresetBlockModel(id, expectedTemplate, prefab);
                // An empty material texture skips the chromatic and grayscale checks. That block
                // then does not count toward the 40 grayscale solids.
                if (!prefab && !materialTexture.isEmpty()) {
                    // Keeps only the part after the last '/'. For "cyteto_neo:block/g4" this
                    // gives "g4". A value with no '/' is used unchanged, because lastIndexOf
                    // returns -1.
                    String textureName = materialTexture.substring(materialTexture.lastIndexOf('/') + 1);
                    // String.matches must match the whole name. "c12" is rejected, but "c12_matte"
                    // is not.
                    require(!textureName.matches("c\\d+"),
                            "Chromatic solid preset texture must be removed: " + id + " -> " + textureName);
                    if (Set.of("g0", "g1", "g4", "g6", "g9").contains(textureName)) {
                        graySolidCount++;
                    }
                }
                validatePresetItemModel(id);
            }
            // 19 + 21 + 21 + 21 + 17 + 19 + 19 + 21 = 158, which equals the DECORATIVE_OTHER count
            // checked above.
            Map<CytetoPresetGeometry, Integer> expectedGeometryCounts = Map.of(
                    CytetoPresetGeometry.ANGLED_LOUVER, 19,
                    CytetoPresetGeometry.WIDE_HORIZONTAL_GRILLE, 21,
                    CytetoPresetGeometry.WIDE_VERTICAL_GRILLE, 21,
                    CytetoPresetGeometry.WIDE_SQUARE_GRILLE, 21,
                    CytetoPresetGeometry.FINE_VERTICAL_GRILLE, 17,
                    CytetoPresetGeometry.FINE_SQUARE_GRILLE, 19,
                    CytetoPresetGeometry.FINE_HORIZONTAL_GRILLE, 19,
                    CytetoPresetGeometry.DOUBLE_RIB_WALL, 21);
            // EnumMap and Map.of compare equal by their entries. A geometry that never appears is
            // absent rather than 0, so a missing geometry makes the maps differ.
            require(expectedGeometryCounts.equals(geometryCounts),
                    "Preset geometry distribution changed: " + geometryCounts);
            // 5 gray names × 8 geometries = 40. The count is of blocks, not of distinct textures.
            require(graySolidCount == 40,
                    "Expected five grayscale solids for each of eight geometries but found " + graySolidCount);
        }

        private void validateArchitecturalResources() throws IOException {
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
            // A TreeSet drops duplicate IDs, so a size below 588 shows a collision.
            require(ids.size() == 588, "Architectural registry IDs are not unique");
            // 10437 − 9850 + 1 = 588. Together with the size check above, the IDs must be exactly
            // this contiguous range.
            for (int id = 9850; id <= 10437; id++) {
                require(ids.contains(Integer.toString(id)),
                        "Missing architectural registry ID " + id);
            }

            Set<String> templateNames = new TreeSet<>();
            for (CytetoArchitecturalGeometry geometry : CytetoArchitecturalGeometry.values()) {
                templateNames.add(geometry.modelKey());
            }
            // Layer 1 uses the eighth_slab geometry template itself. Only layers 2 to 8 have their
            // own _layer_N templates.
            for (int layers = 2; layers <= 8; layers++) {
                templateNames.add("eighth_slab_layer_" + layers);
            }
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("architectural");
            compareSets("architectural template files", templateNames, directFileStems(templateRoot));

            for (CytetoArchitecturalBlocks.ArchitecturalSpec spec : CytetoArchitecturalBlocks.SPECS) {
                String id = spec.registryId();
                String texture = spec.material().key();
                require(!texture.matches("c\\d+"),
                        "Chromatic solid texture is forbidden in architectural matrix: " + id + " -> " + texture);
                require(Files.isRegularFile(assetRoot.resolve("textures").resolve("block").resolve(texture + ".png")),
                        "Architectural texture is missing: " + texture);
                // Checks only the cached jsonDocuments map, not the disk. A file that was not
                // loaded into the map counts as missing.
                require(jsonDocuments.containsKey(assetRoot.resolve("blockstates").resolve(id + ".json")),
                        "Architectural blockstate is missing: " + id);
                require(jsonDocuments.containsKey(assetRoot.resolve("models").resolve("block").resolve(id + ".json")),
                        "Architectural block model is missing: " + id);
                require(jsonDocuments.containsKey(assetRoot.resolve("models").resolve("item").resolve(id + ".json")),
                        "Architectural item model is missing: " + id);
                if (spec.geometry() == CytetoArchitecturalGeometry.EIGHTH_SLAB) {
                    validateArchitecturalLayerResources(spec);
                }
            }
        }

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
            compareSets("architectural layered blockstate variants", expectedKeys, variants.keySet());
            for (int layers = 1; layers <= 8; layers++) {
                String key = "layers=" + layers;
                // Layer 1 maps to the plain ID with no suffix. For ID "9900", layers=3 expects
                // model "9900_layer_3" with parent ".../eighth_slab_layer_3".
                String suffix = layers == 1 ? "" : "_layer_" + layers;
                String modelId = id + suffix;
                JsonElement variantElement = variants.get(key);
                // A missing key is already reported by compareSets. This error is added on top of
                // it for that key.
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
            Path itemModelPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject itemModel = jsonObject(itemModelPath, "architectural layered item model");
            if (itemModel != null) {
                // The item points at the layer-1 block model, which is the model without a suffix.
                require(stringPropertyEquals(itemModel, "parent", "cyteto_neo:block/" + id),
                        "Architectural layered item model must show the one-layer form: " + relative(itemModelPath));
            }
        }

        private void validatePipeResources() throws IOException {
            int expectedPipeCount = 48;
            require(CytetoPipeBlocks.SYSTEMS.size() == 8,
                    "Expected eight metal-fitting systems");
            require(CytetoPipeBlocks.SPECS.size() == expectedPipeCount,
                    "Expected 48 fixed metal-fitting specs");
            require(CytetoPipeBlocks.ALL.size() == expectedPipeCount,
                    "Expected 48 registered fixed metal fittings");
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
            // 10485 − 10438 + 1 = 48, which matches expectedPipeCount. The pipe IDs follow
            // directly after the architectural range.
            for (int id = 10438; id <= 10485; id++) {
                require(pipeIds.contains(Integer.toString(id)), "Missing pipe registry ID " + id);
            }

            // Shared templates are named "<form>/<orientation seed>" relative to the template root.
            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates")
                    .resolve("metal_fittings");
            Set<String> expectedTemplates = new TreeSet<>();
            Set<String> actualTemplates = new TreeSet<>();
            // The template root is normalized so relativize works on the paths filesWithExtension
            // returns. Separators are rewritten to '/' so names match on Windows too.
            Path normalizedTemplateRoot = templateRoot.toAbsolutePath().normalize();
            for (CytetoPipeForm form : CytetoPipeForm.values()) {
                for (CytetoPipeOrientation seed : pipeTemplateSeeds(form)) {
                    String name = form.getSerializedName() + "/" + seed.getSerializedName();
                    expectedTemplates.add(name);
                    validatePipeTemplate(form, seed);
                }
            }
            for (Path path : filesWithExtension(templateRoot, ".json")) {
                Path relative = normalizedTemplateRoot.relativize(path);
                String name = relative.toString().replace(File.separatorChar, '/');
                // Removes the ".json" suffix. "elbow/north.json" becomes "elbow/north".
                actualTemplates.add(name.substring(0, name.length() - ".json".length()));
            }
            // This count is checked separately from compareSets. A change in the seed set then
            // shows up as its own error.
            require(actualTemplates.size() == 7,
                    "Expected seven shared metal-fitting templates");
            compareSets("fixed metal-fitting template files", expectedTemplates, actualTemplates);
            require(!Files.exists(assetRoot.resolve("models").resolve("block")
                            .resolve("templates").resolve("pipes")),
                    "Legacy pipe template directory must be removed");

            Set<Path> exteriorTextures = new HashSet<>();
            Set<String> expectedMaterialModels = new TreeSet<>();
            for (CytetoPipeBlocks.PipeSpec spec : CytetoPipeBlocks.SPECS) {
                validatePipeBlockstate(spec);
                validatePipeItemModel(spec);
                // Specs that share a system resolve to the same Path, and the HashSet keeps one.
                // The check below expects 8, one per system.
                exteriorTextures.add(assetRoot.resolve("textures").resolve("block")
                        .resolve(metalFittingTexture(spec.system().key()) + ".png"));
                for (CytetoPipeOrientation seed : pipeTemplateSeeds(spec.form())) {
                    String modelName = pipeMaterialModelName(spec, seed);
                    expectedMaterialModels.add(modelName);
                    validatePipeMaterialModel(spec, seed, modelName);
                }
            }
            // The material models on disk must match the expected model set exactly.
            compareSets("metal-fitting material models", expectedMaterialModels, pipeMaterialModelNames());
            // 56 is the sum over all specs of their template seeds, after identical names are
            // merged by the TreeSet.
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
            // Integer division gives blocks per form. With 48 specs it is exact only when the form
            // count divides 48.
            validatePipeTexturePreviews(expectedPipeCount / CytetoPipeForm.values().length);

            // IDs in the legacy metal-fitting range that are no longer registered must not keep resources.
            Set<String> activeRegistryIds = CytetoBlocks.ALL_BLOCKS.stream()
                    .map(block -> block.getId().getPath())
                    .collect(Collectors.toSet());
            // Any ID here that is still registered anywhere in CytetoBlocks is skipped, so
            // reused IDs keep their resources.
            for (int id = 10486; id <= 10869; id++) {
                if (!activeRegistryIds.contains(Integer.toString(id))) {
                    require(!Files.exists(assetRoot.resolve("blockstates").resolve(id + ".json")),
                            "Legacy metal-fitting blockstate remains: " + id);
                    require(!Files.exists(assetRoot.resolve("models").resolve("item").resolve(id + ".json")),
                            "Legacy metal-fitting item model remains: " + id);
                }
            }
        }

    }
}
