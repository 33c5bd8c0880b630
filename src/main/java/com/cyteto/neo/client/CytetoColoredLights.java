/*
 * Every 10 client ticks, scans LED blocks within 32 blocks of the player, groups them into
 * clusters, and sends the 48 nearest clusters to a light bridge. The bridge is chosen lazily on
 * the first tick. It is a no-op disabled bridge unless veil is loaded and iris is not, in which
 * case the Veil bridge class is loaded by reflection. A failure while linking, syncing or clearing
 * switches to the disabled bridge for the rest of the session, closes the failed bridge and logs
 * one warning. Changing level or logging out clears the shown lights by syncing an empty list.
 */
package com.cyteto.neo.client;

import com.mojang.logging.LogUtils;
import com.cyteto.neo.world.level.block.CytetoLedBlock;
import com.cyteto.neo.world.level.block.CytetoLedColor;

import java.lang.reflect.Constructor;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.slf4j.Logger;

public final class CytetoColoredLights {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Loaded by name so this Veil-dependent class is only touched after veil is confirmed present.
     */
    private static final String VEIL_BRIDGE_CLASS = "com.cyteto.neo.client.veil.CytetoVeilColoredLightBridge";
    /**
     * Radius in blocks of the spherical search around the player.
     */
    private static final int SEARCH_RADIUS = 32;
    /**
     * Scan period in client ticks; at 20 ticks per second this is twice a second.
     */
    private static final int UPDATE_INTERVAL = 10;
    /**
     * Cap on lights sent per sync, applied after sorting by distance.
     */
    private static final int MAX_LIGHTS = 48;

    /**
     * Null until initialize(); once set to DisabledBridge it is never reset to null, so a disabled
     * session stays disabled.
     */
    private static CytetoColoredLightBridge bridge;
    /**
     * Remembered so a switch to a new level can be detected and the old level's lights cleared.
     */
    private static ClientLevel activeLevel;
    private static int ticks;
    /**
     * Never reset, so at most one warning is logged per run.
     */
    private static boolean warningLogged;

    private CytetoColoredLights() {
    }

    public static void initialize() {
        // Does nothing after the first successful choice, including when the choice was the
        // disabled bridge.
        if (bridge != null) return;

        if (!ModList.get().isLoaded("veil")) {
            bridge = DisabledBridge.INSTANCE;
            return;
        }

        if (ModList.get().isLoaded("iris")) {
            LOGGER.info("Cyteto Veil colored lights are disabled because Iris is loaded; using emissive LED fallback");
            bridge = DisabledBridge.INSTANCE;
            return;
        }

        try {
            // Initializing the class here means static initialization and linkage errors surface
            // now, and the Throwable catch turns them into a link failure.
            Class<?> bridgeClass = Class.forName(VEIL_BRIDGE_CLASS, true, CytetoColoredLights.class.getClassLoader());
            Constructor<?> constructor = bridgeClass.getDeclaredConstructor();
            Object instance = constructor.newInstance();
            // A class that loads but does not implement the interface is treated like any other
            // link failure.
            if (!(instance instanceof CytetoColoredLightBridge coloredLightBridge)) {
                throw new IllegalStateException(VEIL_BRIDGE_CLASS + " does not implement CytetoColoredLightBridge");
            }

            bridge = coloredLightBridge;
            LOGGER.info("Cyteto Veil colored lights enabled");
        } catch (Throwable throwable) {
            disableAfterFailure("link", throwable);
        }
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        // Bridge selection is deferred to the first tick rather than done during mod setup.
        if (bridge == null) {
            initialize();
        }

        Minecraft minecraft = Minecraft.getInstance();
        ClientLevel level = minecraft.level;
        // With no level or player, for example on the title screen, lights are cleared and the
        // tick counter restarts.
        if (level == null || minecraft.player == null) {
            reset();
            return;
        }

        // The lights of the previous level are removed before scanning the new one, and counting
        // restarts from zero.
        if (activeLevel != level) {
            clearBridge();
            activeLevel = level;
            ticks = 0;
        }

        ticks++;
        // Ticks 1 to 9 are skipped and tick 10 syncs; the counter keeps running even while the
        // bridge is disabled.
        if (ticks % UPDATE_INTERVAL != 0 || bridge == DisabledBridge.INSTANCE) return;

        try {
            bridge.sync(findLights(level, minecraft.player.blockPosition()));
        } catch (Throwable throwable) {
            disableAfterFailure("runtime", throwable);
        }
    }

    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        reset();
    }

    /**
     * Builds a box around the center, clamped vertically to the build height, visits every loaded
     * chunk column that overlaps it, and keeps the nearest clusters in a fixed order.
     */
    static List<CytetoColoredLightBridge.ColoredLight> findLights(ClientLevel level, BlockPos center) {
        int minX = center.getX() - SEARCH_RADIUS;
        int maxX = center.getX() + SEARCH_RADIUS;
        // Example: with a minimum build height of -64 and the player at y = -50, minY becomes -64,
        // not -82.
        int minY = Math.max(level.getMinBuildHeight(), center.getY() - SEARCH_RADIUS);
        int maxY = Math.min(level.getMaxBuildHeight() - 1, center.getY() + SEARCH_RADIUS);
        int minZ = center.getZ() - SEARCH_RADIUS;
        int maxZ = center.getZ() + SEARCH_RADIUS;
        int radiusSquared = SEARCH_RADIUS * SEARCH_RADIUS;
        Map<CytetoColoredLightBridge.ClusterKey, ClusterAccumulator> clusters = new HashMap<>();

        // Example: center x = 8 gives minX = -24 and maxX = 40, so chunk columns -2 to 2, five per
        // axis.
        for (int chunkX = SectionPos.blockToSectionCoord(minX); chunkX <= SectionPos.blockToSectionCoord(maxX); chunkX++) {
            for (int chunkZ = SectionPos.blockToSectionCoord(minZ); chunkZ <= SectionPos.blockToSectionCoord(maxZ); chunkZ++) {
                // With load set to false, only chunks already loaded to FULL are returned; others
                // come back null and are skipped, so scanning never loads chunks.
                LevelChunk chunk = level.getChunkSource().getChunk(chunkX, chunkZ, ChunkStatus.FULL, false);
                if (chunk != null) {
                    scanChunk(level, chunk, center, radiusSquared, minX, maxX, minY, maxY, minZ, maxZ, clusters);
                }
            }
        }

        // Ties in distance are broken by cell, color and face, which makes the result independent
        // of HashMap order when the limit of 48 cuts the list.
        Comparator<ClusterAccumulator> stableDistanceOrder = Comparator
                .comparingDouble((ClusterAccumulator cluster) -> cluster.distanceSquared(center))
                .thenComparingInt(cluster -> cluster.key.cellX())
                .thenComparingInt(cluster -> cluster.key.cellY())
                .thenComparingInt(cluster -> cluster.key.cellZ())
                .thenComparingInt(cluster -> cluster.key.color().ordinal())
                .thenComparingInt(cluster -> cluster.key.face().get3DDataValue());

        return clusters.values().stream()
                .sorted(stableDistanceOrder)
                .limit(MAX_LIGHTS)
                .map(ClusterAccumulator::toLight)
                .toList();
    }

    private static void scanChunk(
            ClientLevel level,
            LevelChunk chunk,
            BlockPos center,
            int radiusSquared,
            int minX,
            int maxX,
            int minY,
            int maxY,
            int minZ,
            int maxZ,
            Map<CytetoColoredLightBridge.ClusterKey, ClusterAccumulator> clusters
    ) {
        // Clamped so a range reaching past the level's sections cannot index outside the chunk's
        // section array.
        int firstSection = Mth.clamp(level.getSectionIndex(minY), 0, chunk.getSections().length - 1);
        int lastSection = Mth.clamp(level.getSectionIndex(maxY), 0, chunk.getSections().length - 1);
        ChunkPos chunkPos = chunk.getPos();
        int chunkMinX = chunkPos.getMinBlockX();
        int chunkMinZ = chunkPos.getMinBlockZ();

        for (int sectionIndex = firstSection; sectionIndex <= lastSection; sectionIndex++) {
            LevelChunkSection section = chunk.getSection(sectionIndex);
            // maybeHas checks the section's palette, so sections that certainly hold no LED are
            // skipped without visiting their 4096 blocks.
            if (!section.maybeHas(state -> state.getBlock() instanceof CytetoLedBlock)) continue;

            int sectionMinY = SectionPos.sectionToBlockCoord(level.getSectionYFromSectionIndex(sectionIndex));
            for (int localY = 0; localY < 16; localY++) {
                int y = sectionMinY + localY;
                if (y < minY || y > maxY) continue;
                for (int localZ = 0; localZ < 16; localZ++) {
                    int z = chunkMinZ + localZ;
                    if (z < minZ || z > maxZ) continue;
                    for (int localX = 0; localX < 16; localX++) {
                        int x = chunkMinX + localX;
                        if (x < minX || x > maxX) continue;
                        int dx = x - center.getX();
                        int dy = y - center.getY();
                        int dz = z - center.getZ();
                        // Sphere test inside the box: offsets (20, 20, 10) give 900 ≤ 1024 and are
                        // kept, while (20, 20, 20) give 1200 and are dropped.
                        if (dx * dx + dy * dy + dz * dz > radiusSquared) continue;

                        BlockState state = section.getBlockState(localX, localY, localZ);
                        if (state.getBlock() instanceof CytetoLedBlock ledBlock) {
                            addCluster(clusters, x, y, z, ledBlock.color(), state.getValue(CytetoLedBlock.FACE));
                        }
                    }
                }
            }
        }
    }

    private static void addCluster(
            Map<CytetoColoredLightBridge.ClusterKey, ClusterAccumulator> clusters,
            int x,
            int y,
            int z,
            CytetoLedColor color,
            Direction face
    ) {
        // Colors that do not create colored light are left out entirely and form no cluster.
        if (!color.createsColoredLight()) return;

        // Group LEDs into 4-block cells per color and face.
        CytetoColoredLightBridge.ClusterKey key = new CytetoColoredLightBridge.ClusterKey(
                Math.floorDiv(x, 4), Math.floorDiv(y, 4), Math.floorDiv(z, 4), color, face);
        // floorDiv keeps negative coordinates in their own cells: x = -1 and x = -4 both map to
        // cell -1, while x = 0 to 3 map to cell 0.
        clusters.computeIfAbsent(key, ClusterAccumulator::new).add(x, y, z, face);
    }

    private static void reset() {
        clearBridge();
        activeLevel = null;
        ticks = 0;
    }

    /**
     * Syncing an empty list removes what the bridge shows; there is nothing to clear while no
     * bridge or the disabled bridge is in use.
     */
    private static void clearBridge() {
        if (bridge == null || bridge == DisabledBridge.INSTANCE) return;
        try {
            bridge.sync(List.of());
        } catch (Throwable throwable) {
            disableAfterFailure("cleanup", throwable);
        }
    }

    /**
     * The bridge field is swapped first, so later ticks see the disabled bridge even if close()
     * fails; a close failure is attached to the original error as suppressed.
     */
    private static void disableAfterFailure(String phase, Throwable throwable) {
        CytetoColoredLightBridge failedBridge = bridge;
        bridge = DisabledBridge.INSTANCE;
        if (failedBridge != null && failedBridge != DisabledBridge.INSTANCE) {
            try {
                failedBridge.close();
            } catch (Throwable closeFailure) {
                throwable.addSuppressed(closeFailure);
            }
        }

        if (!warningLogged) {
            warningLogged = true;
            LOGGER.warn("Cyteto could not use Veil colored lights during {}; falling back to emissive LEDs and vanilla block light", phase, throwable);
        }
    }

    /**
     * Keeps running sums of the shifted LED positions and averages them on demand; count is at
     * least 1, because each accumulator is created by computeIfAbsent and immediately given an
     * add().
     */
    private static final class ClusterAccumulator {
        private final CytetoColoredLightBridge.ClusterKey key;
        private double x;
        private double y;
        private double z;
        private int count;

        private ClusterAccumulator(CytetoColoredLightBridge.ClusterKey key) {
            this.key = key;
        }

        /**
         * Example: an LED at (0, 10, 0) facing UP adds (0.5, 10.9, 0.5).
         */
        private void add(int blockX, int blockY, int blockZ, Direction face) {
            // Shift the block center toward the lit face.
            x += blockX + 0.5 + face.getStepX() * 0.4;
            y += blockY + 0.5 + face.getStepY() * 0.4;
            z += blockZ + 0.5 + face.getStepZ() * 0.4;
            count++;
        }

        /**
         * Squared distance from the cluster's average position to the center of the player's
         * block.
         */
        private double distanceSquared(BlockPos center) {
            double averageX = x / count;
            double averageY = y / count;
            double averageZ = z / count;
            double dx = averageX - (center.getX() + 0.5);
            double dy = averageY - (center.getY() + 0.5);
            double dz = averageZ - (center.getZ() + 0.5);
            return dx * dx + dy * dy + dz * dz;
        }

        /**
         * The position is the average of the added points; the RGB comes from the key's color.
         */
        private CytetoColoredLightBridge.ColoredLight toLight() {
            CytetoLedColor color = key.color();
            return new CytetoColoredLightBridge.ColoredLight(
                    key, x / count, y / count, z / count,
                    color.red(), color.green(), color.blue());
        }
    }

    /**
     * A do-nothing bridge, compared by identity to mean that colored lights are off.
     */
    private enum DisabledBridge implements CytetoColoredLightBridge {
        INSTANCE;

        @Override
        public void sync(List<ColoredLight> lights) {
        }

        @Override
        public void close() {
        }
    }
}
