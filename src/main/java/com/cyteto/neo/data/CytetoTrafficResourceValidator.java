/*
 * Checks the traffic block registry and its resource files against each other, and collects every
 * problem as a readable message instead of stopping at the first one. validate runs four passes in
 * order: registry counts, ID ranges and block types; required textures plus their PBR companion
 * maps; tooltip translations in two languages; then, for each spec, its blockstate, block model
 * and item model JSON. Block model elements must match the spec geometry's visual boxes once boxes
 * sealed on all six sides by neighbours are dropped, and item display transforms are recomputed
 * from those boxes, including a projected GUI framing. All helpers share only the caller's error
 * list; JSON that cannot be read is reported once and its checks are skipped.
 */
package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.registry.CytetoPairedSlabBlocks;
import com.cyteto.neo.registry.CytetoTrafficBlocks;
import com.cyteto.neo.world.level.block.CytetoTrafficDirectionalBlock;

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

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.registries.DeferredBlock;

final class CytetoTrafficResourceValidator {
    /**
     * Absolute tolerance for comparing item display rotation, translation and scale numbers with
     * their recomputed values; block model coordinates are compared exactly instead.
     */
    private static final double ITEM_TRANSFORM_EPSILON = 1.0e-6;
    /**
     * Width and height, in GUI model units, that the projected item must fit within; guiTransform
     * scales to it and validateGuiSlotBounds checks against half of it, ±7 around the centre.
     */
    private static final double GUI_SAFE_SPAN = 14.0;
    private static final double GUI_SAFE_HALF_SPAN = GUI_SAFE_SPAN / 2.0;
    /**
     * Degrees about X, Y and Z for the gui display context; used both as the expected rotation in
     * the item model and inside projectedGuiBounds, so changing it moves the expectation and the
     * projected framing together.
     */
    private static final double[] GUI_ROTATION = {30.0, 225.0, 0.0};
    /**
     * Compared by whole-set equality, so an item model with an extra context fails just as one
     * with a missing context does.
     */
    private static final Set<String> ITEM_DISPLAY_CONTEXTS = Set.of(
            "thirdperson_righthand",
            "thirdperson_lefthand",
            "firstperson_righthand",
            "firstperson_lefthand",
            "ground",
            "gui",
            "fixed");

    /**
     * Base names that must exist as PNGs under the game texture folder and with _n and _s maps in
     * the PBR tree; Set.of has no fixed iteration order, so the order of texture messages can vary
     * between runs.
     */
    private static final Set<String> REQUIRED_TEXTURES = Set.of(
            "traffic_signal_lens_atlas",
            "traffic_ped_display_atlas",
            "traffic_equipment_detail_atlas",
            "traffic_sign_blank_atlas",
            "traffic_tactile_hazard_atlas",
            "plain_near_black_metal_panel",
            "plain_silver_panel",
            "plain_tan_brass_panel",
            "plain_aluminum_panel",
            "metal2_plain_light_steel",
            "road_surface_dark_asphalt",
            "road_surface_gray_gravel",
            "sidewalk_concrete_weathered",
            "metal_fitting_safety_yellow",
            "metal_fitting_red_oxide");

    /**
     * Holds only static checks and is never instantiated.
     */
    private CytetoTrafficResourceValidator() {
    }

    /**
     * Takes the resources root (the folder holding assets), runs every pass and returns the
     * messages; an empty list means every check passed.
     */
    static List<String> validate(Path resourceRoot) {
        List<String> errors = new ArrayList<>();
        // All resource lookups below use the cyteto_neo namespace folder under assets.
        Path assetRoot = resourceRoot.resolve("assets").resolve("cyteto_neo");
        validateRegistry(errors);
        validateTextures(resourceRoot, assetRoot, errors);
        validateTooltipTranslations(assetRoot, errors);
        // Per-spec resource checks run even when the registry pass reported errors, so one run
        // lists both kinds of problem.
        for (int index = 0; index < CytetoTrafficBlocks.SPECS.size(); index++) {
            CytetoTrafficBlocks.TrafficSpec spec = CytetoTrafficBlocks.SPECS.get(index);
            validateResources(assetRoot, spec, errors);
        }
        // Returns an unmodifiable copy, so callers cannot append to the collected list.
        return List.copyOf(errors);
    }

    /**
     * Checks the registry shape: totals, per-group sizes, numeric and strictly increasing IDs
     * within the allowed ranges, unique aliases and IDs, and that each holder in ALL matches the
     * spec at the same index and yields a north-facing directional block with the spec's geometry.
     */
    private static void validateRegistry(List<String> errors) {
        // Both lists must hold 166 entries before any index-based comparison; returning here keeps
        // ALL.get(index) below within range for every SPECS index.
        if (CytetoTrafficBlocks.SPECS.size() != 166
                || CytetoTrafficBlocks.ALL.size() != 166) {
            errors.add("Traffic registry must retain 160 selected legacy blocks and 6 mast extensions");
            return;
        }
        int[] groupSizes = {
                CytetoTrafficBlocks.SIGNAL_HEADS.size(),
                CytetoTrafficBlocks.PED_SIGNALS.size(),
                CytetoTrafficBlocks.SIGNAL_POLES_ARMS.size(),
                CytetoTrafficBlocks.CAMERAS_DETECTORS.size(),
                CytetoTrafficBlocks.CONTROLLERS_CABINETS.size(),
                CytetoTrafficBlocks.MOUNTED_SIGNS.size(),
                CytetoTrafficBlocks.SAFETY_HARDWARE.size()
        };
        // Expected sizes, in the same order as groupSizes; they add up to 20+4+42+30+24+24+22 =
        // 166, matching the total required above.
        int[] expected = {20, 4, 42, 30, 24, 24, 22};
        Set<String> aliases = new HashSet<>();
        Set<String> ids = new HashSet<>();
        // Holds the last numeric ID, so each spec's ID must be strictly greater than the one
        // before it.
        int previousId = Integer.MIN_VALUE;
        for (int index = 0; index < expected.length; index++) {
            if (groupSizes[index] != expected[index]) {
                errors.add("Traffic creative group " + index + " expected " + expected[index]
                        + " blocks but found " + groupSizes[index]);
            }
        }
        for (int index = 0; index < CytetoTrafficBlocks.SPECS.size(); index++) {
            CytetoTrafficBlocks.TrafficSpec spec = CytetoTrafficBlocks.SPECS.get(index);
            int currentId;
            try {
                currentId = Integer.parseInt(spec.registryId());
            } catch (NumberFormatException exception) {
                errors.add("Traffic registry ID is not numeric: " + spec.registryId());
                continue;
            }
            // previousId still advances after a failure, so one misplaced ID is reported once: for
            // 11250, 11245, 11251 only 11245 is flagged.
            if (!isExpectedTrafficRegistryId(currentId) || currentId <= previousId) {
                errors.add("Traffic ID order or active ID set differs at " + spec.registryId());
            }
            previousId = currentId;
            // Aliases and IDs are tracked in separate sets; HashSet.add returns false on a repeat,
            // which marks the duplicate.
            if (!aliases.add(spec.alias())) {
                errors.add("Duplicate traffic alias " + spec.alias());
            }
            if (!ids.add(spec.registryId())) {
                errors.add("Duplicate traffic registry ID " + spec.registryId());
            }
            DeferredBlock<?> holder = CytetoTrafficBlocks.ALL.get(index);
            // ALL and SPECS are parallel lists; a holder whose path differs from the spec's ID
            // would pair the wrong block with the spec, so the later per-block checks are skipped.
            if (!spec.registryId().equals(holder.getId().getPath())) {
                errors.add("Traffic holder/spec order differs at " + spec.registryId());
                continue;
            }
            Block block = holder.get();
            // The pattern binding gives access to the block's geometry; any other block class ends
            // the checks for this spec.
            if (!(block instanceof CytetoTrafficDirectionalBlock traffic)) {
                errors.add("Traffic block is not a static directional fixture: " + spec.registryId());
                continue;
            }
            // Compared with !=, so the block must hold the same geometry instance as its spec.
            if (traffic.geometry() != spec.geometry()) {
                errors.add("Traffic block geometry differs from its spec: " + spec.registryId());
            }
            // The lookup is keyed by the holder itself; any traffic holder found as a paired-slab
            // full block is reported.
            if (CytetoPairedSlabBlocks.BY_FULL_BLOCK.containsKey(holder)) {
                errors.add("Traffic block leaked into paired slabs: " + spec.registryId());
            }
            BlockState state = block.defaultBlockState();
            // The default state must carry FACING set to north, which lines up with the unrotated
            // facing=north blockstate variant checked in validateBlockstate.
            if (!state.hasProperty(CytetoTrafficDirectionalBlock.FACING)
                    || state.getValue(CytetoTrafficDirectionalBlock.FACING) != Direction.NORTH) {
                errors.add("Traffic block has no north-facing default state: " + spec.registryId());
            }
        }
    }

    /**
     * Accepts four inclusive ranges holding 20, 4, 136 and 6 IDs, 166 in all, the same as the
     * required registry total.
     */
    private static boolean isExpectedTrafficRegistryId(int id) {
        return (id >= 11243 && id <= 11262)
                || (id >= 11287 && id <= 11290)
                || (id >= 11307 && id <= 11442)
                || (id >= 11530 && id <= 11535);
    }

    /**
     * The two language files are checked independently, so a key missing from both yields two
     * messages.
     */
    private static void validateTooltipTranslations(Path assetRoot, List<String> errors) {
        validateTooltipLanguage(assetRoot.resolve("lang").resolve("en_us.json"), "English", errors);
        validateTooltipLanguage(assetRoot.resolve("lang").resolve("zh_cn.json"), "Chinese", errors);
    }

    private static void validateTooltipLanguage(Path path,
                                               String language,
                                               List<String> errors) {
        // A missing or unreadable language file is reported by jsonObject, and no per-key checks
        // run for it.
        JsonObject translations = jsonObject(path, "traffic " + language + " language", errors);
        if (translations == null) {
            return;
        }
        // Specs may share a tooltip key; this set makes each key checked once per language, and
        // specs with no key are skipped.
        Set<String> tooltipKeys = new HashSet<>();
        for (CytetoTrafficBlocks.TrafficSpec spec : CytetoTrafficBlocks.SPECS) {
            String tooltipKey = spec.tooltipKey();
            if (tooltipKey == null || !tooltipKeys.add(tooltipKey)) {
                continue;
            }
            JsonElement translation = translations.get(tooltipKey);
            // The value must be a JSON string with at least one non-whitespace character; numbers,
            // objects, JSON null and a string of spaces all fail.
            if (translation == null
                    || !translation.isJsonPrimitive()
                    || !translation.getAsJsonPrimitive().isString()
                    || translation.getAsString().isBlank()) {
                errors.add("Missing nonblank " + language + " traffic tooltip translation: " + tooltipKey);
            }
        }
    }

    /**
     * Each spec has three JSON files named after its registry ID; each is read and checked on its
     * own, so a missing blockstate does not stop the model checks.
     */
    private static void validateResources(Path assetRoot,
                                          CytetoTrafficBlocks.TrafficSpec spec,
                                          List<String> errors) {
        String id = spec.registryId();
        Path blockstatePath = assetRoot.resolve("blockstates").resolve(id + ".json");
        Path blockModelPath = assetRoot.resolve("models").resolve("block").resolve(id + ".json");
        Path itemModelPath = assetRoot.resolve("models").resolve("item").resolve(id + ".json");
        JsonObject blockstate = jsonObject(blockstatePath, "traffic blockstate", errors);
        JsonObject blockModel = jsonObject(blockModelPath, "traffic block model", errors);
        JsonObject itemModel = jsonObject(itemModelPath, "traffic item model", errors);
        if (blockstate != null) {
            validateBlockstate(id, blockstate, errors);
        }
        if (blockModel != null) {
            validateBlockModel(spec, blockModel, errors);
        }
        if (itemModel != null) {
            validateItemModel(spec, itemModel, errors);
        }
    }

    /**
     * Requires exactly the four horizontal facing variants, each pointing at this block's model
     * with the Y rotation that turns the north-facing model toward that direction.
     */
    private static void validateBlockstate(String id, JsonObject root, List<String> errors) {
        if (!root.has("variants") || !root.get("variants").isJsonObject()) {
            errors.add("Traffic blockstate has no variants: " + id);
            return;
        }
        JsonObject variants = root.getAsJsonObject("variants");
        String[] directions = {"north", "east", "south", "west"};
        // Clockwise Y rotations in degrees, matched to directions by index: north 0, east 90,
        // south 180, west 270.
        int[] rotations = {0, 90, 180, 270};
        // Extra variant keys are reported here even when all four expected ones are present.
        if (variants.size() != directions.length) {
            errors.add("Traffic blockstate must contain four facing variants: " + id);
        }
        for (int index = 0; index < directions.length; index++) {
            JsonElement element = variants.get("facing=" + directions[index]);
            if (element == null || !element.isJsonObject()) {
                errors.add("Traffic blockstate is missing facing=" + directions[index] + ": " + id);
                continue;
            }
            JsonObject variant = element.getAsJsonObject();
            if (!stringEquals(variant, "model", "cyteto_neo:block/" + id)) {
                errors.add("Traffic blockstate model differs for " + id + " facing=" + directions[index]);
            }
            // An absent y counts as 0, so the north variant may leave it out.
            int y = variant.has("y") ? variant.get("y").getAsInt() : 0;
            if (y != rotations[index]) {
                errors.add("Traffic blockstate rotation expected " + rotations[index]
                        + " for " + id + " facing=" + directions[index]);
            }
        }
    }

    /**
     * Checks the block model against the spec geometry: element count and boxes must equal the
     * visible visual boxes in the same order, each element must lie within -16..32 with positive
     * size, the model may span at most 48 units per axis, faces must be well formed, and no two
     * elements may overlap with volume.
     */
    private static void validateBlockModel(CytetoTrafficBlocks.TrafficSpec spec,
                                          JsonObject root,
                                          List<String> errors) {
        String id = spec.registryId();
        // Searches the whole serialized JSON text, so ".obj" anywhere, even inside a texture name,
        // triggers the message.
        String serialized = root.toString();
        if (serialized.contains(".obj") || serialized.contains("\"loader\"")) {
            errors.add("Traffic model must remain vanilla JSON without OBJ/loader: " + id);
        }
        if (!root.has("elements") || !root.get("elements").isJsonArray()) {
            errors.add("Traffic block model has no elements: " + id);
            return;
        }
        JsonArray elements = root.getAsJsonArray("elements");
        // Boxes hidden on all six sides are dropped first, so the model needs elements only for
        // boxes that can be seen; element order must follow the remaining box order.
        List<double[]> visibleBoxes = visibleModelBoxes(spec.geometry().visualBoxes());
        if (elements.size() != visibleBoxes.size()) {
            errors.add("Traffic model/collision visible element count differs: " + id);
            return;
        }
        // Only elements whose from/to parsed are collected, so the overlap check later skips
        // unparsable ones.
        List<double[]> modelBoxes = new ArrayList<>(elements.size());
        // Running bounds over all element boxes for the 48-unit span check; they stay infinite if
        // no element parsed.
        double[] minimum = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
        double[] maximum = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
        for (int index = 0; index < elements.size(); index++) {
            if (!elements.get(index).isJsonObject()) {
                errors.add("Traffic model element is not an object: " + id + "[" + index + "]");
                continue;
            }
            JsonObject element = elements.get(index).getAsJsonObject();
            double[] box = modelBox(element);
            if (box == null) {
                errors.add("Traffic model element has invalid from/to: " + id + "[" + index + "]");
                continue;
            }
            modelBoxes.add(box);
            // Boxes are stored as {minX, minY, minZ, maxX, maxY, maxZ}, so axis and axis + 3 index
            // the low and high edges.
            for (int axis = 0; axis < 3; axis++) {
                if (!Double.isFinite(box[axis]) || !Double.isFinite(box[axis + 3])
                        || box[axis] < -16.0 || box[axis + 3] > 32.0
                        || box[axis] >= box[axis + 3]) {
                    errors.add("Traffic model element is outside -16..32 or has no volume: "
                            + id + "[" + index + "]");
                    break;
                }
                minimum[axis] = Math.min(minimum[axis], box[axis]);
                maximum[axis] = Math.max(maximum[axis], box[axis + 3]);
                // Exact comparison with Double.compare: 8.0 and 8.0000001 differ, and so do 0.0
                // and -0.0.
                if (Double.compare(box[axis], visibleBoxes.get(index)[axis]) != 0
                        || Double.compare(box[axis + 3], visibleBoxes.get(index)[axis + 3]) != 0) {
                    errors.add("Traffic visual/collision box differs: " + id + "[" + index + "]");
                    break;
                }
            }
            // Faces are checked for every element that parsed, even after a range or box mismatch
            // was reported for it.
            validateFaces(id, index, element, errors);
        }
        for (int axis = 0; axis < 3; axis++) {
            // Bounds are compared only when at least one element set them; 48 units is three
            // blocks of 16, so -16 to 32 spans exactly 48 and passes.
            if (Double.isFinite(minimum[axis]) && maximum[axis] - minimum[axis] > 48.0) {
                errors.add("Traffic model exceeds a three-block span on axis " + axis + ": " + id);
            }
        }
        // Tests every pair of parsed elements once and reports each overlapping pair by its two
        // indices.
        for (int first = 0; first < modelBoxes.size(); first++) {
            for (int second = first + 1; second < modelBoxes.size(); second++) {
                if (overlap(modelBoxes.get(first), modelBoxes.get(second))) {
                    errors.add("Traffic model boxes overlap with positive volume: "
                            + id + "[" + first + "," + second + "]");
                }
            }
        }
    }

    /**
     * Keeps boxes in their original order, removing only those that isFullyEnclosed finds sealed
     * on every face.
     */
    private static List<double[]> visibleModelBoxes(double[][] boxes) {
        List<double[]> visible = new ArrayList<>(boxes.length);
        for (int index = 0; index < boxes.length; index++) {
            if (!isFullyEnclosed(boxes[index], index, boxes)) {
                visible.add(boxes[index]);
            }
        }
        return visible;
    }

    // A box is hidden when each of its six faces is completely covered by touching neighbour boxes.
    private static boolean isFullyEnclosed(double[] box, int ownIndex, double[][] boxes) {
        // Each call names this box's face and the neighbour face that must touch it: (0, 0, 3) is
        // the low-X face against a neighbour's high-X face, (0, 3, 0) the reverse, and likewise
        // for Y and Z; && stops at the first open face.
        return isFaceCovered(box, ownIndex, boxes, 0, 0, 3)
                && isFaceCovered(box, ownIndex, boxes, 0, 3, 0)
                && isFaceCovered(box, ownIndex, boxes, 1, 1, 4)
                && isFaceCovered(box, ownIndex, boxes, 1, 4, 1)
                && isFaceCovered(box, ownIndex, boxes, 2, 2, 5)
                && isFaceCovered(box, ownIndex, boxes, 2, 5, 2);
    }

    /**
     * Decides whether one face of box is fully covered by opposite faces of other boxes in the
     * same plane, by clipping each neighbour's face to this face and testing every cell of the
     * grid that their edges form.
     */
    private static boolean isFaceCovered(double[] box,
                                         int ownIndex,
                                         double[][] boxes,
                                         int axis,
                                         int ownSide,
                                         int otherSide) {
        // Picks the two axes spanning the face: axis 0 gives Y and Z, axis 1 gives X and Z, axis 2
        // gives X and Y.
        int firstAxis = axis == 0 ? 1 : 0;
        int secondAxis = axis == 2 ? 1 : 2;
        if (axis == 1) {
            secondAxis = 2;
        }
        double ownFirstMin = box[firstAxis];
        double ownFirstMax = box[firstAxis + 3];
        double ownSecondMin = box[secondAxis];
        double ownSecondMax = box[secondAxis + 3];
        List<double[]> coverage = new ArrayList<>();
        List<Double> firstCuts = new ArrayList<>(List.of(ownFirstMin, ownFirstMax));
        List<Double> secondCuts = new ArrayList<>(List.of(ownSecondMin, ownSecondMax));
        for (int index = 0; index < boxes.length; index++) {
            // Only neighbours whose opposite face lies exactly in this face's plane can cover it;
            // the box itself and any neighbour with a gap, however small, are skipped.
            if (index == ownIndex || Double.compare(box[ownSide], boxes[index][otherSide]) != 0) {
                continue;
            }
            // Clips the neighbour's face to this face's rectangle; rectangles that only touch
            // along an edge or at a corner have no area and are dropped.
            double firstMin = Math.max(ownFirstMin, boxes[index][firstAxis]);
            double firstMax = Math.min(ownFirstMax, boxes[index][firstAxis + 3]);
            double secondMin = Math.max(ownSecondMin, boxes[index][secondAxis]);
            double secondMax = Math.min(ownSecondMax, boxes[index][secondAxis + 3]);
            if (!(firstMin < firstMax) || !(secondMin < secondMax)) {
                continue;
            }
            coverage.add(new double[]{firstMin, firstMax, secondMin, secondMax});
            firstCuts.add(firstMin);
            firstCuts.add(firstMax);
            secondCuts.add(secondMin);
            secondCuts.add(secondMax);
        }
        // With no touching neighbour, the face is open.
        if (coverage.isEmpty()) {
            return false;
        }
        // Split the face into a grid at every rectangle edge and require each cell centre to be covered.
        firstCuts = firstCuts.stream().distinct().sorted().toList();
        secondCuts = secondCuts.stream().distinct().sorted().toList();
        // Worked case: a 0..16 cube's high-X face touched by neighbours covering z 0..8 and z
        // 8..16 over y 0..16 gives y cuts {0, 16} and z cuts {0, 8, 16}; the cell centres (8, 4)
        // and (8, 12) each fall inside a rectangle, so the face is covered.
        for (int first = 0; first < firstCuts.size() - 1; first++) {
            for (int second = 0; second < secondCuts.size() - 1; second++) {
                double firstMidpoint = (firstCuts.get(first) + firstCuts.get(first + 1)) / 2.0;
                double secondMidpoint = (secondCuts.get(second) + secondCuts.get(second + 1)) / 2.0;
                // Because every rectangle edge is also a cut, each cell lies wholly inside or
                // wholly outside each rectangle, so testing its centre decides the whole cell.
                boolean covered = coverage.stream().anyMatch(rectangle ->
                        rectangle[0] <= firstMidpoint && firstMidpoint <= rectangle[1]
                                && rectangle[2] <= secondMidpoint && secondMidpoint <= rectangle[3]);
                if (!covered) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks the item model's parent, lighting and all seven display transforms; the expected
     * transforms are recomputed from the spec's visual boxes, not read from the model file.
     */
    private static void validateItemModel(CytetoTrafficBlocks.TrafficSpec spec,
                                          JsonObject root,
                                          List<String> errors) {
        String id = spec.registryId();
        if (!stringEquals(root, "parent", "cyteto_neo:block/" + id)) {
            errors.add("Traffic item model has the wrong parent: " + id);
        }
        if (!stringEquals(root, "gui_light", "front")) {
            errors.add("Traffic item model must use front GUI lighting: " + id);
        }
        if (!root.has("display") || !root.get("display").isJsonObject()) {
            errors.add("Traffic item model has no display transforms: " + id);
            return;
        }
        JsonObject display = root.getAsJsonObject("display");
        if (!display.keySet().equals(ITEM_DISPLAY_CONTEXTS)) {
            errors.add("Traffic item model display contexts differ from the complete seven-context set: "
                    + id);
        }
        // Uses all visual boxes, enclosed ones included, for the item framing bounds.
        double[][] boxes = spec.geometry().visualBoxes();
        double[] lows = {Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY};
        double[] highs = {Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
        for (double[] box : boxes) {
            for (int axis = 0; axis < 3; axis++) {
                lows[axis] = Math.min(lows[axis], box[axis]);
                highs[axis] = Math.max(highs[axis], box[axis + 3]);
            }
        }
        // Scales follow from the largest axis extent: for a 32-unit span, 18/32 = 0.5625 gives
        // third person 0.55, first person and fixed 0.5625, and ground 0.39375; for a 16-unit span
        // the 0.75 cap applies and they become 0.55, 0.65, 0.65 and 0.5.
        double maxSpan = Math.max(highs[0] - lows[0], Math.max(highs[1] - lows[1], highs[2] - lows[2]));
        double framingScale = Math.min(0.75, 18.0 / maxSpan);
        double thirdPersonScale = Math.min(0.55, framingScale);
        double firstPersonScale = Math.min(0.65, framingScale);
        double groundScale = Math.min(0.50, framingScale * 0.70);
        double fixedScale = Math.min(0.65, framingScale);
        // The GUI scale and X/Y offset come from the projected silhouette, not from the axis
        // extents used above.
        GuiTransform guiTransform = guiTransform(boxes);
        validateDisplayTransform(id, display, "thirdperson_righthand",
                new double[]{75.0, 45.0, 0.0}, new double[]{0.0, 2.5, 0.0}, thirdPersonScale, errors);
        validateDisplayTransform(id, display, "thirdperson_lefthand",
                new double[]{75.0, 45.0, 0.0}, new double[]{0.0, 2.5, 0.0}, thirdPersonScale, errors);
        validateDisplayTransform(id, display, "firstperson_righthand",
                new double[]{0.0, 45.0, 0.0}, new double[]{0.0, 0.0, 0.0}, firstPersonScale, errors);
        validateDisplayTransform(id, display, "firstperson_lefthand",
                new double[]{0.0, 45.0, 0.0}, new double[]{0.0, 0.0, 0.0}, firstPersonScale, errors);
        validateDisplayTransform(id, display, "ground",
                new double[]{0.0, 0.0, 0.0}, new double[]{0.0, 3.0, 0.0}, groundScale, errors);
        validateDisplayTransform(id, display, "gui",
                GUI_ROTATION, new double[]{guiTransform.translateX(), guiTransform.translateY(), 0.0},
                guiTransform.scale(), errors);
        // Re-projects with the computed transform to confirm the result lands inside the centred
        // 14x14 area.
        validateGuiSlotBounds(id, boxes, guiTransform, errors);
        validateDisplayTransform(id, display, "fixed",
                new double[]{0.0, 180.0, 0.0}, new double[]{0.0, 0.0, 0.0}, fixedScale, errors);
    }

    /**
     * Projects at scale 1 with no offset, then picks a scale that fits the larger screen extent
     * into 14 units, capped at 0.75, and an offset that moves the silhouette centre to the origin.
     * For a full 0..16 cube the projection spans about 22.63 wide and 25.17 tall, giving scale
     * 14/25.17 ≈ 0.556 and zero offset, since the shape is symmetric.
     */
    private static GuiTransform guiTransform(double[][] boxes) {
        double[] projectedBounds = projectedGuiBounds(boxes, 1.0, 0.0, 0.0);
        double projectedSpan = Math.max(projectedBounds[1] - projectedBounds[0],
                projectedBounds[3] - projectedBounds[2]);
        // An empty box array leaves the bounds infinite, and a zero span would make the division
        // infinite; both cases return an all-zero transform.
        if (!Double.isFinite(projectedSpan) || projectedSpan <= 0.0) {
            return new GuiTransform(0.0, 0.0, 0.0);
        }
        double scale = Math.min(0.75, GUI_SAFE_SPAN / projectedSpan);
        return new GuiTransform(scale,
                -((projectedBounds[0] + projectedBounds[1]) / 2.0) * scale,
                -((projectedBounds[2] + projectedBounds[3]) / 2.0) * scale);
    }

    /**
     * Fails when any projected edge passes ±7 by more than 1.0e-6, which absorbs rounding from the
     * trigonometry.
     */
    private static void validateGuiSlotBounds(String id,
                                             double[][] boxes,
                                             GuiTransform transform,
                                             List<String> errors) {
        double[] bounds = projectedGuiBounds(boxes, transform.scale(),
                transform.translateX(), transform.translateY());
        if (bounds[0] < -GUI_SAFE_HALF_SPAN - 1.0e-6
                || bounds[1] > GUI_SAFE_HALF_SPAN + 1.0e-6
                || bounds[2] < -GUI_SAFE_HALF_SPAN - 1.0e-6
                || bounds[3] > GUI_SAFE_HALF_SPAN + 1.0e-6) {
            errors.add("Traffic item GUI projection exceeds the centered 14x14 slot envelope: " + id);
        }
    }

    // Projects every box corner through the GUI rotation and returns {minX, maxX, minY, maxY} on screen.
    private static double[] projectedGuiBounds(double[][] boxes,
                                               double scale,
                                               double translateX,
                                               double translateY) {
        double minX = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        double xRadians = Math.toRadians(GUI_ROTATION[0]);
        double yRadians = Math.toRadians(GUI_ROTATION[1]);
        double cosX = Math.cos(xRadians);
        double sinX = Math.sin(xRadians);
        double cosY = Math.cos(yRadians);
        double sinY = Math.sin(yRadians);
        // Uses all eight corners of each box; a box's rotated projection reaches its extremes at
        // corners, so these give the exact bounds.
        for (double[] box : boxes) {
            double[] xValues = {box[0], box[3]};
            double[] yValues = {box[1], box[4]};
            double[] zValues = {box[2], box[5]};
            for (double xValue : xValues) {
                for (double yValue : yValues) {
                    for (double zValue : zValues) {
                        // Moves the origin to the block centre (8, 8, 8), so the rotation turns
                        // the model about its middle.
                        double x = xValue - 8.0;
                        double y = yValue - 8.0;
                        double z = zValue - 8.0;
                        // Applies the Y rotation first, then the X rotation; only the screen X and
                        // Y results are kept, and depth is discarded.
                        double yawX = cosY * x + sinY * z;
                        double yawZ = -sinY * x + cosY * z;
                        double projectedX = yawX * scale + translateX;
                        double projectedY = (cosX * y - sinX * yawZ) * scale + translateY;
                        minX = Math.min(minX, projectedX);
                        maxX = Math.max(maxX, projectedX);
                        minY = Math.min(minY, projectedY);
                        maxY = Math.max(maxY, projectedY);
                    }
                }
            }
        }
        return new double[]{minX, maxX, minY, maxY};
    }

    /**
     * Scale and screen offsets for the gui context; its Z translation is always expected to be 0.
     */
    private record GuiTransform(double scale, double translateX, double translateY) {
    }

    /**
     * Looks up one display context, checks that it has exactly rotation, translation and scale,
     * then compares each vector; the vectors are still compared after a wrong field set was
     * reported.
     */
    private static void validateDisplayTransform(String id,
                                                 JsonObject display,
                                                 String context,
                                                 double[] expectedRotation,
                                                 double[] expectedTranslation,
                                                 double expectedScale,
                                                 List<String> errors) {
        JsonElement value = display.get(context);
        if (value == null || !value.isJsonObject()) {
            errors.add("Traffic item model is missing display context " + context + ": " + id);
            return;
        }
        JsonObject transform = value.getAsJsonObject();
        if (!transform.keySet().equals(Set.of("rotation", "translation", "scale"))) {
            errors.add("Traffic item display transform has the wrong fields for " + context + ": " + id);
        }
        validateDisplayVector(id, context, transform, "rotation", expectedRotation, errors);
        validateDisplayVector(id, context, transform, "translation", expectedTranslation, errors);
        // Scale is expected to be uniform, the same value on all three axes.
        validateDisplayVector(id, context, transform, "scale",
                new double[]{expectedScale, expectedScale, expectedScale}, errors);
    }

    /**
     * Accepts the vector only if it has the expected length and each entry is a finite number
     * within ITEM_TRANSFORM_EPSILON of its target; the first bad entry is reported and ends the
     * check, so each vector adds at most one message.
     */
    private static void validateDisplayVector(String id,
                                             String context,
                                             JsonObject transform,
                                             String key,
                                             double[] expected,
                                             List<String> errors) {
        JsonElement value = transform.get(key);
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().size() != expected.length) {
            errors.add("Traffic item display " + context + "." + key
                    + " must contain three values: " + id);
            return;
        }
        JsonArray actual = value.getAsJsonArray();
        for (int index = 0; index < expected.length; index++) {
            JsonElement coordinate = actual.get(index);
            if (!coordinate.isJsonPrimitive()
                    || !coordinate.getAsJsonPrimitive().isNumber()
                    || !Double.isFinite(coordinate.getAsDouble())
                    || Math.abs(coordinate.getAsDouble() - expected[index]) > ITEM_TRANSFORM_EPSILON) {
                errors.add("Traffic item display " + context + "." + key
                        + " differs at index " + index + ": " + id);
                return;
            }
        }
    }

    /**
     * Requires a non-empty faces object whose entries are objects with a primitive texture and a
     * four-number uv within 0..16; face names themselves are not checked.
     */
    private static void validateFaces(String id, int index, JsonObject element, List<String> errors) {
        if (!element.has("faces") || !element.get("faces").isJsonObject()) {
            errors.add("Traffic model element has no faces: " + id + "[" + index + "]");
            return;
        }
        JsonObject faces = element.getAsJsonObject("faces");
        if (faces.isEmpty()) {
            errors.add("Traffic model element has no visible faces: " + id + "[" + index + "]");
            return;
        }
        for (Map.Entry<String, JsonElement> entry : faces.entrySet()) {
            if (!entry.getValue().isJsonObject()) {
                errors.add("Traffic face is not an object: " + id + "[" + index + "]."
                        + entry.getKey());
                continue;
            }
            JsonObject face = entry.getValue().getAsJsonObject();
            // Any JSON primitive passes here, so the texture reference is not resolved against the
            // texture list.
            if (!face.has("texture") || !face.get("texture").isJsonPrimitive()) {
                errors.add("Traffic face has no texture: " + id + "[" + index + "]."
                        + entry.getKey());
            }
            if (!face.has("uv") || !face.get("uv").isJsonArray()
                    || face.getAsJsonArray("uv").size() != 4) {
                errors.add("Traffic face has invalid UV: " + id + "[" + index + "]."
                        + entry.getKey());
                continue;
            }
            // The first out-of-range or non-numeric UV value is reported once for the face and
            // stops its scan.
            for (JsonElement value : face.getAsJsonArray("uv")) {
                if (!value.isJsonPrimitive()
                        || !value.getAsJsonPrimitive().isNumber()
                        || value.getAsDouble() < 0.0
                        || value.getAsDouble() > 16.0) {
                    errors.add("Traffic face UV is outside 0..16: " + id + "["
                            + index + "]." + entry.getKey());
                    break;
                }
            }
        }
    }

    /**
     * Every required texture needs its PNG in the game texture folder and both _n and _s maps in
     * the PBR texture tree.
     */
    private static void validateTextures(Path resourceRoot, Path assetRoot, List<String> errors) {
        Path gameRoot = assetRoot.resolve("textures").resolve("block");
        // Climbs three levels from the resources root to reach the project root; for
        // src/main/resources that is the folder holding src. A path with fewer ancestors leaves
        // projectRoot null.
        Path projectRoot = resourceRoot.getParent();
        if (projectRoot != null) {
            projectRoot = projectRoot.getParent();
        }
        if (projectRoot != null) {
            projectRoot = projectRoot.getParent();
        }
        Path pbrRoot = projectRoot == null ? null
                : projectRoot.resolve("tex")
                .resolve("Cyteto-PBR")
                .resolve("assets")
                .resolve("cyteto_neo")
                .resolve("textures")
                .resolve("block");
        for (String texture : REQUIRED_TEXTURES) {
            if (!Files.isRegularFile(gameRoot.resolve(texture + ".png"))) {
                errors.add("Missing approved traffic texture: " + texture);
            }
            // Without a project root, every texture is reported as missing its companion maps.
            if (pbrRoot == null
                    || !Files.isRegularFile(pbrRoot.resolve(texture + "_n.png"))
                    || !Files.isRegularFile(pbrRoot.resolve(texture + "_s.png"))) {
                errors.add("Missing approved traffic PBR normal/specular companion maps: " + texture);
            }
        }
    }

    /**
     * Reads a UTF-8 JSON file that must hold a top-level object; a missing file, a non-object
     * root, a read failure or a parse error each add one message and return null, so callers need
     * only a null check.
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
     * Parses from and to into one six-value box {fromX, fromY, fromZ, toX, toY, toZ}; returns null
     * when either is absent, is not an array, is not of length three, or holds an entry that
     * cannot be read as a number.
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
        try {
            for (int axis = 0; axis < 3; axis++) {
                box[axis] = from.get(axis).getAsDouble();
                box[axis + 3] = to.get(axis).getAsDouble();
            }
        } catch (RuntimeException ignored) {
            return null;
        }
        return box;
    }

    /**
     * Boxes overlap only with positive extent on every axis; touching faces give zero, so x 0..8
     * and 8..16 yield 8 - 8 = 0, which is not an overlap.
     */
    private static boolean overlap(double[] first, double[] second) {
        for (int axis = 0; axis < 3; axis++) {
            double overlap = Math.min(first[axis + 3], second[axis + 3])
                    - Math.max(first[axis], second[axis]);
            if (overlap <= 0.0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only when key exists and holds a JSON string equal to expected; a number or a missing
     * key gives false without throwing.
     */
    private static boolean stringEquals(JsonObject object, String key, String expected) {
        return object.has(key)
                && object.get(key).isJsonPrimitive()
                && object.get(key).getAsJsonPrimitive().isString()
                && expected.equals(object.get(key).getAsString());
    }
}
