/*
 * Runs three in-game tests against the physics block registry. The first checks that the
 * registered blocks keep their counts, ID order, full-cube collision and the block class their
 * family calls for. The second reads bundled JSON mass data and compares it with each spec's
 * units. The third checks the Sable version rule and that buoyancy blocks use the bridge class
 * only when the bridge is enabled. All three use the same empty template, and two of them share
 * the isFullBlock helper.
 */
package com.cyteto.neo.gametest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cyteto.neo.compat.sable.CytetoSableBuoyancyFactory;
import com.cyteto.neo.registry.CytetoPhysicsBlocks;
import com.cyteto.neo.world.level.block.CytetoBuoyancyBlock;
import com.cyteto.neo.world.level.block.CytetoDirectionalBlock;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

@PrefixGameTestTemplate(false)
public final class CytetoPhysicsGameTests {
    private static final String EMPTY_TEMPLATE_PATH = "empty";
    /**
     * Relative to the test structure; it is turned into a world position with absolutePos before
     * the collision query.
     */
    private static final BlockPos TEST_POS = new BlockPos(1, 2, 1);

    private CytetoPhysicsGameTests() {
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void physicsRegistryAndSableBuoyancy(GameTestHelper helper) {
        // The family counts add up to the total (9 + 6 + 8 = 23), and 23 consecutive IDs starting
        // at 21576 end at 21598.
        helper.assertTrue(CytetoPhysicsBlocks.SPECS.size() == 23
                        && CytetoPhysicsBlocks.ALL.size() == 23
                        && CytetoPhysicsBlocks.COUNTERWEIGHTS.size() == 9
                        && CytetoPhysicsBlocks.BUOYANCY.size() == 6
                        && CytetoPhysicsBlocks.WIND_SAILS.size() == 8,
                "Physics registry must retain the 21576..21598 9/6/8 matrix");
        // SPECS and ALL are walked in parallel, so index i must hold ID 21576 + i in both lists;
        // for example, index 3 expects the spec ID and the holder path to both be "21579".
        for (int index = 0; index < CytetoPhysicsBlocks.SPECS.size(); index++) {
            CytetoPhysicsBlocks.PhysicsSpec spec = CytetoPhysicsBlocks.SPECS.get(index);
            var holder = CytetoPhysicsBlocks.ALL.get(index);
            helper.assertTrue(spec.registryId().equals(Integer.toString(21576 + index))
                            && spec.registryId().equals(holder.getId().getPath()),
                    "Physics ID/spec order drifted at index " + index);
            Block block = holder.get();
            BlockState defaultState = block.defaultBlockState();
            // The default state is placed at the test position, and its collision shape is then
            // queried at that same absolute position with an empty context.
            helper.setBlock(TEST_POS, defaultState);
            helper.assertTrue(isFullBlock(defaultState.getCollisionShape(
                            helper.getLevel(),
                            helper.absolutePos(TEST_POS),
                            CollisionContext.empty())),
                    "Physics collision must be a complete block: " + spec.registryId());
            // Any family other than buoyancy or wind sail falls to the last branch, which requires
            // exactly Block.class, so even a subclass fails there.
            if (spec.family() == CytetoPhysicsBlocks.PhysicsFamily.BUOYANCY) {
                helper.assertTrue(block instanceof CytetoBuoyancyBlock,
                        "Buoyancy block did not use the Sable-capable factory: " + spec.registryId());
                helper.assertTrue(((CytetoBuoyancyBlock) block).capacityUnits() == spec.units(),
                        "Buoyancy capacity drifted: " + spec.registryId());
            } else if (spec.family() == CytetoPhysicsBlocks.PhysicsFamily.WIND_SAIL) {
                helper.assertTrue(block instanceof CytetoDirectionalBlock,
                        "Wind sail must remain directional: " + spec.registryId());
                CytetoDirectionalBlock sail = (CytetoDirectionalBlock) block;
                // Only the four horizontal facings are checked, and the shape comes from shapeFor
                // rather than from the state's collision shape.
                for (Direction facing : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) {
                    BlockState state = sail.defaultBlockState().setValue(CytetoDirectionalBlock.FACING, facing);
                    VoxelShape shape = sail.shapeFor(state);
                    helper.assertTrue(isFullBlock(shape),
                            "Wind sail collision must be a complete block: " + spec.registryId() + " " + facing);
                }
            } else {
                helper.assertTrue(block.getClass() == Block.class,
                        "Counterweight must remain an ordinary block: " + spec.registryId());
            }
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void sableMassDataContract(GameTestHelper helper) {
        // Reads the first COUNTERWEIGHTS.size() entries of SPECS, which is nine per the registry
        // test, so IDs 21576 through 21584.
        for (int index = 0; index < CytetoPhysicsBlocks.COUNTERWEIGHTS.size(); index++) {
            CytetoPhysicsBlocks.PhysicsSpec spec = CytetoPhysicsBlocks.SPECS.get(index);
            // Classpath lookup; for index 0 this is
            // "/data/cyteto_neo/physics_block_properties/21576.json".
            String resourcePath = "/data/cyteto_neo/physics_block_properties/" + spec.registryId() + ".json";
            try (InputStream stream = CytetoPhysicsGameTests.class.getResourceAsStream(resourcePath)) {
                helper.assertTrue(stream != null, "Missing Sable mass data resource " + resourcePath);
                // Stops the method before a null stream can reach the parser if the failed
                // assertion did not already end the test.
                if (stream == null) {
                    return;
                }
                JsonObject root = JsonParser.parseReader(
                        new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject properties = root.getAsJsonObject("properties");
                // The file must have exactly these three top-level keys and one property.
                // Double.compare demands an exact match, so a spec with 4 units needs a mass of
                // 4.0.
                helper.assertTrue(root.keySet().equals(Set.of("priority", "selector", "properties"))
                                && root.get("priority").getAsInt() == 2000
                                && ("cyteto_neo:" + spec.registryId()).equals(root.get("selector").getAsString())
                                && properties.keySet().equals(Set.of("sable:mass"))
                                && Double.compare(properties.get("sable:mass").getAsDouble(), spec.units()) == 0,
                        "Sable mass data drifted for " + spec.registryId());
            } catch (Exception exception) {
                // Malformed JSON, a missing "properties" object and failed assertions inside the
                // try all land here, because assertion failures are runtime exceptions. Each is
                // reported through fail together with its message.
                helper.fail("Cannot decode Sable mass data for " + spec.registryId() + ": " + exception.getMessage());
                return;
            }
        }
        helper.succeed();
    }

    @GameTest(templateNamespace = "cyteto_neo", template = EMPTY_TEMPLATE_PATH, timeoutTicks = 200)
    public static void optionalSableVersionBoundary(GameTestHelper helper) {
        // This is false when no "sable" mod is loaded, and also when its version string is
        // anything other than exactly "2.0.3".
        boolean sable203 = ModList.get().getModContainerById("sable")
                .map(container -> "2.0.3".equals(container.getModInfo().getVersion().toString()))
                .orElse(false);
        helper.assertTrue(CytetoSableBuoyancyFactory.isPreparedForBlockRegistration(),
                "Sable factory must resolve before DeferredRegister invokes its block suppliers");
        // Matching is by exact string, so null, an older release and a build-metadata suffix are
        // all rejected.
        helper.assertTrue(!CytetoSableBuoyancyFactory.supportsSable203(null)
                        && !CytetoSableBuoyancyFactory.supportsSable203("2.0.2")
                        && CytetoSableBuoyancyFactory.supportsSable203("2.0.3")
                        && !CytetoSableBuoyancyFactory.supportsSable203("2.0.3+build.1"),
                "Sable factory must accept only the exact 2.0.3 compatibility version");
        boolean bridgeEnabled = CytetoSableBuoyancyFactory.isSable203BridgeEnabled();
        // This encodes an implication: an enabled bridge requires Sable 2.0.3, while a disabled
        // bridge passes whatever Sable version is present.
        helper.assertTrue(!bridgeEnabled || sable203,
                "Sable bridge cannot be enabled when Sable 2.0.3 is not loaded");
        for (var holder : CytetoPhysicsBlocks.BUOYANCY) {
            Block block = holder.get();
            if (!bridgeEnabled) {
                // The class must match exactly, so a subclass fails; selectedMode is added to the
                // message to show which path the factory chose.
                helper.assertTrue(block.getClass() == CytetoBuoyancyBlock.class,
                        "Unsupported Sable or bridge fallback must use the ordinary buoyancy block: "
                                + holder.getId() + " (" + CytetoSableBuoyancyFactory.selectedMode() + ")");
                continue;
            }
            // The bridge class is compared by its name string, so this test needs no compile-time
            // reference to that class.
            helper.assertTrue(block.getClass().getName().equals(
                            "com.cyteto.neo.compat.sable.CytetoSable203BuoyancyBlock"),
                    "Sable 2.0.3 must use the bridge for every buoyancy block: " + holder.getId());
        }
        for (var holder : CytetoPhysicsBlocks.WIND_SAILS) {
            helper.assertTrue(holder.get().getClass() == CytetoDirectionalBlock.class,
                    "Wind sails remain decorative directional blocks and are not propulsion blocks: "
                            + holder.getId());
        }
        helper.succeed();
    }

    /**
     * Returns true only when the shape yields exactly one box spanning 0 to 1 on every axis,
     * compared with exact double equality. An empty shape, or several boxes that together fill the
     * cube, return false.
     */
    private static boolean isFullBlock(VoxelShape shape) {
        List<AABB> boxes = shape.toAabbs();
        if (boxes.size() != 1) {
            return false;
        }
        AABB box = boxes.getFirst();
        return box.minX == 0.0D && box.minY == 0.0D && box.minZ == 0.0D
                && box.maxX == 1.0D && box.maxY == 1.0D && box.maxZ == 1.0D;
    }
}
