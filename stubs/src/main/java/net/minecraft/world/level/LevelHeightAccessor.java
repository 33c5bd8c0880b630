// Stand-in for Minecraft's LevelHeightAccessor, written from this mod's calls.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getHeight();

    int getMinBuildHeight();

    default int getMaxBuildHeight() {
        return getMinBuildHeight() + getHeight();
    }

    default int getSectionsCount() {
        return getMaxSection() - getMinSection();
    }

    default int getMinSection() {
        return Math.floorDiv(getMinBuildHeight(), 16);
    }

    default int getMaxSection() {
        return Math.floorDiv(getMaxBuildHeight() - 1, 16) + 1;
    }

    default int getSectionIndex(int y) {
        return getSectionIndexFromSectionY(Math.floorDiv(y, 16));
    }

    default int getSectionIndexFromSectionY(int sectionY) {
        return sectionY - getMinSection();
    }

    default int getSectionYFromSectionIndex(int index) {
        return index + getMinSection();
    }

    default boolean isOutsideBuildHeight(int y) {
        return y < getMinBuildHeight() || y >= getMaxBuildHeight();
    }
}
