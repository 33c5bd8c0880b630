/*
 * Checks the railing blocks' registry entries and their JSON model assets, collecting readable
 * error messages instead of throwing. validate runs the registry checks first and then the
 * per-spec resource checks for each series. Every helper appends to one shared errors list, and
 * the caller receives an unmodifiable copy. The registry checks share alias and ID sets across
 * both series, so a value reused between series is caught. The resource checks load collision
 * boxes from CytetoRailingGeometry, then parse four JSON files per railing and compare template
 * elements with those boxes one by one; a missing or unparsable file is reported and only its own
 * checks are skipped.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoArchitecturalRailingBlocks;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoMunicipalGuardrailBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoRailingGeometry;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;
import com.cyteto.neo.world.level.block.CytetoRailingBlock;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Validates the 45 railing assets and their registry contract. The 22 architectural rails occupy 9207-9228 and
 * must be {@link CytetoRailingBlock}s, while the 23 municipal guardrails occupy 11443-11465 and must be
 * {@link CytetoDirectionalBlock}s; neither may become paired slabs.
 */
final class CytetoRailingResourceValidator {
    /**
     * Namespace prefix for model and texture references. validateBlockstate appends the registry
     * ID to it, and validateDirectTexture strips it to get a file name under textures/block.
     */
    private static final String MOD_BLOCK_PREFIX = "cyteto_neo:block/";
    /**
     * The exact key set the blockstate variants object must have. Any extra key fails the equality
     * check even if all four of these are present.
     */
    private static final Set<String> DIRECTIONS = Set.of("facing=north", "facing=east", "facing=south", "facing=west");
    /**
     * The six cube faces that every template element must list in its faces object, with no more
     * and no fewer.
     */
    private static final Set<String> ELEMENT_FACES =
            Set.of("down", "up", "north", "south", "west", "east");
    /**
     * Texture slots that element faces may reference with '#'. Each one must be used by at least
     * one face in the template and must point at an existing PNG in the wrapper.
     */
    private static final Set<String> VISIBLE_TEXTURE_ROLES =
            Set.of("frame", "infill", "handrail", "base", "fastener");
    /**
     * The exact key set of the wrapper's textures object: the visible roles plus particle.
     */
    private static final Set<String> REQUIRED_TEXTURE_ROLES =
            Set.of("frame", "infill", "handrail", "base", "fastener", "particle");
    /**
     * Substrings that are rejected anywhere in a direct texture path. They are matched after
     * lowercasing.
     */
    private static final Set<String> FORBIDDEN_TEXTURE_TERMS =
            Set.of("tv_screen", "straw", "hay", "thatch");

    private CytetoRailingResourceValidator() {
    }

    /**
     * resourceRoot is the directory that contains assets; the mod's files are looked up under
     * assets/cyteto_neo. The method returns an empty list when everything passes. Resource checks
     * still run after registry failures, so one call reports every problem at once.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");

        validateRegistry(errors);
        validateArchitecturalResources(assetRoot, errors);
        validateMunicipalResources(assetRoot, errors);
        return List.copyOf(errors);
    }

    private static void validateRegistry(List<String> errors) {
        // Both sets are shared by the two series, so an alias or ID used in both the architectural
        // and the municipal specs is flagged as a duplicate.
        Set<String> aliases = new HashSet<>();
        Set<String> ids = new HashSet<>();
        validateArchitecturalRegistry(aliases, ids, errors);
        validateMunicipalRegistry(aliases, ids, errors);

        // Only well-formed, first-seen values enter the sets. Any invalid or duplicate spec, or a
        // spec count other than 22 plus 23, therefore also triggers this summary error next to the
        // specific one.
        if (aliases.size() != 45 || ids.size() != 45) {
            errors.add("Railing registry must expose 45 unique aliases and numeric IDs");
        }
    }

    private static void validateArchitecturalRegistry(
            Set<String> aliases,
            Set<String> ids,
            List<String> errors) {
        // The count error does not stop the loop below. The holder lookup is guarded, so a shorter
        // ALL list cannot index past its end.
        if (CytetoArchitecturalRailingBlocks.SPECS.size() != 22
                || CytetoArchitecturalRailingBlocks.ALL.size() != 22) {
            errors.add("Architectural railing registry must contain 22 blocks in 9207-9228");
        }
        for (int index = 0;
             index < CytetoArchitecturalRailingBlocks.SPECS.size();
             index++) {
            CytetoArchitecturalRailingBlocks.RailingSpec spec =
                    CytetoArchitecturalRailingBlocks.SPECS.get(index);
            // The Nth spec must carry ID 9207 + N: index 0 expects "9207" and index 21 expects
            // "9228". An inserted or moved spec shifts the expectation for every later entry,
            // giving one error per displaced spec.
            String expectedId = Integer.toString(9207 + index);
            validateSpec("architectural", spec.alias(), spec.registryId(), expectedId, aliases, ids, errors);
            // ALL is paired with SPECS by position. Specs without a matching holder are simply not
            // holder-checked.
            if (index < CytetoArchitecturalRailingBlocks.ALL.size()) {
                validateHolder(
                        "architectural",
                        spec.registryId(),
                        CytetoArchitecturalRailingBlocks.ALL.get(index),
                        true,
                        errors);
            }
        }
        // Every architectural holder must also appear in the decorative railings group. Entries
        // are matched by registry path, not by object identity.
        validateCollectionContains(
                "architectural decorative railing",
                CytetoBlocks.DECORATIVE_RAILINGS,
                CytetoArchitecturalRailingBlocks.ALL,
                errors);
    }

    private static void validateMunicipalRegistry(
            Set<String> aliases,
            Set<String> ids,
            List<String> errors) {
        if (CytetoMunicipalGuardrailBlocks.SPECS.size() != 23
                || CytetoMunicipalGuardrailBlocks.ALL.size() != 23) {
            errors.add("Municipal guardrail registry must contain 23 blocks in 11443-11465");
        }
        for (int index = 0;
             index < CytetoMunicipalGuardrailBlocks.SPECS.size();
             index++) {
            CytetoMunicipalGuardrailBlocks.MunicipalGuardrailSpec spec =
                    CytetoMunicipalGuardrailBlocks.SPECS.get(index);
            // The same positional rule as the architectural series applies here: index 0 expects
            // "11443" and index 22 expects "11465".
            String expectedId = Integer.toString(11443 + index);
            validateSpec("municipal", spec.alias(), spec.registryId(), expectedId, aliases, ids, errors);
            if (index < CytetoMunicipalGuardrailBlocks.ALL.size()) {
                validateHolder(
                        "municipal",
                        spec.registryId(),
                        CytetoMunicipalGuardrailBlocks.ALL.get(index),
                        false,
                        errors);
            }
        }
        // Guardrails must be registered in both the safety group and the full sidewalk list. Each
        // collection reports its own missing holders.
        validateCollectionContains(
                "municipal guardrail safety",
                CytetoBlocks.SIDEWALK_TREE_AND_SAFETY,
                CytetoMunicipalGuardrailBlocks.ALL,
                errors);
        validateCollectionContains(
                "municipal guardrail sidewalk",
                CytetoBlocks.SIDEWALK_ALL,
                CytetoMunicipalGuardrailBlocks.ALL,
                errors);
    }

    /**
     * Checks one spec's ID position, alias shape and uniqueness. The alias must start with the
     * series prefix and use only lowercase letters, digits and underscores. For example,
     * "municipal_rail_a" passes for the municipal series, while "Municipal_x" fails. Invalid
     * values never enter the shared sets, so they are reported as invalid rather than also as
     * duplicates.
     */
    private static void validateSpec(
            String series,
            String alias,
            String registryId,
            String expectedId,
            Set<String> aliases,
            Set<String> ids,
            List<String> errors) {
        if (!expectedId.equals(registryId)) {
            errors.add(series + " railing ID order expected " + expectedId + " but found " + registryId);
        }
        // Any series string other than "architectural" gets the municipal prefix.
        String requiredPrefix = series.equals("architectural")
                ? "architectural_railing_"
                : "municipal_";
        if (alias == null
                || !alias.startsWith(requiredPrefix)
                || !alias.matches("[a-z0-9_]+")) {
            errors.add("Invalid " + series + " railing alias: " + alias);
        } else if (!aliases.add(alias)) {
            errors.add("Duplicate railing alias: " + alias);
        }
        // The registry ID must be digits only before it is counted toward uniqueness.
        if (registryId == null || !registryId.matches("[0-9]+")) {
            errors.add("Invalid " + series + " railing registry ID: " + registryId);
        } else if (!ids.add(registryId)) {
            errors.add("Duplicate railing registry ID: " + registryId);
        }
    }

    /**
     * The holder's registry path must equal the spec ID. If it does not, the rest is skipped,
     * because the holder belongs to another spec. holder.get() resolves the registered block, so
     * blocks must already be registered when this runs.
     */
    private static void validateHolder(
            String series,
            String id,
            DeferredBlock<? extends Block> holder,
            boolean architectural,
            List<String> errors) {
        if (!id.equals(holder.getId().getPath())) {
            errors.add(series + " railing holder/spec order differs at " + id);
            return;
        }
        Block block = holder.get();
        if (architectural) {
            if (!(block instanceof CytetoRailingBlock)) {
                errors.add("Architectural railing is not an CytetoRailingBlock: " + id);
            }
        } else if (!(block instanceof CytetoDirectionalBlock)) {
            errors.add("Municipal guardrail is not an CytetoDirectionalBlock: " + id);
        }
        // A railing holder must not be a key in the paired-slab map.
        if (CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder)) {
            errors.add("Railing leaked into paired slabs: " + id);
        }
        // The default state must have exactly one property, FACING, set to NORTH. A railing that
        // adds any second property fails even if it faces north.
        BlockState state = block.defaultBlockState();
        if (state.getProperties().size() != 1
                || !state.hasProperty(CytetoDirectionalBlock.FACING)
                || state.getValue(CytetoDirectionalBlock.FACING) != Direction.NORTH) {
            errors.add("Railing must have only a north-facing default state: " + id);
        }
    }

    /**
     * Gathers the collection's paths into a set so each expected holder is a set lookup. Extra
     * entries in the collection are allowed; only expected holders that are missing produce
     * errors.
     */
    private static void validateCollectionContains(
            String label,
            List<DeferredBlock<? extends Block>> collection,
            List<DeferredBlock<? extends Block>> expected,
            List<String> errors) {
        Set<String> collectionIds = new HashSet<>();
        for (DeferredBlock<? extends Block> holder : collection) {
            collectionIds.add(holder.getId().getPath());
        }
        for (DeferredBlock<? extends Block> holder : expected) {
            if (!collectionIds.contains(holder.getId().getPath())) {
                errors.add("Missing " + label + " registration: " + holder.getId().getPath());
            }
        }
    }

    /**
     * Runs for every spec even after registry errors, so asset errors are reported alongside them.
     */
    private static void validateArchitecturalResources(Path assetRoot, List<String> errors) {
        for (CytetoArchitecturalRailingBlocks.RailingSpec spec
                : CytetoArchitecturalRailingBlocks.SPECS) {
            String id = spec.registryId();
            // On a load failure this returns an empty array. validateGeometry then reports missing
            // geometry, and validateTemplate's count check fails for any non-empty template.
            double[][] geometry = architecturalGeometry(id, errors);
            validateResources(assetRoot, "architectural", id, spec.alias(), geometry, errors);
        }
    }

    private static void validateMunicipalResources(Path assetRoot, List<String> errors) {
        for (CytetoMunicipalGuardrailBlocks.MunicipalGuardrailSpec spec
                : CytetoMunicipalGuardrailBlocks.SPECS) {
            String id = spec.registryId();
            double[][] geometry = municipalGeometry(id, errors);
            validateResources(assetRoot, "municipal", id, spec.alias(), geometry, errors);
        }
    }

    /**
     * Turns a geometry load failure into an error message instead of aborting the run. The empty
     * array tells later checks that no geometry exists.
     */
    private static double[][] architecturalGeometry(String id, List<String> errors) {
        try {
            return CytetoRailingGeometry.architectural(id);
        } catch (RuntimeException exception) {
            errors.add("Cannot load architectural railing geometry " + id + ": "
                    + exception.getMessage());
            return new double[0][];
        }
    }

    private static double[][] municipalGeometry(String id, List<String> errors) {
        try {
            return CytetoRailingGeometry.municipal(id);
        } catch (RuntimeException exception) {
            errors.add("Cannot load municipal guardrail geometry " + id + ": "
                    + exception.getMessage());
            return new double[0][];
        }
    }

    /**
     * Loads blockstates/<id>.json, models/block/templates/railing/<alias>.json,
     * models/block/<id>.json and models/item/<id>.json. The template is keyed by alias, while the
     * other three files are keyed by numeric ID. All four files are loaded before any is checked,
     * so every missing file is listed. Each content check runs only when its file parsed to an
     * object.
     */
    private static void validateResources(
            Path assetRoot,
            String series,
            String id,
            String alias,
            double[][] geometry,
            List<String> errors) {
        validateGeometry(series, id, geometry, errors);
        JsonObject blockstate = jsonObject(
                assetRoot.resolve("blockstates").resolve(id + ".json"),
                series + " railing blockstate",
                errors);
        Path blockModelRoot = assetRoot.resolve("models").resolve("block");
        JsonObject template = jsonObject(
                blockModelRoot.resolve("templates").resolve("railing").resolve(alias + ".json"),
                series + " railing template",
                errors);
        JsonObject wrapper = jsonObject(
                blockModelRoot.resolve(id + ".json"),
                series + " railing block wrapper",
                errors);
        JsonObject itemModel = jsonObject(
                assetRoot.resolve("models").resolve("item").resolve(id + ".json"),
                series + " railing item model",
                errors);

        if (blockstate != null) {
            validateBlockstate(id, blockstate, errors);
        }
        if (template != null) {
            validateTemplate(id, template, geometry, errors);
        }
        if (wrapper != null) {
            validateWrapper(id, alias, wrapper, assetRoot.resolve("textures").resolve("block"), errors);
        }
        if (itemModel != null) {
            validateItemModel(id, itemModel, errors);
        }
    }

    /**
     * Requires at least one box, every box within bounds, at least one valid box whose minimum Y
     * is exactly 0, and no overlaps. For example, {0,0,7,16,2,9} and {7,2,7,9,16,9} pass, since
     * they only touch at y=2. Moving the first box up to start at y=1 removes the ground contact.
     */
    private static void validateGeometry(String series, String id, double[][] boxes, List<String> errors) {
        if (boxes == null || boxes.length == 0) {
            errors.add(series + " railing has no source geometry: " + id);
            return;
        }
        boolean touchesGround = false;
        for (int index = 0; index < boxes.length; index++) {
            double[] box = boxes[index];
            if (validRailingBox(series + " geometry", id, index, box, errors)
                    && Double.compare(box[1], 0.0) == 0) {
                touchesGround = true;
            }
        }
        if (!touchesGround) {
            errors.add(series + " railing must include a ground-contacting base: " + id);
        }
        // Overlap checking runs even when some boxes were invalid; overlap ignores malformed
        // arrays.
        validateNoOverlaps(series + " geometry", id, boxes, errors);
    }

    /**
     * Each horizontal facing must map to cyteto_neo:block/<id>, with y set to 0, 90, 180 and 270
     * for north, east, south and west. A missing y counts as 0, so north may leave it out, but an
     * east variant without y reads as 0 and fails against 90.
     */
    private static void validateBlockstate(String id, JsonObject root, List<String> errors) {
        if (!root.keySet().equals(Set.of("variants")) || !root.has("variants")
                || !root.get("variants").isJsonObject()) {
            errors.add("Railing blockstate must contain only a variants object: " + id);
            return;
        }
        JsonObject variants = root.getAsJsonObject("variants");
        if (!variants.keySet().equals(DIRECTIONS)) {
            errors.add("Railing blockstate must contain only four horizontal facing variants: " + id);
        }
        String[] directions = {"north", "east", "south", "west"};
        // Paired with directions by index.
        int[] rotations = {0, 90, 180, 270};
        for (int index = 0; index < directions.length; index++) {
            // Each direction is looked up on its own, so a missing key produces both the key-set
            // error above and this per-direction error.
            JsonElement value = variants.get("facing=" + directions[index]);
            if (value == null || !value.isJsonObject()) {
                errors.add("Railing blockstate is missing facing=" + directions[index] + ": " + id);
                continue;
            }
            JsonObject variant = value.getAsJsonObject();
            Set<String> allowedKeys = Set.of("model", "y");
            if (!variant.has("model") || !allowedKeys.containsAll(variant.keySet())) {
                errors.add("Railing blockstate variant has unsupported fields: " + id
                        + " facing=" + directions[index]);
            }
            if (!stringEquals(variant, "model", MOD_BLOCK_PREFIX + id)) {
                errors.add("Railing blockstate model differs for " + id
                        + " facing=" + directions[index]);
            }
            // integer returns Integer.MIN_VALUE for a string "90" or for 90.5. That value never
            // matches an expected rotation, so such a y is reported as wrong.
            int rotation = variant.has("y") ? integer(variant.get("y")) : 0;
            if (rotation != rotations[index]) {
                errors.add("Railing blockstate rotation expected " + rotations[index]
                        + " for " + id + " facing=" + directions[index]);
            }
        }
    }

    /**
     * Checks the shared template's parent, cutout render type, disabled ambient occlusion and
     * particle-only textures, then its elements. Each element's from/to box must exactly equal the
     * collision box at the same index. The model and the collision source must therefore list
     * their boxes in the same order: element 0 spanning [0,0,7] to [16,2,9] must equal
     * geometry[0].
     */
    private static void validateTemplate(String id, JsonObject root, double[][] geometry, List<String> errors) {
        validateVanillaJson("Railing template", id, root, errors);
        if (!stringEquals(root, "parent", "minecraft:block/block")) {
            errors.add("Railing template has the wrong parent: " + id);
        }
        if (!stringEquals(root, "render_type", "minecraft:cutout")) {
            errors.add("Railing template must use minecraft:cutout: " + id);
        }
        if (!booleanEquals(root, "ambientocclusion", false)) {
            errors.add("Railing template must disable ambient occlusion: " + id);
        }
        validateTemplateTextures(id, root, errors);

        if (!root.has("elements") || !root.get("elements").isJsonArray()) {
            errors.add("Railing template has no elements: " + id);
            return;
        }
        JsonArray elements = root.getAsJsonArray("elements");
        if (elements.isEmpty()) {
            errors.add("Railing template has an empty element list: " + id);
        }
        // A count mismatch is reported, but the comparison still continues for the indices both
        // lists share.
        if (elements.size() != geometry.length) {
            errors.add("Railing template/collision element count differs: " + id);
        }

        // Only well-formed boxes are collected. After a malformed element, the indices in overlap
        // messages count positions in this list, not element positions.
        List<double[]> modelBoxes = new ArrayList<>(elements.size());
        // Collects the roles used by faces across all elements, so each role needs to appear on
        // only one face somewhere.
        Set<String> usedTextureRoles = new HashSet<>();
        for (int index = 0; index < elements.size(); index++) {
            JsonElement value = elements.get(index);
            if (!value.isJsonObject()) {
                errors.add("Railing template element is not an object: " + id + "[" + index + "]");
                continue;
            }
            JsonObject element = value.getAsJsonObject();
            if (element.has("rotation")) {
                errors.add("Railing template element must remain axis aligned: "
                        + id + "[" + index + "]");
            }
            double[] box = modelBox(element);
            if (box == null) {
                errors.add("Railing template element has invalid from/to: " + id + "[" + index + "]");
            } else {
                modelBoxes.add(box);
                validRailingBox("Railing template", id, index, box, errors);
                // The index guard avoids reading past the geometry array when the template has
                // more elements. Double.compare treats 0.0 and -0.0 as different.
                if (index < geometry.length && !boxesEqual(box, geometry[index])) {
                    errors.add("Railing visual/collision box differs: " + id + "[" + index + "]");
                }
            }
            // Faces are checked even when the box is invalid, so one element can produce several
            // errors.
            validateFaces(id, index, element, usedTextureRoles, errors);
        }
        if (!usedTextureRoles.containsAll(VISIBLE_TEXTURE_ROLES)) {
            Set<String> missing = new HashSet<>(VISIBLE_TEXTURE_ROLES);
            missing.removeAll(usedTextureRoles);
            errors.add("Railing template does not visibly use every material role " + missing + ": " + id);
        }
        validateNoOverlaps("Railing template", id, modelBoxes.toArray(double[][]::new), errors);
    }

    /**
     * The template may define only particle, and it must be "#frame". The real textures come from
     * the wrapper that names this template as its parent.
     */
    private static void validateTemplateTextures(String id, JsonObject root, List<String> errors) {
        if (!root.has("textures") || !root.get("textures").isJsonObject()) {
            errors.add("Railing template has no textures object: " + id);
            return;
        }
        JsonObject textures = root.getAsJsonObject("textures");
        if (!textures.keySet().equals(Set.of("particle"))
                || !"#frame".equals(primitiveString(textures.get("particle")))) {
            errors.add("Railing template must expose particle through #frame: " + id);
        }
    }

    /**
     * There is one wrapper per registry ID. Its parent must be the template named by the alias,
     * and it may hold only the parent and textures keys.
     */
    private static void validateWrapper(String id, String alias, JsonObject root, Path textureRoot, List<String> errors) {
        validateVanillaJson("Railing block wrapper", id, root, errors);
        if (!stringEquals(root, "parent", "cyteto_neo:block/templates/railing/" + alias)) {
            errors.add("Railing block wrapper has the wrong template parent: " + id);
        }
        if (!root.keySet().equals(Set.of("parent", "textures"))) {
            errors.add("Railing block wrapper must contain only parent and textures: " + id);
        }
        validateWrapperTextures(id, root, textureRoot, errors);
    }

    /**
     * Each visible role must be a direct cyteto_neo:block/ reference to an existing PNG. particle
     * may either point at a visible role with '#', such as "#handrail", or be a direct reference
     * checked the same way; "#particle" fails. The key-set check gives one summary error, and the
     * loop at the end also names each extra key.
     */
    private static void validateWrapperTextures(String id, JsonObject root, Path textureRoot, List<String> errors) {
        if (!root.has("textures") || !root.get("textures").isJsonObject()) {
            errors.add("Railing block model has no textures object: " + id);
            return;
        }
        JsonObject textures = root.getAsJsonObject("textures");
        if (!textures.keySet().equals(REQUIRED_TEXTURE_ROLES)) {
            errors.add("Railing block model must declare frame/infill/handrail/base/fastener/particle: " + id);
        }
        // A missing role gives null here, which validateDirectTexture reports as an invalid
        // texture.
        for (String role : VISIBLE_TEXTURE_ROLES) {
            validateDirectTexture(id, role, textures.get(role), textureRoot, errors);
        }
        JsonElement particle = textures.get("particle");
        String particleReference = primitiveString(particle);
        if (particleReference == null) {
            errors.add("Railing block model has no particle texture: " + id);
        } else if (particleReference.startsWith("#")) {
            String slot = particleReference.substring(1);
            if (!VISIBLE_TEXTURE_ROLES.contains(slot)) {
                errors.add("Railing particle must resolve to a visible texture role: " + id);
            }
        } else {
            validateDirectTexture(id, "particle", particle, textureRoot, errors);
        }
        for (String slot : textures.keySet()) {
            if (!REQUIRED_TEXTURE_ROLES.contains(slot)) {
                errors.add("Railing block model has an unexpected texture role "
                        + slot + ": " + id);
            }
        }
    }

    /**
     * For example, "cyteto_neo:block/steel_frame" becomes "steel_frame", and the file
     * textureRoot/steel_frame.png must exist. The name must be lowercase words joined by single
     * underscores, so subfolders, leading or trailing underscores and doubled underscores are
     * rejected before the file lookup.
     */
    private static void validateDirectTexture(
            String id,
            String role,
            JsonElement value,
            Path textureRoot,
            List<String> errors) {
        String reference = primitiveString(value);
        if (reference == null || !reference.startsWith(MOD_BLOCK_PREFIX)) {
            errors.add("Railing has invalid " + role + " texture: " + id);
            return;
        }
        String texture = reference.substring(MOD_BLOCK_PREFIX.length());
        if (!texture.matches("[a-z0-9]+(?:_[a-z0-9]+)*")) {
            errors.add("Railing has an invalid texture path for " + role + ": " + id);
            return;
        }
        String lowerTexture = texture.toLowerCase(Locale.ROOT);
        // Each forbidden term found adds its own error, but the file existence check still runs
        // afterwards.
        for (String forbidden : FORBIDDEN_TEXTURE_TERMS) {
            if (lowerTexture.contains(forbidden)) {
                errors.add("Railing uses a forbidden texture term " + forbidden + ": " + id);
            }
        }
        if (!Files.isRegularFile(textureRoot.resolve(texture + ".png"))) {
            errors.add("Railing references a missing existing texture " + texture + ": " + id);
        }
    }

    /**
     * Each element must define exactly the six faces. Each face texture must be '#' followed by a
     * visible role, and valid roles are added to the set shared across the whole template. Errors
     * on one face do not stop checks on the others, so every bad face is listed.
     */
    private static void validateFaces(String id, int index, JsonObject element, Set<String> usedTextureRoles,
            List<String> errors) {
        if (!element.has("faces") || !element.get("faces").isJsonObject()) {
            errors.add("Railing model element has no faces: " + id + "[" + index + "]");
            return;
        }
        JsonObject faces = element.getAsJsonObject("faces");
        if (!faces.keySet().equals(ELEMENT_FACES)) {
            errors.add("Railing model element must define all six faces: " + id
                    + "[" + index + "]");
        }
        // The loop walks the expected faces, not the file's keys, so an extra face key is caught
        // only by the key-set check above.
        for (String direction : ELEMENT_FACES) {
            JsonElement value = faces.get(direction);
            if (value == null || !value.isJsonObject()) {
                errors.add("Railing face is not an object: " + id + "[" + index + "]." + direction);
                continue;
            }
            JsonObject face = value.getAsJsonObject();
            String texture = primitiveString(face.get("texture"));
            if (texture == null || !texture.startsWith("#")) {
                errors.add("Railing face has no texture role: " + id + "[" + index + "]." + direction);
            } else {
                String role = texture.substring(1);
                if (!VISIBLE_TEXTURE_ROLES.contains(role)) {
                    errors.add("Railing face uses an invalid texture role "
                            + texture + ": " + id + "[" + index + "]." + direction);
                } else {
                    usedTextureRoles.add(role);
                }
            }
            validateUv(id, index, direction, face, errors);
        }
    }

    /**
     * The uv value must be four finite numbers within 0..32 inclusive. The first bad coordinate
     * ends the check, so a face gets at most one UV error.
     */
    private static void validateUv(String id, int elementIndex, String direction,
            JsonObject face, List<String> errors) {
        JsonElement value = face.get("uv");
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() != 4) {
            errors.add("Railing face has invalid UV: " + id + "[" + elementIndex + "]." + direction);
            return;
        }
        for (JsonElement coordinate : value.getAsJsonArray()) {
            if (!coordinate.isJsonPrimitive()
                    || !coordinate.getAsJsonPrimitive().isNumber()
                    || !Double.isFinite(coordinate.getAsDouble())
                    || coordinate.getAsDouble() < 0.0D
                    || coordinate.getAsDouble() > 32.0D) {
                errors.add("Railing face UV is outside 0..32: "
                        + id + "[" + elementIndex + "]." + direction);
                return;
            }
        }
    }

    /**
     * The item model's parent must be the block model for the same ID, gui_light must be "front",
     * and no other keys are allowed.
     */
    private static void validateItemModel(String id, JsonObject root, List<String> errors) {
        validateVanillaJson("Railing item model", id, root, errors);
        if (!stringEquals(root, "parent", "cyteto_neo:block/" + id)) {
            errors.add("Railing item model has the wrong parent: " + id);
        }
        if (!stringEquals(root, "gui_light", "front")) {
            errors.add("Railing item model must use front GUI lighting: " + id);
        }
        if (!root.keySet().equals(Set.of("parent", "gui_light"))) {
            errors.add("Railing item model must contain only parent and gui_light: " + id);
        }
    }

    /**
     * A text scan of the lowercased, serialized JSON. A "loader" key or string, or a ".obj" or
     * ".mtl" substring anywhere (including inside a texture name), flags the file.
     */
    private static void validateVanillaJson(String label, String id, JsonObject root, List<String> errors) {
        String serialized = root.toString().toLowerCase(Locale.ROOT);
        if (serialized.contains("\"loader\"")
                || serialized.contains(".obj")
                || serialized.contains(".mtl")) {
            errors.add(label + " must remain ordinary vanilla JSON without OBJ/MTL/loader: " + id);
        }
    }

    /**
     * The box layout is min x, y, z followed by max x, y, z, in model units. X and Z must stay
     * within 0..16, while Y may reach 20, so rails can rise above one block. Each axis also needs
     * min strictly below max. For example, {0,0,0,16,20,16} passes; {0,0,0,16,21,16} fails on Y,
     * and {4,2,4,4,10,6} fails for having zero width. Checking stops at the first bad axis, so
     * each box is reported once.
     */
    private static boolean validRailingBox(String label, String id, int index, double[] box,
            List<String> errors) {
        if (box == null || box.length != 6) {
            errors.add(label + " box is invalid: " + id + "[" + index + "]");
            return false;
        }
        for (int axis = 0; axis < 3; axis++) {
            double lower = box[axis];
            double upper = box[axis + 3];
            double maximum = axis == 1 ? 20.0D : 16.0D;
            if (!Double.isFinite(lower)
                    || !Double.isFinite(upper)
                    || lower < 0.0D
                    || upper > maximum
                    || lower >= upper) {
                errors.add(label + " box is outside x/z 0..16, y 0..20, or has no volume: "
                        + id + "[" + index + "]");
                return false;
            }
        }
        return true;
    }

    /**
     * Compares every unordered pair once. Each overlapping pair gets its own error naming both
     * indices.
     */
    private static void validateNoOverlaps(String label, String id, double[][] boxes, List<String> errors) {
        for (int first = 0; first < boxes.length; first++) {
            for (int second = first + 1; second < boxes.length; second++) {
                if (overlap(boxes[first], boxes[second])) {
                    errors.add(label + " boxes overlap with positive volume: "
                            + id + "[" + first + "," + second + "]");
                }
            }
        }
    }

    /**
     * Boxes overlap only if, on every axis, the smaller max minus the larger min is above zero.
     * Boxes sharing a face, such as y 0..2 and y 2..16, give 0 on Y and do not count. Null or
     * wrong-length arrays are treated as non-overlapping.
     */
    private static boolean overlap(double[] first, double[] second) {
        if (first == null || second == null || first.length != 6 || second.length != 6) {
            return false;
        }
        for (int axis = 0; axis < 3; axis++) {
            if (Math.min(first[axis + 3], second[axis + 3]) - Math.max(first[axis], second[axis]) <= 0.0D) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares all six values exactly with Double.compare. Null or wrong-length arrays are never
     * equal.
     */
    private static boolean boxesEqual(double[] first, double[] second) {
        if (first == null || second == null || first.length != 6 || second.length != 6) {
            return false;
        }
        for (int axis = 0; axis < 6; axis++) {
            if (Double.compare(first[axis], second[axis]) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Both from and to must be arrays of exactly three entries. Any entry Gson cannot convert to a
     * double throws, and the exception is caught here so the method returns null instead.
     */
    private static double[] modelBox(JsonObject element) {
        JsonElement fromValue = element.get("from");
        JsonElement toValue = element.get("to");
        if (fromValue == null || !fromValue.isJsonArray() || toValue == null || !toValue.isJsonArray()
                || fromValue.getAsJsonArray().size() != 3 || toValue.getAsJsonArray().size() != 3) {
            return null;
        }
        double[] box = new double[6];
        try {
            for (int axis = 0; axis < 3; axis++) {
                box[axis] = fromValue.getAsJsonArray().get(axis).getAsDouble();
                box[axis + 3] = toValue.getAsJsonArray().get(axis).getAsDouble();
            }
        } catch (RuntimeException exception) {
            return null;
        }
        return box;
    }

    /**
     * Reads the file as UTF-8 and returns its root object. For a missing, unreadable, malformed or
     * non-object file, it adds an error and returns null. Gson parse failures are
     * RuntimeExceptions, so they are caught along with IO errors.
     */
    private static JsonObject jsonObject(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing " + label + ": " + path);
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (!parsed.isJsonObject()) {
                errors.add(label + " is not an object: " + path);
                return null;
            }
            return parsed.getAsJsonObject();
        } catch (IOException | RuntimeException exception) {
            errors.add("Invalid " + label + " " + path + ": " + exception.getMessage());
            return null;
        }
    }

    /**
     * Returns the exact int for an integral number within int range; otherwise it returns
     * Integer.MIN_VALUE as a marker. For example, 180.0 gives 180, while 90.5, "90" or 1e12 give
     * the marker.
     */
    private static int integer(JsonElement value) {
        if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
            return Integer.MIN_VALUE;
        }
        double number = value.getAsDouble();
        if (!Double.isFinite(number)
                || Math.rint(number) != number
                || number < Integer.MIN_VALUE
                || number > Integer.MAX_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) number;
    }

    /**
     * Returns false when the key is missing or its value is not a JSON string; the number 5 does
     * not equal "5".
     */
    private static boolean stringEquals(JsonObject object, String key, String expected) {
        return expected.equals(primitiveString(object.get(key)));
    }

    /**
     * Requires a real JSON boolean; the string "false" does not count.
     */
    private static boolean booleanEquals(JsonObject object, String key, boolean expected) {
        JsonElement value = object.get(key);
        return value != null
                && value.isJsonPrimitive()
                && value.getAsJsonPrimitive().isBoolean()
                && value.getAsBoolean() == expected;
    }

    /**
     * Returns the text only for JSON string primitives. Absent values, numbers, booleans, arrays
     * and objects give null.
     */
    private static String primitiveString(JsonElement element) {
        return element != null
                && element.isJsonPrimitive()
                && element.getAsJsonPrimitive().isString()
                ? element.getAsString()
                : null;
    }
}
