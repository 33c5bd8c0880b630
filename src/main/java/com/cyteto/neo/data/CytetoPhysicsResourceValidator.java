/*
 * Checks, without starting the game, that the physics block registry and the resource files under
 * a resource root agree with the specs in CytetoPhysicsBlocks. Every problem is collected as a
 * message instead of stopping at the first one. validate checks registry sizes and ID order, then
 * reads each spec's blockstate, block model and item model, then compares the per-counterweight
 * mass JSON files against the counterweight specs. All steps append to one shared error list. File
 * reads go through readObject, which records a missing or malformed file and returns null, so the
 * checks on that file's content are skipped.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoPhysicsBlocks;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/** Offline contract for the physics blocks and their Sable mass data. */
final class CytetoPhysicsResourceValidator {
    /**
     * Texture that every physics block and item model must put in its "all" slot, compared as an
     * exact string.
     */
    private static final String WHITE_CONCRETE = "minecraft:block/white_concrete";

    /**
     * The only key allowed inside a mass file's "properties" object; its value must equal the
     * spec's units.
     */
    private static final String SABLE_MASS = "sable:mass";
    private static final int SABLE_PRIORITY = 2000;

    private CytetoPhysicsResourceValidator() {
    }

    /**
     * Returns an immutable copy of the messages, and an empty list means every check passed.
     * Messages come out in check order: registry first, then resources per spec in SPECS order,
     * then mass data.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        // A registry failure does not stop the resource checks; the loop below still visits every
        // spec in SPECS.
        validateRegistry(errors);
        for (CytetoPhysicsBlocks.PhysicsSpec spec : CytetoPhysicsBlocks.SPECS) {
            validateResources(assetRoot, spec, errors);
        }
        validateSableMassData(resourceRoot, errors);
        return List.copyOf(errors);
    }

    /**
     * Expected files come from specs of the COUNTERWEIGHT family, keyed by registry id, with the
     * spec's units as the expected mass. A counterweight spec with units 4 expects "sable:mass" to
     * read as 4.0, so JSON 4 or 4.0 both pass.
     */
    private static void validateSableMassData(Path resourceRoot, List<String> errors) {
        Path propertiesRoot = resourceRoot
                .resolve("data")
                .resolve("cyteto_neo")
                .resolve("physics_block_properties");
        // LinkedHashMap keeps SPECS order, so the per-file messages below follow registry order.
        Map<String, Double> expectedMasses = new LinkedHashMap<>();
        List<CytetoPhysicsBlocks.PhysicsSpec> counterweights = CytetoPhysicsBlocks.SPECS.stream()
                .filter(spec -> spec.family() == CytetoPhysicsBlocks.PhysicsFamily.COUNTERWEIGHT)
                .toList();
        for (CytetoPhysicsBlocks.PhysicsSpec spec : counterweights) {
            expectedMasses.put(spec.registryId(), (double) spec.units());
        }
        Set<String> actualFiles = new HashSet<>();
        // If the directory is absent, actualFiles stays empty: every expected id is reported
        // missing here, and again by readObject in the loop below.
        if (Files.isDirectory(propertiesRoot)) {
            try (Stream<Path> paths = Files.list(propertiesRoot)) {
                // Only regular files ending in .json count, with the suffix stripped so names
                // compare directly with registry ids. Subdirectories and other extensions are
                // neither missing nor extra.
                paths.filter(Files::isRegularFile)
                        .map(path -> path.getFileName().toString())
                        .filter(name -> name.endsWith(".json"))
                        .map(name -> name.substring(0, name.length() - ".json".length()))
                        .forEach(actualFiles::add);
            } catch (IOException exception) {
                errors.add("Cannot list physics Sable properties: " + exception.getMessage());
                // A listing failure ends the mass check, because the set comparison and file reads
                // would rest on an incomplete listing.
                return;
            }
        }
        // Both set differences go into one message. Extra files are reported here but never
        // parsed.
        if (!actualFiles.equals(expectedMasses.keySet())) {
            Set<String> missing = new HashSet<>(expectedMasses.keySet());
            missing.removeAll(actualFiles);
            Set<String> extra = new HashSet<>(actualFiles);
            extra.removeAll(expectedMasses.keySet());
            errors.add("Physics Sable mass data must contain exactly nine counterweight files; missing=" + missing + ", extra=" + extra);
        }
        // Every expected file is still read after a set mismatch, so wrong content in files that
        // do exist is also reported.
        for (Map.Entry<String, Double> expected : expectedMasses.entrySet()) {
            Path path = propertiesRoot.resolve(expected.getKey() + ".json");
            JsonObject root = readObject(path, "Sable mass data", errors);
            if (root == null) {
                continue;
            }
            // properties is null when the key is absent or not an object, which makes valid false
            // without a cast exception.
            JsonObject properties = root.has("properties") && root.get("properties").isJsonObject()
                    ? root.getAsJsonObject("properties") : null;
            // The exact top-level key set forbids any additional field. The selector must be the
            // namespaced id "cyteto_neo:" plus the file's id. stringValue here accepts any
            // primitive, so a numeric selector is read as its text.
            boolean valid = root.keySet().equals(Set.of("priority", "selector", "properties"))
                    && root.has("priority")
                    && root.get("priority").isJsonPrimitive()
                    && root.get("priority").getAsInt() == SABLE_PRIORITY
                    && ("cyteto_neo:" + expected.getKey()).equals(stringValue(root, "selector"))
                    && properties != null
                    && properties.keySet().equals(Set.of(SABLE_MASS))
                    && properties.get(SABLE_MASS).isJsonPrimitive()
                    && Double.compare(properties.get(SABLE_MASS).getAsDouble(), expected.getValue()) == 0;
            // One combined message per file; it does not say which condition failed.
            if (!valid) {
                errors.add("Invalid Sable mass data " + path.getFileName()
                        + ": expected priority 2000, selector cyteto_neo"
                        + ":" + expected.getKey() + ", and " + SABLE_MASS + "=" + expected.getValue());
            }
        }
    }

    /**
     * The groups must total 9 + 6 + 8 = 23, the same as SPECS and ALL. The early return keeps the
     * index-based loop below from running against lists of the wrong length.
     */
    private static void validateRegistry(List<String> errors) {
        if (CytetoPhysicsBlocks.SPECS.size() != 23
                || CytetoPhysicsBlocks.ALL.size() != 23
                || CytetoPhysicsBlocks.COUNTERWEIGHTS.size() != 9
                || CytetoPhysicsBlocks.BUOYANCY.size() != 6
                || CytetoPhysicsBlocks.WIND_SAILS.size() != 8) {
            errors.add("Physics registry must retain 21576..21598 with 9/6/8 groups");
            return;
        }
        Set<String> aliases = new HashSet<>();
        for (int index = 0; index < CytetoPhysicsBlocks.SPECS.size(); index++) {
            CytetoPhysicsBlocks.PhysicsSpec spec = CytetoPhysicsBlocks.SPECS.get(index);
            // Index i must hold id 21576 + i: index 0 gives "21576" and index 22 gives "21598".
            // Both the spec and the holder at that index in ALL are compared, so SPECS and ALL
            // must list blocks in the same order.
            String expectedId = Integer.toString(21_576 + index);
            if (!expectedId.equals(spec.registryId())
                    || !expectedId.equals(CytetoPhysicsBlocks.ALL.get(index).getId().getPath())) {
                errors.add("Physics ID/spec/holder order differs at " + expectedId);
            }
            // HashSet.add returns false for an alias already seen, so each repeat after the first
            // gets its own message.
            if (!aliases.add(spec.alias())) {
                errors.add("Duplicate physics alias " + spec.alias());
            }
        }
    }

    /**
     * All three files are read first, so a spec's missing-file messages appear together, before
     * any content messages.
     */
    private static void validateResources(Path assetRoot, CytetoPhysicsBlocks.PhysicsSpec spec, List<String> errors) {
        String id = spec.registryId();
        JsonObject blockstate = readObject(assetRoot.resolve("blockstates").resolve(id + ".json"), "blockstate", errors);
        JsonObject blockModel = readObject(assetRoot.resolve("models").resolve("block").resolve(id + ".json"), "block model", errors);
        JsonObject itemModel = readObject(assetRoot.resolve("models").resolve("item").resolve(id + ".json"), "item model", errors);
        if (blockstate != null) {
            validateBlockstate(spec, blockstate, errors);
        }
        if (blockModel != null) {
            validateBlockModel(id, blockModel, errors);
        }
        if (itemModel != null) {
            // Item models must meet the same cube_all rule as block models, but they are not
            // scanned for loaders or OBJ/MTL references.
            validateCubeAllModel(itemModel, "Physics item model", id, errors);
        }
    }

    private static void validateBlockstate(CytetoPhysicsBlocks.PhysicsSpec spec, JsonObject root, List<String> errors) {
        JsonObject variants = root.has("variants") && root.get("variants").isJsonObject()
                ? root.getAsJsonObject("variants") : null;
        if (variants == null) {
            errors.add("Physics blockstate must use variants: " + spec.registryId());
            return;
        }
        // Wind sails need exactly the four horizontal facing keys. Every other family needs
        // exactly the single empty-string key, the variant for a block with no state properties.
        if (spec.family() == CytetoPhysicsBlocks.PhysicsFamily.WIND_SAIL) {
            Set<String> facings = Set.of("facing=north", "facing=east", "facing=south", "facing=west");
            if (!variants.keySet().equals(facings)) {
                errors.add("Wind sail blockstate must cover all four facings: " + spec.registryId());
            }
        } else if (!variants.keySet().equals(Set.of(""))) {
            errors.add("Non-directional physics blockstate must have only the default variant: " + spec.registryId());
        }
        String model = "cyteto_neo:block/" + spec.registryId();
        // Each variant must be an object holding only a "model" key that names this block's own
        // model, so rotation fields such as x or y fail the size check. Only the first bad variant
        // is reported.
        for (String variant : variants.keySet()) {
            JsonElement definition = variants.get(variant);
            if (!definition.isJsonObject()
                    || !stringEquals(definition.getAsJsonObject(), "model", model)
                    || definition.getAsJsonObject().size() != 1) {
                errors.add("Physics blockstate must use one unrotated cube model for every state: " + spec.registryId());
                return;
            }
        }
    }

    private static void validateBlockModel(String id, JsonObject root, List<String> errors) {
        // The search runs over the serialized JSON text, so ".obj" or ".mtl" anywhere, even inside
        // a texture path, is rejected.
        if (root.has("loader") || root.toString().contains(".obj") || root.toString().contains(".mtl")) {
            errors.add("Physics model must not use OBJ, MTL, or custom loaders: " + id);
        }
        validateCubeAllModel(root, "Physics block model", id, errors);
    }

    /**
     * Requires exactly one texture slot, "all", and no "elements", so the model takes its shape
     * unchanged from cube_all.
     */
    private static void validateCubeAllModel(JsonObject root, String label, String id, List<String> errors) {
        JsonObject textures = root.has("textures") && root.get("textures").isJsonObject()
                ? root.getAsJsonObject("textures") : null;
        if (!"minecraft:block/cube_all".equals(stringValue(root, "parent"))
                || textures == null
                || textures.size() != 1
                || !WHITE_CONCRETE.equals(stringValue(textures, "all"))
                || root.has("elements")) {
            errors.add(label + " must be minecraft:block/cube_all with only " + WHITE_CONCRETE + ": " + id);
        }
    }

    /**
     * Every failure path adds a message and returns null, so callers only need a null check.
     * RuntimeException covers Gson's parse errors on malformed text.
     */
    private static JsonObject readObject(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing physics " + label + ": " + path.getFileName());
            return null;
        }
        try {
            JsonElement parsed = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8));
            if (!parsed.isJsonObject()) {
                errors.add("Physics " + label + " is not a JSON object: " + path.getFileName());
                return null;
            }
            return parsed.getAsJsonObject();
        } catch (IOException | RuntimeException exception) {
            errors.add("Invalid physics " + label + ": " + path.getFileName() + " (" + exception.getMessage() + ")");
            return null;
        }
    }

    private static boolean stringEquals(JsonObject root, String key, String expected) {
        return expected.equals(stringValue(root, key));
    }

    /**
     * Returns null for an absent key, a JSON null, an object or an array. Any primitive, including
     * numbers and booleans, is returned as its string form.
     */
    private static String stringValue(JsonObject root, String key) {
        return root.has(key) && root.get(key).isJsonPrimitive() ? root.get(key).getAsString() : null;
    }
}
