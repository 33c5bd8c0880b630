// Stand-in for Minecraft's DataGenerator, written from this mod's calls: it runs each added
// provider in order and fails when any of them does.
package net.minecraft.data;

import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final List<DataProvider> providers = new ArrayList<>();

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public List<DataProvider> getProviders() {
        return List.copyOf(providers);
    }

    public void run() {
        for (DataProvider provider : providers) {
            provider.run(CachedOutput.NO_CACHE).join();
        }
    }
}
