// Stand-in for Minecraft's Shapes, written from this mod's calls.
package net.minecraft.world.phys.shapes;

import java.util.BitSet;
import java.util.TreeSet;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(new double[] {0.0D, 1.0D},
            new double[] {0.0D, 1.0D}, new double[] {0.0D, 1.0D}, new BitSet());
    private static final VoxelShape BLOCK = box(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);

    private Shapes() {
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        if (minX > maxX || minY > maxY || minZ > maxZ) {
            throw new IllegalArgumentException("The min values need to be smaller or equals to the max values");
        }
        if (maxX - minX < VoxelShape.EPSILON || maxY - minY < VoxelShape.EPSILON || maxZ - minZ < VoxelShape.EPSILON) {
            return EMPTY;
        }
        BitSet cells = new BitSet();
        cells.set(0);
        // Each full unit box built here is a new shape, while Minecraft's box returns the block()
        // instance itself when every axis runs from 0 to 1, so comparing against block() by
        // identity behaves differently.
        return new VoxelShape(new double[] {minX, maxX}, new double[] {minY, maxY}, new double[] {minZ, maxZ}, cells);
    }

    public static VoxelShape create(AABB box) {
        return box(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
    }

    public static VoxelShape or(VoxelShape first, VoxelShape second) {
        return join(first, second, BooleanOp.OR);
    }

    public static VoxelShape or(VoxelShape first, VoxelShape... others) {
        VoxelShape shape = first;
        for (VoxelShape other : others) {
            shape = joinUnoptimized(shape, other, BooleanOp.OR);
        }
        return shape.optimize();
    }

    public static VoxelShape join(VoxelShape first, VoxelShape second, BooleanOp op) {
        return joinUnoptimized(first, second, op).optimize();
    }

    public static VoxelShape joinUnoptimized(VoxelShape first, VoxelShape second, BooleanOp op) {
        if (op.apply(false, false)) {
            throw new IllegalArgumentException("Cannot join shapes whose result fills all of space");
        }
        if (first.isEmpty() && second.isEmpty()) {
            return EMPTY;
        }
        double[] xs = cuts(first, second, 0);
        double[] ys = cuts(first, second, 1);
        double[] zs = cuts(first, second, 2);
        return fill(xs, ys, zs, (x, y, z) -> op.apply(first.contains(x, y, z), second.contains(x, y, z)));
    }

    public static boolean joinIsNotEmpty(VoxelShape first, VoxelShape second, BooleanOp op) {
        return !joinUnoptimized(first, second, op).isEmpty();
    }

    interface CellTest {
        boolean test(double x, double y, double z);
    }

    /**
     * Builds a shape on the given cuts, filling each cell whose centre passes the test.
     */
    static VoxelShape fill(double[] xs, double[] ys, double[] zs, CellTest test) {
        BitSet cells = new BitSet();
        int index = 0;
        for (int x = 0; x < xs.length - 1; x++) {
            for (int y = 0; y < ys.length - 1; y++) {
                for (int z = 0; z < zs.length - 1; z++) {
                    if (test.test((xs[x] + xs[x + 1]) / 2.0D, (ys[y] + ys[y + 1]) / 2.0D, (zs[z] + zs[z + 1]) / 2.0D)) {
                        cells.set(index);
                    }
                    index++;
                }
            }
        }
        return cells.isEmpty() ? EMPTY : new VoxelShape(xs, ys, zs, cells);
    }

    private static double[] cuts(VoxelShape first, VoxelShape second, int axis) {
        TreeSet<Double> values = new TreeSet<>();
        for (VoxelShape shape : new VoxelShape[] {first, second}) {
            if (shape.isEmpty()) {
                continue;
            }
            double[] own = axis == 0 ? shape.xs : axis == 1 ? shape.ys : shape.zs;
            for (double value : own) {
                Double near = values.floor(value + VoxelShape.EPSILON);
                if (near == null || Math.abs(near - value) > VoxelShape.EPSILON) {
                    values.add(value);
                }
            }
        }
        return values.stream().mapToDouble(Double::doubleValue).toArray();
    }
}
