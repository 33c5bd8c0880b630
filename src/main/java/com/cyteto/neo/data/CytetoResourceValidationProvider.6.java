package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoPipeBlocks;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;

public final class CytetoResourceValidationProvider implements DataProvider {

    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();
        private final Set<Path> referencedObjFiles = new HashSet<>();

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
            // Together with the getParent() above this climbs three levels; if any level is
            // missing the loop stops early and projectRoot stays null.
            for (int index = 0; index < 2 && projectRoot != null; index++) projectRoot = projectRoot.getParent();
            if (projectRoot == null) {
                errors.add("Cannot locate the project root for pipe preview validation");
                return;
            }
            Path manifestPath = projectRoot.resolve("tools").resolve("pipe_texture_manifest.json");
            if (!Files.isRegularFile(manifestPath)) {
                errors.add("Missing pipe texture manifest: " + manifestPath);
                return;
            }
            JsonElement document;
            try (Reader reader = Files.newBufferedReader(manifestPath, StandardCharsets.UTF_8)) {
                document = JsonParser.parseReader(reader);
            }
            // A manifest that is valid JSON but not an object stops validation here; a read or
            // syntax failure propagates out of the method instead.
            if (!document.isJsonObject()) {
                errors.add("Pipe texture manifest is not a JSON object");
                return;
            }
            JsonObject manifest = document.getAsJsonObject();
            require(intArrayEquals(manifest, "texture_size", 64, 64),
                    "Pipe texture manifest must declare 64x64 textures");
            require(intArrayEquals(manifest, "preview_repetitions", 9, 9),
                    "Pipe texture manifest must declare 9x9 previews");
            if (!manifest.has("textures") || !manifest.get("textures").isJsonArray()) {
                errors.add("Pipe texture manifest has no textures array");
                return;
            }
            JsonArray records = manifest.getAsJsonArray("textures");
            // Exterior textures come from the caller and the two shared ones are fixed, so with
            // eight exteriors the manifest must hold exactly ten records.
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
                // A record without a string name adds "" here, so two nameless records also count
                // as a duplicate in the size check after the loop.
                names.add(name);
                // getAsBoolean throws on a non-primitive "accepted" value instead of recording an
                // error.
                require(record.has("accepted") && record.get("accepted").getAsBoolean(),
                        "Pipe texture did not pass preview acceptance: " + name);
                Path texture = resolveProjectPath(projectRoot, stringValue(record, "texture"));
                Path preview = resolveProjectPath(projectRoot, stringValue(record, "preview"));
                if (texture == null || preview == null || !Files.isRegularFile(texture)
                        || !Files.isRegularFile(preview)) {
                    errors.add("Pipe texture manifest points at a missing or unsafe file: " + name);
                    continue;
                }
                BufferedImage textureImage = javax.imageio.ImageIO.read(texture.toFile());
                BufferedImage previewImage = javax.imageio.ImageIO.read(preview.toFile());
                // The preview is the 64-pixel texture tiled 9 times each way, so it must measure 9
                // * 64 = 576 pixels on both sides before the pixel comparison can index into it.
                if (textureImage == null || previewImage == null || textureImage.getWidth() != 64
                        || textureImage.getHeight() != 64 || previewImage.getWidth() != 576
                        || previewImage.getHeight() != 576) {
                    errors.add("Pipe texture or 9x9 preview has the wrong dimensions: " + name);
                    continue;
                }
                if (!isNineByNineRepeat(textureImage, previewImage)) {
                    errors.add("Pipe 9x9 preview does not exactly repeat its accepted texture: " + name);
                }
            }
            // Every record adds its name, including records skipped for missing files or bad
            // sizes, so this fails only when two records share a name.
            require(names.size() == records.size(), "Pipe texture manifest contains duplicate names");
        }

        private static boolean intArrayEquals(JsonObject object, String key, int first, int second) {
            if (!object.has(key) || !object.get(key).isJsonArray()) return false;
            JsonArray values = object.getAsJsonArray(key);
            return values.size() == 2
                    && values.get(0).isJsonPrimitive() && values.get(0).getAsInt() == first
                    && values.get(1).isJsonPrimitive() && values.get(1).getAsInt() == second;
        }

        private static Path resolveProjectPath(Path projectRoot, String value) {
            // Normalising before the prefix check collapses ".." segments, so a manifest entry
            // such as "../x.png" resolves outside the project root and yields null instead of a
            // path.
            Path resolved = projectRoot.resolve(value.replace('/', File.separatorChar)).normalize();
            return resolved.startsWith(projectRoot) ? resolved : null;
        }

        private static boolean isNineByNineRepeat(BufferedImage texture, BufferedImage preview) {
            for (int tileY = 0; tileY < 9; tileY++) {
                for (int tileX = 0; tileX < 9; tileX++) {
                    for (int y = 0; y < 64; y++) {
                        for (int x = 0; x < 64; x++) {
                            // Tile (tileX, tileY) starts at (tileX * 64, tileY * 64); for example
                            // tile (2, 1) pixel (5, 7) is preview pixel (133, 71). Any single ARGB
                            // mismatch fails the whole preview.
                            if (texture.getRGB(x, y) != preview.getRGB(tileX * 64 + x, tileY * 64 + y)) return false;
                        }
                    }
                }
            }
            return true;
        }

        private static String stringValue(JsonObject object, String key) {
            return object.has(key) && object.get(key).isJsonPrimitive()
                    && object.get(key).getAsJsonPrimitive().isString() ? object.get(key).getAsString() : "";
        }

        private void validatePresetBlockstate(String id, boolean prefab) {
            Path path = assetRoot.resolve("blockstates").resolve(id + ".json");
            JsonObject root = jsonObject(path, "preset blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject()) {
                errors.add("Preset blockstate has no variants object: " + relative(path));
                return;
            }
            JsonObject variants = root.getAsJsonObject("variants");
            // A prefab block has a single unconditional variant, keyed by the empty string; other
            // presets need exactly the four horizontal facings.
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
                // Each facing is rotated clockwise from north in 90-degree steps, so north and the
                // prefab default both map to 0.
                int expectedRotation = switch (key) {
                    case "facing=east" -> 90;
                    case "facing=south" -> 180;
                    case "facing=west" -> 270;
                    default -> 0;
                };
                // A zero rotation must be left out rather than written as "y": 0, so north and
                // default variants stay free of a "y" key.
                if (expectedRotation == 0) {
                    require(!variant.has("y"),
                            "Preset north/default blockstate must not add a Y rotation: " + id + " " + key);
                } else {
                    require(intPropertyEquals(variant, "y", expectedRotation),
                            "Preset blockstate has the wrong Y rotation: " + id + " " + key);
                }
            }
        }

        /**
         * Returns the surface texture for prefabs or the material texture otherwise, and "" when
         * the model or textures object is missing or the value is not a primitive, so the caller
         * can compare it.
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
            if (prefab) {
                require(stringPropertyEquals(textures, "base", "cyteto_neo:block/g1"),
                        "Prefab floor must use the 1009 soft-white base texture: " + id);
                // equals compares the JSON elements, so surface and particle must hold the same
                // value, not just both be present.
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
         * Walks the whole model JSON. Once a "textures" key is entered, every string beneath it is
         * treated as a texture reference; "parent" and "model" strings are model references at any
         * depth.
         */
        private void scanJsonReferences(Path source, JsonElement element, boolean inTextures, String key) {
            if (element == null || element.isJsonNull()) return;
            if (element.isJsonObject()) {
                for (var entry : element.getAsJsonObject().entrySet()) {
                    scanJsonReferences(source, entry.getValue(), inTextures || "textures".equals(entry.getKey()), entry.getKey());
                }
                return;
            }
            if (element.isJsonArray()) {
                // Array elements inherit the key of the array, so a list under "model" is still
                // checked as model references.
                element.getAsJsonArray().forEach(child -> scanJsonReferences(source, child, inTextures, key));
                return;
            }
            if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) return;
            String value = element.getAsString();
            if ("parent".equals(key) || "model".equals(key)) {
                validateModelReference(source, value);
            } else if (inTextures || "texture".equals(key)) {
                validateTextureReference(source, value);
            }
        }

        /**
         * Only references in this mod's namespace are resolved on disk; references to other
         * namespaces are accepted unchecked.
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
            // OBJ and MTL paths are taken relative to the asset root as written, while other paths
            // gain ".json" and, unless they already start with "models/", are looked up under the
            // models folder.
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
                // Only OBJ models that exist are recorded, so the set holds paths that were
                // checked to be regular files.
                referencedObjFiles.add(target);
            }
        }

        private void validateTextureReference(Path source, String value) {
            // A value starting with "#" refers to another texture variable in the same model, not
            // to a file.
            if (value.startsWith("#")) return;
            ResourceLocation location = ResourceLocation.tryParse(value);
            if (location == null) {
                errors.add("Invalid texture reference in " + relative(source) + ": " + value);
                return;
            }
            if (!"cyteto_neo".equals(location.getNamespace())) return;
            String path = location.getPath();
            // "block/x" resolves to textures/block/x.png; a path already starting with "textures/"
            // resolves from the asset root, and ".png" is added only when it is absent.
            Path target = path.startsWith("textures/")
                    ? safeResolve(assetRoot, path.endsWith(".png") ? path : path + ".png")
                    : safeResolve(assetRoot.resolve("textures"), path.endsWith(".png") ? path : path + ".png");
            // A path that escapes the asset root and a file that does not exist produce the same
            // error message.
            if (target == null || !Files.isRegularFile(target)) {
                errors.add("Missing texture referenced by " + relative(source) + ": " + value);
            }
        }

        private void validatePairedSlabResources() {
            List<CytetoPairedSlabBlocks.Entry> entries = CytetoPairedSlabBlocks.ENTRIES;
            // These totals are fixed. Adding or removing a paired slab means updating this count,
            // the list sizes and the distribution maps below together.
            require(entries.size() == 678, "Expected 678 paired slabs but found " + entries.size());
            require(CytetoPairedSlabBlocks.ALL.size() == 678,
                    "Paired slab ALL list must contain 678 blocks");
            require(CytetoPairedSlabBlocks.BY_FULL_BLOCK.size() == 678,
                    "Paired slab source lookup must contain 678 entries");
            require(CytetoPairedSlabBlocks.TRANSLUCENT.size() == 49,
                    "Paired slab translucent list must contain 49 blocks");

            // The category counts add up to 678, and so do the kind and transform counts below.
            // Glass categories (49) match the 32 GLASS plus 17 TINTED_GLASS kinds, which also make
            // up the translucent list.
            Map<CytetoPairedSlabBlocks.Category, Integer> expectedCategoryCounts = Map.of(
                    CytetoPairedSlabBlocks.Category.PREFAB, 80,
                    CytetoPairedSlabBlocks.Category.FLOOR, 71,
                    CytetoPairedSlabBlocks.Category.PAVER, 114,
                    CytetoPairedSlabBlocks.Category.WALL, 108,
                    CytetoPairedSlabBlocks.Category.METAL, 61,
                    CytetoPairedSlabBlocks.Category.GLASS, 49,
                    CytetoPairedSlabBlocks.Category.ROAD, 160,
                    CytetoPairedSlabBlocks.Category.SIDEWALK, 35);
            Map<CytetoPairedSlabBlocks.Kind, Integer> expectedKindCounts = Map.of(
                    CytetoPairedSlabBlocks.Kind.NORMAL, 472,
                    CytetoPairedSlabBlocks.Kind.DIRECTIONAL, 145,
                    CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE, 12,
                    CytetoPairedSlabBlocks.Kind.GLASS, 32,
                    CytetoPairedSlabBlocks.Kind.TINTED_GLASS, 17);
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

            for (int index = 0; index < entries.size(); index++) {
                CytetoPairedSlabBlocks.Entry entry = entries.get(index);
                // IDs are consecutive decimal strings starting at 10565, so entry 0 is "10565" and
                // entry 677 is "11242". Reordering the entries breaks the sequence.
                String expectedId = Integer.toString(10565 + index);
                require(expectedId.equals(entry.newId()),
                        "Paired slab ID sequence breaks at index " + index + ": " + entry.newId());
                // Each category owns a fixed slice of the ID range, so the manifest must stay
                // grouped by category in ID order.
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
                // isBlank is checked first, so a blank alias is never added to the set.
                require(!entry.alias().isBlank() && aliases.add(entry.alias()),
                        "Blank or duplicate paired slab alias " + entry.alias());
                // The lookup must return the same block holder instance, which is why this uses
                // reference comparison.
                require(CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(entry.fullBlock()) == entry.slab(),
                        "Paired slab lookup does not return " + entry.newId() + " for " + entry.sourceId());
                // The counts are only compared with the expected maps after the loop, so every
                // entry is still checked individually even when a distribution is wrong.
                categoryCounts.merge(entry.category(), 1, Integer::sum);
                kindCounts.merge(entry.kind(), 1, Integer::sum);
                transformCounts.merge(entry.transform(), 1, Integer::sum);
                validatePairedSlabRuntime(entry);
                validatePairedSlabBlockstate(entry);
                validatePairedSlabModel(entry, true);
                validatePairedSlabModel(entry, false);
                validatePairedSlabItemModel(entry);
            }

            // Runs after the per-entry loop, once every entry has had its own checks.
            validateMirrorGlassSlabAppendix(entries);

            require(expectedCategoryCounts.equals(categoryCounts),
                    "Paired slab category distribution changed: " + categoryCounts);
            require(expectedKindCounts.equals(kindCounts),
                    "Paired slab runtime-kind distribution changed: " + kindCounts);
            require(expectedTransformCounts.equals(transformCounts),
                    "Paired slab model-transform distribution changed: " + transformCounts);
            // ALL must list the slabs in exactly manifest order, not merely contain the same set.
            require(CytetoPairedSlabBlocks.ALL.equals(entries.stream().map(CytetoPairedSlabBlocks.Entry::slab).toList()),
                    "Paired slab ALL list is not in manifest order");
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
            // Each expected creative-tab size includes the paired slabs of that category, for
            // example 80 prefab slabs within the 160 prefab tab entries.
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

    }
}
