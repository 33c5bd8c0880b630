/*
 * Chooses, once per run, how Cyteto buoyancy blocks are built: reflectively through a bridge class
 * when the loaded Sable mod reports exactly version 2.0.3, otherwise as a plain
 * CytetoBuoyancyBlock. prepareForBlockRegistration must run before create. It reads the NeoForge
 * ModList, loads and checks the bridge class, and publishes the chosen factory plus a reason
 * string in one shared volatile field. create builds each block through that factory, and a failed
 * bridge construction switches the shared choice to ordinary blocks for all later calls.
 */
package com.cyteto.neo.compat.sable;

import com.mojang.logging.LogUtils;
import com.cyteto.neo.world.level.block.CytetoBuoyancyBlock;

import java.lang.reflect.Constructor;
import java.util.Objects;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

/**
 * Runtime-safe bridge for Cyteto buoyancy blocks.
 *
 * <p>Only Sable 2.0.3 is accepted. The bridge class is loaded only after the
 * mod metadata confirms 2.0.3, and an environment that does not provide Sable
 * keeps the ordinary Cyteto block.</p>
 */
public final class CytetoSableBuoyancyFactory {

    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String SABLE_MOD_ID = "sable";
    private static final String SABLE_203_VERSION = "2.0.3";
    private static final String SABLE_203_BRIDGE_CLASS =
            "com.cyteto.neo.compat.sable.CytetoSable203BuoyancyBlock";
    /**
     * Shared fallback factory; bridge mode is detected only by instanceof Sable203BridgeFactory,
     * so this lambda always counts as ordinary mode.
     */
    private static final BuoyancyFactory ORDINARY_FACTORY =
            CytetoSableBuoyancyFactory::createOrdinary;
    private static final Object FACTORY_LOCK = new Object();

    /**
     * Stays null until prepared; volatile so callers reading it outside the lock see a fully built
     * Resolution. After preparation only create's fallback replaces it.
     */
    private static volatile Resolution resolved;

    private CytetoSableBuoyancyFactory() {
    }

    /**
     * Resolves whether registration can use the exact Sable 2.0.3 bridge. The
     * resolution is cached and reused for every buoyancy block created afterwards.
     */
    public static void prepareForBlockRegistration() {
        // Double-checked locking: the fast path skips the lock once resolved, and the second null
        // check inside stops two threads from each resolving and logging.
        if (resolved != null) {
            return;
        }
        synchronized (FACTORY_LOCK) {
            if (resolved == null) {
                resolved = resolveForBlockRegistration();
                LOGGER.info("Cyteto Sable buoyancy registration mode: {}", resolved.reason());
            }
        }
    }

    /**
     * Creates one registered Cyteto buoyancy block.
     */
    public static Block create(String registryId, BlockBehaviour.Properties properties,
                               double capacityUnits) {
        // Capacity is validated before preparation is checked, so a bad capacity throws
        // IllegalArgumentException even when the factory is unprepared.
        if (!CytetoBuoyancyBlock.isValidCapacity(capacityUnits)) {
            throw new IllegalArgumentException("Buoyancy capacity must be finite and positive");
        }
        // The volatile field is read once into a local so the branch and the final log use the
        // same resolution even if another thread installs a fallback meanwhile.
        Resolution resolution = resolved;
        if (resolution == null) {
            throw new IllegalStateException(
                    "Cyteto Sable buoyancy factory was not prepared before block registration");
        }

        Block block;
        if (resolution.factory() instanceof Sable203BridgeFactory) {
            try {
                block = resolution.factory().create(properties, capacityUnits);
            } catch (ReflectiveOperationException | LinkageError exception) {
                // On bridge failure the shared resolution is replaced without retrying, so every
                // later create builds ordinary blocks. This block is built ordinarily and logged
                // with the fallback reason, while blocks already made through the bridge keep
                // their class.
                Resolution fallback = new Resolution(ORDINARY_FACTORY,
                        "Sable 2.0.3 bridge construction failed: "
                                + exception.getClass().getSimpleName());
                resolved = fallback;
                LOGGER.warn(
                        "Cyteto could not create a Sable 2.0.3 buoyancy block; using ordinary blocks",
                        exception);
                block = createOrdinary(properties, capacityUnits);
                resolution = fallback;
            }
        } else {
            block = createOrdinary(properties, capacityUnits);
        }

        LOGGER.info("Cyteto buoyancy {} -> {} ({})",
                registryId, block.getClass().getName(), resolution.reason());
        return block;
    }

    private static Resolution resolveForBlockRegistration() {
        ModList modList;
        try {
            // Calling too early either throws or yields null; both become the same
            // IllegalStateException, and because nothing is assigned, resolved stays null and
            // preparation can run again.
            modList = ModList.get();
        } catch (IllegalStateException | LinkageError exception) {
            throw new IllegalStateException(
                    "Cyteto resolved buoyancy blocks before NeoForge published ModList", exception);
        }
        if (modList == null) {
            throw new IllegalStateException(
                    "Cyteto resolved buoyancy blocks before NeoForge published ModList");
        }
        String sableVersion = sableVersion(modList);
        if (!supportsSable203(sableVersion)) {
            return new Resolution(ORDINARY_FACTORY, sableVersion == null
                    ? "Sable is not loaded"
                    : "Sable " + sableVersion + " is unsupported (requires 2.0.3)");
        }

        try {
            // The bridge is loaded by name only after the version check, so its Sable references
            // are never linked otherwise. Passing true runs its static initializers here, so
            // failures there surface as LinkageError and fall back.
            Class<?> bridgeClass = Class.forName(
                    SABLE_203_BRIDGE_CLASS,
                    true,
                    CytetoSableBuoyancyFactory.class.getClassLoader());
            if (!Block.class.isAssignableFrom(bridgeClass)) {
                LOGGER.warn("Cyteto Sable 2.0.3 buoyancy bridge is not a block; using ordinary blocks");
                return new Resolution(ORDINARY_FACTORY, "Sable 2.0.3 bridge is not a Block");
            }
            // getConstructor finds only a public (Properties, double) constructor; a missing one
            // throws NoSuchMethodException and falls back to ordinary blocks.
            Constructor<?> constructor = bridgeClass.getConstructor(
                    BlockBehaviour.Properties.class, double.class);
            return new Resolution(new Sable203BridgeFactory(constructor),
                    "Sable 2.0.3 bridge enabled");
        } catch (ReflectiveOperationException | LinkageError exception) {
            LOGGER.warn(
                    "Cyteto could not enable Sable 2.0.3 buoyancy compatibility; using ordinary blocks",
                    exception);
            return new Resolution(ORDINARY_FACTORY,
                    "Sable 2.0.3 bridge unavailable: " + exception.getClass().getSimpleName());
        }
    }

    private static Block createOrdinary(BlockBehaviour.Properties properties, double capacityUnits) {
        return new CytetoBuoyancyBlock(properties, capacityUnits);
    }

    /**
     * Returns true only for Sable 2.0.3, the only release this bridge supports.
     */
    public static boolean supportsSable203(String version) {
        return SABLE_203_VERSION.equals(version);
    }

    public static boolean isPreparedForBlockRegistration() {
        return resolved != null;
    }

    /**
     * Returns true only when the Sable 2.0.3 registration bridge is active.
     */
    public static boolean isSable203BridgeEnabled() {
        Resolution resolution = resolved;
        return resolution != null && resolution.factory() instanceof Sable203BridgeFactory;
    }

    /**
     * Returns a short human-readable compatibility mode for startup logs.
     */
    public static String selectedMode() {
        Resolution resolution = resolved;
        return resolution == null ? "unprepared" : resolution.reason();
    }

    /**
     * Returns the version from mod metadata, or null when no mod with id "sable" is loaded; that
     * null produces the "Sable is not loaded" reason.
     */
    private static String sableVersion(ModList modList) {
        return modList.getModContainerById(SABLE_MOD_ID)
                .map(container -> container.getModInfo().getVersion().toString())
                .orElse(null);
    }

    @FunctionalInterface
    private interface BuoyancyFactory {
        Block create(BlockBehaviour.Properties properties, double capacityUnits)
                throws ReflectiveOperationException;
    }

    /**
     * Holds the constructor found during resolution; this class doubles as the marker create and
     * isSable203BridgeEnabled test for bridge mode.
     */
    private static final class Sable203BridgeFactory implements BuoyancyFactory {

        private final Constructor<?> constructor;

        private Sable203BridgeFactory(Constructor<?> constructor) {
            this.constructor = constructor;
        }

        @Override
        public Block create(BlockBehaviour.Properties properties, double capacityUnits)
                throws ReflectiveOperationException {
            // An exception thrown inside the bridge constructor arrives as
            // InvocationTargetException, a ReflectiveOperationException that create catches to
            // fall back.
            Object instance = constructor.newInstance(properties, capacityUnits);
            if (instance instanceof Block block) {
                return block;
            }
            throw new IllegalStateException(
                    "Cyteto Sable 2.0.3 buoyancy bridge did not create a block");
        }
    }

    /**
     * The compact constructor rejects a null factory or reason, so selectedMode and the
     * registration logs always have text.
     */
    private record Resolution(BuoyancyFactory factory, String reason) {
        private Resolution {
            Objects.requireNonNull(factory);
            Objects.requireNonNull(reason);
        }
    }
}
