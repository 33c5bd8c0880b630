// Stand-in for Minecraft's MapColor, written from this mod's calls; colours are only numbered.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0);
    public static final MapColor WATER = new MapColor(1);
    public static final MapColor STONE = new MapColor(2);
    public static final MapColor WOOD = new MapColor(3);
    public static final MapColor SNOW = new MapColor(4);
    public static final MapColor COLOR_BLACK = new MapColor(5);
    public static final MapColor COLOR_BLUE = new MapColor(6);
    public static final MapColor COLOR_BROWN = new MapColor(7);
    public static final MapColor COLOR_CYAN = new MapColor(8);
    public static final MapColor COLOR_GRAY = new MapColor(9);
    public static final MapColor COLOR_GREEN = new MapColor(10);
    public static final MapColor COLOR_LIGHT_BLUE = new MapColor(11);
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor(12);
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor(13);
    public static final MapColor COLOR_MAGENTA = new MapColor(14);
    public static final MapColor COLOR_ORANGE = new MapColor(15);
    public static final MapColor COLOR_PINK = new MapColor(16);
    public static final MapColor COLOR_PURPLE = new MapColor(17);
    public static final MapColor COLOR_RED = new MapColor(18);
    public static final MapColor COLOR_YELLOW = new MapColor(19);
    public static final MapColor DIRT = new MapColor(20);
    public static final MapColor GOLD = new MapColor(21);
    public static final MapColor GRASS = new MapColor(22);
    public static final MapColor ICE = new MapColor(23);
    public static final MapColor METAL = new MapColor(24);
    public static final MapColor SAND = new MapColor(25);
    public static final MapColor TERRACOTTA_BLACK = new MapColor(26);
    public static final MapColor TERRACOTTA_BROWN = new MapColor(27);
    public static final MapColor TERRACOTTA_GRAY = new MapColor(28);
    public static final MapColor TERRACOTTA_ORANGE = new MapColor(29);
    public static final MapColor TERRACOTTA_PINK = new MapColor(30);
    public static final MapColor TERRACOTTA_RED = new MapColor(31);
    public static final MapColor TERRACOTTA_WHITE = new MapColor(32);

    /**
     * These ids differ from the game's, where NONE is 0, GRASS 1, SAND 2 and WATER 12, and each
     * colour also holds an RGB value in col.
     */
    public final int id;

    private MapColor(int id) {
        this.id = id;
    }
}
