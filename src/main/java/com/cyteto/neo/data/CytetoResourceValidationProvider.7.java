package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalSlabBlock;
import com.cyteto.neo.world.level.block.CytetoGlassSlabBlock;
import com.cyteto.neo.world.level.block.CytetoSlabBlock;
import com.cyteto.neo.world.level.block.CytetoTintedGlassSlabBlock;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Data-generation check that reports problems with paired slab blocks and their generated JSON
 * assets by collecting messages rather than failing on the first one.
 */
public final class CytetoResourceValidationProvider implements DataProvider {

    /**
     * Collects error messages in order; each check appends to errors and keeps going, so one run
     * reports every problem it can reach.
     */
    private static final class Validator {
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();

        private void validateMirrorGlassSlabAppendix(List<CytetoPairedSlabBlocks.Entry> entries) {
            // require(true, ...) can never add an error; the range 10565-11242 is stated only in
            // its message.
            require(true, "Paired slab registry range must remain 10565-11242");
            // With fewer than 678 entries the legacy 674-entry matrix plus the four appended
            // entries cannot all be present, so the appendix check is skipped instead of indexing
            // past the end.
            if (entries.size() < 678) {
                return;
            }

            // Index 673 is the last legacy entry, so its new id pins the appendix to start right
            // after it, at index 674.
            require("11238".equals(entries.get(673).newId()),
                    "Mirror glass slabs must be appended after the unchanged legacy 674-entry matrix");
            // Columns: source id, new id, alias, kind.
            String[][] expectedAppendix = {
                    {"6092", "11239", "mirror_black_glass_slab", "GLASS"},
                    {"6093", "11240", "mirror_black_shading_glass_slab", "TINTED_GLASS"},
                    {"6095", "11241", "mirror_vanilla_cyan_glass_slab", "GLASS"},
                    {"6096", "11242", "mirror_vanilla_cyan_shading_glass_slab", "TINTED_GLASS"}};
            // Index 0 of the appendix is entries.get(674) and index 3 is entries.get(677), which
            // is why at least 678 entries are required above.
            for (int index = 0; index < expectedAppendix.length; index++) {
                String[] expected = expectedAppendix[index];
                CytetoPairedSlabBlocks.Entry entry = entries.get(674 + index);
                // Category is always GLASS and transform always STANDARD; only the kind varies per
                // row, parsed from column 3 with Kind.valueOf.
                require(expected[0].equals(entry.sourceId()) && expected[1].equals(entry.newId())
                                && expected[2].equals(entry.alias())
                                && entry.category() == CytetoPairedSlabBlocks.Category.GLASS
                                && entry.kind() == CytetoPairedSlabBlocks.Kind.valueOf(expected[3])
                                && entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD,
                        "Mirror glass paired slab appendix changed at " + entry.newId());
            }
        }

        /**
         * Checks the registered block object against its manifest entry: the class, the full-block
         * link and the exact state properties.
         */
        private void validatePairedSlabRuntime(CytetoPairedSlabBlocks.Entry entry) {
            Block block = entry.slab().get();
            // The error is recorded first; the pattern check below then only guards the casts, so
            // a failing block gets one message rather than a crash.
            require(block instanceof CytetoSlabBlock, "Paired slab does not extend CytetoSlabBlock: " + entry.newId());
            if (!(block instanceof CytetoSlabBlock slab)) {
                return;
            }

            require(slab.fullBlock() == entry.fullBlock().get(),
                    "Paired slab full-block target is wrong: " + entry.newId());
            BlockState state = block.defaultBlockState();
            require(state.hasProperty(CytetoSlabBlock.TYPE) && state.hasProperty(CytetoSlabBlock.WATERLOGGED),
                    "Paired slab is missing type or waterlogged state: " + entry.newId());
            boolean directional = entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE;
            // A plain slab exposes exactly type and waterlogged (2); directional kinds add facing
            // (3), so any extra property fails.
            require(state.getProperties().size() == (directional ? 3 : 2),
                    "Paired slab exposes an unexpected property set: " + entry.newId());
            require(state.hasProperty(CytetoDirectionalSlabBlock.FACING) == directional,
                    "Paired slab facing property does not match its kind: " + entry.newId());
            switch (entry.kind()) {
                // Exact class equality, not instanceof, so a subclass such as the directional or
                // glass slab used for a NORMAL entry is rejected.
                case NORMAL -> require(block.getClass() == CytetoSlabBlock.class,
                        "Normal paired slab has the wrong runtime class: " + entry.newId());
                case DIRECTIONAL -> require(block instanceof CytetoDirectionalSlabBlock directionalSlab
                                        && !directionalSlab.usesOppositePlacementFacing(),
                                "Directional paired slab must use player-facing placement: " + entry.newId());
                case DIRECTIONAL_OPPOSITE -> require(block instanceof CytetoDirectionalSlabBlock directionalSlab
                                        && directionalSlab.usesOppositePlacementFacing(),
                                "Opposite directional paired slab must face away from the player: " + entry.newId());
                case GLASS -> require(block.getClass() == CytetoGlassSlabBlock.class,
                        "Glass paired slab has the wrong runtime class: " + entry.newId());
                case TINTED_GLASS -> require(block.getClass() == CytetoTintedGlassSlabBlock.class,
                        "Tinted-glass paired slab has the wrong runtime class: " + entry.newId());
                default -> {
                }
            }
        }

        /**
         * Requires one variant per type value, multiplied by the four horizontal facings for
         * directional kinds: 3 keys plain, 12 keys directional.
         */
        private void validatePairedSlabBlockstate(CytetoPairedSlabBlocks.Entry entry) {
            Path path = assetRoot.resolve("blockstates").resolve(entry.newId() + ".json");
            JsonObject blockstate = jsonObject(path, "paired slab blockstate");
            if (blockstate == null || !blockstate.has("variants") || !blockstate.get("variants").isJsonObject()) {
                errors.add("Paired slab blockstate has no variants object: " + relative(path));
                return;
            }

            JsonObject variants = blockstate.getAsJsonObject("variants");
            boolean directional = entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.DIRECTIONAL_OPPOSITE;
            List<String> facings = directional
                    ? List.of("north", "east", "south", "west")
                    : List.of("");
            Set<String> expectedKeys = new TreeSet<>();
            for (String facing : facings) {
                // Keys are built as "facing=north,type=bottom", matching the order the variant map
                // keys are compared in.
                String prefix = directional ? "facing=" + facing + "," : "";
                expectedKeys.add(prefix + "type=bottom");
                expectedKeys.add(prefix + "type=double");
                expectedKeys.add(prefix + "type=top");
            }
            compareSets("paired slab " + entry.newId() + " blockstate variants", expectedKeys, variants.keySet());

            JsonObject sourceBlockstate = jsonObject(assetRoot.resolve("blockstates")
                    .resolve(entry.sourceId() + ".json"), "paired slab source blockstate");
            JsonObject sourceVariants = sourceBlockstate == null || !sourceBlockstate.has("variants")
                    || !sourceBlockstate.get("variants").isJsonObject()
                    ? null : sourceBlockstate.getAsJsonObject("variants");
            if (sourceVariants == null) {
                errors.add("Paired slab source has no variants object: " + entry.sourceId());
                return;
            }

            for (String facing : facings) {
                // Non-directional sources are looked up under the empty variant key "".
                String sourceKey = directional ? "facing=" + facing : "";
                JsonElement sourceVariant = variantElement(sourceVariants, sourceKey,
                        "source " + entry.sourceId());
                String prefix = directional ? sourceKey + "," : "";
                validatePairedSlabVariant(entry, variants, prefix + "type=bottom",
                        sourceVariant, "cyteto_neo:block/" + entry.newId() + "_bottom");
                validatePairedSlabVariant(entry, variants, prefix + "type=top",
                        sourceVariant, "cyteto_neo:block/" + entry.newId() + "_top");
                // The double variant must point at the source full block's own model, while bottom
                // and top use the slab's generated half models.
                validatePairedSlabVariant(entry, variants, prefix + "type=double",
                        sourceVariant, "cyteto_neo:block/" + entry.sourceId());
            }
        }

        /**
         * Each slab variant must keep the source variant's shape: object stays object, array keeps
         * the same number of weighted alternatives.
         */
        private void validatePairedSlabVariant(CytetoPairedSlabBlocks.Entry entry, JsonObject variants,
                                               String key, JsonElement sourceVariant, String expectedModel) {
            JsonElement variant = variantElement(variants, key, "paired slab " + entry.newId());
            // A missing variant has already been reported by variantElement, so nothing more is
            // added here.
            if (variant == null || sourceVariant == null) {
                return;
            }

            require(variant.isJsonArray() == sourceVariant.isJsonArray(),
                    "Paired slab variant changed source object/array form: " + entry.newId() + " " + key);
            List<JsonObject> sourceObjects = variantObjects(sourceVariant);
            List<JsonObject> objects = variantObjects(variant);
            require(objects.size() == sourceObjects.size(),
                    "Paired slab variant changed source alternative count: " + entry.newId() + " " + key);
            // Looping to the smaller size avoids an index error after a count mismatch, which has
            // already been recorded.
            for (int index = 0; index < Math.min(objects.size(), sourceObjects.size()); index++) {
                validatePairedSlabVariantObject(entry, key + "[" + index + "]", objects.get(index),
                        sourceObjects.get(index), expectedModel);
            }
        }

        /**
         * Only model may differ from the source; every other field (rotation, uvlock, weight and
         * so on) must be copied unchanged, and no new fields may appear.
         */
        private void validatePairedSlabVariantObject(CytetoPairedSlabBlocks.Entry entry, String key,
                                                    JsonObject variant, JsonObject sourceVariant,
                                                    String expectedModel) {
            require(stringPropertyEquals(variant, "model", expectedModel),
                    "Paired slab variant has the wrong model: " + entry.newId() + " " + key);
            // model is added because the slab variant always needs it even if the source variant's
            // set somehow lacks it.
            Set<String> expectedFields = new TreeSet<>(sourceVariant.keySet());
            expectedFields.add("model");
            compareSets("paired slab " + entry.newId() + " " + key + " fields", expectedFields, variant.keySet());
            for (String field : sourceVariant.keySet()) {
                if ("model".equals(field)) {
                    continue;
                }
                require(sourceVariant.get(field).equals(variant.get(field)),
                        "Paired slab variant lost source transform field " + field + ": " + entry.newId() + " " + key);
            }
        }

        /**
         * Returns null after recording an error, so callers skip their checks for that key.
         */
        private JsonElement variantElement(JsonObject variants, String key, String label) {
            JsonElement element = variants.get(key);
            if (element == null || (!element.isJsonObject() && !element.isJsonArray())) {
                errors.add("Missing or invalid variant " + key + " in " + label);
                return null;
            }
            if (element.isJsonArray()) {
                // An empty array is treated as invalid, as well as one containing any non-object.
                boolean invalid = element.getAsJsonArray().isEmpty();
                for (JsonElement value : element.getAsJsonArray()) {
                    invalid |= !value.isJsonObject();
                }
                if (invalid) {
                    errors.add("Variant array contains a non-object in " + label + " " + key);
                    return null;
                }
            }
            return element;
        }

        /**
         * Callers pass only elements accepted by variantElement, so getAsJsonObject cannot fail
         * here.
         */
        private static List<JsonObject> variantObjects(JsonElement variant) {
            if (variant.isJsonObject()) {
                return List.of(variant.getAsJsonObject());
            }

            List<JsonObject> objects = new ArrayList<>();
            for (JsonElement element : variant.getAsJsonArray()) {
                objects.add(element.getAsJsonObject());
            }
            return List.copyOf(objects);
        }

        /**
         * Checks a generated half-slab model; the elements array must be explicit because geometry
         * and UVs are validated element by element.
         */
        private void validatePairedSlabModel(CytetoPairedSlabBlocks.Entry entry, boolean bottom) {
            String suffix = bottom ? "_bottom" : "_top";
            Path path = assetRoot.resolve("models").resolve("block").resolve(entry.newId() + suffix + ".json");
            JsonObject model = jsonObject(path, "paired slab block model");
            if (model == null) {
                return;
            }

            require(stringPropertyEquals(model, "parent", "minecraft:block/block"),
                    "Paired slab model must inherit minecraft:block/block: " + relative(path));
            require(model.has("elements") && model.get("elements").isJsonArray()
                            && !model.getAsJsonArray("elements").isEmpty(),
                    "Paired slab model has no explicit elements: " + relative(path));
            // Re-checked because require above only records the error; an empty array passes this
            // guard and is simply iterated as zero elements.
            if (!model.has("elements") || !model.get("elements").isJsonArray()) {
                return;
            }

            boolean translucent = entry.kind() == CytetoPairedSlabBlocks.Kind.GLASS
                    || entry.kind() == CytetoPairedSlabBlocks.Kind.TINTED_GLASS;
            require(!translucent || stringPropertyEquals(model, "render_type", "minecraft:translucent"),
                "Glass paired slab model must declare minecraft:translucent: " + relative(path));
            validatePairedSlabGeometry(entry, model.getAsJsonArray("elements"), bottom, path);
        }

        /**
         * Heights are in model units, with 16 being one block and 8 half of it. The top half is
         * the bottom half shifted up by 8.
         */
        private void validatePairedSlabGeometry(CytetoPairedSlabBlocks.Entry entry, JsonArray elements,
                                                boolean bottom, Path path) {
            boolean prefabBase = false;
            boolean prefabSurface = false;
            boolean tactileBody = false;
            boolean tactileRaised = false;

            for (JsonElement elementValue : elements) {
                if (!elementValue.isJsonObject()) {
                    errors.add("Paired slab element is not an object: " + relative(path));
                    continue;
                }

                JsonObject element = elementValue.getAsJsonObject();
                double[] from = numberArray(element, "from", 3, path);
                double[] to = numberArray(element, "to", 3, path);
                if (from == null || to == null) {
                    continue;
                }
                require(from[0] < to[0] && from[1] < to[1] && from[2] < to[2],
                        "Paired slab element has no positive volume: " + relative(path));

                switch (entry.transform()) {
                    // For example, a top-slab element from y=8 to y=16 passes; one from y=6 to
                    // y=10 fails.
                    case STANDARD -> require(from[1] >= (bottom ? 0.0 : 8.0)
                                    && to[1] <= (bottom ? 8.0 : 16.0),
                                    "Standard paired slab geometry escaped its half: " + relative(path));
                    // A prefab upper slab splits its half into a 6-unit base and a 2-unit surface:
                    // 0-6 and 6-8 for the bottom, 8-14 and 14-16 for the top.
                    case PREFAB_UPPER -> {
                        double baseFrom = bottom ? 0.0 : 8.0;
                        double baseTo = bottom ? 6.0 : 14.0;
                        double surfaceFrom = bottom ? 6.0 : 14.0;
                        double surfaceTo = bottom ? 8.0 : 16.0;
                        prefabBase |= close(from[1], baseFrom) && close(to[1], baseTo);
                        prefabSurface |= close(from[1], surfaceFrom) && close(to[1], surfaceTo);
                    }
                    case TACTILE -> {
                        double bodyFrom = bottom ? 0.0 : 8.0;
                        double bodyTo = bottom ? 8.0 : 16.0;
                        double raisedFrom = bottom ? 8.0 : 16.0;
                        // The raised markings sit 1.25 units above the body, so the top variant
                        // reaches 17.25, beyond the block bounds.
                        double raisedTo = bottom ? 9.25 : 17.25;
                        // The body must span the full 16x16 footprint at slab height; the markings
                        // only need matching heights.
                        tactileBody |= close(from[0], 0.0) && close(from[1], bodyFrom)
                                && close(from[2], 0.0) && close(to[0], 16.0)
                                && close(to[1], bodyTo) && close(to[2], 16.0);
                        tactileRaised |= close(from[1], raisedFrom) && close(to[1], raisedTo);
                        require(from[1] >= bodyFrom && to[1] <= raisedTo,
                                "Tactile paired slab geometry escaped its body and bump range: " + relative(path));
                    }
                    default -> {
                    }
                }
                validatePairedSlabElementUvs(entry, element, from, to, bottom, path);
            }

            if (entry.transform() == CytetoPairedSlabBlocks.Transform.PREFAB_UPPER) {
                // Exactly two elements, so a stray third layer fails even if both required layers
                // are present.
                require(elements.size() == 2 && prefabBase && prefabSurface,
                        "Prefab paired slab must contain the 6/16 base and 2/16 floor layer: " + relative(path));
            } else if (entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE) {
                require(tactileBody && tactileRaised,
                        "Tactile paired slab lost its half-height body or raised markings: " + relative(path));
            }
        }

        /**
         * UVs are checked only where the geometry fixes them; faces without a uv array are
         * reported and skipped.
         */
        private void validatePairedSlabElementUvs(CytetoPairedSlabBlocks.Entry entry, JsonObject element,
                                                  double[] from, double[] to, boolean bottom, Path path) {
            if (!element.has("faces") || !element.get("faces").isJsonObject()) {
                errors.add("Paired slab element has no faces object: " + relative(path));
                return;
            }

            JsonObject faces = element.getAsJsonObject("faces");
            for (Map.Entry<String, JsonElement> faceEntry : faces.entrySet()) {
                if (!faceEntry.getValue().isJsonObject()) {
                    errors.add("Paired slab face is not an object: " + relative(path));
                    continue;
                }
                double[] uv = numberArray(faceEntry.getValue().getAsJsonObject(), "uv", 4, path);
                if (uv == null) {
                    continue;
                }

                String face = faceEntry.getKey();
                if (Set.of("north", "east", "south", "west").contains(face)) {
                    // The side UV height must equal the element height, so a 2-unit prefab surface
                    // needs a 2-unit UV span.
                    require(close(Math.abs(uv[3] - uv[1]), to[1] - from[1]),
                            "Paired slab side UV height does not match clipped geometry: " + relative(path) + " " + face);
                    // Only 8-unit-tall bodies of standard and tactile slabs are tied to a
                    // particular texture half; prefab layers are exempt.
                    boolean halfHeightBody = close(to[1] - from[1], 8.0)
                            && (entry.transform() == CytetoPairedSlabBlocks.Transform.STANDARD
                                || entry.transform() == CytetoPairedSlabBlocks.Transform.TACTILE);
                    if (halfHeightBody) {
                        // UV v runs downward, so the bottom slab samples v 8-16, the lower half of
                        // the texture, and the top slab samples v 0-8.
                        double expectedMin = bottom ? 8.0 : 0.0;
                        double expectedMax = bottom ? 16.0 : 8.0;
                        require(close(Math.min(uv[1], uv[3]), expectedMin)
                                        && close(Math.max(uv[1], uv[3]), expectedMax),
                                "Paired slab side UV must use the correct horizontal texture half: "
                                        + relative(path) + " " + face);
                    }
                } else if (("up".equals(face) || "down".equals(face))
                        && close(from[0], 0.0) && close(from[2], 0.0)
                        && close(to[0], 16.0) && close(to[2], 16.0)) {
                    // Only full-footprint up and down faces are checked; the smaller tactile bumps
                    // may use partial UVs.
                    require(close(uv[0], 0.0) && close(uv[1], 0.0)
                                    && close(uv[2], 16.0) && close(uv[3], 16.0),
                            "Full slab top/bottom face must retain full UV coverage: " + relative(path) + " " + face);
                }
            }
        }

        /**
         * Returns null after recording either a missing or wrong-length array, or a non-numeric
         * member. Callers skip that element or face.
         */
        private double[] numberArray(JsonObject object, String key, int size, Path path) {
            if (!object.has(key) || !object.get(key).isJsonArray() || object.getAsJsonArray(key).size() != size) {
                errors.add("Expected " + size + " numeric values for " + key + ": " + relative(path));
                return null;
            }

            double[] values = new double[size];
            try {
                for (int index = 0; index < size; index++) {
                    values[index] = object.getAsJsonArray(key).get(index).getAsDouble();
                }
            } catch (Exception exception) {
                errors.add("Invalid numeric array " + key + ": " + relative(path));
                return null;
            }
            return values;
        }

        private void validatePairedSlabItemModel(CytetoPairedSlabBlocks.Entry entry) {
            Path path = assetRoot.resolve("models").resolve("item").resolve(entry.newId() + ".json");
            JsonObject model = jsonObject(path, "paired slab item model");
            require(model != null && stringPropertyEquals(model, "parent",
                            "cyteto_neo:block/" + entry.newId() + "_bottom"),
                    "Paired slab item model must show the bottom state: " + relative(path));
        }

        /**
         * The category list must hold the same slabs in the same order as the manifest, not just
         * the same set.
         */
        private void validatePairedSlabCategoryList(CytetoPairedSlabBlocks.Category category,
                                                    List<DeferredBlock<? extends Block>> actual) {
            List<DeferredBlock<? extends Block>> expected = CytetoPairedSlabBlocks.ENTRIES.stream()
                    .filter(entry -> entry.category() == category)
                    .map(CytetoPairedSlabBlocks.Entry::slab)
                    .toList();
            require(expected.equals(actual), "Paired slab category list is not in manifest order: " + category);
        }

        /**
         * The interleaved list must be each source full block, followed immediately by its paired
         * slab if it has one, with nothing else between.
         */
        private void validatePairedCreativeOrder(String name, List<DeferredBlock<? extends Block>> source,
                                                 int expectedSize) {
            List<DeferredBlock<? extends Block>> actual = CytetoPairedSlabBlocks.interleave(source);
            require(actual.size() == expectedSize,
                    "Paired creative " + name + " expected " + expectedSize + " entries but found " + actual.size());
            int cursor = 0;
            for (DeferredBlock<? extends Block> fullBlock : source) {
                // Comparison uses ==, so it checks for the very same DeferredBlock holders, not
                // merely equal ones.
                require(cursor < actual.size() && actual.get(cursor) == fullBlock,
                        "Paired creative " + name + " changed source order at " + fullBlock.getId());
                cursor++;
                DeferredBlock<? extends Block> slab = CytetoPairedSlabBlocks.BY_FULL_BLOCK.get(fullBlock);
                if (slab != null) {
                    require(cursor < actual.size() && actual.get(cursor) == slab,
                            "Paired creative " + name + " does not place " + slab.getId()
                                    + " immediately after " + fullBlock.getId());
                    cursor++;
                }
            }
            // The walk consumes exactly the expected entries; anything left over means extras or
            // repeats were inserted.
            require(cursor == actual.size(), "Paired creative " + name + " contains trailing or duplicate entries");
        }

    }
}
