// Stand-in for Minecraft's InputConstants, written from this mod's calls. Nothing native is asked:
// the key state GLFW would report is the one KeyboardHandler.keyPress records here.
package com.mojang.blaze3d.platform;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InputConstants {
    private static final Map<Long, Set<Integer>> KEYS_DOWN = new ConcurrentHashMap<>();

    private InputConstants() {
    }

    /**
     * A window with no recorded presses reports every key up.
     */
    public static boolean isKeyDown(long window, int key) {
        return KEYS_DOWN.getOrDefault(window, Set.of()).contains(key);
    }

    public static void setKeyDown(long window, int key, boolean down) {
        Set<Integer> keys = KEYS_DOWN.computeIfAbsent(window, handle -> ConcurrentHashMap.newKeySet());
        if (down) {
            keys.add(key);
        } else {
            keys.remove(key);
        }
    }

    public static Key getKey(int keysym, int scancode) {
        return keysym == -1 ? Type.SCANCODE.getOrCreate(scancode) : Type.KEYSYM.getOrCreate(keysym);
    }

    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        private final Map<Integer, Key> map = new ConcurrentHashMap<>();

        public Key getOrCreate(int keyCode) {
            return map.computeIfAbsent(keyCode, code -> new Key(this, code));
        }
    }

    public static final class Key {
        private final Type type;
        private final int value;

        private Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof Key key && type == key.type && value == key.value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, value);
        }

        @Override
        public String toString() {
            // Gives the type and code, such as KEYSYM.65, where Minecraft's Key gives its name.
            return type + "." + value;
        }
    }
}
