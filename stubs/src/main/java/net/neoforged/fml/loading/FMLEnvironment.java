// Stand-in for NeoForge's FMLEnvironment, written from this mod's calls; the launcher sets dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Writable here; NeoForge's field is final and fixed at startup.
     */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
