/*
 * Checks the platform block registry, each block's collision cuboids, and the blockstate, model,
 * texture and language files under a resource root, collecting every problem as a message instead
 * of stopping at the first one. validate is the only entry point. It first checks registry counts
 * and ordering, then walks SPECS in order, checking geometry and the four JSON files of each
 * block. One signature map is shared across that walk, so two blocks with identical cuboids and
 * texture bindings are reported as duplicates. Finally it checks tooltip keys in the English and
 * Chinese language files. The texture roles a block needs depend on its family and on fixed ID
 * sets, and those role lists drive the wrapper slot checks, the template face checks and the
 * duplicate signature alike.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoPlatformBlocks;
import com.cyteto.neo.registry.CytetoPlatformGeometry;
import com.cyteto.neo.world.level.block.CytetoPlatformBlock;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Holds only static checks; the private constructor means it is never instantiated.
 */
final class CytetoPlatformResourceValidator {
    /**
     * Tolerance for every coordinate comparison, so 16.0 and 15.99999995 count as equal, while an
     * overlap or face contact must exceed it to count.
     */
    private static final double EPSILON = 1.0E-7;
    /**
     * Texture slots every block outside the two Chinese families must bind in its wrapper model.
     */
    private static final List<String> LEGACY_WRAPPER_ROLES = List.of("base", "surface", "edge", "insert", "metal", "fastener");
    /**
     * Roles those same templates must show on at least one face; fastener is absent because it
     * must be bound as a slot but is rejected on any template face.
     */
    private static final List<String> LEGACY_VISIBLE_ROLES = List.of("base", "surface", "edge", "insert", "metal");
    /**
     * Registry IDs of Chinese-family blocks that need a fourth insert role besides base, surface
     * and edge.
     */
    private static final Set<String> CHINESE_INSERT_IDS = Set.of(
            "11492", "11494", "11495", "11502", "11503", "11504", "11508", "11510", "11518", "11519", "11521");
    /**
     * Blocks with source-authored models, which get a lower box minimum, looser UV rules, at most
     * one hidden shared face per cuboid, and a fixed base texture.
     */
    private static final Set<String> IMPORTED_HSR_SOURCE_IDS = Set.of("11548", "11549", "11550", "11551");
    /**
     * Subset of the imported IDs that also bind a surface role, which must be a 128x128 image
     * rather than 64x64.
     */
    private static final Set<String> IMPORTED_HSR_PAVING_IDS = Set.of("11548", "11549");
    private static final String IMPORTED_HSR_BASE_TEXTURE = "sidewalk_concrete_exposed_aggregate";
    private static final String IMPORTED_HSR_SURFACE_TEXTURE = "platform_hsr_warm_red_paving";
    /**
     * Substrings rejected in texture names for IDs that compare at or above "11490" in
     * validatePlatformTexture.
     */
    private static final List<String> CHINESE_FORBIDDEN_TEXTURE_TOKENS = List.of(
            "metal", "steel", "iron", "brushed", "perforated", "treadplate", "grating", "tactile", "yellow");
    private static final String FASTENER_ROLE = "fastener";
    /**
     * The six element face keys; non-imported template elements must define every one of them.
     */
    private static final List<String> FACE_DIRECTIONS = List.of("north", "east", "south", "west", "up", "down");
    private static final String TACTILE_SEPARATE_TOOLTIP_KEY = "item.cyteto_neo.platform.tactile_separate";
    /**
     * Expected blockstate y rotation per facing; its size of four also fixes how many multipart
     * entries a blockstate must have.
     */
    private static final Map<String, Integer> FACING_ROTATIONS = Map.of(
            "north", 0,
            "east", 90,
            "south", 180,
            "west", 270);

    private CytetoPlatformResourceValidator() {
    }

    /**
     * Returns an immutable copy of the collected messages, so an empty list means every check
     * passed; geometry and resource checks still run when the registry check failed.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        validateRegistry(errors);
        // Maps each effective signature to the first block ID that produced it, so a duplicate
        // message names the earlier spec in SPECS order.
        Map<String, String> signatures = new HashMap<>();
        for (int index = 0; index < CytetoPlatformBlocks.SPECS.size(); index++) {
            CytetoPlatformBlocks.PlatformSpec spec = CytetoPlatformBlocks.SPECS.get(index);
            validateGeometry(spec, errors);
            validateResources(assetRoot, spec, errors, signatures);
        }
        validateTooltipTranslations(assetRoot, errors);
        return List.copyOf(errors);
    }

    /**
     * The family sizes 6+6+6+6+16+20 add up to the 60 specs, and the four six-module families make
     * up the 24 legacy modules; on any count mismatch only one message is added and the per-index
     * walk is skipped, since that walk indexes three lists in step.
     */
    private static void validateRegistry(List<String> errors) {
        if (CytetoPlatformBlocks.EXPECTED_IDS.size() != 60
                || CytetoPlatformBlocks.SPECS.size() != 60
                || CytetoPlatformBlocks.ALL.size() != 60
                || CytetoPlatformBlocks.TRACK_EDGES.size() != 6
                || CytetoPlatformBlocks.DECKS.size() != 6
                || CytetoPlatformBlocks.ACCESSIBILITY.size() != 6
                || CytetoPlatformBlocks.TERMINALS_AND_EGRESS.size() != 6
                || CytetoPlatformBlocks.CHINESE_METRO.size() != 16
                || CytetoPlatformBlocks.CHINESE_HIGH_SPEED_RAIL.size() != 20
                || CytetoPlatformBlocks.LEGACY_ALL.size() != 24) {
            errors.add("Platform registry must retain 60 modules with a sparse four-module imported HSR extension");
            return;
        }
        Set<String> aliases = new HashSet<>();
        Set<String> ids = new HashSet<>();
        // Index i must name the same block in EXPECTED_IDS, SPECS and ALL, so reordering one list
        // without the others is reported at the first differing ID.
        for (int index = 0; index < CytetoPlatformBlocks.SPECS.size(); index++) {
            CytetoPlatformBlocks.PlatformSpec spec = CytetoPlatformBlocks.SPECS.get(index);
            String expectedId = CytetoPlatformBlocks.EXPECTED_IDS.get(index);
            DeferredBlock<? extends Block> holder = CytetoPlatformBlocks.ALL.get(index);
            if (!expectedId.equals(spec.registryId()) || !expectedId.equals(holder.getId().getPath())) {
                errors.add("Platform ID/spec/holder order differs at " + expectedId);
            }
            // Set.add returns false on the second sighting, so each repeated alias or ID is
            // reported once per extra occurrence.
            if (!aliases.add(spec.alias())) {
                errors.add("Duplicate platform alias " + spec.alias());
            }
            if (!ids.add(spec.registryId())) {
                errors.add("Duplicate platform registry ID " + spec.registryId());
            }
            if (!(holder.get() instanceof CytetoPlatformBlock)) {
                errors.add("Platform block has the wrong runtime base class " + spec.registryId());
            }
        }
    }

    /**
     * A geometry whose ID or alias differs from its spec stops here, because the remaining checks
     * would be judging the wrong block.
     */
    private static void validateGeometry(CytetoPlatformBlocks.PlatformSpec spec, List<String> errors) {
        CytetoPlatformGeometry.PlatformGeometry geometry = spec.geometry();
        if (!spec.registryId().equals(geometry.id()) || !spec.alias().equals(geometry.alias())) {
            errors.add("Platform geometry identity differs from registry spec " + spec.registryId());
            return;
        }
        double[][] boxes = geometry.collisionBoxes();
        // Imported source models need at least one cuboid, Chinese-family blocks five and all
        // others ten; a legacy block with nine boxes fails here and skips every later geometry
        // check.
        int minimumBoxes = isImportedHsrSourceModel(spec) ? 1 : isChineseStation(spec) ? 5 : 10;
        if (boxes.length < minimumBoxes) {
            errors.add("Platform geometry must retain detailed continuous structural cuboids: " + spec.registryId());
            return;
        }
        // Both flags start false and are set if any single box touches Y=0 or Y=16 respectively,
        // so one box may supply both.
        boolean grounded = false;
        boolean topAtSixteen = false;
        for (int index = 0; index < boxes.length; index++) {
            double[] box = boxes[index];
            // A malformed entry is reported and skipped here but still counts toward boxes.length,
            // which the connectivity check compares against.
            if (box == null || box.length != 6) {
                errors.add("Platform geometry box must contain six coordinates: " + spec.registryId() + "[" + index + "]");
                continue;
            }
            // Each box needs finite coordinates, mins at or above 0, maxes at or below 16, and
            // strictly positive size on every axis; [0,0,0,16,16,16] passes while [4,0,0,4,16,16]
            // fails for zero width on X.
            if (!finite(box)
                    || box[0] < -EPSILON || box[1] < -EPSILON || box[2] < -EPSILON
                    || box[3] > 16.0 + EPSILON || box[4] > 16.0 + EPSILON || box[5] > 16.0 + EPSILON
                    || box[0] >= box[3] || box[1] >= box[4] || box[2] >= box[5]) {
                errors.add("Platform geometry box is outside the positive one-block envelope: "
                        + spec.registryId() + "[" + index + "]=" + Arrays.toString(box));
            }
            // Out-of-envelope boxes still feed the grounded and top flags, so one bad box can add
            // two messages.
            grounded |= Math.abs(box[1]) <= EPSILON;
            topAtSixteen |= Math.abs(box[4] - 16.0D) <= EPSILON;
        }
        if (!grounded || !topAtSixteen) {
            errors.add("Platform geometry must be grounded and finish at Y=16: " + spec.registryId());
        }
        // Checks each unordered pair once, n(n-1)/2 pairs for n boxes, and reports every
        // overlapping pair; boxes that only touch along a face have zero overlap length and pass.
        for (int first = 0; first < boxes.length; first++) {
            for (int second = first + 1; second < boxes.length; second++) {
                if (overlaps(boxes[first], boxes[second])) {
                    errors.add("Platform geometry boxes overlap: " + spec.registryId() + " " + first + "/" + second);
                }
            }
        }
        validateGroundConnectivity(spec.registryId(), boxes, errors);
    }

    /**
     * Seeds the reachable set with every box whose bottom is at Y=0; malformed boxes are never
     * seeded or joined, so any malformed box leaves the count short and adds this message.
     */
    private static void validateGroundConnectivity(String id, double[][] boxes, List<String> errors) {
        boolean[] connected = new boolean[boxes.length];
        int connectedCount = 0;
        for (int index = 0; index < boxes.length; index++) {
            if (boxes[index] != null && boxes[index].length == 6 && Math.abs(boxes[index][1]) <= EPSILON) {
                connected[index] = true;
                connectedCount++;
            }
        }
        // Flood outward from the grounded boxes until no further box gains a shared-face support.
        boolean changed;
        // A box joins once it shares a positive-area face with any box already reached, and flags
        // set earlier in the same pass count at once; for A on the ground, B resting on A and C
        // beside B, one pass reaches both B and C, and a second pass that adds nothing ends the
        // loop.
        do {
            changed = false;
            for (int candidate = 0; candidate < boxes.length; candidate++) {
                if (connected[candidate] || boxes[candidate] == null || boxes[candidate].length != 6) {
                    continue;
                }
                for (int support = 0; support < boxes.length; support++) {
                    if (connected[support] && sharesPositiveAreaFace(boxes[candidate], boxes[support])) {
                        connected[candidate] = true;
                        connectedCount++;
                        changed = true;
                        break;
                    }
                }
            }
        } while (changed);
        // Only an exact match means every box was reached; floating boxes or boxes touching the
        // rest only at an edge or corner leave the count lower.
        if (connectedCount != boxes.length) {
            errors.add("Platform geometry is not connected to ground through shared faces: " + id);
        }
    }

    /**
     * Locates the blockstate, block model and item model by registry ID and the template by alias;
     * each missing or unparsable file is reported by jsonObject and only its own checks are
     * skipped.
     */
    private static void validateResources(
            Path assetRoot,
            CytetoPlatformBlocks.PlatformSpec spec,
            List<String> errors,
            Map<String, String> signatures) {
        String id = spec.registryId();
        Path blockstatePath = assetRoot.resolve("blockstates").resolve(id + ".json");
        Path blockModelPath = assetRoot.resolve("models").resolve("block").resolve(id + ".json");
        // Templates are looked up by alias, so the wrapper parent check in validateWrapper must
        // point at this same alias path.
        Path templatePath = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("platform")
                .resolve(spec.alias() + ".json");
        Path itemModelPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");

        JsonObject blockstate = jsonObject(blockstatePath, "platform blockstate", errors);
        JsonObject blockModel = jsonObject(blockModelPath, "platform block model", errors);
        JsonObject template = jsonObject(templatePath, "platform template", errors);
        JsonObject itemModel = jsonObject(itemModelPath, "platform item model", errors);

        if (blockstate != null) {
            validateMultipartBlockstate(id, blockstate, errors);
        }
        if (blockModel != null) {
            validateWrapper(spec, blockModel, assetRoot, errors);
        }
        if (template != null) {
            validateTemplate(spec, template, errors);
        }
        // The item model must inherit directly from this block's own model.
        if (itemModel != null && !stringEquals(itemModel, "parent", "cyteto_neo:block/" + id)) {
            errors.add("Platform item model has the wrong parent: " + id);
        }
        // A signature is built only when all three files parsed, and a null signature from
        // effectiveSignature skips the duplicate check.
        if (blockstate != null && blockModel != null && template != null) {
            String signature = effectiveSignature(spec, blockModel, template);
            // putIfAbsent returns the ID already stored for an identical signature, which is
            // exactly the earlier duplicate to report.
            String previous = signature == null ? null : signatures.putIfAbsent(signature, id);
            if (previous != null) {
                errors.add("Platform effective geometry/material duplicate: " + previous + " and " + id);
            }
        }
    }

    /**
     * Expects exactly one multipart entry per horizontal facing, each applying this block's own
     * model with the y rotation from FACING_ROTATIONS.
     */
    private static void validateMultipartBlockstate(String id, JsonObject root, List<String> errors) {
        if (!root.has("multipart") || !root.get("multipart").isJsonArray()) {
            errors.add("Platform blockstate must use multipart facing selectors: " + id);
            return;
        }
        JsonArray multipart = root.getAsJsonArray("multipart");
        // A wrong entry count stops here, so per-entry errors are never mixed with a count error.
        if (multipart.size() != FACING_ROTATIONS.size()) {
            errors.add("Platform blockstate must have four facing parts: " + id);
            return;
        }
        Set<String> seen = new HashSet<>();
        for (JsonElement partElement : multipart) {
            if (!partElement.isJsonObject()) {
                errors.add("Platform multipart entry is not an object: " + id);
                continue;
            }
            JsonObject part = partElement.getAsJsonObject();
            if (!part.has("when") || !part.get("when").isJsonObject()
                    || !part.getAsJsonObject("when").has("facing")) {
                errors.add("Platform multipart entry lacks facing condition: " + id);
                continue;
            }
            String facing = part.getAsJsonObject("when").get("facing").getAsString();
            Integer expectedRotation = FACING_ROTATIONS.get(facing);
            // An unknown facing such as "up" maps to null and is rejected; a repeated facing fails
            // the set add.
            if (expectedRotation == null || !seen.add(facing)) {
                errors.add("Platform multipart has invalid or duplicate facing " + facing + ": " + id);
                continue;
            }
            if (!part.has("apply") || !part.get("apply").isJsonObject()) {
                errors.add("Platform multipart entry lacks model apply object: " + id + " " + facing);
                continue;
            }
            JsonObject apply = part.getAsJsonObject("apply");
            if (!stringEquals(apply, "model", "cyteto_neo:block/" + id)) {
                errors.add("Platform multipart has the wrong model: " + id + " " + facing);
            }
            // A missing y counts as rotation 0, so only the north entry may omit it.
            int actualRotation = apply.has("y") ? apply.get("y").getAsInt() : 0;
            if (actualRotation != expectedRotation) {
                errors.add("Platform multipart has the wrong rotation: " + id + " " + facing);
            }
        }
        // Catches gaps left by skipped entries; with exactly four entries, any rejected one leaves
        // some facing uncovered.
        if (!seen.equals(FACING_ROTATIONS.keySet())) {
            errors.add("Platform multipart does not cover all horizontal facings: " + id);
        }
    }

    /**
     * The block model must inherit from its alias template, avoid OBJ/MTL and custom loaders, and
     * bind exactly the spec's role slots plus particle to existing PNGs.
     */
    private static void validateWrapper(
            CytetoPlatformBlocks.PlatformSpec spec,
            JsonObject root,
            Path assetRoot,
            List<String> errors) {
        String id = spec.registryId();
        if (!stringEquals(root, "parent", "cyteto_neo:block/templates/platform/" + spec.alias())) {
            errors.add("Platform model has the wrong template parent: " + id);
        }
        if (forbidden(root)) {
            errors.add("Platform model must not use OBJ/MTL/custom loader: " + id);
        }
        if (!root.has("textures") || !root.get("textures").isJsonObject()) {
            errors.add("Platform model lacks textures: " + id);
            return;
        }
        JsonObject textures = root.getAsJsonObject("textures");
        Path textureRoot = assetRoot.resolve("textures").resolve("block").normalize();
        // Both extra and missing keys count as drift, since the key set must equal the roles plus
        // particle exactly.
        Set<String> expectedSlots = new HashSet<>(wrapperRoles(spec));
        expectedSlots.add("particle");
        if (!textures.keySet().equals(expectedSlots)) {
            errors.add("Platform wrapper texture slots drifted: " + id + " -> " + textures.keySet());
        }
        // Each role must be a "cyteto_neo:block/<path>" string naming a PNG under textures/block;
        // both failure cases share one message.
        for (String role : wrapperRoles(spec)) {
            if (!textures.has(role) || !textures.get(role).isJsonPrimitive()) {
                errors.add("Platform model lacks semantic texture role " + role + ": " + id);
                continue;
            }
            String texture = textures.get(role).getAsString();
            String prefix = "cyteto_neo:block/";
            if (!texture.startsWith(prefix)) {
                errors.add("Platform model references a missing existing PNG for " + role + ": " + id);
                continue;
            }
            // Normalized paths must stay under the block texture folder.
            Path png = textureRoot.resolve(texture.substring(prefix.length()) + ".png").normalize();
            // For example "cyteto_neo:block/../item/x" normalizes to a path outside textureRoot
            // and fails here even if the file exists.
            if (!png.startsWith(textureRoot) || !Files.isRegularFile(png)) {
                errors.add("Platform model references a missing existing PNG for " + role + ": " + id);
                continue;
            }
            validatePlatformTexture(id, role, texture, png, errors);
        }
        // Imported models must also bind their fixed base and surface texture names.
        validateImportedTextureSlots(spec, textures, errors);
        String particle = textures.has("particle") && textures.get("particle").isJsonPrimitive()
                ? textures.get("particle").getAsString() : null;
        // The particle must copy the surface texture when the spec has a surface role, otherwise
        // the base texture; a base-only imported block therefore needs particle equal to base.
        String particleRole = wrapperRoles(spec).contains("surface") ? "surface" : "base";
        String expectedParticle = textures.has(particleRole) && textures.get(particleRole).isJsonPrimitive()
                ? textures.get(particleRole).getAsString() : null;
        if (particle == null || !particle.equals(expectedParticle)) {
            errors.add("Platform wrapper particle must equal its authored visible material: " + id);
        }
    }

    /**
     * Pairs template element i with collision box i, so elements must be written in the same order
     * as collisionBoxes.
     */
    private static void validateTemplate(CytetoPlatformBlocks.PlatformSpec spec, JsonObject root, List<String> errors) {
        String id = spec.registryId();
        if (forbidden(root)) {
            errors.add("Platform template must not use OBJ/MTL/custom loader: " + id);
        }
        if (!root.has("elements") || !root.get("elements").isJsonArray()) {
            errors.add("Platform template has no elements: " + id);
            return;
        }
        JsonArray elements = root.getAsJsonArray("elements");
        double[][] boxes = spec.geometry().collisionBoxes();
        // A count mismatch stops here because index pairing would compare unrelated boxes.
        if (elements.size() != boxes.length) {
            errors.add("Platform model/collision box count differs: " + id);
            return;
        }
        Set<String> visibleRoles = new HashSet<>();
        for (int index = 0; index < elements.size(); index++) {
            if (!elements.get(index).isJsonObject()) {
                errors.add("Platform template element is not an object: " + id + "[" + index + "]");
                continue;
            }
            JsonObject element = elements.get(index).getAsJsonObject();
            // modelBox is null when from/to are malformed; that is reported as a box mismatch and
            // the UV checks for this element are skipped.
            double[] modelBox = modelBox(element);
            if (modelBox == null || !sameBox(modelBox, boxes[index])) {
                errors.add("Platform model box differs from canonical collision box: " + id + "[" + index + "]");
            }
            if (!element.has("faces") || !element.get("faces").isJsonObject()) {
                errors.add("Platform model element has no visible faces: " + id + "[" + index + "]");
                continue;
            }
            Set<String> directions = new HashSet<>();
            for (Map.Entry<String, JsonElement> face : element.getAsJsonObject("faces").entrySet()) {
                String direction = face.getKey();
                // Only the six known direction keys are accepted, each at most once per element.
                if (!FACE_DIRECTIONS.contains(direction) || !directions.add(direction)) {
                    errors.add("Platform model has an invalid face direction: " + id + "[" + index + "]." + direction);
                    continue;
                }
                if (!face.getValue().isJsonObject() || !face.getValue().getAsJsonObject().has("texture")) {
                    errors.add("Platform face has no texture: " + id + "[" + index + "]." + face.getKey());
                    continue;
                }
                JsonObject faceObject = face.getValue().getAsJsonObject();
                String texture = faceObject.get("texture").getAsString();
                // A face texture must be "#role" with role taken from wrapperRoles; a fastener
                // reference is rejected, and every other valid role is recorded as visibly used.
                if (!texture.startsWith("#") || !wrapperRoles(spec).contains(texture.substring(1))) {
                    errors.add("Platform face has an invalid semantic texture role: " + id + "[" + index + "]");
                } else if (FASTENER_ROLE.equals(texture.substring(1))) {
                    errors.add("Platform template must not use visible #" + FASTENER_ROLE + " faces: " + id
                            + "[" + index + "]." + direction);
                } else {
                    visibleRoles.add(texture.substring(1));
                }
                if (modelBox != null) {
                    validateFaceUv(id, index, direction, modelBox, faceObject, isImportedHsrSourceModel(spec), errors);
                }
            }
            // Imported elements may omit at most one face, so five of six are required; every
            // other element needs all six faces.
            if (isImportedHsrSourceModel(spec) && directions.size() < FACE_DIRECTIONS.size() - 1) {
                errors.add("Imported platform template may hide only one internal shared face per cuboid: "
                        + id + "[" + index + "]");
            } else if (!isImportedHsrSourceModel(spec) && (!directions.containsAll(FACE_DIRECTIONS)
                    || directions.size() != FACE_DIRECTIONS.size())) {
                errors.add("Platform model element must define all six UV-mapped faces: "
                        + id + "[" + index + "]");
            }
            // Each face an imported element omits must be flush against another cuboid on that
            // side, so hiding it leaves no visible hole.
            if (isImportedHsrSourceModel(spec)) {
                for (String direction : FACE_DIRECTIONS) {
                    if (!directions.contains(direction) && !isInternalSharedFace(boxes, index, direction)) {
                        errors.add("Imported platform may hide only a real internal shared face: "
                                + id + "[" + index + "]." + direction);
                    }
                }
            }
        }
        // The roles seen on faces across all elements must cover visibleRoles, so for legacy
        // blocks every role except fastener appears on at least one face.
        if (!visibleRoles.containsAll(visibleRoles(spec))) {
            errors.add("Platform template does not visibly use all semantic texture roles: " + id);
        }
    }

    /**
     * Concatenates every collision box in order, then role=texture pairs in wrapperRoles order;
     * two legacy blocks with the same boxes and the same six textures yield equal strings and are
     * reported as duplicates.
     */
    private static String effectiveSignature(
            CytetoPlatformBlocks.PlatformSpec spec,
            JsonObject wrapper,
            JsonObject template) {
        StringBuilder signature = new StringBuilder();
        for (double[] box : spec.geometry().collisionBoxes()) {
            signature.append(Arrays.toString(box));
        }
        JsonElement texturesElement = wrapper.get("textures");
        if (texturesElement == null || !texturesElement.isJsonObject()) {
            return null;
        }
        JsonObject textures = texturesElement.getAsJsonObject();
        for (String role : wrapperRoles(spec)) {
            // A missing or non-primitive role was already reported by validateWrapper, so no
            // signature is built for this block.
            JsonElement texture = textures.get(role);
            if (texture == null || !texture.isJsonPrimitive()) {
                return null;
            }
            signature.append('|').append(role).append('=').append(texture.getAsString());
        }
        // Imported models also append the whole template JSON, because their authored UVs and
        // hidden faces can differ even when boxes and textures match.
        if (isImportedHsrSourceModel(spec)) {
            signature.append("|source_faces=").append(template);
        }
        return signature.toString();
    }

    /**
     * Both Chinese families share the lower box minimum and the reduced role lists.
     */
    private static boolean isChineseStation(CytetoPlatformBlocks.PlatformSpec spec) {
        return spec.family() == CytetoPlatformBlocks.PlatformFamily.CHINESE_METRO
                || spec.family() == CytetoPlatformBlocks.PlatformFamily.CHINESE_HIGH_SPEED_RAIL;
    }

    private static boolean isImportedHsrSourceModel(CytetoPlatformBlocks.PlatformSpec spec) {
        return isImportedHsrSourceId(spec.registryId());
    }

    private static boolean isImportedHsrSourceId(String registryId) {
        return IMPORTED_HSR_SOURCE_IDS.contains(registryId);
    }

    /**
     * Legacy blocks get six roles; imported paving IDs get base and surface; other imported IDs
     * get base only; Chinese IDs in the insert set get four roles and the rest three; an imported
     * ID outside the Chinese families would fall to the legacy list.
     */
    private static List<String> wrapperRoles(CytetoPlatformBlocks.PlatformSpec spec) {
        if (!isChineseStation(spec)) {
            return LEGACY_WRAPPER_ROLES;
        }
        if (isImportedHsrSourceModel(spec)) {
            return IMPORTED_HSR_PAVING_IDS.contains(spec.registryId())
                    ? List.of("base", "surface") : List.of("base");
        }
        return CHINESE_INSERT_IDS.contains(spec.registryId())
                ? List.of("base", "surface", "edge", "insert")
                : List.of("base", "surface", "edge");
    }

    /**
     * Chinese-family blocks must show every wrapper role on a face, while legacy blocks must show
     * all roles except fastener.
     */
    private static List<String> visibleRoles(CytetoPlatformBlocks.PlatformSpec spec) {
        return isChineseStation(spec) ? wrapperRoles(spec) : LEGACY_VISIBLE_ROLES;
    }

    /**
     * Only imported models are checked here: all need the fixed concrete base texture, and paving
     * IDs also need the fixed surface texture.
     */
    private static void validateImportedTextureSlots(
            CytetoPlatformBlocks.PlatformSpec spec,
            JsonObject textures,
            List<String> errors) {
        if (!isImportedHsrSourceModel(spec)) {
            return;
        }
        String id = spec.registryId();
        String prefix = "cyteto_neo:block/";
        if (!stringEquals(textures, "base", prefix + IMPORTED_HSR_BASE_TEXTURE)) {
            errors.add("Imported platform must retain the exposed-aggregate concrete base texture: " + id);
        }
        if (IMPORTED_HSR_PAVING_IDS.contains(id)
                && !stringEquals(textures, "surface", prefix + IMPORTED_HSR_SURFACE_TEXTURE)) {
            errors.add("Imported warm-red paving platform must retain its original 128x128 surface texture: " + id);
        }
    }

    /**
     * Checks the texture name first and then the image size, 128 for an imported surface and 64
     * otherwise; a tactile or yellow name in a qualifying block adds a message in both name
     * checks.
     */
    private static void validatePlatformTexture(String id, String role, String texture, Path png, List<String> errors) {
        String normalizedTexture = texture.toLowerCase(Locale.ROOT);
        if (normalizedTexture.contains("tactile") || normalizedTexture.contains("yellow")) {
            errors.add("Platform model must not reference embedded tactile or yellow texture "
                    + texture + " for " + role + ": " + id);
        }
        // compareTo orders the IDs as strings, so "11500" qualifies and "11489" does not.
        if (id.compareTo("11490") >= 0
                && CHINESE_FORBIDDEN_TEXTURE_TOKENS.stream().anyMatch(normalizedTexture::contains)) {
            errors.add("Chinese station platform must not reference metal, grate, tactile, or yellow texture "
                    + texture + " for " + role + ": " + id);
        }
        try {
            // ImageIO.read returns null when no reader recognizes the file, which is reported the
            // same way as a wrong size.
            BufferedImage image = ImageIO.read(png.toFile());
            int expectedSize = isImportedHsrSourceId(id) && "surface".equals(role) ? 128 : 64;
            if (image == null || image.getWidth() != expectedSize || image.getHeight() != expectedSize) {
                errors.add("Platform texture must be an uncompressed "
                        + expectedSize + "x" + expectedSize + " PNG for " + role + ": " + id + " -> " + png);
            }
        } catch (IOException exception) {
            errors.add("Cannot read platform texture for " + role + ": " + id + " -> " + png
                    + " (" + exception.getMessage() + ")");
        }
    }

    /**
     * A face UV must be four finite numbers; source-authored faces only need to stay inside 0..16
     * with a 90-degree rotation, while every other face must equal the value derived from its
     * cuboid.
     */
    private static void validateFaceUv(
            String id,
            int elementIndex,
            String direction,
            double[] box,
            JsonObject face,
            boolean sourceAuthored,
            List<String> errors) {
        if (!face.has("uv") || !face.get("uv").isJsonArray()) {
            errors.add("Platform face must declare geometry-proportional UV: "
                    + id + "[" + elementIndex + "]." + direction);
            return;
        }
        JsonArray uvArray = face.getAsJsonArray("uv");
        if (uvArray.size() != 4) {
            errors.add("Platform face UV must contain four coordinates: "
                    + id + "[" + elementIndex + "]." + direction);
            return;
        }
        double[] actual = new double[4];
        // The catch covers non-numeric entries, where getAsDouble throws, and the
        // NumberFormatException raised below for NaN or infinity.
        try {
            for (int coordinate = 0; coordinate < actual.length; coordinate++) {
                actual[coordinate] = uvArray.get(coordinate).getAsDouble();
                if (!Double.isFinite(actual[coordinate])) {
                    throw new NumberFormatException("non-finite coordinate");
                }
            }
        } catch (RuntimeException exception) {
            errors.add("Platform face UV is not numeric: "
                    + id + "[" + elementIndex + "]." + direction);
            return;
        }
        // Imported faces keep their authored UVs, so only range, a strictly positive span and a
        // rotation of 0, 90, 180 or 270 are checked.
        if (sourceAuthored) {
            if (actual[0] < -EPSILON || actual[1] < -EPSILON
                    || actual[2] > 16.0D + EPSILON || actual[3] > 16.0D + EPSILON
                    || actual[0] >= actual[2] || actual[1] >= actual[3]) {
                errors.add("Imported platform face UV leaves the authored 0..16 model range: "
                        + id + "[" + elementIndex + "]." + direction);
            }
            if (face.has("rotation")) {
                try {
                    int rotation = face.get("rotation").getAsInt();
                    if (rotation != 0 && rotation != 90 && rotation != 180 && rotation != 270) {
                        errors.add("Imported platform face has an invalid authored UV rotation: "
                                + id + "[" + elementIndex + "]." + direction);
                    }
                } catch (RuntimeException exception) {
                    errors.add("Imported platform face has a nonnumeric authored UV rotation: "
                            + id + "[" + elementIndex + "]." + direction);
                }
            }
            return;
        }
        double[] expected = expectedUv(direction, box);
        // Reports a full 0..16 UV on a face that should be narrower with a dedicated message; for
        // box [0,0,0,16,2,16] north expects [0,14,16,16], so an actual [0,0,16,16] lands here.
        if (fullUv(actual) && !fullUv(expected)) {
            errors.add("Platform narrow face must not stretch a full 64x64 texture: "
                    + id + "[" + elementIndex + "]." + direction);
        } else if (!sameCoordinates(actual, expected)) {
            errors.add("Platform face UV must match its cuboid dimensions: "
                    + id + "[" + elementIndex + "]." + direction
                    + " expected=" + Arrays.toString(expected)
                    + " actual=" + Arrays.toString(actual));
        }
    }

    /**
     * Projects the cuboid onto the face plane, flipping vertical axes as 16 minus the coordinate;
     * north on [2,0,4,6,3,12] gives [2,13,6,16], and down flips Z as [x1, 16-z2, x2, 16-z1].
     */
    private static double[] expectedUv(String direction, double[] box) {
        double[] coordinates;
        switch (direction) {
            case "up" -> coordinates = new double[] {box[0], box[2], box[3], box[5]};
            case "down" -> coordinates = new double[] {box[0], 16.0D - box[5], box[3], 16.0D - box[2]};
            case "north", "south" -> coordinates = new double[] {box[0], 16.0D - box[4], box[3], 16.0D - box[1]};
            case "east", "west" -> coordinates = new double[] {box[2], 16.0D - box[4], box[5], 16.0D - box[1]};
            default -> throw new IllegalArgumentException("Unsupported face direction " + direction);
        }
        return coordinates;
    }

    /**
     * True only when all four coordinates cover the whole 0..16 texture.
     */
    private static boolean fullUv(double[] coordinates) {
        return near(coordinates[0], 0.0D) && near(coordinates[1], 0.0D)
                && near(coordinates[2], 16.0D) && near(coordinates[3], 16.0D);
    }

    private static boolean sameCoordinates(double[] first, double[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int index = 0; index < first.length; index++) {
            if (!near(first[index], second[index])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs the same tooltip checks on the English and the Chinese language file.
     */
    private static void validateTooltipTranslations(Path assetRoot, List<String> errors) {
        validateTooltipLanguage(assetRoot.resolve("lang").resolve("en_us.json"), "English", errors);
        validateTooltipLanguage(assetRoot.resolve("lang").resolve("zh_cn.json"), "Chinese", errors);
    }

    /**
     * Checks each spec's tooltip key plus the shared tactile key; an unreadable file is reported
     * once by jsonObject and skips every key.
     */
    private static void validateTooltipLanguage(Path path, String language, List<String> errors) {
        JsonObject translations = jsonObject(path, "platform " + language + " language", errors);
        if (translations == null) {
            return;
        }
        for (CytetoPlatformBlocks.PlatformSpec spec : CytetoPlatformBlocks.SPECS) {
            validateTooltipTranslation(path, language, translations, spec.tooltipKey(), errors);
        }
        validateTooltipTranslation(path, language, translations, TACTILE_SEPARATE_TOOLTIP_KEY, errors);
    }

    private static void validateTooltipTranslation(
            Path path,
            String language,
            JsonObject translations,
            String key,
            List<String> errors) {
        // The value must be a nonblank JSON string; otherwise the occurrence count is skipped for
        // this key.
        if (!translations.has(key) || !translations.get(key).isJsonPrimitive()
                || !translations.get(key).getAsJsonPrimitive().isString()
                || translations.get(key).getAsString().isBlank()) {
            errors.add("Missing nonblank " + language + " platform tooltip translation: " + key);
            return;
        }
        try {
            // Count raw key occurrences in the file text to catch duplicate entries.
            String source = Files.readString(path, StandardCharsets.UTF_8);
            int occurrences = 0;
            // The quoted key followed by optional whitespace and a colon matches only key
            // positions; Pattern.quote makes the dots in the key literal, so a key written twice
            // in the file gives occurrences=2.
            Matcher matcher = Pattern.compile("\\\"" + Pattern.quote(key) + "\\\"\\s*:").matcher(source);
            while (matcher.find()) {
                occurrences++;
            }
            if (occurrences != 1) {
                errors.add(language + " platform tooltip key must occur exactly once: " + key
                        + " occurrences=" + occurrences);
            }
        } catch (IOException exception) {
            errors.add("Cannot read " + language + " platform tooltip language file: " + path
                    + " (" + exception.getMessage() + ")");
        }
    }

    private static boolean finite(double[] box) {
        for (double value : box) {
            if (!Double.isFinite(value)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Boxes overlap only with positive shared length on all three axes; boxes that only touch
     * along a face give zero on one axis and do not overlap.
     */
    private static boolean overlaps(double[] first, double[] second) {
        return overlapLength(first[0], first[3], second[0], second[3]) > EPSILON
                && overlapLength(first[1], first[4], second[1], second[4]) > EPSILON
                && overlapLength(first[2], first[5], second[2], second[5]) > EPSILON;
    }

    /**
     * A shared face needs touching planes on one axis and positive overlap on the other two;
     * [0,0,0,8,8,8] and [8,0,0,16,8,8] share the x=8 face, while boxes meeting only at an edge do
     * not.
     */
    private static boolean sharesPositiveAreaFace(double[] first, double[] second) {
        boolean xFace = (near(first[3], second[0]) || near(second[3], first[0]))
                && overlapLength(first[1], first[4], second[1], second[4]) > EPSILON
                && overlapLength(first[2], first[5], second[2], second[5]) > EPSILON;
        boolean yFace = (near(first[4], second[1]) || near(second[4], first[1]))
                && overlapLength(first[0], first[3], second[0], second[3]) > EPSILON
                && overlapLength(first[2], first[5], second[2], second[5]) > EPSILON;
        boolean zFace = (near(first[5], second[2]) || near(second[5], first[2]))
                && overlapLength(first[0], first[3], second[0], second[3]) > EPSILON
                && overlapLength(first[1], first[4], second[1], second[4]) > EPSILON;
        return xFace || yFace || zFace;
    }

    /**
     * True when any other valid box is flush against the candidate on the given side with positive
     * contact area; an out-of-range index or a malformed candidate gives false.
     */
    private static boolean isInternalSharedFace(double[][] boxes, int candidateIndex, String direction) {
        if (candidateIndex < 0 || candidateIndex >= boxes.length
                || !validBox(boxes[candidateIndex])) {
            return false;
        }
        double[] candidate = boxes[candidateIndex];
        for (int index = 0; index < boxes.length; index++) {
            if (index != candidateIndex && validBox(boxes[index])
                    && sharesFaceInDirection(candidate, boxes[index], direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * North is the candidate's min Z meeting the other's max Z, south its max Z, east max X, west
     * min X, up max Y and down min Y; unknown directions never match.
     */
    private static boolean sharesFaceInDirection(double[] candidate, double[] other, String direction) {
        return switch (direction) {
            case "north" -> near(candidate[2], other[5])
                    && overlapLength(candidate[0], candidate[3], other[0], other[3]) > EPSILON
                    && overlapLength(candidate[1], candidate[4], other[1], other[4]) > EPSILON;
            case "east" -> near(candidate[3], other[0])
                    && overlapLength(candidate[1], candidate[4], other[1], other[4]) > EPSILON
                    && overlapLength(candidate[2], candidate[5], other[2], other[5]) > EPSILON;
            case "south" -> near(candidate[5], other[2])
                    && overlapLength(candidate[0], candidate[3], other[0], other[3]) > EPSILON
                    && overlapLength(candidate[1], candidate[4], other[1], other[4]) > EPSILON;
            case "west" -> near(candidate[0], other[3])
                    && overlapLength(candidate[1], candidate[4], other[1], other[4]) > EPSILON
                    && overlapLength(candidate[2], candidate[5], other[2], other[5]) > EPSILON;
            case "up" -> near(candidate[4], other[1])
                    && overlapLength(candidate[0], candidate[3], other[0], other[3]) > EPSILON
                    && overlapLength(candidate[2], candidate[5], other[2], other[5]) > EPSILON;
            case "down" -> near(candidate[1], other[4])
                    && overlapLength(candidate[0], candidate[3], other[0], other[3]) > EPSILON
                    && overlapLength(candidate[2], candidate[5], other[2], other[5]) > EPSILON;
            default -> false;
        };
    }

    private static boolean validBox(double[] box) {
        return box != null && box.length == 6 && finite(box);
    }

    /**
     * Positive when the intervals overlap, zero when they only touch, and negative when a gap
     * separates them.
     */
    private static double overlapLength(double firstMin, double firstMax, double secondMin, double secondMax) {
        return Math.min(firstMax, secondMax) - Math.max(firstMin, secondMin);
    }

    private static boolean near(double first, double second) {
        return Math.abs(first - second) <= EPSILON;
    }

    /**
     * Boxes of different lengths never match; otherwise each coordinate must agree within EPSILON.
     */
    private static boolean sameBox(double[] first, double[] second) {
        if (first.length != second.length) {
            return false;
        }
        for (int index = 0; index < first.length; index++) {
            if (!near(first[index], second[index])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Searches the whole lowercased JSON text, so a match anywhere counts, in a key, a parent or a
     * texture name, and any "loader" key or string value is rejected.
     */
    private static boolean forbidden(JsonObject root) {
        String serialized = root.toString().toLowerCase();
        return serialized.contains(".obj")
                || serialized.contains(".mtl")
                || serialized.contains("forge:obj")
                || serialized.contains("\"loader\"");
    }

    /**
     * Returns null after recording a message for a missing file, an unreadable or malformed file,
     * or a top-level value that is not an object; every caller skips its checks on null.
     */
    private static JsonObject jsonObject(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing " + label + ": " + path);
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (parsed.isJsonObject()) {
                return parsed.getAsJsonObject();
            }
            errors.add(label + " is not an object: " + path);
        } catch (IOException | RuntimeException exception) {
            errors.add("Invalid " + label + " " + path + ": " + exception.getMessage());
        }
        return null;
    }

    /**
     * Reads from/to into the same [x1,y1,z1,x2,y2,z2] layout as the collision boxes, returning
     * null if either array is missing, not three long, or not numeric.
     */
    private static double[] modelBox(JsonObject element) {
        if (!element.has("from") || !element.has("to")
                || !element.get("from").isJsonArray() || !element.get("to").isJsonArray()) {
            return null;
        }
        JsonArray from = element.getAsJsonArray("from");
        JsonArray to = element.getAsJsonArray("to");
        if (from.size() != 3 || to.size() != 3) {
            return null;
        }
        try {
            return new double[] {
                    from.get(0).getAsDouble(), from.get(1).getAsDouble(), from.get(2).getAsDouble(),
                    to.get(0).getAsDouble(), to.get(1).getAsDouble(), to.get(2).getAsDouble()
            };
        } catch (RuntimeException exception) {
            return null;
        }
    }

    /**
     * Matches only a JSON string value, so a number or boolean with the same text still fails.
     */
    private static boolean stringEquals(JsonObject object, String key, String expected) {
        return object.has(key) && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isString()
                && expected.equals(object.get(key).getAsString());
    }
}
