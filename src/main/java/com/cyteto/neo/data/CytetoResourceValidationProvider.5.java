package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoPipeBlocks;
import com.cyteto.neo.world.level.block.CytetoPipeForm;
import com.cyteto.neo.world.level.block.CytetoPipeOrientation;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import net.minecraft.core.Direction;
import net.minecraft.data.DataProvider;

public final class CytetoResourceValidationProvider implements DataProvider {

    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();

        private void validateSidewalkTextures() throws IOException {
            Path projectRoot = resourceRoot.getParent();
            for (int index = 0; index < 2 && projectRoot != null; index++) {
                projectRoot = projectRoot.getParent();
            }
            if (projectRoot == null) {
                errors.add("Cannot locate project root for sidewalk texture manifest");
                return;
            }
            Path path = projectRoot.resolve("tools").resolve("sidewalk_series.json");
            if (!Files.isRegularFile(path)) {
                errors.add("Missing sidewalk texture manifest: " + path);
                return;
            }
            JsonElement parsed;
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                parsed = JsonParser.parseReader(reader);
            }
            if (!parsed.isJsonObject()) {
                errors.add("Sidewalk texture manifest is not a JSON object");
                return;
            }
            JsonObject manifest = parsed.getAsJsonObject();
            if (!manifest.has("source_textures") || !manifest.get("source_textures").isJsonObject()) {
                errors.add("Sidewalk texture manifest has no source_textures object");
                return;
            }
            JsonObject sources = manifest.getAsJsonObject("source_textures");
            // A missing or non-object texture_targets falls back to an empty object, so every
            // source key is used as its own texture filename.
            JsonObject targets = manifest.has("texture_targets") && manifest.get("texture_targets").isJsonObject()
                    ? manifest.getAsJsonObject("texture_targets") : new JsonObject();
            // The source count is recorded as an error rather than returned on, so a wrong count
            // still lets the rest of the manifest be checked.
            require(sources.size() == 47, "Sidewalk texture manifest must contain 47 approved final textures");
            if (!manifest.has("discarded_source_textures") || !manifest.get("discarded_source_textures").isJsonArray()) {
                errors.add("Sidewalk texture manifest has no discarded_source_textures array");
                return;
            }
            // A TreeSet drops duplicate entries, so a repeated discarded name still matches the
            // fixed six-name set in compareSets.
            Set<String> discarded = new TreeSet<>();
            manifest.getAsJsonArray("discarded_source_textures").forEach(element -> discarded.add(element.getAsString()));
            compareSets("discarded tactile texture sources", Set.of(
                    "tactile_gray_guiding",
                    "tactile_gray_warning",
                    "tactile_stainless_guiding",
                    "tactile_stainless_warning",
                    "tactile_yellow_guiding",
                    "tactile_yellow_warning"
            ), discarded);
            if (!manifest.has("tactile_atlas") || !manifest.get("tactile_atlas").isJsonObject()) {
                errors.add("Sidewalk texture manifest has no tactile_atlas object");
                return;
            }
            JsonObject atlas = manifest.getAsJsonObject("tactile_atlas");
            if (!atlas.has("tiles") || !atlas.get("tiles").isJsonObject()) {
                errors.add("Sidewalk tactile atlas has no tiles object");
                return;
            }
            JsonObject tiles = atlas.getAsJsonObject("tiles");
            compareSets("tactile atlas tile names", Set.of("tactile_guiding", "tactile_warning"), tiles.keySet());
            Path textureDirectory = assetRoot.resolve("textures").resolve("block");
            Set<String> finalNames = new TreeSet<>();
            long totalBytes = 0L;
            for (Map.Entry<String, JsonElement> entry : sources.entrySet()) {
                String source = entry.getKey();
                String name = targets.has(source) ? targets.get(source).getAsString() : source;
                // Discarded sources are never counted in finalNames or totalBytes; the only check
                // is that no PNG under their target name remains.
                if (discarded.contains(source)) {
                    require(!Files.exists(textureDirectory.resolve(name + ".png")), "Obsolete tactile texture remains: " + name + ".png");
                    continue;
                }
                finalNames.add(name);
                // Any target containing "ramp" is rejected, even one that is otherwise present,
                // 64x64 and hash-matched.
                require(!name.contains("ramp"), "Imported sidewalk texture target retains obsolete ramp naming: " + name);
                Path texture = textureDirectory.resolve(name + ".png");
                if (!Files.isRegularFile(texture)) {
                    errors.add("Missing approved sidewalk texture: " + relative(texture));
                    continue;
                }
                // ImageIO.read yields null for a file it cannot decode, so the null check in the
                // next require reports unreadable PNGs as a size failure.
                BufferedImage image = ImageIO.read(texture.toFile());
                require(image != null && image.getWidth() == 64 && image.getHeight() == 64, "Approved sidewalk texture must remain 64x64: " + relative(texture));
                String expectedSha256 = entry.getValue().getAsString();
                require(expectedSha256.equals(sha256(texture)), "Approved sidewalk texture SHA-256 changed: " + relative(texture));
                // Only approved sources that exist on disk add to totalBytes; a missing file
                // already logged an error and adds nothing.
                totalBytes += Files.size(texture);
            }
            // Unlike the other manifest fields, "source" and "sha256" on the atlas are read
            // without presence checks, so a manifest lacking them throws instead of adding an
            // error.
            String atlasSource = atlas.get("source").getAsString();
            Path atlasTexture = textureDirectory.resolve(atlasSource + ".png");
            // The atlas image is kept (or null) so each crop below can be compared pixel by pixel
            // against its source region.
            BufferedImage atlasImage = Files.isRegularFile(atlasTexture) ? ImageIO.read(atlasTexture.toFile()) : null;
            // Only the 128x128 dimensions are checked; the RGBA wording in the message is not
            // verified by this code.
            require(atlasImage != null && atlasImage.getWidth() == 128 && atlasImage.getHeight() == 128,
                    "Tactile atlas must remain 128x128 RGBA: " + relative(atlasTexture));
            // The hash is only checked when the file exists, because the size require above has
            // already reported a missing atlas.
            if (Files.isRegularFile(atlasTexture)) {
                require(atlas.get("sha256").getAsString().equals(sha256(atlasTexture)), "Tactile atlas SHA-256 changed: " + relative(atlasTexture));
            }
            for (Map.Entry<String, JsonElement> entry : tiles.entrySet()) {
                String name = entry.getKey();
                JsonObject tile = entry.getValue().getAsJsonObject();
                JsonArray box = tile.getAsJsonArray("box");
                int x0 = box.get(0).getAsInt();
                int y0 = box.get(1).getAsInt();
                int x1 = box.get(2).getAsInt();
                int y1 = box.get(3).getAsInt();
                // Box entries are read as [x0, y0, x1, y1]; for example [64, 0, 128, 64] is a
                // 64x64 crop starting at x = 64.
                require(x1 - x0 == 64 && y1 - y0 == 64, "Tactile atlas crop must be exactly 64x64: " + name);
                // Crop names join finalNames before the file check, so a missing crop still counts
                // toward the 43 unique names.
                finalNames.add(name);
                Path texture = textureDirectory.resolve(name + ".png");
                if (!Files.isRegularFile(texture)) {
                    errors.add("Missing tactile atlas crop: " + relative(texture));
                    continue;
                }
                BufferedImage image = ImageIO.read(texture.toFile());
                require(image != null && image.getWidth() == 64 && image.getHeight() == 64, "Tactile atlas crop must remain 64x64: " + relative(texture));
                require(tile.get("sha256").getAsString().equals(sha256(texture)), "Tactile atlas crop SHA-256 changed: " + relative(texture));
                require(tile.get("bytes").getAsLong() == Files.size(texture), "Tactile atlas crop byte size changed: " + relative(texture));
                // The pixel comparison runs only when both images decoded at 64x64, so getRGB
                // never reads outside the crop; the atlas side relies on the box lying inside the
                // 128x128 atlas.
                if (atlasImage != null && image != null && image.getWidth() == 64 && image.getHeight() == 64) {
                    boolean matchesSource = true;
                    // The outer loop tests matchesSource because the inner break leaves only the
                    // inner loop; the first differing pixel ends the whole scan.
                    for (int y = 0; y < 64 && matchesSource; y++) {
                        for (int x = 0; x < 64; x++) {
                            if (image.getRGB(x, y) != atlasImage.getRGB(x0 + x, y0 + y)) {
                                matchesSource = false;
                                break;
                            }
                        }
                    }
                    require(matchesSource, "Tactile atlas crop pixels no longer match the locked source region: " + name);
                }
                // Crop byte sizes count toward the same total as the approved sources, and
                // expectedTotal must cover both.
                totalBytes += Files.size(texture);
            }
            // 47 sources minus the six discarded tactile sources leaves 41, plus the two atlas
            // crops gives 43, provided every target name is distinct.
            require(finalNames.size() == 43, "Managed sidewalk texture targets must contain 43 unique root filenames");
            require(!Files.exists(textureDirectory.resolve("sidewalk")), "Obsolete textures/block/sidewalk subdirectory remains");
            require(!Files.exists(textureDirectory.resolve("sidewalk_ramp_antislip_gray.png")), "Obsolete ramp-named sidewalk texture remains in textures/block");
            long expectedTotal = manifest.get("managed_texture_total_bytes").getAsLong();
            require(totalBytes == expectedTotal, "Managed sidewalk textures must remain exactly " + expectedTotal + " bytes but found " + totalBytes);
            // This cap is checked on its own, so a manifest total at or above 2,000,000 bytes
            // still fails even when it matches the files on disk.
            require(totalBytes < 2_000_000L, "Sidewalk texture subtree exceeds the 2 MB asset budget");
        }

        private static int sidewalkRotation(String facing) {
            return switch (facing) {
                case "north" -> 0;
                case "east" -> 90;
                case "south" -> 180;
                case "west" -> 270;
                // Only the four horizontal facings have a rotation; any other value throws instead
                // of adding an error.
                default -> throw new IllegalArgumentException("Unexpected sidewalk facing: " + facing);
            };
        }

        private void validatePipeBlockstate(CytetoPipeBlocks.PipeSpec spec) {
            String id = spec.registryId();
            Path path = assetRoot.resolve("blockstates").resolve(id + ".json");
            JsonObject root = jsonObject(path, "pipe blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject()) {
                errors.add("Fixed pipe blockstate has no variants object: " + relative(path));
                return;
            }
            require(!root.has("multipart"), "Fixed pipe blockstate must not use multipart: " + id);
            // The whole serialized JSON is searched, so "anchor" in any key, model path or value
            // fails the check.
            require(!root.toString().contains("anchor"), "Fixed pipe blockstate must not contain anchor state: " + id);
            JsonObject variants = root.getAsJsonObject("variants");
            Set<String> expectedKeys = new TreeSet<>();
            for (CytetoPipeOrientation orientation : CytetoPipeOrientation.values()) {
                String serialized = orientation.getSerializedName();
                String key = "orientation=" + serialized;
                expectedKeys.add(key);
                JsonElement element = variants.get(key);
                if (element == null || !element.isJsonObject()) {
                    errors.add("Fixed pipe variant is not an object: " + id + " " + key);
                    continue;
                }
                JsonObject variant = element.getAsJsonObject();
                // Every variant is checked against the rotation search in expectedPipeVariant, so
                // the blockstate must list the same model and x/y pair that search finds first.
                PipeModelVariant expected = expectedPipeVariant(spec, orientation);
                require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + expected.modelName()),
                        "Fixed pipe blockstate points at the wrong model: " + id + " " + key);
                // Absent x or y counts as 0; a value that is not an int becomes Integer.MIN_VALUE,
                // which never equals a multiple of 90, so it always fails.
                require(intPropertyOrDefault(variant, "x", 0) == expected.x(),
                        "Fixed pipe blockstate has the wrong X rotation: " + id + " " + key);
                require(intPropertyOrDefault(variant, "y", 0) == expected.y(),
                        "Fixed pipe blockstate has the wrong Y rotation: " + id + " " + key);
            }
            // Key comparison runs after the per-orientation loop, so extra variant keys are
            // reported as well as missing ones.
            compareSets("fixed pipe orientation variants for " + id, expectedKeys, variants.keySet());
        }

        private void validatePipeTemplate(CytetoPipeForm form, CytetoPipeOrientation seed) {
            Path path = assetRoot.resolve("models").resolve("block").resolve("templates")
                    .resolve("metal_fittings").resolve(form.getSerializedName())
                    .resolve(seed.getSerializedName() + ".json");
            JsonObject root = jsonObject(path, "fixed pipe template");
            if (root == null) {
                return;
            }
            require(stringPropertyEquals(root, "parent", "minecraft:block/block"),
                    "Fixed pipe template has the wrong parent: " + relative(path));
            if (!root.has("elements") || !root.get("elements").isJsonArray() || root.getAsJsonArray("elements").isEmpty()) {
                errors.add("Fixed pipe template has no shell elements: " + relative(path));
                return;
            }
            for (JsonElement elementValue : root.getAsJsonArray("elements")) {
                if (!elementValue.isJsonObject()) {
                    errors.add("Fixed pipe template has a non-object element: " + relative(path));
                    continue;
                }
                JsonObject element = elementValue.getAsJsonObject();
                require(pipeElementFitsUnitBlock(element), "Fixed pipe template escapes its 1x1x1 block: " + relative(path));
                if (!element.has("faces") || !element.get("faces").isJsonObject()) {
                    errors.add("Fixed pipe template element has no faces: " + relative(path));
                    continue;
                }
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject("faces").entrySet()) {
                    if (!entry.getValue().isJsonObject()) {
                        errors.add("Fixed pipe template face is not an object: " + relative(path));
                        continue;
                    }
                    JsonObject face = entry.getValue().getAsJsonObject();
                    // A cullface would let the game hide an end face next to a full block; static
                    // end faces require that it be absent.
                    require(!face.has("cullface"), "Fixed pipe template must retain static end faces: " + relative(path));
                    String texture = stringValue(face, "texture");
                    require("#pipe".equals(texture) || "#inside".equals(texture) || "#gasket".equals(texture),
                            "Fixed pipe template uses an unexpected face texture: " + relative(path));
                }
            }
        }

        private static boolean pipeElementFitsUnitBlock(JsonObject element) {
            if (!element.has("from") || !element.has("to")
                    || !element.get("from").isJsonArray() || !element.get("to").isJsonArray()) {
                return false;
            }
            JsonArray from = element.getAsJsonArray("from");
            JsonArray to = element.getAsJsonArray("to");
            if (from.size() != 3 || to.size() != 3) {
                return false;
            }
            try {
                for (int axis = 0; axis < 3; axis++) {
                    double min = from.get(axis).getAsDouble();
                    double max = to.get(axis).getAsDouble();
                    // Model coordinates run 0 to 16 on each axis; a zero or negative extent (min
                    // >= max) is also rejected, so flat planes fail.
                    if (min < 0.0D || max > 16.0D || min >= max) {
                        return false;
                    }
                }
            } catch (RuntimeException ignored) {
                return false;
            }
            return true;
        }

        /**
         * Tee gets a second seed because some of its orientations cannot be reached by x/y
         * rotations of NORTH_UP alone; each seed has its own template and model.
         */
        private static List<CytetoPipeOrientation> pipeTemplateSeeds(CytetoPipeForm form) {
            return form == CytetoPipeForm.TEE
                    ? List.of(CytetoPipeOrientation.NORTH_UP, CytetoPipeOrientation.NORTH_EAST)
                    : List.of(CytetoPipeOrientation.NORTH_UP);
        }

        private static String metalFittingTexture(String system) {
            return switch (system) {
                case "galvanized_steel" -> "metal_fitting_galvanized_steel";
                case "brushed_stainless" -> "metal_fitting_brushed_stainless";
                case "copper" -> "metal_fitting_copper";
                case "brass" -> "metal_fitting_brass";
                case "cobalt_blue" -> "metal_fitting_cobalt_blue";
                case "industrial_green" -> "metal_fitting_industrial_green";
                case "safety_yellow" -> "metal_fitting_safety_yellow";
                case "red_oxide" -> "metal_fitting_red_oxide";
                // Only these eight systems have a texture; any other key throws and stops the run.
                default -> throw new IllegalArgumentException("Unknown metal-fitting system: " + system);
            };
        }

        private static String pipeMaterialModelName(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation seed) {
            // The NORTH_UP seed uses the bare registry id as its model name and any other seed
            // adds "_roll"; the blockstate and model checks both depend on this naming.
            return seed == CytetoPipeOrientation.NORTH_UP
                    ? spec.registryId()
                    : spec.registryId() + "_roll";
        }

        private Set<String> pipeMaterialModelNames() throws IOException {
            Set<String> names = new TreeSet<>();
            Path blockDirectory = assetRoot.resolve("models").resolve("block");
            for (String name : directFileStems(blockDirectory)) {
                // The prefix is the text before the first underscore, or the whole stem when there
                // is none; for example "10440_x" gives 10440 and falls in range.
                int separator = name.indexOf('_');
                String numericPrefix = separator < 0 ? name : name.substring(0, separator);
                try {
                    int id = Integer.parseInt(numericPrefix);
                    // The range is inclusive at both ends, so it covers 48 numeric prefixes.
                    if (id >= 10438 && id <= 10485) {
                        names.add(name);
                    }
                } catch (NumberFormatException ignored) {
                    // Stems without a numeric prefix are skipped.
                }
            }
            return names;
        }

        private static PipeModelVariant expectedPipeVariant(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation orientation) {
            Set<Direction> targetPorts = pipePorts(spec.form(), orientation);
            for (CytetoPipeOrientation seed : pipeTemplateSeeds(spec.form())) {
                Set<Direction> seedPorts = pipePorts(spec.form(), seed);
                // Seeds are tried in list order, then x before y, each in 90-degree steps, so the
                // first match wins and NORTH_UP is preferred whenever it fits.
                for (int x = 0; x < 360; x += 90) {
                    for (int y = 0; y < 360; y += 90) {
                        if (rotatePipePorts(seedPorts, x, y).equals(targetPorts)) {
                            return new PipeModelVariant(pipeMaterialModelName(spec, seed), x, y);
                        }
                    }
                }
            }
            // Reaching here means no seed and rotation gives the target port set; the exception
            // stops the run instead of adding an error.
            throw new IllegalArgumentException("No compact model rotation for " + spec.form() + "/" + orientation);
        }

        private static Set<Direction> pipePorts(CytetoPipeForm form, CytetoPipeOrientation orientation) {
            Set<Direction> result = EnumSet.noneOf(Direction.class);
            for (Direction local : form.localEnds()) {
                result.add(orientation.world(local));
            }
            return result;
        }

        private static Set<Direction> rotatePipePorts(Set<Direction> ports, int xRotation, int yRotation) {
            Set<Direction> result = EnumSet.noneOf(Direction.class);
            for (Direction port : ports) {
                Direction rotated = port;
                // X is applied in full before Y, matching the order used below; since the two do
                // not commute, swapping them would change the results.
                for (int rotation = 0; rotation < xRotation; rotation += 90) {
                    rotated = rotateXNegative(rotated);
                }
                for (int rotation = 0; rotation < yRotation; rotation += 90) {
                    rotated = rotateYNegative(rotated);
                }
                result.add(rotated);
            }
            return result;
        }

        private static Direction rotateXNegative(Direction direction) {
            return switch (direction) {
                case UP -> Direction.NORTH;
                case NORTH -> Direction.DOWN;
                case DOWN -> Direction.SOUTH;
                case SOUTH -> Direction.UP;
                case EAST, WEST -> direction;
            };
        }

        private static Direction rotateYNegative(Direction direction) {
            return switch (direction) {
                case NORTH -> Direction.EAST;
                case EAST -> Direction.SOUTH;
                case SOUTH -> Direction.WEST;
                case WEST -> Direction.NORTH;
                case UP, DOWN -> direction;
            };
        }

        /**
         * A key that is present but not an int returns Integer.MIN_VALUE, not the fallback, so a
         * bad value can never pass as the default.
         */
        private static int intPropertyOrDefault(JsonObject object, String key, int fallback) {
            if (!object.has(key)) {
                return fallback;
            }
            try {
                return object.get(key).getAsInt();
            } catch (RuntimeException ignored) {
                return Integer.MIN_VALUE;
            }
        }

        private record PipeModelVariant(String modelName, int x, int y) {
        }

        private void validatePipeMaterialModel(CytetoPipeBlocks.PipeSpec spec, CytetoPipeOrientation seed, String modelName) {
            Path path = assetRoot.resolve("models").resolve("block").resolve(modelName + ".json");
            JsonObject root = jsonObject(path, "metal-fitting material model");
            if (root == null) {
                return;
            }
            String expectedParent = "cyteto_neo:block/templates/metal_fittings/"
                    + spec.form().getSerializedName() + "/" + seed.getSerializedName();
            require(stringPropertyEquals(root, "parent", expectedParent),
                    "Pipe model has the wrong geometry parent: " + relative(path));
            if (!root.has("textures") || !root.get("textures").isJsonObject()) {
                errors.add("Pipe model has no texture bindings: " + relative(path));
                return;
            }
            JsonObject textures = root.getAsJsonObject("textures");
            // The particle texture must be the same exterior material, so breaking particles match
            // the pipe's colour.
            String material = "cyteto_neo:block/" + metalFittingTexture(spec.system().key());
            require(stringPropertyEquals(textures, "pipe", material),
                    "Pipe model has the wrong exterior texture: " + relative(path));
            require(stringPropertyEquals(textures, "particle", material),
                    "Pipe model particle must match its exterior texture: " + relative(path));
            require(stringPropertyEquals(textures, "gasket", "cyteto_neo:block/metal_fitting_gasket"),
                    "Pipe model is missing the shared gasket texture: " + relative(path));
            require(stringPropertyEquals(textures, "inside", "cyteto_neo:block/metal_fitting_interior"),
                    "Pipe model is missing its hollow interior texture: " + relative(path));
        }
    }
}
