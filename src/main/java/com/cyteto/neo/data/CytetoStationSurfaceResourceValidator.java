/*
 * Checks, without starting the game, that the eight station surface blocks agree across the
 * registry, the geometry catalog and their resource files. The resource files are the blockstate,
 * wrapper block model, alias-named template, item model, textures and two language files. validate
 * runs the registry check, then geometry and resources for each spec, then the languages, all
 * appending to one error list. A signature set created once in validate is passed through
 * validateResources to validateWrapper, so it persists across specs. JSON reads go through
 * jsonObject, which records problems and returns null so the checks that depend on that file are
 * skipped.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoStationSurfaceBlocks;
import com.cyteto.neo.registry.CytetoStationSurfaceGeometry;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

final class CytetoStationSurfaceResourceValidator {
    /**
     * The order here fixes both the order in which textures are checked and the order names are
     * joined into a signature. "particle" is handled separately.
     */
    private static final List<String> ROLES = List.of("top", "fascia");
    /**
     * These are matched as substrings of the texture name after the namespace prefix, so a name
     * containing "steel" anywhere is rejected.
     */
    private static final List<String> FORBIDDEN_TEXTURE_TOKENS = List.of(
            "metal", "steel", "iron", "brushed", "perforated", "treadplate", "grating", "tactile", "yellow");

    private CytetoStationSurfaceResourceValidator() {
    }

    /**
     * Returns an immutable copy of the messages. A registry failure does not stop the per-spec
     * loop, which still runs over SPECS.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        validateRegistry(errors);
        Set<String> signatures = new HashSet<>();
        for (int index = 0; index < CytetoStationSurfaceBlocks.SPECS.size(); index++) {
            CytetoStationSurfaceBlocks.StationSurfaceSpec spec = CytetoStationSurfaceBlocks.SPECS.get(index);
            validateGeometry(spec, errors);
            validateResources(assetRoot, spec, errors, signatures);
        }
        validateLanguages(assetRoot, errors);
        return List.copyOf(errors);
    }

    /**
     * SPECS, ALL and the geometry catalog must each hold 8 entries, split 4 and 4 between the two
     * groups. The early return keeps the index-based loop from reading lists of the wrong length.
     */
    private static void validateRegistry(List<String> errors) {
        if (CytetoStationSurfaceBlocks.SPECS.size() != 8
                || CytetoStationSurfaceBlocks.ALL.size() != 8
                || CytetoStationSurfaceBlocks.BEIJING.size() != 4
                || CytetoStationSurfaceBlocks.HIGH_SPEED_RAIL.size() != 4
                || CytetoStationSurfaceGeometry.size() != 8) {
            errors.add("Station surface registry must retain eight blocks in two groups of four");
            return;
        }
        Set<String> aliases = new HashSet<>();
        for (int index = 0; index < CytetoStationSurfaceBlocks.SPECS.size(); index++) {
            CytetoStationSurfaceBlocks.StationSurfaceSpec spec = CytetoStationSurfaceBlocks.SPECS.get(index);
            DeferredBlock<? extends Block> holder = CytetoStationSurfaceBlocks.ALL.get(index);
            // Index i must hold id 11522 + i: index 0 gives "11522" and index 7 gives "11529".
            // Spec and holder are compared at the same index, so SPECS and ALL must share one
            // order.
            String expectedId = Integer.toString(11_522 + index);
            if (!expectedId.equals(spec.registryId()) || !expectedId.equals(holder.getId().getPath())) {
                errors.add("Station surface ID/spec/holder order differs at " + expectedId);
            }
            if (!aliases.add(spec.alias())) {
                errors.add("Duplicate station surface alias " + spec.alias());
            }
        }
    }

    private static void validateGeometry(CytetoStationSurfaceBlocks.StationSurfaceSpec spec, List<String> errors) {
        CytetoStationSurfaceGeometry.StationSurfaceGeometry geometry = spec.geometry();
        // Geometry must carry the same id and alias as its spec. On a mismatch the box is not
        // examined.
        if (!spec.registryId().equals(geometry.id()) || !spec.alias().equals(geometry.alias())) {
            errors.add("Station surface geometry identity differs from registry spec " + spec.registryId());
            return;
        }
        double[][] boxes = geometry.collisionBoxes();
        // Exactly one box with exactly six numbers is accepted; anything else returns before the
        // values are indexed.
        if (boxes.length != 1 || boxes[0].length != 6) {
            errors.add("Station surface must use one catalog full-cube collision box " + spec.registryId());
            return;
        }
        double[] box = boxes[0];
        // The first three values must be exactly 0.0 and the last three exactly 16.0. The
        // comparison uses != with no tolerance, so 15.999 fails.
        if (box[0] != 0.0D || box[1] != 0.0D || box[2] != 0.0D
                || box[3] != 16.0D || box[4] != 16.0D || box[5] != 16.0D) {
            errors.add("Station surface collision must remain a grounded full cube " + spec.registryId());
        }
    }

    private static void validateResources(
            Path assetRoot,
            CytetoStationSurfaceBlocks.StationSurfaceSpec spec,
            List<String> errors,
            Set<String> signatures) {
        // The template path uses the alias rather than the registry id, so specs sharing an alias
        // would read the same template file.
        String id = spec.registryId();
        JsonObject blockstate = jsonObject(
                assetRoot.resolve("blockstates").resolve(id + ".json"), "station surface blockstate", errors);
        JsonObject wrapper = jsonObject(
                assetRoot.resolve("models").resolve("block").resolve(id + ".json"), "station surface block model", errors);
        JsonObject template = jsonObject(
                assetRoot.resolve("models").resolve("block").resolve("templates").resolve("station_surface")
                        .resolve(spec.alias() + ".json"), "station surface template", errors);
        JsonObject item = jsonObject(
                assetRoot.resolve("models").resolve("item").resolve(id + ".json"), "station surface item model", errors);
        if (blockstate != null) {
            validateBlockstate(id, blockstate, errors);
        }
        if (wrapper != null) {
            validateWrapper(assetRoot, spec, wrapper, errors, signatures);
        }
        if (template != null) {
            validateTemplate(spec, template, errors);
        }
        // The item model must use the block's own model as parent; none of its other keys are
        // checked.
        if (item != null && !stringEquals(item, "parent", "cyteto_neo:block/" + id)) {
            errors.add("Station surface item model has the wrong parent " + id);
        }
    }

    private static void validateBlockstate(String id, JsonObject root, List<String> errors) {
        // A multipart blockstate, or missing or non-object variants, gets one combined message and
        // ends the check.
        if (root.has("multipart") || !root.has("variants") || !root.get("variants").isJsonObject()) {
            errors.add("Station surface must use one normal variants blockstate, not multipart: " + id);
            return;
        }
        JsonObject variants = root.getAsJsonObject("variants");
        // Requires exactly one variant, keyed by the empty string, whose model is this block's
        // own. Extra fields on that variant object are not checked here.
        if (variants.size() != 1 || !variants.has("")
                || !variants.get("").isJsonObject()
                || !stringEquals(variants.getAsJsonObject(""), "model", "cyteto_neo:block/" + id)) {
            errors.add("Station surface variants blockstate must reference its sole model " + id);
        }
    }

    private static void validateWrapper(
            Path assetRoot,
            CytetoStationSurfaceBlocks.StationSurfaceSpec spec,
            JsonObject wrapper,
            List<String> errors,
            Set<String> signatures) {
        // The wrapper's parent must be the template named by the spec's alias, not by its registry
        // id.
        if (!stringEquals(wrapper, "parent",
                "cyteto_neo:block/templates/station_surface/" + spec.alias())) {
            errors.add("Station surface wrapper has the wrong template parent " + spec.registryId());
        }
        JsonObject textures = wrapper.has("textures") && wrapper.get("textures").isJsonObject()
                ? wrapper.getAsJsonObject("textures") : null;
        // Without a textures object none of the slot checks can run, so the method returns.
        if (textures == null) {
            errors.add("Station surface wrapper lacks textures " + spec.registryId());
            return;
        }
        // The slots must be exactly top, fascia and particle; an extra or missing slot is
        // reported, but the per-role checks still run.
        Set<String> expected = new HashSet<>(ROLES);
        expected.add("particle");
        if (!textures.keySet().equals(expected)) {
            errors.add("Station surface wrapper has unexpected slots " + spec.registryId() + ": " + textures.keySet());
        }
        List<String> names = new ArrayList<>();
        // Each role needs a "cyteto_neo:block/" path. The name after that prefix feeds the
        // forbidden-token check, the PNG check and the signature. An invalid slot is skipped, so
        // its name is left out of the signature.
        for (String role : ROLES) {
            String texture = stringValue(textures, role);
            if (texture == null || !texture.startsWith("cyteto_neo:block/")) {
                errors.add("Station surface texture slot is invalid " + spec.registryId() + "." + role);
                continue;
            }
            String name = texture.substring("cyteto_neo:block/".length());
            names.add(name);
            if (FORBIDDEN_TEXTURE_TOKENS.stream().anyMatch(name::contains)) {
                errors.add("Station surface has a forbidden metal/tactile texture " + spec.registryId() + "." + role);
            }
            validateTexture(assetRoot, name, spec.registryId(), role, errors);
        }
        String particle = stringValue(textures, "particle");
        // Particle must be the identical string to top. A missing top makes the right side null,
        // so this fails too.
        if (particle == null || !particle.equals(stringValue(textures, "top"))) {
            errors.add("Station surface particle must equal top texture " + spec.registryId());
        }
        // For id 11522 with textures "a" and "b", the signature is "11522:a|b". Because it starts
        // with the registry id, it can only repeat when the same id is seen twice with the same
        // names.
        String signature = spec.registryId() + ":" + String.join("|", names);
        if (!signatures.add(signature)) {
            errors.add("Station surface effective material signature duplicated " + spec.registryId());
        }
    }

    private static void validateTemplate(CytetoStationSurfaceBlocks.StationSurfaceSpec spec, JsonObject root, List<String> errors) {
        // The template must inherit from minecraft:block/block and define its own elements array.
        if (!stringEquals(root, "parent", "minecraft:block/block")
                || !root.has("elements") || !root.get("elements").isJsonArray()) {
            errors.add("Station surface template has the wrong base structure " + spec.registryId());
            return;
        }
        JsonArray elements = root.getAsJsonArray("elements");
        // Exactly one element is accepted. The first element is only read after confirming it is
        // an object.
        if (elements.size() != 1 || !elements.get(0).isJsonObject()) {
            errors.add("Station surface template must have one full-cube element " + spec.registryId());
            return;
        }
        JsonObject element = elements.get(0).getAsJsonObject();
        // Both corners must be three numbers equal to 0 and 16 respectively, compared through
        // arrayEquals.
        if (!arrayEquals(element, "from", 0.0D, 0.0D, 0.0D)
                || !arrayEquals(element, "to", 16.0D, 16.0D, 16.0D)) {
            errors.add("Station surface template element must be 0..16 full cube " + spec.registryId());
        }
        if (!element.has("faces") || !element.get("faces").isJsonObject()) {
            errors.add("Station surface template lacks cube faces " + spec.registryId());
            return;
        }
        JsonObject faces = element.getAsJsonObject("faces");
        // The four sides and the bottom must use the "#fascia" reference, and only "up" uses
        // "#top". Other face fields such as uv or cullface are not checked.
        for (String direction : List.of("north", "east", "south", "west", "down")) {
            validateFace(faces, direction, "#fascia", spec.registryId(), errors);
        }
        validateFace(faces, "up", "#top", spec.registryId(), errors);
    }

    /**
     * The texture reference must match exactly, including the leading '#'.
     */
    private static void validateFace(JsonObject faces, String direction, String texture, String id, List<String> errors) {
        if (!faces.has(direction) || !faces.get(direction).isJsonObject()
                || !stringEquals(faces.getAsJsonObject(direction), "texture", texture)) {
            errors.add("Station surface template face is invalid " + id + "." + direction);
        }
    }

    /**
     * ImageIO.read throws IOException when the file cannot be read, which is reported as missing.
     * It returns null when no reader recognizes the format, which falls into the size message.
     * Only exactly 64x64 passes.
     */
    private static void validateTexture(Path assetRoot, String texture, String id, String role, List<String> errors) {
        Path path = assetRoot.resolve("textures").resolve("block").resolve(texture + ".png");
        try {
            BufferedImage image = ImageIO.read(path.toFile());
            if (image == null || image.getWidth() != 64 || image.getHeight() != 64) {
                errors.add("Station surface texture must be 64x64 " + id + "." + role + ": " + texture);
            }
        } catch (IOException exception) {
            errors.add("Missing station surface texture " + id + "." + role + ": " + texture);
        }
    }

    private static void validateLanguages(Path assetRoot, List<String> errors) {
        // Both language files are required, and each must cover every spec.
        validateLanguage(assetRoot.resolve("lang").resolve("en_us.json"), "English", errors);
        validateLanguage(assetRoot.resolve("lang").resolve("zh_cn.json"), "Chinese", errors);
    }

    private static void validateLanguage(Path path, String label, List<String> errors) {
        JsonObject language = jsonObject(path, "station surface " + label + " language", errors);
        if (language == null) {
            return;
        }
        for (CytetoStationSurfaceBlocks.StationSurfaceSpec spec : CytetoStationSurfaceBlocks.SPECS) {
            // Each spec needs two keys: the block name key built from its registry id, and the
            // spec's tooltip key. A blank or non-string value counts as missing.
            for (String key : List.of("block.cyteto_neo." + spec.registryId(), spec.tooltipKey())) {
                if (stringValue(language, key) == null || stringValue(language, key).isBlank()) {
                    errors.add("Missing station surface " + label + " translation " + key);
                }
            }
        }
    }

    /**
     * Messages include the full path. RuntimeException covers Gson's parse errors on malformed
     * text.
     */
    private static JsonObject jsonObject(Path path, String label, List<String> errors) {
        if (!Files.isRegularFile(path)) {
            errors.add("Missing " + label + ": " + path);
            return null;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            if (!parsed.isJsonObject()) {
                errors.add(label + " is not a JSON object: " + path);
                return null;
            }
            return parsed.getAsJsonObject();
        } catch (IOException | RuntimeException exception) {
            errors.add("Invalid " + label + " " + path + ": " + exception.getMessage());
            return null;
        }
    }

    private static boolean stringEquals(JsonObject object, String key, String expected) {
        return expected.equals(stringValue(object, key));
    }

    /**
     * Only JSON strings count: numbers and booleans give null here, so a numeric model or texture
     * value fails the string checks.
     */
    private static String stringValue(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() && object.get(key).getAsJsonPrimitive().isString()
                ? object.get(key).getAsString() : null;
    }

    /**
     * Returns false for a missing key, a non-array, a wrong length, or any element that is not a
     * number or differs under Double.compare. An entry of 16 or 16.0 matches an expected 16.0D.
     */
    private static boolean arrayEquals(JsonObject object, String key, double... expected) {
        if (!object.has(key) || !object.get(key).isJsonArray()) {
            return false;
        }
        JsonArray values = object.getAsJsonArray(key);
        if (values.size() != expected.length) {
            return false;
        }
        for (int index = 0; index < expected.length; index++) {
            if (!values.get(index).isJsonPrimitive()
                    || !values.get(index).getAsJsonPrimitive().isNumber()
                    || Double.compare(values.get(index).getAsDouble(), expected[index]) != 0) {
                return false;
            }
        }
        return true;
    }
}
