/*
 * Chooses how platform blocks are built: when the mtr mod is loaded with a version starting
 * "4.1.", blocks come from a bridge class loaded by name, otherwise from CytetoPlatformBlock. The
 * choice is resolved on the first create call using double-checked locking and cached in a
 * volatile field. While ModList is not yet available, the decorative factory is returned without
 * caching, so a later call can retry. Reflective or linkage failures, whether during resolution or
 * when building a single block, log a warning and fall back to the decorative platform.
 */
package com.cyteto.neo.compat.mtr;

import com.mojang.logging.LogUtils;
import com.cyteto.neo.world.level.block.CytetoPlatformBlock;

import java.lang.reflect.Constructor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.fml.ModList;

import org.slf4j.Logger;

public final class CytetoMtrPlatformFactory {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String MTR_MOD_ID = "mtr";
    private static final String MTR_41_PREFIX = "4.1.";
    private static final String MTR_41_PLATFORM_CLASS =
            "com.cyteto.neo.compat.mtr.CytetoMtr41PlatformBlock";
    private static final PlatformFactory DECORATIVE_FACTORY = CytetoPlatformBlock::new;
    private static final Object FACTORY_LOCK = new Object();

    /**
     * Stays null until resolution succeeds; volatile so the unlocked read in platformFactory sees
     * a fully published factory.
     */
    private static volatile PlatformFactory resolvedFactory;

    private CytetoMtrPlatformFactory() {
    }

    public static Block create(BlockBehaviour.Properties properties, double[][] collisionBoxes) {
        return platformFactory().create(properties, collisionBoxes);
    }

    private static PlatformFactory platformFactory() {
        // Fast path without locking once a factory has been cached.
        PlatformFactory factory = resolvedFactory;
        if (factory != null) {
            return factory;
        }

        synchronized (FACTORY_LOCK) {
            // Re-checked under the lock because another thread may have resolved the factory while
            // this one waited.
            factory = resolvedFactory;
            if (factory != null) {
                return factory;
            }

            factory = resolveFactory();
            if (factory != null) {
                resolvedFactory = factory;
                return factory;
            }
        }

        // Mod list not available yet: fall back without caching so a later call can resolve
        return DECORATIVE_FACTORY;
    }

    private static PlatformFactory resolveFactory() {
        // A null mod list makes this method return null, which tells platformFactory not to cache
        // anything.
        ModList modList = ModList.get();
        if (modList == null) {
            return null;
        }

        // A missing or non-4.1 MTR resolves to the decorative factory, and that result is cached
        // permanently.
        if (!isMtr41Loaded(modList)) {
            return DECORATIVE_FACTORY;
        }

        try {
            // Initializing the class here makes static-initializer or linkage failures surface
            // during resolution, where the catch below handles them.
            Class<?> platformClass = Class.forName(
                    MTR_41_PLATFORM_CLASS,
                    true,
                    CytetoMtrPlatformFactory.class.getClassLoader()
            );
            // Requires a public constructor taking (Properties, double[][]); if it is absent,
            // NoSuchMethodException lands in the catch.
            Constructor<?> constructor = platformClass.getConstructor(
                    BlockBehaviour.Properties.class,
                    double[][].class
            );
            if (!Block.class.isAssignableFrom(platformClass)) {
                LOGGER.warn("Cyteto MTR 4.1 platform bridge is not a block; using decorative platforms");
                return DECORATIVE_FACTORY;
            }

            return new Mtr41BridgeFactory(constructor);
        } catch (ReflectiveOperationException | LinkageError | SecurityException exception) {
            LOGGER.warn(
                    "Cyteto could not enable MTR 4.1 platform compatibility; using decorative platforms",
                    exception
            );
            return DECORATIVE_FACTORY;
        }
    }

    /**
     * Example: "4.1.3" matches, while "4.10.0" (its fourth character is '0', not '.'), "4.1" and
     * null do not.
     */
    public static boolean supportsMtr41(String version) {
        return version != null && version.startsWith(MTR_41_PREFIX);
    }

    private static boolean isMtr41Loaded(ModList modList) {
        return modList.getModContainerById(MTR_MOD_ID)
                .map(container -> container.getModInfo().getVersion().toString())
                .filter(CytetoMtrPlatformFactory::supportsMtr41)
                .isPresent();
    }

    @FunctionalInterface
    private interface PlatformFactory {
        Block create(BlockBehaviour.Properties properties, double[][] collisionBoxes);
    }

    private static final class Mtr41BridgeFactory implements PlatformFactory {
        private final Constructor<?> constructor;

        private Mtr41BridgeFactory(Constructor<?> constructor) {
            this.constructor = constructor;
        }

        @Override
        public Block create(BlockBehaviour.Properties properties, double[][] collisionBoxes) {
            try {
                Object block = this.constructor.newInstance(properties, collisionBoxes);
                // Guards against a non-Block result, which falls through to the decorative block.
                if (block instanceof Block mtr41Block) {
                    return mtr41Block;
                }
                LOGGER.warn("Cyteto MTR 4.1 platform bridge did not create a block; using decorative platforms");
            } catch (ReflectiveOperationException | LinkageError | SecurityException exception) {
                LOGGER.warn(
                        "Cyteto could not create an MTR 4.1 platform; using decorative platforms",
                        exception
                );
            }

            // Reached only after a warning, so every failed construction still yields a usable
            // decorative platform.
            return DECORATIVE_FACTORY.create(properties, collisionBoxes);
        }
    }
}
