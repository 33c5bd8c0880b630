package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoSidewalkBlocks;
import com.cyteto.neo.world.level.block.CytetoGlassPaneBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfileBlock;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

/** Validates the generated asset inventory. */
public final class CytetoResourceValidationProvider implements DataProvider {

    /**
     * Collects every problem into errors instead of stopping at the first, so one run reports all
     * of them; failIfInvalid turns the list into a single exception.
     */
    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();
        /**
         * Lookups normalize the path first, so keys must be stored normalized or lookups will
         * miss.
         */
        private final Map<Path, JsonElement> jsonDocuments = new LinkedHashMap<>();
        private final Set<Path> referencedObjFiles = new HashSet<>();

        private void validatePairedSlabExclusions() {
            // The filter ahead of peek stops count() from skipping the stream, so each matching
            // pane is still checked against the paired slab map.
            long glassPanes = CytetoBlocks.DECORATIVE_GLASS.stream()
                    .filter(block -> block.get() instanceof CytetoGlassPaneBlock)
                    .peek(block -> require(
                            !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                            "Glass pane must not receive a paired slab: " + block.getId()))
                    .count();
            // The exact total guards against panes silently dropping out of the filter, which
            // would also skip the exclusion check above.
            require(glassPanes == 17, "Expected 17 excluded glass panes but found " + glassPanes);

            long profiles = CytetoSidewalkBlocks.BLOCKS.stream()
                    .filter(block -> block.get() instanceof CytetoSidewalkProfileBlock)
                    .peek(block -> require(
                            !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                            "Sidewalk profile must not receive a paired slab: " + block.getId()))
                    .count();
            require(profiles == 16,
                    "Expected 16 excluded sidewalk profiles but found " + profiles);

            require(CytetoSidewalkBlocks.FIXTURES.size() == 28,
                    "Expected 28 excluded sidewalk fixtures");
            CytetoSidewalkBlocks.FIXTURES.forEach(block -> require(
                    !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                    "Sidewalk fixture must not receive a paired slab: " + block.getId()));

            CytetoBlocks.ROAD_SIGNS.forEach(block -> require(
                    !CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(block),
                    "Road sign must not receive a paired slab: " + block.getId()));
            require(CytetoBlocks.ROAD_SIGNS.size() == 63,
                    "Expected 63 excluded road-sign blocks");

            // Absence and a wrong kind are reported by the same message, since a missing entry
            // leaves null here.
            CytetoPairedSlabBlocks.Entry opposite4078 = CytetoPairedSlabBlocks.ENTRIES.stream()
                    .filter(entry -> "4078".equals(entry.sourceId())).findFirst().orElse(null);
            require(opposite4078 != null
                    && opposite4078.kind()
                    == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE,
                    "Wall 4078 must receive an opposite-facing paired slab");

            // Each listed tactile id must exist as a sidewalk entry with the tactile transform and
            // the given kind.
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
         * Tolerance of 1e-6, for values that may carry rounding; doubleArrayEquals compares
         * exactly instead.
         */
        private static boolean close(double first, double second) {
            return Math.abs(first - second) < 0.000001;
        }

        /**
         * Order matters: the 11239 to 11242 glass range is tested first, since the later bounds
         * would otherwise file it under SIDEWALK. For example, 10644 gives PREFAB, 10645 gives
         * FLOOR, 11203 gives ROAD, 11204 gives SIDEWALK and 11240 gives GLASS.
         */
        private static CytetoPairedSlabBlocks.Category expectedPairedSlabCategory(int id) {
            if (id >= 11239 && id <= 11242) {
                return CytetoPairedSlabBlocks.Category.GLASS;
            }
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

        private void validateObjReferences() throws IOException {
            List<Path> objFiles = filesWithExtension(assetRoot, ".obj");
            require(objFiles.size() == 0,
                    "Expected 0 OBJ files but found " + objFiles.size());
            // Several OBJ files may share one MTL, so each MTL is parsed and its textures checked
            // only once per run.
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
                        // One mtllib line may name several files separated by whitespace, and each
                        // is resolved next to the OBJ.
                        for (String reference : line.substring("mtllib ".length()).trim().split("\\s+")) {
                            // Null means the reference escapes the asset root, which is reported
                            // the same way as a missing file.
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
                // An OBJ whose mtllib references all failed also fails here, so it is reported
                // twice.
                require(!materialFiles.isEmpty(),
                        "OBJ has no valid mtllib reference: " + relative(objFile));
                Set<String> availableMaterials = new HashSet<>();
                for (Path materialFile : materialFiles) {
                    // computeIfAbsent needs a function that throws no checked exception, which is
                    // why readMaterialNames records IOException as an error itself.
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
         * Returns the material names an MTL defines and, as a side effect, records missing diffuse
         * textures. Textures starting with "#" are skipped and not checked as files.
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
                        if (!texture.startsWith("#")) {
                            Path texturePath = safeResolve(materialFile.getParent(), texture);
                            require(texturePath != null && Files.isRegularFile(texturePath),
                                    "MTL references missing texture " + texture
                                            + ": " + relative(materialFile));
                        }
                    }
                }
            } catch (IOException exception) {
                // If the read fails, no names are collected, so every usemtl pointing at this file
                // also shows up as undefined.
                errors.add("Cannot read MTL " + relative(materialFile) + ": " + exception.getMessage());
            }
            // The result is immutable because the cache shares it between OBJ files.
            return Set.copyOf(names);
        }

        private void validateTranslucentModels() {
            // A set, so a model used by several blockstates or variants is checked once.
            Set<Path> models = new HashSet<>();
            for (DeferredBlock<? extends Block> block : CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS) {
                String id = block.getId().getPath();
                Path blockstate = assetRoot.resolve("blockstates").resolve(id + ".json").normalize();
                JsonElement document = jsonDocuments.get(blockstate);
                if (document == null) {
                    errors.add("Missing translucent blockstate: " + id);
                    continue;
                }
                for (String reference : stringValuesForKey(document, "model")) {
                    ResourceLocation location = ResourceLocation.tryParse(reference);
                    // Only models in this mod's namespace are followed. OBJ references are skipped
                    // because render_type is checked on the JSON models.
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
            for (Path model : models) {
                JsonElement document = jsonDocuments.get(model);
                if (document == null || !document.isJsonObject()) {
                    errors.add("Missing translucent model JSON: " + relative(model));
                    continue;
                }
                JsonObject object = document.getAsJsonObject();
                // A missing or non-primitive render_type becomes "", which fails the check below.
                String renderType = object.has("render_type") && object.get("render_type").isJsonPrimitive()
                        ? object.get("render_type").getAsString() : "";
                require("minecraft:translucent".equals(renderType),
                        "Translucent model must declare minecraft:translucent: " + relative(model));
            }
        }


        /**
         * Returns the keys sorted, or an empty set after recording an error when the file is
         * absent or not an object.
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
         * Returns null after recording an error, so callers must check for null before use.
         */
        private JsonObject jsonObject(Path path, String label) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document != null && document.isJsonObject()) {
                return document.getAsJsonObject();
            }
            errors.add("Missing " + label + " JSON object: " + relative(path));
            return null;
        }

        private void compareSets(String label, Set<String> expected, Set<String> actual) {
            // TreeSets keep the missing and extra lists sorted, so the message is the same from
            // run to run.
            Set<String> missing = new TreeSet<>(expected);
            missing.removeAll(actual);
            Set<String> extra = new TreeSet<>(actual);
            extra.removeAll(expected);
            if (!missing.isEmpty() || !extra.isEmpty()) {
                errors.add(label + " differ; missing=" + summarize(missing) + ", extra=" + summarize(extra));
            }
        }

        private void require(boolean condition, String message) {
            if (!condition) {
                errors.add(message);
            }
        }

        /**
         * Turns '/' into the platform separator and normalizes, then returns null for anything
         * outside the asset root. For example, "../../x" resolved from inside models can climb
         * past the root and gives null.
         */
        private Path safeResolve(Path base, String relativePath) {
            Path normalizedBase = base.toAbsolutePath().normalize();
            Path resolved = normalizedBase.resolve(relativePath.replace('/', File.separatorChar)).normalize();
            return resolved.startsWith(assetRoot.toAbsolutePath().normalize()) ? resolved : null;
        }

        /**
         * Paths under the resource root are shown relative with '/' on every platform; anything
         * else is shown as its full absolute path.
         */
        private String relative(Path path) {
            Path normalized = path.toAbsolutePath().normalize();
            return normalized.startsWith(resourceRoot)
                    ? resourceRoot.relativize(normalized).toString().replace('\\', '/')
                    : normalized.toString();
        }

        private void failIfInvalid() {
            if (errors.isEmpty()) {
                return;
            }
            // The message is capped at 100 entries. With 130 errors it lists 100 and ends with
            // "... 30 more errors", while the header still gives 130.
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
     * Builds ids 9500 to 9849 (350 values) and removes eight inclusive gaps of 14 each (112),
     * leaving 238. All ids have four digits, so the string order of the TreeSet matches numeric
     * order.
     */
    private static Set<String> expectedPresetIds() {
        Set<String> expected = new TreeSet<>();
        for (int id = 9500; id <= 9849; id++) {
            expected.add(Integer.toString(id));
        }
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
     * Searches recursively and returns an empty list for a missing root. Paths are absolute and
     * normalized so they match keys built the same way, and they are sorted by string for a stable
     * order.
     */
    private static List<Path> filesWithExtension(Path root, String extension) throws IOException {
        if (!Files.isDirectory(root)) {
            return List.of();
        }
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
     * Searches subdirectories too, so files with the same name in different folders count as one
     * stem.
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
     * Looks only at the directory's own files, not at subdirectories.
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
     * Each identifier is followed by "\n", including the last, and the input order is part of the
     * hash, so callers need a stable order. An empty collection hashes "\n".
     */
    private static String sha256(Collection<String> identifiers) {
        String manifest = String.join("\n", identifiers) + "\n";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(manifest.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash);
        } catch (NoSuchAlgorithmException exception) {
            // Every Java platform is required to provide SHA-256, so this is reached only in a
            // broken runtime.
            throw new IllegalStateException("SHA-256 is unavailable", exception);
        }
    }

    private static String sha256(Path file) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(Files.readAllBytes(file)));
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException("SHA-256 is unavailable", exception);
        }
    }

    /**
     * Values are in document order and may repeat. Keys are matched at any depth.
     */
    private static List<String> stringValuesForKey(JsonElement element, String key) {
        List<String> values = new ArrayList<>();
        collectStringValues(element, key, values);
        return values;
    }

    private static boolean stringPropertyEquals(JsonObject object, String key, String expected) {
        return object.has(key) && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isString()
                && expected.equals(object.get(key).getAsString());
    }

    /**
     * Accepts only JSON numbers; a string such as "1" does not match.
     */
    private static boolean intPropertyEquals(JsonObject object, String key, int expected) {
        return object.has(key) && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isNumber()
                && object.get(key).getAsInt() == expected;
    }

    /**
     * True only for a JSON array with exactly the expected length whose elements are all numbers
     * equal to the expected values. Double.compare tells 0.0 from -0.0, so those do not match.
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
            if (!array.get(i).isJsonPrimitive()
                    || !array.get(i).getAsJsonPrimitive().isNumber()
                    || Double.compare(array.get(i).getAsDouble(), expected[i]) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Finds the key at any depth inside objects and arrays, whatever its value is, including null.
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

    private static void collectStringValues(
            JsonElement element, String key, List<String> values) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonObject()) {
            for (var entry : element.getAsJsonObject().entrySet()) {
                // Non-string values under the key are ignored, but the search still goes into
                // them, so nested matches are collected too.
                if (key.equals(entry.getKey()) && entry.getValue().isJsonPrimitive()
                        && entry.getValue().getAsJsonPrimitive().isString()) {
                    values.add(entry.getValue().getAsString());
                }
                collectStringValues(entry.getValue(), key, values);
            }
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(child -> collectStringValues(child, key, values));
        }
    }

    private static String summarize(Set<String> values) {
        if (values.isEmpty()) {
            return "[]";
        }
        // Shows at most 12 values. With 15 values it prints the first 12 followed by " (and 3
        // more)".
        List<String> firstValues = values.stream().limit(12).toList();
        return firstValues + (values.size() > firstValues.size()
                ? " (and " + (values.size() - firstValues.size()) + " more)" : "");
    }
}
