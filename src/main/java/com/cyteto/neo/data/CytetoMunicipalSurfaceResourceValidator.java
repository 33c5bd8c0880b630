/*
 * Checks the mod's block registration lists against the JSON blockstates, models and PNG textures
 * under a resource root, and collects each mismatch as a message string rather than throwing.
 * validate runs four passes in a fixed order: registry counts and spec order, the two shared model
 * templates, the per-block files of the surface finish specs, then those of the municipal decal
 * specs. Every pass appends to one shared error list. The JSON helpers return null for missing or
 * malformed data, so later checks can skip or report it instead of dereferencing absent values.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoMunicipalSurfaceBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoSurfaceFinishBlocks;
import com.cyteto.neo.world.level.block.CytetoRoadSignBlock;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Validates vanilla model loading paths, metadata, assets, and texture invariants.
 */
final class CytetoMunicipalSurfaceResourceValidator {
    /**
     * Namespace prefix for model and texture references. Each comparison appends a registry ID or
     * texture name to it, so id t must appear as cyteto_neo:block/t.
     */
    private static final String BLOCK_PREFIX = "cyteto_neo:block/";
    /**
     * The exact key set a municipal blockstate's variants object must equal. Any extra or missing
     * key fails the set comparison.
     */
    private static final java.util.Set<String> HORIZONTAL_VARIANTS = java.util.Set.of(
            "facing=north", "facing=east", "facing=south", "facing=west");

    private CytetoMunicipalSurfaceResourceValidator() {
    }

    /**
     * resourceRoot is the directory that holds assets/, so files resolve under
     * resourceRoot/assets/cyteto_neo. The passes do not stop at the first failure, so one broken
     * file can yield several messages. List.copyOf returns an unmodifiable list, which is empty
     * when everything matches.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        // Runs first and calls get() on the deferred block holders, so the blocks must already be
        // resolvable when validate is called.
        validateRegistry(errors);
        validateTemplates(assetRoot, errors);
        validateSurfaceResources(assetRoot, errors);
        validateMunicipalResources(assetRoot, errors);
        return List.copyOf(errors);
    }

    private static void validateRegistry(List<String> errors) {
        // Counts are fixed: 10 wall specs plus 11 floor specs make the 21 surface finishes. ALL
        // must match SPECS one to one because the loops below pair them by index.
        if (CytetoSurfaceFinishBlocks.SPECS.size() != 21
                || CytetoSurfaceFinishBlocks.WALL_SURFACES.size() != 10
                || CytetoSurfaceFinishBlocks.FLOORS.size() != 11
                || CytetoSurfaceFinishBlocks.ALL.size() != 21) {
            errors.add("Surface finish registry must contain 21 IDs in 11552-11572");
        }
        // The same fixed-count check for the municipal specs: 2 drainage plus 2 utility specs make
        // 4.
        if (CytetoMunicipalSurfaceBlocks.SPECS.size() != 4
                || CytetoMunicipalSurfaceBlocks.DRAINAGE.size() != 2
                || CytetoMunicipalSurfaceBlocks.UTILITIES.size() != 2
                || CytetoMunicipalSurfaceBlocks.ALL.size() != 4) {
            errors.add("Municipal surface registry must contain 4 IDs in 11573-11576");
        }

        // Both sets are shared across the two spec loops, so an alias or texture reused between a
        // surface finish and a municipal spec is reported as a duplicate.
        java.util.Set<String> aliases = new java.util.HashSet<>();
        java.util.Set<String> textures = new java.util.HashSet<>();
        for (int index = 0; index < CytetoSurfaceFinishBlocks.SPECS.size(); index++) {
            CytetoSurfaceFinishBlocks.SurfaceSpec spec =
                    CytetoSurfaceFinishBlocks.SPECS.get(index);
            // Registry IDs are consecutive numbers: the surface spec at index 0 must be "11552"
            // and the one at index 20 must be "11572".
            String expected = Integer.toString(11552 + index);
            validateSpec(spec.alias(), spec.texture(), spec.registryId(), expected,
                    aliases, textures, errors);
            // The guard keeps the index valid when ALL is shorter than SPECS; that size mismatch
            // has already been reported above.
            if (index < CytetoSurfaceFinishBlocks.ALL.size()) {
                DeferredBlock<? extends Block> holder = CytetoSurfaceFinishBlocks.ALL.get(index);
                if (!spec.registryId().equals(holder.getId().getPath())) {
                    errors.add("Surface finish holder/spec order differs at " + expected);
                }
                // A state with no properties has exactly one blockstate, which matches the single
                // "" variant required in validateSurfaceResources.
                BlockState state = holder.get().defaultBlockState();
                if (!state.getProperties().isEmpty()) {
                    errors.add("Surface finish must remain an ordinary state-free material block: "
                            + expected);
                }
                // BY_FULL_BLOCK is keyed by the holder, so membership means a slab has been paired
                // with this finish.
                if (CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder)) {
                    errors.add("Surface finish leaked into paired slabs: " + expected);
                }
            }
        }

        for (int index = 0; index < CytetoMunicipalSurfaceBlocks.SPECS.size(); index++) {
            CytetoMunicipalSurfaceBlocks.MunicipalSurfaceSpec spec =
                    CytetoMunicipalSurfaceBlocks.SPECS.get(index);
            // Municipal IDs continue where the 21 surface finishes end: index 0 is "11573" and
            // index 3 is "11576".
            String expected = Integer.toString(11573 + index);
            validateSpec(spec.alias(), spec.decalTexture(), spec.registryId(), expected,
                    aliases, textures, errors);
            if (index < CytetoMunicipalSurfaceBlocks.ALL.size()) {
                DeferredBlock<? extends Block> holder = CytetoMunicipalSurfaceBlocks.ALL.get(index);
                if (!spec.registryId().equals(holder.getId().getPath())) {
                    errors.add("Municipal surface holder/spec order differs at " + expected);
                } else {
                    Block block = holder.get();
                    if (!(block instanceof CytetoRoadSignBlock)) {
                        errors.add("Municipal decal must use CytetoRoadSignBlock: " + expected);
                    }
                    BlockState state = block.defaultBlockState();
                    // Requires exactly one property, FACING, defaulting to NORTH. This matches the
                    // four facing variants required in the blockstate JSON.
                    if (state.getProperties().size() != 1
                            || !state.hasProperty(CytetoRoadSignBlock.FACING)
                            || state.getValue(CytetoRoadSignBlock.FACING) != Direction.NORTH) {
                        errors.add("Municipal decal must expose only a north-facing road-sign placement state: "
                                + expected);
                    }
                    if (CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder)) {
                        errors.add("Municipal cover leaked into paired slabs: " + expected);
                    }
                }
            }
        }

        // containsAll proves only inclusion, so the aggregates may hold other blocks as well. One
        // message covers all three aggregates.
        if (!CytetoBlocks.DECORATIVE_WALL_SURFACES
                .containsAll(CytetoSurfaceFinishBlocks.WALL_SURFACES)
                || !CytetoBlocks.DECORATIVE_FLOORS
                .containsAll(CytetoSurfaceFinishBlocks.FLOORS)
                || !CytetoBlocks.DECORATIVE_BLOCKS
                .containsAll(CytetoSurfaceFinishBlocks.ALL)) {
            errors.add("Surface finishes are missing from decorative aggregates");
        }
        if (!CytetoBlocks.SIDEWALK_DRAINAGE
                .containsAll(CytetoMunicipalSurfaceBlocks.DRAINAGE)
                || !CytetoBlocks.SIDEWALK_UTILITIES
                .containsAll(CytetoMunicipalSurfaceBlocks.UTILITIES)
                || !CytetoBlocks.SIDEWALK_ALL
                .containsAll(CytetoMunicipalSurfaceBlocks.ALL)) {
            errors.add("Municipal covers are missing from sidewalk aggregates");
        }
    }

    /**
     * Shared by both spec kinds. It checks the numeric ID, then tests the alias and texture
     * against lowercase letters, digits and underscores. Set.add returns false for a name already
     * seen, so the second occurrence of a duplicate is the one reported. A null value
     * short-circuits before matches and is reported as "null".
     */
    private static void validateSpec(String alias, String texture, String id, String expectedId,
            java.util.Set<String> aliases, java.util.Set<String> textures,
            List<String> errors) {
        if (!expectedId.equals(id)) {
            errors.add("Municipal surface ID order expected " + expectedId + " but found " + id);
        }
        if (alias == null || !alias.matches("[a-z0-9_]+") || !aliases.add(alias)) {
            errors.add("Invalid or duplicate municipal surface alias: " + alias);
        }
        if (texture == null
                || !texture.matches("[a-z0-9_]+")
                || !textures.add(texture)) {
            errors.add("Invalid or duplicate municipal surface texture: " + texture);
        }
    }

    /**
     * The full-cube template is checked with embedded=false and the decal overlay with
     * embedded=true.
     */
    private static void validateTemplates(Path assetRoot, List<String> errors) {
        Path templateRoot = assetRoot.resolve("models").resolve("block")
                .resolve("templates").resolve("municipal_surface");
        validateTemplate(templateRoot.resolve("full_cube_64.json"), false, errors);
        validateTemplate(templateRoot.resolve("decal_overlay.json"), true, errors);
        // Templates with these names must be absent; their presence is reported as an error.
        for (String obsolete : List.of("embedded_opaque.json", "embedded_translucent.json")) {
            if (Files.exists(templateRoot.resolve(obsolete))) {
                errors.add("Obsolete full-block municipal template remains: " + obsolete);
            }
        }
    }

    /**
     * embedded selects the rule set. false requires a cube element with 0..16 UVs on all six
     * faces; true requires the thin, up-only cutout overlay. A null root means json already
     * reported the file, so nothing more is added.
     */
    private static void validateTemplate(Path path, boolean embedded, List<String> errors) {
        JsonObject root = json(path, "surface template", errors);
        if (root == null) {
            return;
        }
        // Both templates need this parent and a texture_size of exactly [64, 64]; the int overload
        // of arrayEquals compares each entry.
        if (!"minecraft:block/block".equals(string(root, "parent"))
                || !arrayEquals(root.get("texture_size"), 64, 64)) {
            errors.add("Surface template must use the full 64x64 UV basis: "
                    + path.getFileName());
        }
        // elements is null when absent or not an array, and the count check below turns that into
        // a single message before any indexing happens.
        JsonArray elements = root.has("elements") && root.get("elements").isJsonArray()
                ? root.getAsJsonArray("elements") : null;
        int expectedElementCount = 1;
        if (elements == null || elements.size() != expectedElementCount) {
            errors.add("Unexpected surface template element count: " + path.getFileName());
            return;
        }
        if (elements == null || elements.size() != expectedElementCount) {
            return;
        }
        // The four horizontal sides plus up and down cover all six cube faces, and each must map
        // the full 0..16 UV square.
        String[] sides = {"north", "east", "south", "west"};
        if (!embedded) {
            for (String side : sides) {
                validateUv(elements.get(0).getAsJsonObject(), side,
                        new double[]{0.0, 0.0, 16.0, 16.0}, path, errors);
            }
            validateUv(elements.get(0).getAsJsonObject(), "up",
                    new double[]{0.0, 0.0, 16.0, 16.0}, path, errors);
            validateUv(elements.get(0).getAsJsonObject(), "down",
                    new double[]{0.0, 0.0, 16.0, 16.0}, path, errors);
        } else {
            JsonObject overlay = elements.get(0).getAsJsonObject();
            // box returns null for a missing or malformed from/to, and equals treats null as a
            // mismatch. The overlay must be a 16 by 16 slab 0.125 units tall at the bottom of the
            // block, have only an up face, use the cutout render type, and set ambientocclusion
            // explicitly to false.
            if (!equals(box(overlay), 0.0, 0.0, 0.0, 16.0, 0.125, 16.0)
                    || !overlay.has("faces")
                    || !overlay.getAsJsonObject("faces").keySet().equals(java.util.Set.of("up"))
                    || !"minecraft:cutout".equals(string(root, "render_type"))
                    || !root.has("ambientocclusion")
                    || root.get("ambientocclusion").getAsBoolean()) {
                errors.add("Municipal decal template must remain the road-sign thin cutout overlay");
            }
            // The overlay's only face, up, must also map the full 0..16 UV square.
            validateUv(overlay, "up", new double[]{0.0, 0.0, 16.0, 16.0}, path, errors);
        }
        // Searching the lowercased JSON text catches a loader key or an OBJ/MTL reference anywhere
        // in the tree, not just at the top level.
        String serialized = root.toString().toLowerCase(Locale.ROOT);
        if (serialized.contains("\"loader\"")
                || serialized.contains(".obj")
                || serialized.contains(".mtl")) {
            errors.add("Surface template must remain ordinary vanilla JSON: " + path.getFileName());
        }
    }

    /**
     * For each surface spec, loads the blockstate, block model and item model named by its
     * registry ID, plus the PNG named by its texture. json reports missing files, and each later
     * check tolerates null.
     */
    private static void validateSurfaceResources(Path assetRoot, List<String> errors) {
        Path textures = assetRoot.resolve("textures").resolve("block");
        for (CytetoSurfaceFinishBlocks.SurfaceSpec spec
                : CytetoSurfaceFinishBlocks.SPECS) {
            String id = spec.registryId();
            JsonObject state = json(assetRoot.resolve("blockstates").resolve(id + ".json"),
                    "surface blockstate", errors);
            JsonObject wrapper = json(assetRoot.resolve("models").resolve("block").resolve(id + ".json"),
                    "surface model", errors);
            JsonObject item = json(assetRoot.resolve("models").resolve("item").resolve(id + ".json"),
                    "surface item model", errors);
            // A null state is skipped because json already reported it. Otherwise the file may
            // hold only variants, with a single "" key that points at the block model of the same
            // ID, matching the property-free block.
            if (state != null
                    && (!state.keySet().equals(java.util.Set.of("variants"))
                    || !state.has("variants")
                    || !state.getAsJsonObject("variants").keySet().equals(java.util.Set.of(""))
                    || !(BLOCK_PREFIX + id).equals(string(state.getAsJsonObject("variants")
                    .getAsJsonObject(""), "model")))) {
                errors.add("Surface material must have a single ordinary blockstate: " + id);
            }
            validateSurfaceWrapper(wrapper, id, spec.texture(), false, errors);
            validateItem(item, id, spec.texture(), false, errors);
            validateTexture(textures.resolve(spec.texture() + ".png"), id, false, errors);
        }
    }

    /**
     * Uses the same per-spec file set as the surface pass, but with the decal texture, the
     * four-rotation blockstate rules and transparency checks.
     */
    private static void validateMunicipalResources(Path assetRoot, List<String> errors) {
        Path textures = assetRoot.resolve("textures").resolve("block");
        for (CytetoMunicipalSurfaceBlocks.MunicipalSurfaceSpec spec
                : CytetoMunicipalSurfaceBlocks.SPECS) {
            String id = spec.registryId();
            JsonObject state = json(assetRoot.resolve("blockstates").resolve(id + ".json"),
                    "municipal blockstate", errors);
            JsonObject wrapper = json(assetRoot.resolve("models").resolve("block").resolve(id + ".json"),
                    "municipal model", errors);
            JsonObject item = json(assetRoot.resolve("models").resolve("item").resolve(id + ".json"),
                    "municipal item model", errors);
            validateDirectionalBlockstate(state, id, errors);
            validateSurfaceWrapper(wrapper, id, spec.decalTexture(), true, errors);
            validateItem(item, id, spec.decalTexture(), true, errors);
            validateTexture(textures.resolve(spec.decalTexture() + ".png"), id, true, errors);
        }
    }

    /**
     * Each facing variant must point at the one block model and rotate it about y: north is
     * unrotated, then east 90, south 180 and west 270. The key-set checks come first, so the loop
     * runs only on the exact four keys.
     */
    private static void validateDirectionalBlockstate(JsonObject root, String id,
            List<String> errors) {
        if (root == null || !root.keySet().equals(java.util.Set.of("variants"))) {
            errors.add("Municipal surface blockstate must contain only variants: " + id);
            return;
        }
        JsonObject variants = object(root, "variants");
        if (variants == null || !variants.keySet().equals(HORIZONTAL_VARIANTS)) {
            errors.add("Municipal surface blockstate needs four horizontal rotations: " + id);
            return;
        }
        String[] directions = {"north", "east", "south", "west"};
        int[] rotations = {0, 90, 180, 270};
        for (int index = 0; index < directions.length; index++) {
            JsonObject variant = object(variants, "facing=" + directions[index]);
            if (variant == null
                    || !(BLOCK_PREFIX + id).equals(string(variant, "model"))
                    || (rotations[index] == 0
                    ? variant.has("y") : integer(variant.get("y")) != rotations[index])) {
                errors.add("Municipal surface rotation differs for " + id
                        + " facing=" + directions[index]);
            }
        }
    }

    /**
     * A null root returns silently because json already added the missing or invalid message.
     */
    private static void validateSurfaceWrapper(JsonObject root, String id, String texture,
            boolean decal, List<String> errors) {
        if (root == null) {
            return;
        }
        String expectedParent = "cyteto_neo:block/templates/municipal_surface/"
                + (decal ? "decal_overlay" : "full_cube_64");
        if (!expectedParent.equals(string(root, "parent"))) {
            errors.add("Surface model has the wrong template parent: " + id);
        }
        JsonObject textures = object(root, "textures");
        // The texture key is decal for municipal models and surface otherwise, and particle must
        // match it. For example, texture t requires both entries to equal cyteto_neo:block/t.
        String role = decal ? "decal" : "surface";
        if (textures == null
                || !(BLOCK_PREFIX + texture).equals(string(textures, role))
                || !(BLOCK_PREFIX + texture).equals(string(textures, "particle"))) {
            errors.add("Surface model does not use its full 64px texture role: " + id);
        }
        // Decal models must carry exactly the decal and particle keys, so an added base material
        // key fails.
        if (decal && (textures == null
                || !textures.keySet().equals(java.util.Set.of("decal", "particle"))
                || textures.has("base"))) {
            errors.add("Municipal decal model must not carry a full-block base material: " + id);
        }
        String serialized = root.toString().toLowerCase(Locale.ROOT);
        if (serialized.contains("\"loader\"")
                || serialized.contains(".obj")
                || serialized.contains(".mtl")) {
            errors.add("Surface model must remain ordinary vanilla JSON: " + id);
        }
    }

    /**
     * Decal items must use the flat generated item with the decal texture as layer0 and nothing
     * else. Surface items may hold only a parent pointing at the block model of the same ID.
     * Unlike in the wrapper check, a null root is reported here, so a missing item file yields two
     * messages.
     */
    private static void validateItem(JsonObject root, String id, String texture,
            boolean decal, List<String> errors) {
        if (decal) {
            JsonObject textures = object(root, "textures");
            if (root == null
                    || !root.keySet().equals(java.util.Set.of("parent", "textures"))
                    || !"minecraft:item/generated".equals(string(root, "parent"))
                    || textures == null
                    || !textures.keySet().equals(java.util.Set.of("layer0"))
                    || !(BLOCK_PREFIX + texture).equals(string(textures, "layer0"))) {
                errors.add("Municipal decal item must use the road-sign-style transparent generated item: "
                        + id);
            }
        } else if (root == null
                || !root.keySet().equals(java.util.Set.of("parent"))
                || !(BLOCK_PREFIX + id).equals(string(root, "parent"))) {
            errors.add("Surface item model must directly use its block model: " + id);
        }
    }

    private static void validateTexture(Path path, String id, boolean decal,
            List<String> errors) {
        try {
            // ImageIO.read returns null when no reader recognizes the file, and the size check
            // reports that the same way as wrong dimensions. An unreadable or missing file throws
            // IOException instead.
            BufferedImage image = ImageIO.read(path.toFile());
            if (image == null || image.getWidth() != 64 || image.getHeight() != 64) {
                errors.add("Surface texture must be a 64x64 PNG: " + id
                        + " -> " + path.getFileName());
                return;
            }
            if (decal) {
                int transparent = 0;
                int visible = 0;
                // Classifies pixels by the alpha byte of the ARGB value: alpha 0 counts as
                // transparent, any other alpha as visible. Of the 4096 pixels, at least 128 must
                // fall in each group; for example, 4000 visible and 96 transparent fails.
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 64; x++) {
                        if ((image.getRGB(x, y) >>> 24) == 0) {
                            transparent++;
                        } else {
                            visible++;
                        }
                    }
                }
                if (transparent < 128 || visible < 128) {
                    errors.add("Municipal decal must retain transparent support-visible pixels: " + id);
                }
            }
        } catch (IOException exception) {
            // Read failures become messages, so one unreadable texture does not stop checks on the
            // remaining specs.
            errors.add("Cannot read surface texture " + path + ": " + exception.getMessage());
        }
    }

    /**
     * A missing faces object or named face yields null from object, which is reported as a UV
     * error. The double overload of arrayEquals uses Double.compare, so a JSON 16 matches 16.0.
     */
    private static void validateUv(JsonObject element, String faceName, double[] expected,
            Path path, List<String> errors) {
        JsonObject faces = object(element, "faces");
        JsonObject face = object(faces, faceName);
        if (face == null || !arrayEquals(face.get("uv"), expected)) {
            errors.add("Surface template must use Minecraft 0..16 UVs for "
                    + path.getFileName() + " " + faceName);
        }
    }

    /**
     * Reports a missing or non-regular file and returns null. Gson raises parse failures as
     * unchecked exceptions, which the RuntimeException branch catches and reports. Valid JSON
     * whose top level is not an object returns null without any message.
     */
    private static JsonObject json(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing " + label + ": " + path);
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement value = JsonParser.parseReader(reader);
            return value.isJsonObject() ? value.getAsJsonObject() : null;
        } catch (IOException | RuntimeException exception) {
            errors.add("Invalid " + label + " " + path + ": " + exception.getMessage());
            return null;
        }
    }

    /**
     * Returns null for a null root, a missing key or a non-object value, so lookups can chain, as
     * in object(object(a, b), c).
     */
    private static JsonObject object(JsonObject root, String key) {
        return root != null && root.has(key) && root.get(key).isJsonObject()
                ? root.getAsJsonObject(key) : null;
    }

    /**
     * Returns the primitive as text; numbers and booleans also convert through getAsString. Only
     * absent, JSON-null, object or array values give null.
     */
    private static String string(JsonObject root, String key) {
        if (root == null || !root.has(key) || !root.get(key).isJsonPrimitive()) {
            return null;
        }
        return root.get(key).getAsString();
    }

    /**
     * Integer.MIN_VALUE stands for an absent or non-numeric value; no rotation compared against it
     * can equal it.
     */
    private static int integer(JsonElement value) {
        return value == null || !value.isJsonPrimitive()
                || !value.getAsJsonPrimitive().isNumber() ? Integer.MIN_VALUE : value.getAsInt();
    }

    /**
     * The length must match before any entry is read, so a shorter array fails without index
     * errors.
     */
    private static boolean arrayEquals(JsonElement value, int... expected) {
        if (value == null || !value.isJsonArray()
                || value.getAsJsonArray().size() != expected.length) {
            return false;
        }
        for (int index = 0; index < expected.length; index++) {
            if (value.getAsJsonArray().get(index).getAsInt() != expected[index]) {
                return false;
            }
        }
        return true;
    }

    /**
     * The double overload, used for UV arrays. Double.compare treats 0.0 and -0.0 as different, so
     * a -0 entry fails.
     */
    private static boolean arrayEquals(JsonElement value, double... expected) {
        if (value == null || !value.isJsonArray()
                || value.getAsJsonArray().size() != expected.length) {
            return false;
        }
        for (int index = 0; index < expected.length; index++) {
            if (Double.compare(value.getAsJsonArray().get(index).getAsDouble(),
                    expected[index]) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns from followed by to as six numbers, fx, fy, fz, tx, ty, tz, or null unless both are
     * arrays of exactly three entries.
     */
    private static double[] box(JsonObject element) {
        JsonArray from = element.has("from") && element.get("from").isJsonArray()
                ? element.getAsJsonArray("from") : null;
        JsonArray to = element.has("to") && element.get("to").isJsonArray()
                ? element.getAsJsonArray("to") : null;
        if (from == null || to == null || from.size() != 3 || to.size() != 3) {
            return null;
        }
        return new double[]{from.get(0).getAsDouble(), from.get(1).getAsDouble(),
                from.get(2).getAsDouble(), to.get(0).getAsDouble(),
                to.get(1).getAsDouble(), to.get(2).getAsDouble()};
    }

    /**
     * Static and taking a double[] first, so it overloads Object.equals rather than overriding it.
     * A null or wrong-length array gives false.
     */
    private static boolean equals(double[] value, double... expected) {
        if (value == null || value.length != expected.length) {
            return false;
        }
        for (int index = 0; index < expected.length; index++) {
            if (Double.compare(value[index], expected[index]) != 0) {
                return false;
            }
        }
        return true;
    }

    private static boolean overlaps(double[] first, double[] second) {
        for (int axis = 0; axis < 3; axis++) {
            if (Math.min(first[axis + 3], second[axis + 3])
                    - Math.max(first[axis], second[axis]) <= 0.0) {
                return false;
            }
        }
        return true;
    }
}
