/*
 * Checks the facility block registry and its JSON resources, and gathers every problem as a
 * readable message instead of throwing. validate first reads both template directories into maps
 * from template name to the texture slots that template uses. It then checks registry sizes, group
 * splits and default block states. Finally, for each block in a series, it loads the blockstate,
 * wrapper model and item model and checks each one. Wrapper checks need the slot maps, so
 * templates are read before the per-block ranges. Every helper appends to one shared error list,
 * and a missing or unparsable file is reported and then skipped without ending the run.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoFacilityBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.registries.DeferredBlock;

/** Validates the facility registry, template models, blockstates, item transforms, and texture references.*/
final class CytetoFacilityResourceValidator {
    /**
     * Shared prefix for block model and texture references. Removing it leaves a path relative to
     * models/block or textures/block.
     */
    private static final String MOD_BLOCK_PREFIX = "cyteto_neo:block/";

    /**
     * The item display object must have exactly these keys. A missing or extra context fails the
     * set equality check in validateItem.
     */
    private static final Set<String> ITEM_DISPLAY_CONTEXTS = Set.of(
            "thirdperson_righthand", "thirdperson_lefthand",
            "firstperson_righthand", "firstperson_lefthand",
            "ground", "gui", "fixed"
    );
    /**
     * Default block states may only carry these property names. Any other property makes the
     * default state invalid.
     */
    private static final Set<String> DIRECTIONAL_STATE_PROPERTIES = Set.of("facing");
    /**
     * Freight platform ids get a wider set, so door_type and side are allowed next to facing.
     */
    private static final Set<String> MTR_FREIGHT_PLATFORM_STATE_PROPERTIES =
            Set.of("facing", "door_type", "side");

    /**
     * Static helpers only, so no instances are made.
     */
    private CytetoFacilityResourceValidator() {
    }

    /**
     * Returns an unmodifiable list, and an empty list means every check passed. Messages appear in
     * run order: template errors first, then registry errors, then per-block resource errors,
     * mechanical before logistics.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        Path blockModelRoot = assetRoot.resolve("models").resolve("block");
        // 78 and 58 are the template file counts each directory must hold. Both directories are
        // read eagerly as arguments, even if the registry check later fails.
        Map<String, Map<String, Set<String>>> templates = Map.of(
                "mechanical",
                validateTemplates(blockModelRoot.resolve("templates").resolve("facility").resolve("mechanical"), 78, errors),
                "logistics",
                validateTemplates(blockModelRoot.resolve("templates").resolve("facility").resolve("logistics"), 58, errors)
        );
        // An early return inside validateRegistry does not stop the range checks, so resource
        // files are still checked after a size mismatch.
        validateRegistry(errors);
        validateRange(assetRoot, "mechanical", CytetoFacilityBlocks.MECHANICAL,
                templates.get("mechanical"), errors);
        validateRange(assetRoot, "logistics", CytetoFacilityBlocks.LOGISTICS,
                templates.get("logistics"), errors);
        return List.copyOf(errors);
    }

    /**
     * Registry checks work on live block instances. If the three totals are wrong (234 + 232 =
     * 466), it returns at once, and the group and per-block checks are skipped because their
     * counts would be meaningless.
     */
    private static void validateRegistry(List<String> errors) {
        if (CytetoFacilityBlocks.MECHANICAL.size() != 234
                || CytetoFacilityBlocks.LOGISTICS.size() != 232
                || CytetoFacilityBlocks.ALL.size() != 466) {
            errors.add("Facility registry must contain 234 mechanical and 232 logistics blocks");
            return;
        }

        // Expected sizes match the groups by position and sum to the mechanical total:
        // 36+42+48+36+40+32 = 234.
        validateGroups(errors, "mechanical", List.of(
                CytetoFacilityBlocks.MECHANICAL_HVAC,
                CytetoFacilityBlocks.MECHANICAL_VENTILATION,
                CytetoFacilityBlocks.MECHANICAL_DUCTWORK,
                CytetoFacilityBlocks.MECHANICAL_POWER_CONTROL,
                CytetoFacilityBlocks.MECHANICAL_UTILITY,
                CytetoFacilityBlocks.MECHANICAL_SERVICE
        ), 36, 42, 48, 36, 40, 32);
        // Logistics groups sum to 48+48+48+40+40+8 = 232, the logistics total checked above.
        validateGroups(errors, "logistics", List.of(
                CytetoFacilityBlocks.LOGISTICS_PALLETS_CRATES,
                CytetoFacilityBlocks.LOGISTICS_PACKAGES_REELS,
                CytetoFacilityBlocks.LOGISTICS_RACKS_STORAGE,
                CytetoFacilityBlocks.LOGISTICS_CONTAINERS,
                CytetoFacilityBlocks.LOGISTICS_LOADING_DOCK,
                CytetoFacilityBlocks.LOGISTICS_CONTAINER_BASE_EXTENSIONS
        ), 48, 48, 48, 40, 40, 8);
        // This grouping uses LOADING_FITTINGS in place of LOADING_DOCK and sums to
        // 48+48+48+40+8+20 = 212, the size required of LOGISTICS_DISPLAY below. 212 is also 232
        // minus the 20 freight platforms checked next.
        validateGroups(errors, "logistics display", List.of(
                CytetoFacilityBlocks.LOGISTICS_PALLETS_CRATES,
                CytetoFacilityBlocks.LOGISTICS_PACKAGES_REELS,
                CytetoFacilityBlocks.LOGISTICS_RACKS_STORAGE,
                CytetoFacilityBlocks.LOGISTICS_CONTAINERS,
                CytetoFacilityBlocks.LOGISTICS_CONTAINER_BASE_EXTENSIONS,
                CytetoFacilityBlocks.LOGISTICS_LOADING_FITTINGS
        ), 48, 48, 48, 40, 8, 20);
        validateGroups(errors, "freight loading platforms", List.of(
                CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS
        ), 20);
        if (CytetoFacilityBlocks.LOGISTICS_DISPLAY.size() != 212) {
            errors.add("Facility logistics display must contain 212 ordinary entries");
        }

        // Duplicates are tracked across ALL here. Each validateGroups call keeps its own set, so
        // that check only finds duplicates within one call.
        Set<String> ids = new HashSet<>();
        for (DeferredBlock<? extends Block> holder : CytetoFacilityBlocks.ALL) {
            String id = holder.getId().getPath();
            if (!ids.add(id)) {
                errors.add("Duplicate facility registry ID " + id);
            }
            Block block = holder.get();
            if (!(block instanceof CytetoDirectionalBlock)) {
                errors.add("Facility block is not a static directional block: " + id);
            }
            if (CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder)) {
                errors.add("Facility block leaked into paired slabs: " + id);
            }
            BlockState state = block.defaultBlockState();
            // isMtrFreightPlatform scans the freight platform list once per block.
            Set<String> allowedStateProperties = isMtrFreightPlatform(id)
                    ? MTR_FREIGHT_PLATFORM_STATE_PROPERTIES : DIRECTIONAL_STATE_PROPERTIES;
            // Any property name outside the allowed set is an error, checked before the facing
            // test below.
            boolean hasUnexpectedStateProperty = state.getProperties().stream()
                    .map(Property::getName)
                    .anyMatch(property -> !allowedStateProperties.contains(property));
            // A missing facing property, a default facing other than north, or an extra property
            // all produce the same single message.
            if (!state.hasProperty(CytetoDirectionalBlock.FACING)
                    || state.getValue(CytetoDirectionalBlock.FACING) != Direction.NORTH
                    || hasUnexpectedStateProperty) {
                errors.add("Facility block has an invalid default state: " + id);
            }
        }
    }

    /**
     * Checks each group against its expected size by position. A different number of groups stops
     * the method before any size is compared.
     */
    private static void validateGroups(
            List<String> errors,
            String label,
            List<List<DeferredBlock<? extends Block>>> groups,
            int... expectedSizes
    ) {
        // With a count mismatch the positional pairing cannot be trusted, so only one message is
        // added.
        if (groups.size() != expectedSizes.length) {
            errors.add(label + " facility group count changed");
            return;
        }
        Set<String> ids = new HashSet<>();
        for (int index = 0; index < groups.size(); index++) {
            List<DeferredBlock<? extends Block>> group = groups.get(index);
            // A wrong size is reported but does not stop the duplicate scan of that group.
            if (group.size() != expectedSizes[index]) {
                errors.add(label + " facility group " + index + " expected "
                        + expectedSizes[index] + " blocks but found " + group.size());
            }
            for (DeferredBlock<? extends Block> holder : group) {
                // The id set covers every group in this call, so a block listed in two groups is
                // reported on its second appearance.
                if (!ids.add(holder.getId().getPath())) {
                    errors.add(label + " facility groups contain duplicate " + holder.getId().getPath());
                }
            }
        }
    }

    /**
     * Reads one series' templates into a map from file stem to the texture slot names each
     * template uses. The stems are what wrapper parents must name. It returns an empty map and
     * skips the count check when the directory is absent.
     */
    private static Map<String, Set<String>> validateTemplates(
            Path root,
            int expectedCount,
            List<String> errors
    ) {
        Map<String, Set<String>> templates = new TreeMap<>();
        if (!Files.isDirectory(root)) {
            errors.add("Missing facility template directory: " + root);
            return templates;
        }
        // Files.list only visits direct children, so templates in subdirectories are neither read
        // nor counted.
        try (Stream<Path> paths = Files.list(root)) {
            paths.filter(Files::isRegularFile)
                    .filter(path -> path.toString().endsWith(".json"))
                    .sorted()
                    .forEach(path -> {
                        String name = stem(path);
                        JsonObject model = jsonObject(path, "facility template", errors);
                        // A template that fails to parse still gets an entry with no slots. It
                        // therefore counts toward expectedCount, and wrappers naming it pass the
                        // missing-slot check.
                        templates.put(name, model == null ? Set.of() : validateTemplate(path, model, errors));
                    });
        } catch (IOException error) {
            errors.add("Cannot list facility templates " + root + ": " + error.getMessage());
        }
        // Reached after a listing failure too, so an IOException usually also produces a count
        // message.
        if (templates.size() != expectedCount) {
            errors.add("Facility template directory " + root + " expected " + expectedCount
                    + " models but found " + templates.size());
        }
        return Map.copyOf(templates);
    }

    /**
     * Validates one template and returns the set of "#slot" names its faces use. It returns an
     * empty set when elements are absent or empty.
     */
    private static Set<String> validateTemplate(Path path, JsonObject root, List<String> errors) {
        Set<String> textureSlots = new TreeSet<>();
        // The text search covers the whole serialized object. A "loader" or "rotation" key at any
        // depth fails, and so does ".obj" or ".mtl" anywhere, including inside texture strings.
        String serialized = root.toString();
        if (serialized.contains("\"loader\"") || serialized.contains("\"rotation\"")
                || serialized.contains(".obj") || serialized.contains(".mtl")) {
            errors.add("Facility template must remain unrotated vanilla JSON: " + path);
        }
        // The parent must equal this exact string. A missing or non-string parent also fails.
        if (!stringEquals(root, "parent", "minecraft:block/block")) {
            errors.add("Facility template has the wrong parent: " + path);
        }
        if (!root.has("elements") || !root.get("elements").isJsonArray()) {
            errors.add("Facility template has no elements: " + path);
            return Set.of();
        }
        JsonArray elements = root.getAsJsonArray("elements");
        if (elements.isEmpty()) {
            errors.add("Facility template has an empty element list: " + path);
            return Set.of();
        }
        // Each box is added before its range check, so out-of-range boxes still take part in the
        // overlap test.
        List<double[]> boxes = new ArrayList<>();
        boolean intersectsAnchor = false;
        // Elements that are not objects, or have bad from/to, are reported and skipped. Their
        // faces are then never checked and their slots never collected.
        for (int index = 0; index < elements.size(); index++) {
            if (!elements.get(index).isJsonObject()) {
                errors.add("Facility template element is not an object: " + path + "[" + index + "]");
                continue;
            }
            JsonObject element = elements.get(index).getAsJsonObject();
            double[] box = modelBox(element);
            if (box == null) {
                errors.add("Facility template element has invalid from/to: " + path + "[" + index + "]");
                continue;
            }
            boxes.add(box);
            // Each box is laid out as fromX, fromY, fromZ, toX, toY, toZ. The loop stops at the
            // first failing axis so each element is reported once. For example, from [4,0,4] to
            // [4,16,12] fails on x because 4 >= 4 gives zero width.
            for (int axis = 0; axis < 3; axis++) {
                if (!Double.isFinite(box[axis]) || !Double.isFinite(box[axis + 3])
                        || box[axis] < -16.0 || box[axis + 3] > 32.0 || box[axis] >= box[axis + 3]) {
                    errors.add("Facility template element exceeds -16..32 or has no volume: "
                            + path + "[" + index + "]");
                    break;
                }
            }
            // The anchor is the 0..16 cube, and at least one element must overlap it with positive
            // volume. A box spanning x 16..32 gives min(32,16) - max(16,0) = 0 and does not count.
            intersectsAnchor |= intersectsAnchor(box);
            validateFaces(path, index, element, textureSlots, errors);
        }
        if (!intersectsAnchor) {
            errors.add("Facility template does not intersect its anchor block: " + path);
        }
        // Compares every pair of valid boxes. The indices are positions in boxes, which skips
        // elements with bad from/to, so they can differ from element indices.
        for (int first = 0; first < boxes.size(); first++) {
            for (int second = first + 1; second < boxes.size(); second++) {
                if (overlap(boxes.get(first), boxes.get(second))) {
                    errors.add("Facility template boxes overlap with positive volume: " + path
                            + "[" + first + "," + second + "]");
                }
            }
        }
        return Set.copyOf(textureSlots);
    }

    /**
     * Checks one element's faces and adds each valid "#slot" name to textureSlots. That set is
     * what wrappers must later fill.
     */
    private static void validateFaces(
            Path path,
            int index,
            JsonObject element,
            Set<String> textureSlots,
            List<String> errors
    ) {
        if (!element.has("faces") || !element.get("faces").isJsonObject()) {
            errors.add("Facility template element has no faces: " + path + "[" + index + "]");
            return;
        }
        JsonObject faces = element.getAsJsonObject("faces");
        // The key set must equal exactly these six faces. A mismatch is reported once, and any
        // faces present are still checked.
        Set<String> expectedFaces = Set.of("down", "up", "north", "south", "west", "east");
        if (!faces.keySet().equals(expectedFaces)) {
            errors.add("Facility template element must define six faces: " + path
                    + "[" + index + "]");
        }
        for (Map.Entry<String, JsonElement> entry : faces.entrySet()) {
            if (!entry.getValue().isJsonObject()) {
                errors.add("Facility template face is not an object: " + path + "["
                        + index + "]." + entry.getKey());
                continue;
            }
            JsonObject face = entry.getValue().getAsJsonObject();
            if (!face.has("texture") || !face.get("texture").isJsonPrimitive()) {
                errors.add("Facility template face has no texture: " + path + "["
                        + index + "]." + entry.getKey());
            } else {
                String texture = face.get("texture").getAsString();
                // Only "#name" references count as slots. Any other texture gives an empty slot,
                // which fails the pattern below. A numeric primitive also reaches here as text
                // without "#".
                String slot = texture.startsWith("#") ? texture.substring(1) : "";
                // The pattern allows lowercase letters and digits in words joined by single
                // underscores. For example, "side_2" passes, while "Side", "_a" and "a__b" fail.
                if (!slot.matches("[a-z0-9]+(?:_[a-z0-9]+)*")) {
                    errors.add("Facility template face uses an unknown texture slot: "
                            + path + " -> " + texture);
                } else {
                    textureSlots.add(slot);
                }
            }
            // Exactly four UV numbers are required. Without them the range check is skipped for
            // this face.
            if (!face.has("uv") || !face.get("uv").isJsonArray() || face.getAsJsonArray("uv").size() != 4) {
                errors.add("Facility template face has invalid UV: " + path + "["
                        + index + "]." + entry.getKey());
                continue;
            }
            // Stops at the first bad value, so each face gives at most one UV message. The range
            // is 0..48 inclusive.
            for (JsonElement value : face.getAsJsonArray("uv")) {
                try {
                    double uv = value.getAsDouble();
                    if (!Double.isFinite(uv) || uv < 0.0 || uv > 48.0) {
                        errors.add("Facility template face UV is outside 0..48: " + path
                                + "[" + index + "]." + entry.getKey());
                        break;
                    }
                } catch (RuntimeException error) {
                    errors.add("Facility template face UV is not numeric: " + path
                            + "[" + index + "]." + entry.getKey());
                    break;
                }
            }
        }
    }

    /**
     * Loads all three resource files for each block before checking any of them. Each missing or
     * invalid file is reported separately, and each validator runs only on a file that parsed to
     * an object.
     */
    private static void validateRange(
            Path assetRoot,
            String series,
            List<DeferredBlock<? extends Block>> holders,
            Map<String, Set<String>> templateSlots,
            List<String> errors
    ) {
        Path blockstateRoot = assetRoot.resolve("blockstates");
        Path blockModelRoot = assetRoot.resolve("models").resolve("block");
        Path itemModelRoot = assetRoot.resolve("models").resolve("item");
        Path textureRoot = assetRoot.resolve("textures").resolve("block");
        for (DeferredBlock<? extends Block> holder : holders) {
            String id = holder.getId().getPath();
            // Files are named by the registry path, for example blockstates/<id>.json,
            // models/block/<id>.json and models/item/<id>.json.
            JsonObject blockstate = jsonObject(blockstateRoot.resolve(id + ".json"), "facility blockstate", errors);
            JsonObject wrapper = jsonObject(blockModelRoot.resolve(id + ".json"), "facility block model", errors);
            JsonObject item = jsonObject(itemModelRoot.resolve(id + ".json"), "facility item model", errors);
            if (blockstate != null) {
                validateBlockstate(id, blockstate, errors);
            }
            if (wrapper != null) {
                validateWrapper(id, series, wrapper, templateSlots, textureRoot, errors);
            }
            if (item != null) {
                validateItem(id, item, errors);
            }
        }
    }

    /**
     * Plain facility blocks need a variants blockstate with one entry per horizontal facing.
     * Freight platforms are sent to the multipart check instead.
     */
    private static void validateBlockstate(String id, JsonObject root, List<String> errors) {
        if (isMtrFreightPlatform(id)) {
            validateMtrFreightPlatformBlockstate(id, root, errors);
            return;
        }
        if (!root.has("variants") || !root.get("variants").isJsonObject()) {
            errors.add("Facility blockstate has no variants: " + id);
            return;
        }
        JsonObject variants = root.getAsJsonObject("variants");
        String[] directions = {"north", "east", "south", "west"};
        int[] rotations = {0, 90, 180, 270};
        // A size other than four is reported, but each expected key is still checked. So an extra
        // key gives only this message, and a missing one adds its own.
        if (variants.size() != 4) {
            errors.add("Facility blockstate must contain four facing variants: " + id);
        }
        // Directions and rotations match by index: north 0, east 90, south 180, west 270. An
        // absent y counts as 0, so only north may leave it out.
        for (int index = 0; index < directions.length; index++) {
            JsonElement value = variants.get("facing=" + directions[index]);
            if (value == null || !value.isJsonObject()) {
                errors.add("Facility blockstate is missing facing=" + directions[index] + ": " + id);
                continue;
            }
            JsonObject variant = value.getAsJsonObject();
            if (!stringEquals(variant, "model", MOD_BLOCK_PREFIX + id)) {
                errors.add("Facility blockstate model differs for " + id + " facing=" + directions[index]);
            }
            int y = variant.has("y") ? variant.get("y").getAsInt() : 0;
            if (y != rotations[index]) {
                errors.add("Facility blockstate rotation expected " + rotations[index]
                        + " for " + id + " facing=" + directions[index]);
            }
        }
    }

    /**
     * Freight platform blockstates must be a multipart array whose entry at each index covers the
     * direction at that index. For example, entry 1 needs when.facing "east" and apply y 90.
     */
    private static void validateMtrFreightPlatformBlockstate(String id, JsonObject root, List<String> errors) {
        if (!root.has("multipart") || !root.get("multipart").isJsonArray()) {
            errors.add("MTR freight platform blockstate has no multipart entries: " + id);
            return;
        }
        JsonArray multipart = root.getAsJsonArray("multipart");
        String[] directions = {"north", "east", "south", "west"};
        int[] rotations = {0, 90, 180, 270};
        if (multipart.size() != directions.length) {
            errors.add("MTR freight platform blockstate must contain four facing parts: " + id);
        }
        for (int index = 0; index < directions.length; index++) {
            // An array shorter than four reports each missing direction, so two entries give two
            // "missing" messages plus the size message.
            if (index >= multipart.size() || !multipart.get(index).isJsonObject()) {
                errors.add("MTR freight platform multipart entry is missing for " + id
                        + " facing=" + directions[index]);
                continue;
            }

            JsonObject part = multipart.get(index).getAsJsonObject();
            JsonObject when = part.has("when") && part.get("when").isJsonObject()
                    ? part.getAsJsonObject("when") : null;
            JsonObject apply = part.has("apply") && part.get("apply").isJsonObject()
                    ? part.getAsJsonObject("apply") : null;
            // A wrong or missing when ends the checks for that entry, so its apply is not
            // examined.
            if (when == null || !stringEquals(when, "facing", directions[index])) {
                errors.add("MTR freight platform multipart facing differs for " + id
                        + " facing=" + directions[index]);
                continue;
            }
            if (apply == null) {
                errors.add("MTR freight platform multipart apply is missing for " + id
                        + " facing=" + directions[index]);
                continue;
            }
            if (!stringEquals(apply, "model", MOD_BLOCK_PREFIX + id)) {
                errors.add("MTR freight platform multipart model differs for " + id
                        + " facing=" + directions[index]);
            }
            int y = apply.has("y") ? apply.get("y").getAsInt() : 0;
            if (y != rotations[index]) {
                errors.add("MTR freight platform multipart rotation expected " + rotations[index]
                        + " for " + id + " facing=" + directions[index]);
            }
        }
    }

    /**
     * Matches by registry path, the same id string used to name the resource files.
     */
    private static boolean isMtrFreightPlatform(String id) {
        return CytetoFacilityBlocks.LOGISTICS_FREIGHT_PLATFORMS.stream()
                .map(holder -> holder.getId().getPath())
                .anyMatch(id::equals);
    }

    /**
     * Checks a block model that must inherit from a template of the same series. It must fill
     * every slot the template uses and point each texture at an existing PNG.
     */
    private static void validateWrapper(
            String id,
            String series,
            JsonObject root,
            Map<String, Set<String>> templateSlots,
            Path textureRoot,
            List<String> errors
    ) {
        // For example, "cyteto_neo:block/templates/facility/mechanical/foo" gives templateName
        // "foo" when "foo" is a known mechanical template. A template from the other series is
        // rejected because the prefix includes the series.
        String parentPrefix = MOD_BLOCK_PREFIX + "templates/facility/" + series + "/";
        String templateName = null;
        if (!root.has("parent") || !root.get("parent").isJsonPrimitive()) {
            errors.add("Facility wrapper has no parent: " + id);
        } else {
            String parent = root.get("parent").getAsString();
            if (parent.startsWith(parentPrefix)) {
                templateName = parent.substring(parentPrefix.length());
            }
            if (templateName == null || !templateSlots.containsKey(templateName)) {
                errors.add("Facility wrapper references an unknown template: " + id + " -> " + parent);
                // Clearing the name skips the slot-coverage check, so an unknown parent gives one
                // message instead of a list of missing slots.
                templateName = null;
            }
        }

        if (!root.has("textures") || !root.get("textures").isJsonObject()) {
            errors.add("Facility wrapper has no textures: " + id);
            return;
        }
        JsonObject textures = root.getAsJsonObject("textures");
        // particle is required even when the template uses no slot of that name.
        if (!textures.has("particle")) {
            errors.add("Facility wrapper must define particle: " + id);
        }
        if (templateName != null) {
            // Missing slots are the template slots minus the wrapper's keys. Extra wrapper keys
            // are allowed, but each one must still pass the name and file checks below.
            Set<String> missingSlots = new TreeSet<>(templateSlots.get(templateName));
            missingSlots.removeAll(textures.keySet());
            if (!missingSlots.isEmpty()) {
                errors.add("Facility wrapper is missing template texture slots: "
                        + id + " -> " + missingSlots);
            }
        }
        for (Map.Entry<String, JsonElement> entry : textures.entrySet()) {
            String slot = entry.getKey();
            if (!slot.matches("[a-z0-9]+(?:_[a-z0-9]+)*")) {
                errors.add("Facility wrapper has an invalid texture slot name: " + id + " -> " + slot);
                continue;
            }
            // Only string values are accepted. Numbers, objects and "#slot" references to other
            // slots are reported as invalid.
            String reference = primitiveString(entry.getValue());
            if (reference == null || !reference.startsWith(MOD_BLOCK_PREFIX)) {
                errors.add("Facility wrapper has invalid " + slot + " texture: " + id);
                continue;
            }
            String texture = reference.substring(MOD_BLOCK_PREFIX.length());
            // Texture references resolve under textures/block with a .png suffix, so
            // "cyteto_neo:block/x/y" must exist as x/y.png.
            if (!Files.isRegularFile(textureRoot.resolve(texture + ".png"))) {
                errors.add("Facility wrapper references missing existing texture: " + id + " -> " + texture);
            }
        }
    }

    /**
     * Item models must inherit the block's own model with front GUI lighting. Each of the seven
     * display contexts needs a uniform scale in (0, 0.75].
     */
    private static void validateItem(String id, JsonObject root, List<String> errors) {
        if (!stringEquals(root, "parent", MOD_BLOCK_PREFIX + id)
                || !stringEquals(root, "gui_light", "front")) {
            errors.add("Facility item model has the wrong parent or gui light: " + id);
        }
        if (!root.has("display") || !root.get("display").isJsonObject()) {
            errors.add("Facility item model has no display transforms: " + id);
            return;
        }
        JsonObject display = root.getAsJsonObject("display");
        if (!display.keySet().equals(ITEM_DISPLAY_CONTEXTS)) {
            errors.add("Facility item model has incomplete display transforms: " + id);
        }
        for (Map.Entry<String, JsonElement> entry : display.entrySet()) {
            if (!entry.getValue().isJsonObject()) {
                errors.add("Facility item display is not an object: " + id + "." + entry.getKey());
                continue;
            }
            JsonObject transform = entry.getValue().getAsJsonObject();
            // Without a three-element array the numeric checks are skipped and only this message
            // is added.
            if (!transform.has("scale") || !transform.get("scale").isJsonArray()
                    || transform.getAsJsonArray("scale").size() != 3) {
                errors.add("Facility item display has invalid scale: " + id + "." + entry.getKey());
                continue;
            }
            // The first component sets the reference value, and every later component must compare
            // equal to it. For example, [0.5, 0.5, 0.6] gives one non-uniform message, while 0.5
            // still passes the range check.
            Double scale = null;
            for (JsonElement component : transform.getAsJsonArray("scale")) {
                double value;
                try {
                    value = component.getAsDouble();
                } catch (RuntimeException error) {
                    errors.add("Facility item scale is not numeric: " + id + "." + entry.getKey());
                    // Clearing scale makes the range check below fail too, so a non-numeric
                    // component gives two messages.
                    scale = null;
                    break;
                }
                if (scale == null) {
                    scale = value;
                } else if (Double.compare(scale, value) != 0) {
                    errors.add("Facility item scale is not uniform: " + id + "." + entry.getKey());
                }
            }
            // For example, 0.625 passes and 0.8 fails. Zero, negative and non-finite values fail
            // as well.
            if (scale == null || !Double.isFinite(scale) || scale <= 0.0 || scale > 0.75) {
                errors.add("Facility item scale is outside (0,0.75]: " + id + "." + entry.getKey());
            }
        }
    }

    /**
     * Returns the parsed object, or null after adding one message when the file is absent, is not
     * an object, or cannot be read or parsed. Callers treat null as "already reported".
     */
    private static JsonObject jsonObject(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing " + label + ": " + path);
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement element = JsonParser.parseReader(reader);
            if (!element.isJsonObject()) {
                errors.add(label + " is not an object: " + path);
                return null;
            }
            return element.getAsJsonObject();
        } catch (IOException | RuntimeException error) {
            errors.add("Invalid " + label + " " + path + ": " + error.getMessage());
            return null;
        }
    }

    /**
     * Returns the six bounds as from then to, or null when either array is missing, is not three
     * long, or holds a non-numeric value. Finiteness and order are left to the caller.
     */
    private static double[] modelBox(JsonObject element) {
        if (!element.has("from") || !element.get("from").isJsonArray()
                || !element.has("to") || !element.get("to").isJsonArray()) {
            return null;
        }
        JsonArray from = element.getAsJsonArray("from");
        JsonArray to = element.getAsJsonArray("to");
        if (from.size() != 3 || to.size() != 3) {
            return null;
        }
        double[] box = new double[6];
        for (int axis = 0; axis < 3; axis++) {
            try {
                box[axis] = from.get(axis).getAsDouble();
                box[axis + 3] = to.get(axis).getAsDouble();
            } catch (RuntimeException ignored) {
                return null;
            }
        }
        return box;
    }

    /**
     * True only when the overlap length is positive on all three axes. Boxes that only touch do
     * not overlap: [0,0,0]-[8,8,8] against [8,0,0]-[16,8,8] gives min(8,16) - max(0,8) = 0 on x.
     */
    private static boolean overlap(double[] first, double[] second) {
        for (int axis = 0; axis < 3; axis++) {
            if (Math.min(first[axis + 3], second[axis + 3]) - Math.max(first[axis], second[axis]) <= 0.0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same positive-length test as overlap, with the second box fixed to the 0..16 anchor cube.
     */
    private static boolean intersectsAnchor(double[] box) {
        for (int axis = 0; axis < 3; axis++) {
            if (Math.min(box[axis + 3], 16.0) - Math.max(box[axis], 0.0) <= 0.0) {
                return false;
            }
        }
        return true;
    }

    /**
     * False when the key is absent or its value is not a JSON string. expected must not be null.
     */
    private static boolean stringEquals(JsonObject object, String key, String expected) {
        return expected.equals(primitiveString(object.get(key)));
    }

    /**
     * Returns null for null input, objects, arrays, and also for number and boolean primitives,
     * because only string primitives qualify.
     */
    private static String primitiveString(JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                ? element.getAsString() : null;
    }

    /**
     * Only called on paths already filtered to end in ".json", so removing those five characters
     * cannot go past the start of the name.
     */
    private static String stem(Path path) {
        String name = path.getFileName().toString();
        return name.substring(0, name.length() - ".json".length());
    }
}
