package com.cyteto.neo.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyteto.neo.registry.CytetoBlocks;
import com.cyteto.neo.registry.CytetoDecorativeBlocks;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.world.level.block.CytetoGlassBlock;
import com.cyteto.neo.world.level.block.CytetoGlassPaneBlock;
import com.cyteto.neo.world.level.block.CytetoLedColor;
import com.cyteto.neo.world.level.block.CytetoLedShape;
import com.cyteto.neo.world.level.block.CytetoTintedGlassBlock;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;

public final class CytetoResourceValidationProvider implements DataProvider {

    private static final class Validator {
        private final Path resourceRoot;
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();
        private final Map<Path, JsonElement> jsonDocuments = new LinkedHashMap<>();

        // The six mirror glass blocks are appended at the end of the decorative glass registry.
        private void validateMirrorGlassSeries() throws IOException {
            String[][] expectedSeries = {
                    {"6092", "mirror_black_glass", "glass"},
                    {"6093", "mirror_black_shading_glass", "tinted"},
                    {"6094", "mirror_black_glass_pane", "pane"},
                    {"6095", "mirror_vanilla_cyan_glass", "glass"},
                    {"6096", "mirror_vanilla_cyan_shading_glass", "tinted"},
                    {"6097", "mirror_vanilla_cyan_glass_pane", "pane"}
            };
            List<DeferredBlock<? extends Block>> glass = CytetoDecorativeBlocks.GLASS;
            // 66 equals 15 panels plus 17 series of three blocks (glass, shading glass, pane).
            require(glass.size() == 66, "Decorative glass registry must contain 15 panels and 17 complete series");
            // Even after the size check has failed, this guard keeps firstNewIndex from going
            // negative when the registry holds fewer than six entries.
            if (glass.size() < expectedSeries.length) {
                return;
            }
            // The mirror series is the last six entries. With 66 entries, indexes 60 to 65 are
            // checked.
            int firstNewIndex = glass.size() - expectedSeries.length;
            for (int index = 0; index < expectedSeries.length; index++) {
                String[] expected = expectedSeries[index];
                DeferredBlock<? extends Block> holder = glass.get(firstNewIndex + index);
                Block block = holder.get();
                // Each appended block's registry path must equal its numeric ID in order, so
                // inserting glass anywhere before the mirror series shifts these indexes and fails
                // here.
                require(expected[0].equals(holder.getId().getPath()), "Mirror glass appendix order changed at index " + index + ": " + holder.getId());

                // This compares exact classes rather than using instanceof, so a subclass of the
                // expected block class counts as wrong. Unknown kind strings always fail.
                boolean correctClass = switch (expected[2]) {
                    case "glass" -> block.getClass() == CytetoGlassBlock.class;
                    case "tinted" -> block.getClass() == CytetoTintedGlassBlock.class;
                    case "pane" -> block.getClass() == CytetoGlassPaneBlock.class;
                    default -> false;
                };
                require(correctClass, "Mirror glass block has the wrong runtime class: " + holder.getId());
                require(CytetoDecorativeBlocks.TRANSLUCENT_BLOCKS.contains(holder), "Mirror glass block is missing from the translucent render list: " + holder.getId());
                validateMirrorGlassModels(expected[0], expected[1], "pane".equals(expected[2]));
                if ("pane".equals(expected[2])) {
                    require(!CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder), "Mirror glass pane must not receive a paired slab: " + holder.getId());
                }
            }

            Set<String> expectedMirrorCurtainIds = new TreeSet<>();
            for (int id = 7200; id <= 7291; id++) {
                expectedMirrorCurtainIds.add(Integer.toString(id));
            }
            Set<String> actualMirrorCurtainIds = new TreeSet<>();
            for (DeferredBlock<? extends Block> curtain : CytetoDecorativeBlocks.CURTAIN_WALLS) {
                String curtainId = curtain.getId().getPath();
                if (expectedMirrorCurtainIds.contains(curtainId)) {
                    actualMirrorCurtainIds.add(curtainId);
                }
                for (Path path : List.of(
                        assetRoot.resolve("models").resolve("block").resolve(curtainId + ".json"),
                        assetRoot.resolve("models").resolve("item").resolve(curtainId + ".json"))) {
                    // Documents are looked up by normalized path, so the key must be normalized
                    // the same way or every lookup misses.
                    JsonElement document = jsonDocuments.get(path.normalize());
                    if (document != null) {
                        String serialized = document.toString();
                        // This is a substring test on the whole serialized model, so any property
                        // naming either mirror texture fails, not only texture bindings.
                        require(!serialized.contains("mirror_black") && !serialized.contains("mirror_vanilla_cyan"), "New mirror glass texture leaked into a curtain-wall model: " + relative(path));
                    }
                }
            }
            // Only curtain IDs inside 7200..7291 are collected. Equality therefore means all 92
            // IDs in that range are still registered, while curtains outside the range are
            // ignored.
            require(expectedMirrorCurtainIds.equals(actualMirrorCurtainIds), "Existing mirror curtain-wall ID range must remain exactly 7200-7291: " + actualMirrorCurtainIds);

            Map<String, Integer> baseColors = Map.of(
                    "mirror_black_glass", argb(178, 68, 73, 76),
                    "mirror_black_shading_glass", argb(218, 68, 73, 76),
                    "mirror_black_glass_pane", argb(178, 68, 73, 76),
                    "mirror_vanilla_cyan_glass", argb(178, 76, 127, 153),
                    "mirror_vanilla_cyan_shading_glass", argb(218, 76, 127, 153),
                    "mirror_vanilla_cyan_glass_pane", argb(178, 76, 127, 153)
            );
            // Each game texture must be a flat fill of its base colour.
            Path gameTextureRoot = assetRoot.resolve("textures").resolve("block");
            for (Map.Entry<String, Integer> expected : baseColors.entrySet()) {
                validateSolidTexture(gameTextureRoot.resolve(expected.getKey() + ".png"), expected.getValue(), "mirror glass game texture");
            }

            // The project root lies three levels above the resource root.
            Path projectRoot = resourceRoot.getParent();
            // The loop climbs two more levels on top of the getParent above, three in total. For
            // example, a/b/c/d resolves to a. It stops early at a filesystem root, leaving null.
            for (int depth = 0; depth < 2 && projectRoot != null; depth++) {
                projectRoot = projectRoot.getParent();
            }
            if (projectRoot == null) {
                errors.add("Cannot locate project root for mirror glass LabPBR companion-map validation");
                return;
            }
            Path pbrTextureRoot = projectRoot.resolve("tex").resolve("Cyteto-PBR")
                    .resolve("assets").resolve("cyteto_neo").resolve("textures").resolve("block");
            for (Map.Entry<String, Integer> expected : baseColors.entrySet()) {
                String name = expected.getKey();
                validateSolidTexture(pbrTextureRoot.resolve(name + "_n.png"), argb(64, 127, 127, 255), "mirror glass LabPBR normal companion map");
                // Shading variants expect red 252 in the specular map and every other variant
                // expects 255. The blue and alpha channels are 0.
                int specularRed = name.contains("_shading_") ? 252 : 255;
                validateSolidTexture(pbrTextureRoot.resolve(name + "_s.png"), argb(0, specularRed, 255, 0), "mirror glass LabPBR specular companion map");
            }
        }

        private void validateMirrorGlassModels(String id, String textureName, boolean pane) {
            // Panes are checked across all eight connection models. Full blocks have a single
            // model with no suffix.
            List<String> suffixes = pane
                    ? List.of("_arm", "_core", "_noside", "_noside_alt", "_post", "_side", "_side_alt", "_straight")
                    : List.of("");
            String expectedTexture = "cyteto_neo:block/" + textureName;
            for (String suffix : suffixes) {
                Path path = assetRoot.resolve("models").resolve("block").resolve(id + suffix + ".json");
                JsonObject model = jsonObject(path, "mirror glass block model");
                // A missing model is skipped here, on the assumption that jsonObject reports it.
                if (model == null) {
                    continue;
                }
                require(stringPropertyEquals(model, "render_type", "minecraft:translucent"), "Mirror glass model must declare minecraft:translucent: " + relative(path));
                JsonObject textures = model.has("textures") && model.get("textures").isJsonObject() ? model.getAsJsonObject("textures") : null;
                // Any texture key may hold the expected texture, but its value must match exactly.
                boolean foundTexture = textures != null && textures.entrySet().stream().anyMatch(entry ->
                        entry.getValue().isJsonPrimitive() && expectedTexture.equals(entry.getValue().getAsString()));
                require(foundTexture, "Mirror glass model does not bind its approved texture: " + relative(path));
            }
            Path itemPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
            JsonObject itemModel = jsonObject(itemPath, "mirror glass item model");
            // Pane item models inherit from the _straight block model. Full glass items inherit
            // from the block model of the same ID.
            String expectedParent = "cyteto_neo:block/" + id + (pane ? "_straight" : "");
            require(itemModel != null && stringPropertyEquals(itemModel, "parent", expectedParent), "Mirror glass item model has the wrong parent: " + relative(itemPath));
        }

        private void validateSolidTexture(Path path, int expectedArgb, String label) throws IOException {
            if (!Files.isRegularFile(path)) {
                errors.add("Missing " + label + ": " + relative(path));
                return;
            }
            BufferedImage image = ImageIO.read(path.toFile());
            if (image == null) {
                errors.add("Unreadable " + label + ": " + relative(path));
                return;
            }
            // A size mismatch is recorded, but the pixel scan still runs over whatever size the
            // image has.
            require(image.getWidth() == 64 && image.getHeight() == 64, label + " must remain 64x64: " + relative(path));
            boolean exact = true;
            // The outer condition stops scanning rows at the first mismatch. The inner break only
            // leaves the current row.
            for (int y = 0; y < image.getHeight() && exact; y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    // getRGB returns a packed ARGB int in the default colour space, so alpha is
                    // compared too. An argb value with alpha 128 or more is negative, and it
                    // matches because both sides use the same packing.
                    if (image.getRGB(x, y) != expectedArgb) {
                        exact = false;
                        break;
                    }
                }
            }
            require(exact, label + " has unexpected RGBA pixels: " + relative(path));
        }

        private static int argb(int alpha, int red, int green, int blue) {
            // Channels are OR-ed without masking, so callers must pass values in 0..255. For
            // example, argb(178, 68, 73, 76) packs as 0xB244494C.
            return (alpha << 24) | (red << 16) | (green << 8) | blue;
        }

        private void validateLedCompatibilityResources(Path wrapperRoot) throws IOException {
            Path carrierWrapperRoot = wrapperRoot.resolve("carrier");
            // The carrier folder must contain exactly base.json and no other model.
            compareSets("LED compatibility model wrappers", Set.of("base"), directFileStems(carrierWrapperRoot));
            Path carrierBasePath = carrierWrapperRoot.resolve("base.json").normalize();
            JsonElement carrierBase = jsonDocuments.get(carrierBasePath);
            // The carrier model must exist and have an elements array that is present but empty,
            // so it renders nothing.
            require(carrierBase != null
                            && carrierBase.isJsonObject()
                            && carrierBase.getAsJsonObject().has("elements")
                            && carrierBase.getAsJsonObject().getAsJsonArray("elements").isEmpty(),
                    "LED compatibility carrier model must remain empty");
            Path carrierBlockstatePath = assetRoot.resolve("blockstates").resolve("9419.json");
            JsonElement carrierBlockstate = jsonDocuments.get(carrierBlockstatePath.normalize());
            require(carrierBlockstate != null && stringValuesForKey(carrierBlockstate, "model")
                            .contains("cyteto_neo:block/led/carrier/base"),
                    "LED compatibility carrier blockstate is missing");
            // The carrier is only a compatibility holder, so its default state must emit 0 light.
            require(CytetoBlocks.LEGACY_LED_CARRIER.get().defaultBlockState().getLightEmission() == 0,
                    "LED compatibility carrier must not emit light");
        }

        private void validateLedResources() throws IOException {
            // LED blocks and LED colours are expected to correspond one to one.
            require(CytetoBlocks.LEDS.size() == CytetoLedColor.values().length,
                    "Expected 19 registered LED blocks but found " + CytetoBlocks.LEDS.size());

            Path templateRoot = assetRoot.resolve("models").resolve("block").resolve("templates").resolve("led");
            Set<String> shapeTemplates = new TreeSet<>();
            for (CytetoLedShape shape : CytetoLedShape.values()) {
                shapeTemplates.add(shape.getSerializedName());
            }
            // Shape names are collected into a set, so duplicate serialized names would lower this
            // count below 16.
            require(shapeTemplates.size() == 16, "Expected 16 planar LED shape template names but found " + shapeTemplates.size());
            compareSets("LED template files", shapeTemplates, directFileStems(templateRoot));
            for (String template : shapeTemplates) {
                validateLedTemplate(templateRoot.resolve(template + ".json"));
            }

            Set<String> expectedWrapperFiles = new TreeSet<>(shapeTemplates);
            // Each colour needs one wrapper per shape template plus the extra isolated_vertical
            // wrapper.
            expectedWrapperFiles.add("isolated_vertical");
            Set<String> expectedStateKeys = new TreeSet<>();
            for (String face : List.of("down", "up", "north", "south", "west", "east")) {
                for (CytetoLedShape shape : CytetoLedShape.values()) {
                    for (boolean vertical : List.of(false, true)) {
                        expectedStateKeys.add("facing=" + face + ",shape=" + shape.getSerializedName() + ",vertical=" + vertical);
                    }
                }
            }
            // 6 facings times 16 shapes times 2 vertical values gives 192 variant keys.
            require(expectedStateKeys.size() == 192, "Expected 192 legal LED states but generated " + expectedStateKeys.size());

            Path wrapperRoot = assetRoot.resolve("models").resolve("block").resolve("led");
            Path textureRoot = assetRoot.resolve("textures").resolve("block");
            for (CytetoLedColor color : CytetoLedColor.values()) {
                String id = color.registryId();
                Path blockstatePath = assetRoot.resolve("blockstates").resolve(id + ".json");
                JsonElement blockstate = jsonDocuments.get(blockstatePath.normalize());
                if (blockstate != null && blockstate.isJsonObject()
                        && blockstate.getAsJsonObject().has("variants")
                        && blockstate.getAsJsonObject().get("variants").isJsonObject()) {
                    Set<String> actualStateKeys = new TreeSet<>(blockstate.getAsJsonObject().getAsJsonObject("variants").keySet());
                    // Variant keys must match exactly, so a missing or extra state fails. Key
                    // order and spacing must follow the generated form, for example
                    // facing=up,shape=x,vertical=false.
                    compareSets("LED " + id + " legal states", expectedStateKeys, actualStateKeys);
                } else {
                    errors.add("LED blockstate has no variants object: " + relative(blockstatePath));
                }
                Path colorWrapperRoot = wrapperRoot.resolve(id);
                compareSets("LED " + id + " color wrappers", expectedWrapperFiles, fileStems(colorWrapperRoot));
                for (String template : expectedWrapperFiles) {
                    validateLedWrapper(colorWrapperRoot.resolve(template + ".json"), id, template);
                }

                Path sourceTexture = textureRoot.resolve(color.sourceTexture() + ".png");
                Path ledTexture = textureRoot.resolve(id + ".png");
                require(Files.isRegularFile(sourceTexture), "Missing LED source texture: " + relative(sourceTexture));
                require(Files.isRegularFile(ledTexture), "Missing copied LED texture: " + relative(ledTexture));
                // The comparison runs only when both files exist, so a missing file reports once
                // rather than failing inside mismatch.
                if (Files.isRegularFile(sourceTexture) && Files.isRegularFile(ledTexture)) {
                    // Files.mismatch returns -1 only when the two files are byte-for-byte
                    // identical.
                    require(Files.mismatch(sourceTexture, ledTexture) == -1L,
                            "LED texture is not an exact copy of " + color.sourceTexture() + ": " + id);
                }
                validateLedSpecular(ledTexture, textureRoot.resolve(id + "_s.png"), color.rgb());
                // Only blocks whose path equals this colour's ID are checked. If none matches, the
                // stream is empty and allMatch passes.
                require(CytetoBlocks.LEDS.stream()
                                .filter(block -> block.getId().getPath().equals(id))
                                .allMatch(block -> block.get().defaultBlockState().getLightEmission() == 15),
                        "LED block does not emit vanilla light level 15: " + id);
            }
            validateLedCompatibilityResources(wrapperRoot);
        }

        // Core faces must be fullbright with ambient occlusion disabled; shell faces must not emit light.
        private void validateLedTemplate(Path path) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document == null || !document.isJsonObject()) {
                errors.add("Missing LED template JSON: " + relative(path));
                return;
            }
            JsonObject root = document.getAsJsonObject();
            // Omitting ambientocclusion is accepted. Only an explicit value must be true.
            if (root.has("ambientocclusion")) {
                require(root.get("ambientocclusion").getAsBoolean(), "LED template must not disable AO for its metal shell: " + relative(path));
            }
            if (!root.has("elements") || !root.get("elements").isJsonArray()) {
                errors.add("LED template has no elements: " + relative(path));
                return;
            }
            int coreFaces = 0;
            List<double[]> elementBoxes = new ArrayList<>();
            for (JsonElement element : root.getAsJsonArray("elements")) {
                if (element.isJsonObject() && element.getAsJsonObject().has("from")
                        && element.getAsJsonObject().get("from").isJsonArray()
                        && element.getAsJsonObject().has("to")
                        && element.getAsJsonObject().get("to").isJsonArray()
                        && element.getAsJsonObject().getAsJsonArray("from").size() == 3
                        && element.getAsJsonObject().getAsJsonArray("to").size() == 3) {
                    // Elements without a three-number from and to pair are left out of the overlap
                    // check, but their faces are still inspected.
                    elementBoxes.add(new double[]{
                            element.getAsJsonObject().getAsJsonArray("from").get(0).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("from").get(1).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("from").get(2).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(0).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(1).getAsDouble(),
                            element.getAsJsonObject().getAsJsonArray("to").get(2).getAsDouble()
                    });
                }
                if (!element.isJsonObject() || !element.getAsJsonObject().has("faces") || !element.getAsJsonObject().get("faces").isJsonObject()) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> faceEntry : element.getAsJsonObject().getAsJsonObject("faces").entrySet()) {
                    if (!faceEntry.getValue().isJsonObject()) {
                        continue;
                    }
                    JsonObject face = faceEntry.getValue().getAsJsonObject();
                    // A face without a texture counts as shell, so it must not declare a nonzero
                    // block_light.
                    String texture = face.has("texture") ? face.get("texture").getAsString() : "";
                    JsonObject extra = face.has("neoforge_data") && face.get("neoforge_data").isJsonObject()
                            ? face.getAsJsonObject("neoforge_data") : null;
                    if ("#core".equals(texture)) {
                        coreFaces++;
                        // Core faces must carry neoforge_data with block_light 15 and
                        // ambient_occlusion false. A missing neoforge_data object fails both
                        // requirements.
                        require(extra != null && extra.has("block_light") && extra.get("block_light").getAsInt() == 15,
                                "LED core face must declare block_light 15: " + relative(path));
                        require(extra != null && extra.has("ambient_occlusion") && !extra.get("ambient_occlusion").getAsBoolean(),
                                "LED core face must disable ambient occlusion: " + relative(path));
                        continue;
                    }
                    // Only faces using the core texture may glow.
                    require(extra == null || !extra.has("block_light") || extra.get("block_light").getAsInt() == 0,
                            "LED shell face must not be fullbright: " + relative(path));
                }
            }
            // Every template must have at least one face textured as #core.
            require(coreFaces > 0, "LED template has no emissive core faces: " + relative(path));

            // Element boxes may touch but must not overlap.
            for (int first = 0; first < elementBoxes.size(); first++) {
                for (int second = first + 1; second < elementBoxes.size(); second++) {
                    double[] a = elementBoxes.get(first);
                    double[] b = elementBoxes.get(second);
                    // Boxes overlap only when their intersection is positive on all three axes.
                    // Faces that touch give 0 and are allowed, and the 1.0E-6 margin absorbs
                    // floating-point noise.
                    boolean overlaps = Math.min(a[3], b[3]) - Math.max(a[0], b[0]) > 1.0E-6
                            && Math.min(a[4], b[4]) - Math.max(a[1], b[1]) > 1.0E-6
                            && Math.min(a[5], b[5]) - Math.max(a[2], b[2]) > 1.0E-6;
                    require(!overlaps, "LED template elements overlap at indexes " + first + "/" + second + ": " + relative(path));
                }
            }
        }

        private void validateLedWrapper(Path path, String id, String template) {
            JsonElement document = jsonDocuments.get(path.normalize());
            if (document == null || !document.isJsonObject()) {
                errors.add("Missing LED color wrapper: " + relative(path));
                return;
            }
            JsonObject root = document.getAsJsonObject();
            if ("isolated_vertical".equals(template)) {
                // The isolated vertical wrapper carries its own elements instead of a parent, so
                // it also goes through the full template checks.
                require(!root.has("parent"), "Vertical isolated LED wrapper must own its orientation geometry: " + relative(path));
                validateLedTemplate(path);
            } else {
                // Every other wrapper must point at the template with its own name.
                require(root.has("parent") && ("cyteto_neo:block/templates/led/" + template).equals(root.get("parent").getAsString()),
                        "LED wrapper has wrong parent: " + relative(path));
            }
            if (!root.has("textures") || !root.get("textures").isJsonObject()) {
                errors.add("LED wrapper has no textures object: " + relative(path));
                return;
            }
            JsonObject textures = root.getAsJsonObject("textures");
            String expectedCore = "cyteto_neo:block/" + id;
            // Core and particle textures must both be the colour's copied LED texture.
            require(textures.has("core") && expectedCore.equals(textures.get("core").getAsString()), "LED wrapper has wrong core texture: " + relative(path));
            require(textures.has("particle") && expectedCore.equals(textures.get("particle").getAsString()), "LED wrapper has wrong particle texture: " + relative(path));
            // Every colour shares the same metal shell texture.
            require(textures.has("shell") && "cyteto_neo:block/black_brushed_metal_panel".equals(textures.get("shell").getAsString()),
                    "LED wrapper has wrong metal shell texture: " + relative(path));
        }

    }
}
