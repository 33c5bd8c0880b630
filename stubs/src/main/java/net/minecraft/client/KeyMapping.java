// Stand-in for Minecraft's KeyMapping, written from this mod's calls: a named binding whose isDown
// follows the presses of its key.
package net.minecraft.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    /**
     * Several bindings may share a key, so every one of them follows its presses.
     */
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new ConcurrentHashMap<>();

    private final String name;
    private final InputConstants.Key key;
    private final String category;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.getOrCreate(keyCode);
        this.category = category;
        MAP.computeIfAbsent(key, unused -> new CopyOnWriteArrayList<>()).add(this);
    }

    public static void set(InputConstants.Key key, boolean held) {
        MAP.getOrDefault(key, List.of()).forEach(mapping -> mapping.setDown(held));
    }

    public static void click(InputConstants.Key key) {
        MAP.getOrDefault(key, List.of()).forEach(mapping -> mapping.clickCount++);
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean value) {
        this.isDown = value;
    }

    /**
     * Takes one pending click, as the game's tick does for each use or attack press.
     */
    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    @Override
    public String toString() {
        return name + " (" + key + ", " + category + ")";
    }
}
