package com.cyteto.neo.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyteto.neo.registry.CytetoSidewalkBlocks;
import com.cyteto.neo.world.level.block.CytetoDirectionalSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureBlock;
import com.cyteto.neo.world.level.block.CytetoSidewalkFixtureProfile;
import com.cyteto.neo.world.level.block.CytetoSidewalkProfileBlock;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;

public final class CytetoResourceValidationProvider implements DataProvider
{
    private static final int SIDEWALK_ID_START = 10_486;
    private static final int SIDEWALK_ID_END = 10_564;
    private static final int SIDEWALK_BLOCK_COUNT = 51;
    private static final int SIDEWALK_FIXTURE_COUNT = 28;
    private static final int SIDEWALK_TOTAL_COUNT = SIDEWALK_BLOCK_COUNT + SIDEWALK_FIXTURE_COUNT;
    private static final int SIDEWALK_FIXTURE_PROFILE_COUNT = 26;
    private static final int SIDEWALK_TEMPLATE_COUNT = 3 + 6 + SIDEWALK_FIXTURE_PROFILE_COUNT;

    private static final class Validator
    {
        private final Path assetRoot;
        private final List<String> errors = new ArrayList<>();

        private void validateSidewalkResources() throws IOException
        {
            this.require(SIDEWALK_ID_START <= SIDEWALK_ID_END,
                "Sidewalk matrix must span 10486-10564 with 51 blocks and 28 fixtures");
            this.require(CytetoSidewalkBlocks.SPECS.size() == SIDEWALK_BLOCK_COUNT,
                "Expected 51 sidewalk block specs");
            this.require(CytetoSidewalkBlocks.BLOCKS.size() == SIDEWALK_BLOCK_COUNT &&
                    CytetoSidewalkBlocks.FIXTURE_SPECS.size() == SIDEWALK_FIXTURE_COUNT &&
                    CytetoSidewalkBlocks.FIXTURES.size() == SIDEWALK_FIXTURE_COUNT &&
                    CytetoSidewalkBlocks.ALL.size() == SIDEWALK_TOTAL_COUNT,
                "Sidewalk series must contain 51 blocks plus 28 grounded fixtures");
            this.require(CytetoSidewalkBlocks.PAVING.size() == 16 &&
                    CytetoSidewalkBlocks.ACCESSIBILITY.size() == 2 &&
                    CytetoSidewalkBlocks.CURBS.size() == 12 &&
                    CytetoSidewalkBlocks.DRAINAGE.size() == 10 &&
                    CytetoSidewalkBlocks.UTILITIES.size() == 9 &&
                    CytetoSidewalkBlocks.TREE_AND_SAFETY.size() == 30,
                "Sidewalk categories must preserve the approved 79-block matrix");

            // IDs are collected as a set, so any duplicate path leaves fewer than 79 entries and
            // fails the uniqueness check.
            final var ids = new java.util.TreeSet<String>();
            CytetoSidewalkBlocks.ALL.forEach(block -> ids.add(block.getId().getPath()));
            this.require(ids.size() == SIDEWALK_TOTAL_COUNT, "Sidewalk registry IDs are not unique");
            // Registry paths are the decimal numbers themselves, and 10486..10564 inclusive is
            // exactly 79 values. With 79 unique IDs, none can fall outside this range.
            for (var id = SIDEWALK_ID_START; id <= SIDEWALK_ID_END; id++)
            {
                this.require(ids.contains(Integer.toString(id)), "Missing sidewalk registry ID " + id);
            }

            final var declaredProfiles = CytetoSidewalkFixtureProfile.values();
            this.require(declaredProfiles.length == SIDEWALK_FIXTURE_PROFILE_COUNT,
                "Expected 26 declared sidewalk fixture profiles");
            final var declaredFixtureProfiles = new java.util.TreeSet<String>();
            for (final var profile : declaredProfiles)
            {
                this.require(declaredFixtureProfiles.add(profile.serializedName()),
                    "Duplicate sidewalk fixture profile name: " + profile.serializedName());
                this.validateSidewalkFixtureGeometry("source sidewalk fixture profile " + profile.serializedName(),
                    profile.boxes());
            }

            final var expectedTemplates = new java.util.TreeSet<>(Set.of(
                "surface_full", "tactile_guiding", "tactile_warning"));
            // SPECS and BLOCKS are read by the same index, so both lists must keep the same order;
            // the registry ID check below catches any drift.
            for (var index = 0; index < CytetoSidewalkBlocks.SPECS.size(); index++)
            {
                final var spec = CytetoSidewalkBlocks.SPECS.get(index);
                final var block = CytetoSidewalkBlocks.BLOCKS.get(index).get();
                this.require(CytetoSidewalkBlocks.BLOCKS.get(index).getId().getPath()
                        .equals(spec.registryId()),
                    "Sidewalk registry ID drifted for " + spec.alias());
                // No block may carry a property named half or type, which are the names slab
                // blocks use.
                this.require(block.defaultBlockState().getProperties().stream()
                        .noneMatch(property -> property.getName().equals("half") ||
                            property.getName().equals("type")),
                    "Sidewalk block exposes an obsolete slab state: " + spec.registryId());
                this.validateSidewalkRuntimeType(spec, block);
                this.validateSidewalkBlockstate(spec);
                this.validateSidewalkModel(spec);
                // The template set starts with the three base/tactile names, and profile blocks
                // add their own profile templates. The total of 35 assumes six distinct profiles
                // across these blocks.
                if (spec.kind() == CytetoSidewalkBlocks.SidewalkKind.PROFILE)
                {
                    expectedTemplates.add(spec.profile().serializedName());
                }
            }

            final var usedFixtureProfiles = new java.util.TreeSet<String>();
            for (var index = 0; index < CytetoSidewalkBlocks.FIXTURE_SPECS.size(); index++)
            {
                final var spec = CytetoSidewalkBlocks.FIXTURE_SPECS.get(index);
                final var fixture = CytetoSidewalkBlocks.FIXTURES.get(index).get();
                this.require(fixture instanceof CytetoSidewalkFixtureBlock,
                    "Sidewalk fixture has the wrong runtime type: " + spec.registryId());
                this.require(fixture.defaultBlockState().getProperties().stream()
                        .noneMatch(property -> property.getName().equals("half") ||
                            property.getName().equals("type")),
                    "Sidewalk fixture must not expose a slab state: " + spec.registryId());
                this.validateSidewalkFixtureBlockstate(spec);
                this.validateSidewalkFixtureModel(spec);
                usedFixtureProfiles.add(spec.profile().serializedName());
                expectedTemplates.add("fixture_" + spec.profile().serializedName());
            }
            // Fixtures may share a profile, but every one of the 26 declared profiles must be used
            // by at least one fixture.
            this.require(usedFixtureProfiles.size() == SIDEWALK_FIXTURE_PROFILE_COUNT,
                "Expected 26 unique sidewalk fixture profiles");
            this.compareSets("declared/used sidewalk fixture profiles", declaredFixtureProfiles,
                usedFixtureProfiles);
            this.require(expectedTemplates.size() == SIDEWALK_TEMPLATE_COUNT,
                "Expected 35 sidewalk templates: three base/tactile, six profiles, and 26 fixtures");

            final var templateRoot = this.assetRoot.resolve("models").resolve("block")
                .resolve("templates").resolve("sidewalk");
            // Every file in the template folder must match an expected template exactly, so stray
            // or missing template files are both reported.
            this.compareSets("sidewalk profile template files", expectedTemplates,
                directFileStems(templateRoot));
            for (final var profile : declaredProfiles)
            {
                this.validateSidewalkFixtureTemplate(templateRoot, profile);
            }
            this.validateTactileTemplate(templateRoot, "tactile_guiding", true);
            this.validateTactileTemplate(templateRoot, "tactile_warning", false);
            this.validateSidewalkTextures();
        }

        private void validateTactileTemplate(Path templateRoot, String name, boolean guiding)
        {
            final var path = templateRoot.resolve(name + ".json");
            final var root = this.jsonObject(path, "raised tactile template");
            if (root == null || !root.has("elements") || !root.get("elements").isJsonArray())
            {
                return;
            }
            final var elements = root.getAsJsonArray("elements");
            // A guiding tile has one row of 8 strips, and a warning tile has an 8 by 8 grid of 64
            // studs. Element 0 is the base cube, so the array must hold 9 or 65 elements.
            final var raisedCount = guiding ? 8 : 8 * 8;
            this.require(elements.size() == raisedCount + 1,
                "Raised tactile template has the wrong element count: " + name);
            // Every later index assumes this exact layout, so the check stops here after reporting
            // a count mismatch instead of reading past the end.
            if (elements.size() != raisedCount + 1)
            {
                return;
            }

            final var base = elements.get(0).getAsJsonObject();
            this.require(doubleArrayEquals(base, "from", 0.0, 0.0, 0.0) &&
                    doubleArrayEquals(base, "to", 16.0, 16.0, 16.0),
                "Raised tactile template base must remain a complete cube: " + name);
            for (var index = 0; index < raisedCount; index++)
            {
                final var element = elements.get(index + 1).getAsJsonObject();
                final var column = index % 8;
                final var row = guiding ? 0 : index / 8;
                // The cells are on a 2-unit pitch, and each raised part is 1.5 wide with a 0.25
                // margin on each side. Example: column 3 runs from 6.25 to 7.75.
                final var x1 = 0.25 + 2.0 * column;
                final var x2 = 1.75 + 2.0 * column;
                // Guiding strips run the full depth from 0 to 16 on z, while warning studs use the
                // same 2-unit pitch on z as on x.
                final var z1 = guiding ? 0.0 : 0.25 + 2.0 * row;
                final var z2 = guiding ? 16.0 : 1.75 + 2.0 * row;
                // Raised parts sit on top of the full cube, from y 16 to 17.25, so they stick out
                // of the block by 1.25.
                this.require(doubleArrayEquals(element, "from", x1, 16.0, z1) &&
                        doubleArrayEquals(element, "to", x2, 17.25, z2),
                    "Raised tactile element is not centered at " + name + " index " + index);
                if (element.has("faces") && element.get("faces").isJsonObject())
                {
                    final var faces = element.getAsJsonObject("faces");
                    final var up = faces.has("up") && faces.get("up").isJsonObject()
                        ? faces.getAsJsonObject("up") : null;
                    // The top face UV must equal the element's x and z footprint, so the texture
                    // lines up with the geometry on every strip and stud.
                    this.require(up != null && doubleArrayEquals(up, "uv", x1, z1, x2, z2),
                        "Raised tactile top UV is not aligned with its geometry: " + name
                            + " index " + index);
                    if (guiding)
                    {
                        // Strips reach both the north and south block edges, so their end faces
                        // must cull against neighbouring tiles in a continuous run.
                        this.require(faces.has("north") && faces.get("north").isJsonObject() &&
                                stringPropertyEquals(faces.getAsJsonObject("north"), "cullface", "north") &&
                                faces.has("south") && faces.get("south").isJsonObject() &&
                                stringPropertyEquals(faces.getAsJsonObject("south"), "cullface", "south"),
                            "Guiding tactile strip ends must cull across block joins at index " + index);
                    }
                }
                else
                {
                    this.errors.add("Raised tactile element has no faces: " + name + " index " + index);
                }
            }
        }

        private void validateSidewalkRuntimeType(
            CytetoSidewalkBlocks.SidewalkSpec spec,
            net.minecraft.world.level.block.Block block)
        {
            switch (spec.kind())
            {
                case PLANE -> this.require(block instanceof CytetoSidewalkBlock,
                    "Flat sidewalk block has the wrong runtime type: " + spec.registryId());
                case DIRECTIONAL_PLANE -> this.require(block instanceof CytetoDirectionalSidewalkBlock,
                    "Directional sidewalk block has the wrong runtime type: " + spec.registryId());
                case PROFILE -> this.require(block instanceof CytetoSidewalkProfileBlock,
                    "Profile sidewalk block has the wrong runtime type: " + spec.registryId());
            }
        }

        private void validateSidewalkBlockstate(CytetoSidewalkBlocks.SidewalkSpec spec)
        {
            final var id = spec.registryId();
            final var path = this.assetRoot.resolve("blockstates").resolve(id + ".json");
            final var root = this.jsonObject(path, "sidewalk blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject())
            {
                this.errors.add("Sidewalk blockstate has no variants object: " + this.relative(path));
                return;
            }
            final var variants = root.getAsJsonObject("variants");
            // The whole blockstate text is searched, so any appearance of these substrings fails
            // the check, even inside a model path.
            this.require(!root.toString().contains("half=") && !root.toString().contains("type="),
                "Sidewalk blockstate must not declare slab states: " + id);
            final var expectedKeys = new java.util.TreeSet<String>();
            // Only PLANE blocks have the single empty-key variant; both DIRECTIONAL_PLANE and
            // PROFILE blocks need all four facing variants.
            final var directional = spec.kind() != CytetoSidewalkBlocks.SidewalkKind.PLANE;
            if (!directional)
            {
                expectedKeys.add("");
                this.validateSidewalkVariant(variants, "", id, 0, id);
            }
            else
            {
                for (final var facing : List.of("north", "east", "south", "west"))
                {
                    final var rotation = sidewalkRotation(facing);
                    final var key = "facing=" + facing;
                    expectedKeys.add(key);
                    this.validateSidewalkVariant(variants, key, id, rotation, id);
                }
            }
            this.compareSets("sidewalk blockstate variants for " + id, expectedKeys, variants.keySet());
        }

        private void validateSidewalkVariant(
            JsonObject variants,
            String key,
            String modelName,
            int rotation,
            String registryId)
        {
            final var element = variants.get(key);
            if (element == null || !element.isJsonObject())
            {
                this.errors.add("Sidewalk blockstate variant is not an object: " + registryId + " " + key);
                return;
            }
            final var variant = element.getAsJsonObject();
            this.require(stringPropertyEquals(variant, "model", "cyteto_neo:block/" + modelName),
                "Sidewalk blockstate points at the wrong model: " + registryId + " " + key);
            // A missing y rotation counts as 0, which the north variant and plain blocks expect.
            this.require(intPropertyOrDefault(variant, "y", 0) == rotation,
                "Sidewalk blockstate has the wrong Y rotation: " + registryId + " " + key);
        }

        private void validateSidewalkModel(CytetoSidewalkBlocks.SidewalkSpec spec)
        {
            final var path = this.assetRoot.resolve("models").resolve("block")
                .resolve(spec.registryId() + ".json");
            final var model = this.jsonObject(path, "sidewalk block model");
            if (model == null)
            {
                return;
            }
            final String expectedParent;
            if (spec.kind() == CytetoSidewalkBlocks.SidewalkKind.PROFILE)
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/" +
                    spec.profile().serializedName();
            }
            else if (spec.alias().equals("tactile_guiding") || spec.alias().equals("tactile_warning"))
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/" + spec.alias();
            }
            else
            {
                expectedParent = "cyteto_neo:block/templates/sidewalk/surface_full";
            }
            this.require(stringPropertyEquals(model, "parent", expectedParent),
                "Sidewalk model has the wrong parent: " + this.relative(path));
        }

        private void validateSidewalkFixtureBlockstate(CytetoSidewalkBlocks.FixtureSpec spec)
        {
            final var id = spec.registryId();
            final var path = this.assetRoot.resolve("blockstates").resolve(id + ".json");
            final var root = this.jsonObject(path, "sidewalk fixture blockstate");
            if (root == null || !root.has("variants") || !root.get("variants").isJsonObject())
            {
                this.errors.add("Sidewalk fixture blockstate has no variants object: " + this.relative(path));
                return;
            }
            final var variants = root.getAsJsonObject("variants");
            final var expectedKeys = new java.util.TreeSet<String>();
            for (final var facing : List.of("north", "east", "south", "west"))
            {
                final var key = "facing=" + facing;
                expectedKeys.add(key);
                this.validateSidewalkVariant(variants, key, id, sidewalkRotation(facing), id);
            }
            this.compareSets("sidewalk fixture blockstate variants for " + id, expectedKeys, variants.keySet());
        }

        private void validateSidewalkFixtureModel(CytetoSidewalkBlocks.FixtureSpec spec)
        {
            final var path = this.assetRoot.resolve("models").resolve("block")
                .resolve(spec.registryId() + ".json");
            final var model = this.jsonObject(path, "sidewalk fixture block model");
            if (model != null)
            {
                final var expectedParent = "cyteto_neo:block/templates/sidewalk/fixture_"
                    + spec.profile().serializedName();
                this.require(stringPropertyEquals(model, "parent", expectedParent),
                    "Sidewalk fixture model has the wrong parent: " + this.relative(path));
            }
        }

        private void validateSidewalkFixtureTemplate(
            Path templateRoot,
            CytetoSidewalkFixtureProfile profile)
        {
            final var path = templateRoot.resolve("fixture_" + profile.serializedName() + ".json");
            final var root = this.jsonObject(path, "sidewalk fixture template");
            if (root == null || !root.has("elements") || !root.get("elements").isJsonArray())
            {
                this.errors.add("Sidewalk fixture template has no elements array: " + this.relative(path));
                return;
            }
            final var expectedBoxes = profile.boxes();
            final var elements = root.getAsJsonArray("elements");
            this.require(elements.size() == expectedBoxes.length,
                "Sidewalk fixture template element count differs from source profile: " +
                    profile.serializedName());
            // Entries that are not objects or cannot be read stay null here. In that case the
            // geometry check is skipped, because its coordinate errors would repeat what was
            // already reported.
            final var templateBoxes = new double[elements.size()][];
            var allElementsValid = true;
            for (var index = 0; index < elements.size(); index++)
            {
                final var element = elements.get(index);
                if (!element.isJsonObject())
                {
                    this.errors.add("Sidewalk fixture template element is not an object: " +
                        profile.serializedName() + " index " + index);
                    allElementsValid = false;
                    continue;
                }
                final var object = element.getAsJsonObject();
                final var box = readSidewalkFixtureTemplateBox(object, profile.serializedName(), index);
                templateBoxes[index] = box;
                if (box == null)
                {
                    allElementsValid = false;
                    continue;
                }
                // The template may have more elements than the profile after a count mismatch, so
                // extra elements are only checked for geometry, not against the source.
                if (index < expectedBoxes.length)
                {
                    final var expected = expectedBoxes[index];
                    this.require(doubleArrayEquals(object, "from", expected[0], expected[1], expected[2]) &&
                            doubleArrayEquals(object, "to", expected[3], expected[4], expected[5]),
                        "Sidewalk fixture template element differs from source profile: " +
                            profile.serializedName() + " index " + index);
                }
            }
            if (allElementsValid)
            {
                this.validateSidewalkFixtureGeometry("sidewalk fixture template " + profile.serializedName(),
                    templateBoxes);
            }
        }

        private double[] readSidewalkFixtureTemplateBox(
            JsonObject element,
            String profileName,
            int index)
        {
            if (!element.has("from") || !element.get("from").isJsonArray() ||
                !element.has("to") || !element.get("to").isJsonArray())
            {
                this.errors.add("Sidewalk fixture template element lacks from/to arrays: " +
                    profileName + " index " + index);
                return null;
            }
            final var from = element.getAsJsonArray("from");
            final var to = element.getAsJsonArray("to");
            if (from.size() != 3 || to.size() != 3)
            {
                this.errors.add("Sidewalk fixture template from/to arrays must contain three coordinates: " +
                    profileName + " index " + index);
                return null;
            }
            try
            {
                return new double[]
                {
                    from.get(0).getAsDouble(), from.get(1).getAsDouble(), from.get(2).getAsDouble(),
                    to.get(0).getAsDouble(), to.get(1).getAsDouble(), to.get(2).getAsDouble()
                };
            }
            catch (RuntimeException exception)
            {
                this.errors.add("Sidewalk fixture template has non-numeric coordinates: " +
                    profileName + " index " + index);
                return null;
            }
        }

        private void validateSidewalkFixtureGeometry(String label, double[][] boxes)
        {
            // Profile boxes and template boxes are both checked here, so a null or empty array is
            // reported as a normal error instead of throwing.
            this.require(boxes != null && boxes.length > 0, label + " has no boxes");
            if (boxes == null || boxes.length == 0)
            {
                return;
            }
            var allBoxesValid = true;
            for (var index = 0; index < boxes.length; index++)
            {
                final var box = boxes[index];
                final var coordinateCountValid = box != null && box.length == 6;
                this.require(coordinateCountValid, label + " box " + index + " must contain six coordinates");
                if (!coordinateCountValid)
                {
                    allBoxesValid = false;
                    continue;
                }
                var finite = true;
                for (final var coordinate : box)
                {
                    finite &= Double.isFinite(coordinate);
                }
                this.require(finite, label + " box " + index + " contains a non-finite coordinate");
                // Each box is laid out as minX, minY, minZ, maxX, maxY, maxZ. Every max must be
                // strictly greater than its min, so a flat zero-thickness box is rejected.
                final var positiveSize = box[0] < box[3] && box[1] < box[4] && box[2] < box[5];
                this.require(positiveSize, label + " box " + index + " has no positive volume");
                // Bounds are in model units, where one block spans 0 to 16 on every axis; touching
                // 0 or 16 is allowed.
                final var insideBlock = box[0] >= 0.0 && box[1] >= 0.0 && box[2] >= 0.0
                    && box[3] <= 16.0 && box[4] <= 16.0 && box[5] <= 16.0;
                this.require(insideBlock, label + " box " + index + " escapes 0..16");
                allBoxesValid &= finite && positiveSize && insideBlock;
            }
            // The overlap and connectivity checks index six coordinates and compare them
            // numerically, so they only run once every box is known to be well formed, finite,
            // non-empty and inside the block.
            if (!allBoxesValid)
            {
                return;
            }

            for (var first = 0; first < boxes.length; first++)
            {
                for (var second = first + 1; second < boxes.length; second++)
                {
                    this.require(!sidewalkFixtureBoxesOverlap(boxes[first], boxes[second]),
                        label + " boxes " + first + " and " + second + " overlap with positive volume");
                }
            }

            final var connected = new boolean[boxes.length];
            var connectedCount = 0;
            for (var index = 0; index < boxes.length; index++)
            {
                // Only boxes whose bottom face sits exactly at y 0.0 seed the ground set; a box
                // starting at 0.001 is not grounded by itself and must reach the ground through
                // neighbours.
                if (boxes[index][1] == 0.0)
                {
                    connected[index] = true;
                    connectedCount++;
                }
            }
            this.require(connectedCount > 0, label + " has no ground-contacting box");
            // Spread ground contact through boxes that share a face until nothing changes.
            boolean changed;
            // Each pass marks any box that shares a face with an already grounded box, and passes
            // repeat until one adds nothing, so a chain of n boxes needs at most n passes.
            // Example: a post at y 0..8 grounds a cap at y 8..10 resting on it, and a third pass
            // would ground an arm touching only the cap.
            do
            {
                changed = false;
                for (var candidate = 0; candidate < boxes.length; candidate++)
                {
                    if (connected[candidate])
                    {
                        continue;
                    }
                    for (var support = 0; support < boxes.length; support++)
                    {
                        if (connected[support] && sidewalkFixtureBoxesSharePositiveAreaFace(
                            boxes[candidate], boxes[support]))
                        {
                            connected[candidate] = true;
                            connectedCount++;
                            changed = true;
                            break;
                        }
                    }
                }
            }
            while (changed);
            // This also fails when no box touches the ground, so a floating fixture reports both
            // the ground error and this connectivity error.
            this.require(connectedCount == boxes.length,
                label + " is not connected to the ground through positive-area shared faces");
        }

        /**
         * The overlap must be strictly positive on all three axes, so boxes that only touch at a
         * face, edge or corner are not counted as overlapping.
         */
        private static boolean sidewalkFixtureBoxesOverlap(double[] first, double[] second)
        {
            return overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
        }

        /**
         * Two boxes share a face only when a max edge equals the other's min edge exactly on one
         * axis and their extents overlap with positive length on both other axes. Touching only
         * along an edge or at a corner does not count, so an L-shape joined only at a corner stays
         * unconnected.
         */
        private static boolean sidewalkFixtureBoxesSharePositiveAreaFace(double[] first, double[] second)
        {
            final var xFace = (first[3] == second[0] || second[3] == first[0])
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
            final var yFace = (first[4] == second[1] || second[4] == first[1])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[2], first[5], second[2], second[5]) > 0.0;
            final var zFace = (first[5] == second[2] || second[5] == first[2])
                && overlapLength(first[0], first[3], second[0], second[3]) > 0.0
                && overlapLength(first[1], first[4], second[1], second[4]) > 0.0;
            return xFace || yFace || zFace;
        }

        /**
         * A positive result is the shared length of the two intervals; zero means they only touch,
         * and a negative value means a gap. Example: 2..6 and 4..10 give 6 - 4 = 2.
         */
        private static double overlapLength(double firstMin, double firstMax, double secondMin, double secondMax)
        {
            return Math.min(firstMax, secondMax) - Math.max(firstMin, secondMin);
        }
    }
}
