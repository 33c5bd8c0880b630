// Stand-in for Minecraft's SoundType, written from this mod's calls; sounds are only named.
package net.minecraft.world.level.block;

/**
 * Only a name; the game's SoundType holds volume, pitch and sound events.
 */
public class SoundType {
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType METAL = new SoundType("metal");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType GRASS = new SoundType("grass");
    public static final SoundType WOOL = new SoundType("wool");
    public static final SoundType EMPTY = new SoundType("empty");

    private final String name;

    public SoundType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
