// Stand-in for Minecraft's Vec3i, written from this mod's calls.
package net.minecraft.core;

public class Vec3i implements Comparable<Vec3i> {
    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof Vec3i vec
                && getX() == vec.getX() && getY() == vec.getY() && getZ() == vec.getZ();
    }

    @Override
    public int hashCode() {
        return (getY() + getZ() * 31) * 31 + getX();
    }

    @Override
    public int compareTo(Vec3i other) {
        if (getY() != other.getY()) {
            return Integer.compare(getY(), other.getY());
        }
        return getZ() != other.getZ() ? Integer.compare(getZ(), other.getZ()) : Integer.compare(getX(), other.getX());
    }

    @Override
    public String toString() {
        // Prints [1, 2, 3] here, where Minecraft prints the class name with named fields, as
        // BlockPos{x=1, y=2, z=3}.
        return "[" + getX() + ", " + getY() + ", " + getZ() + "]";
    }
}
