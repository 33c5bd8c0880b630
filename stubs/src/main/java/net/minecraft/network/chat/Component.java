// Stand-in for Minecraft's Component, written from this mod's calls: a translation key or plain
// text, with no language loaded.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent empty() {
        return literal("");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }
}
