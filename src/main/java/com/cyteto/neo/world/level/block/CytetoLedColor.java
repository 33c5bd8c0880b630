/*
 * Fixed palette of LED colours, each with identifiers, a packed 0xRRGGBB value, a map colour and
 * two display names. red, green and blue unpack the packed value into floats from 0 to 1.
 * getSerializedName returns registryId, so registryId is the text stored when the enum serves as a
 * block state property, as PRIMARY_COLOR in CytetoLegacyLedCarrierBlock does.
 */
package com.cyteto.neo.world.level.block;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.material.MapColor;

public enum CytetoLedColor implements StringRepresentable {
    /**
     * Arguments in order: alias, registryId, sourceTexture, rgb, mapColor, englishName,
     * chineseName. registryId is the serialized name, so it must stay distinct across constants,
     * as it is now.
     */
    SCARLET("led_scarlet", "9400", "c0", 0xBC4040, MapColor.COLOR_RED, "Scarlet", "\u7329\u7ea2"),
    CORAL("led_coral", "9401", "c3", 0xDA8971, MapColor.COLOR_ORANGE, "Coral", "\u73ca\u745a"),
    AMBER("led_amber", "9402", "c4", 0xD09F40, MapColor.COLOR_ORANGE, "Amber", "\u7425\u73c0"),
    LEMON("led_lemon", "9403", "c5", 0xE2D458, MapColor.COLOR_YELLOW, "Lemon", "\u67e0\u6aac"),
    CHARTREUSE("led_chartreuse", "9404", "c6", 0x9AC952, MapColor.COLOR_LIGHT_GREEN, "Chartreuse", "\u9ec4\u7eff"),
    MINT("led_mint", "9405", "c7", 0x6EC992, MapColor.COLOR_LIGHT_GREEN, "Mint", "\u8584\u8377"),
    TEAL("led_teal", "9406", "c8", 0x4EACA5, MapColor.COLOR_CYAN, "Teal", "\u9752\u7eff"),
    CYAN("led_cyan", "9407", "c9", 0x4CA5C9, MapColor.COLOR_LIGHT_BLUE, "Cyan", "\u9752\u84dd"),
    AZURE("led_azure", "9408", "c10", 0x5184D1, MapColor.COLOR_LIGHT_BLUE, "Azure", "\u851a\u84dd"),
    COBALT("led_cobalt", "9409", "c11", 0x5365CF, MapColor.COLOR_BLUE, "Cobalt", "\u94b4\u84dd"),
    VIOLET("led_violet", "9410", "c12", 0x7B5ECB, MapColor.COLOR_PURPLE, "Violet", "\u7d2b\u7f57\u5170"),
    LILAC("led_lilac", "9411", "c13", 0x9C6DD1, MapColor.COLOR_MAGENTA, "Lilac", "\u4e01\u9999"),
    MAGENTA("led_magenta", "9412", "c14", 0xBE5FCA, MapColor.COLOR_MAGENTA, "Magenta", "\u6d0b\u7ea2"),
    ROSE("led_rose", "9413", "c2", 0xCC6F74, MapColor.COLOR_PINK, "Rose Pink", "\u73ab\u7470\u7c89"),
    PURE_WHITE("led_pure_white", "9414", "g0", 0xFFFFFF, MapColor.SNOW, "Pure White", "\u7eaf\u767d"),
    SOFT_WHITE("led_soft_white", "9415", "g1", 0xE3E3E3, MapColor.TERRACOTTA_WHITE, "Soft White", "\u67d4\u767d"),
    GRAY("led_gray", "9416", "g4", 0x8E8E8E, MapColor.COLOR_GRAY, "Gray", "\u7070"),
    DARK_GRAY("led_dark_gray", "9417", "g6", 0x555555, MapColor.TERRACOTTA_GRAY, "Dark Gray", "\u6df1\u7070"),
    BLACK("led_black", "9418", "g9", 0x000000, MapColor.COLOR_BLACK, "Black", "\u9ed1");

    private final String alias;
    private final String registryId;
    private final String sourceTexture;
    private final int rgb;
    private final MapColor mapColor;
    private final String englishName;
    private final String chineseName;

    CytetoLedColor(
            String alias,
            String registryId,
            String sourceTexture,
            int rgb,
            MapColor mapColor,
            String englishName,
            String chineseName
    ) {
        this.alias = alias;
        this.registryId = registryId;
        this.sourceTexture = sourceTexture;
        this.rgb = rgb;
        this.mapColor = mapColor;
        this.englishName = englishName;
        this.chineseName = chineseName;
    }

    public String alias() {
        return alias;
    }

    public String registryId() {
        return registryId;
    }

    /**
     * This is registryId rather than alias, so state values are the numeric id strings.
     */
    @Override
    public String getSerializedName() {
        return registryId;
    }

    public String sourceTexture() {
        return sourceTexture;
    }

    public int rgb() {
        return rgb;
    }

    /**
     * Shifts the channel to the low byte, masks it and scales it by 255: PURE_WHITE gives 1.0,
     * BLACK gives 0.0, and a channel of 0x80 gives about 0.502.
     */
    public float red() {
        return ((rgb >> 16) & 0xFF) / 255.0F;
    }

    public float green() {
        return ((rgb >> 8) & 0xFF) / 255.0F;
    }

    public float blue() {
        return (rgb & 0xFF) / 255.0F;
    }

    public MapColor mapColor() {
        return mapColor;
    }

    public String englishName() {
        return englishName;
    }

    public String chineseName() {
        return chineseName;
    }

    /**
     * BLACK is the only constant that returns false; every other one, the grays included, returns
     * true.
     */
    public boolean createsColoredLight() {
        return this != BLACK;
    }
}
