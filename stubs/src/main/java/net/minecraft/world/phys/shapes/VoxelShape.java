// Stand-in for Minecraft's VoxelShape, written from this mod's calls: cells of a grid cut at the
// shape's own coordinates, combined and merged as real voxel sets.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    static final double EPSILON = 1.0E-7D;

    final double[] xs;
    final double[] ys;
    final double[] zs;
    final BitSet cells;

    VoxelShape(double[] xs, double[] ys, double[] zs, BitSet cells) {
        this.xs = xs;
        this.ys = ys;
        this.zs = zs;
        this.cells = cells;
    }

    int sizeX() {
        return xs.length - 1;
    }

    int sizeY() {
        return ys.length - 1;
    }

    int sizeZ() {
        return zs.length - 1;
    }

    int index(int x, int y, int z) {
        return (x * sizeY() + y) * sizeZ() + z;
    }

    boolean isFull(int x, int y, int z) {
        return cells.get(index(x, y, z));
    }

    /**
     * Whether the point lies in a filled cell; points on a cut belong to the cell above it.
     */
    boolean contains(double x, double y, double z) {
        int ix = cellOf(xs, x);
        int iy = cellOf(ys, y);
        int iz = cellOf(zs, z);
        return ix >= 0 && iy >= 0 && iz >= 0 && isFull(ix, iy, iz);
    }

    private static int cellOf(double[] cuts, double value) {
        if (value < cuts[0] || value >= cuts[cuts.length - 1]) {
            return -1;
        }
        int found = Arrays.binarySearch(cuts, value);
        return found >= 0 ? found : -found - 2;
    }

    public boolean isEmpty() {
        return cells.isEmpty();
    }

    public double min(Direction.Axis axis) {
        return bound(axis, true);
    }

    public double max(Direction.Axis axis) {
        return bound(axis, false);
    }

    private double bound(Direction.Axis axis, boolean lower) {
        if (isEmpty()) {
            return lower ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        }
        double[] cuts = switch (axis) {
            case X -> xs;
            case Y -> ys;
            case Z -> zs;
        };
        double result = lower ? Double.POSITIVE_INFINITY : Double.NEGATIVE_INFINITY;
        for (int cell = cells.nextSetBit(0); cell >= 0; cell = cells.nextSetBit(cell + 1)) {
            int z = cell % sizeZ();
            int y = cell / sizeZ() % sizeY();
            int x = cell / (sizeZ() * sizeY());
            int along = axis.choose(x, y, z);
            result = lower ? Math.min(result, cuts[along]) : Math.max(result, cuts[along + 1]);
        }
        return result;
    }

    public AABB bounds() {
        if (isEmpty()) {
            throw new UnsupportedOperationException("No bounds for empty shape.");
        }
        return new AABB(min(Direction.Axis.X), min(Direction.Axis.Y), min(Direction.Axis.Z),
                max(Direction.Axis.X), max(Direction.Axis.Y), max(Direction.Axis.Z));
    }

    public VoxelShape move(double dx, double dy, double dz) {
        return isEmpty() ? this : new VoxelShape(shift(xs, dx), shift(ys, dy), shift(zs, dz), cells);
    }

    private static double[] shift(double[] cuts, double delta) {
        double[] moved = new double[cuts.length];
        for (int index = 0; index < cuts.length; index++) {
            moved[index] = cuts[index] + delta;
        }
        return moved;
    }

    /**
     * Drops cuts that separate identical slabs, so equal volumes end with equal grids.
     */
    public VoxelShape optimize() {
        if (isEmpty()) {
            return Shapes.empty();
        }
        VoxelShape shape = this;
        for (Direction.Axis axis : Direction.Axis.values()) {
            shape = shape.mergeCuts(axis);
        }
        return shape;
    }

    private VoxelShape mergeCuts(Direction.Axis axis) {
        double[] cuts = switch (axis) {
            case X -> xs;
            case Y -> ys;
            case Z -> zs;
        };
        List<Integer> kept = new ArrayList<>();
        kept.add(0);
        for (int cut = 1; cut < cuts.length - 1; cut++) {
            if (!sameSlab(axis, cut - 1, cut)) {
                kept.add(cut);
            }
        }
        kept.add(cuts.length - 1);
        if (kept.size() == cuts.length) {
            return this;
        }
        double[] merged = new double[kept.size()];
        for (int index = 0; index < merged.length; index++) {
            merged[index] = cuts[kept.get(index)];
        }
        double[] nx = axis == Direction.Axis.X ? merged : xs;
        double[] ny = axis == Direction.Axis.Y ? merged : ys;
        double[] nz = axis == Direction.Axis.Z ? merged : zs;
        return Shapes.fill(nx, ny, nz, (x, y, z) -> contains(x, y, z));
    }

    private boolean sameSlab(Direction.Axis axis, int first, int second) {
        for (int a = 0; a < (axis == Direction.Axis.X ? sizeY() : sizeX()); a++) {
            for (int b = 0; b < (axis == Direction.Axis.Z ? sizeY() : sizeZ()); b++) {
                boolean left = switch (axis) {
                    case X -> isFull(first, a, b);
                    case Y -> isFull(a, first, b);
                    case Z -> isFull(a, b, first);
                };
                boolean right = switch (axis) {
                    case X -> isFull(second, a, b);
                    case Y -> isFull(a, second, b);
                    case Z -> isFull(a, b, second);
                };
                if (left != right) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Greedy merge of filled cells into boxes: runs along z, widened along x, then raised along y.
     */
    public List<AABB> toAabbs() {
        List<AABB> boxes = new ArrayList<>();
        BitSet left = (BitSet) cells.clone();
        for (int y = 0; y < sizeY(); y++) {
            for (int x = 0; x < sizeX(); x++) {
                for (int z = 0; z < sizeZ(); z++) {
                    if (!left.get(index(x, y, z))) {
                        continue;
                    }
                    int endZ = z;
                    while (endZ < sizeZ() && left.get(index(x, y, endZ))) {
                        endZ++;
                    }
                    int endX = x + 1;
                    while (endX < sizeX() && full(left, endX, endX + 1, y, y + 1, z, endZ)) {
                        endX++;
                    }
                    int endY = y + 1;
                    while (endY < sizeY() && full(left, x, endX, endY, endY + 1, z, endZ)) {
                        endY++;
                    }
                    for (int cx = x; cx < endX; cx++) {
                        for (int cy = y; cy < endY; cy++) {
                            for (int cz = z; cz < endZ; cz++) {
                                left.clear(index(cx, cy, cz));
                            }
                        }
                    }
                    boxes.add(new AABB(xs[x], ys[y], zs[z], xs[endX], ys[endY], zs[endZ]));
                }
            }
        }
        return boxes;
    }

    private boolean full(BitSet set, int x1, int x2, int y1, int y2, int z1, int z2) {
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                for (int z = z1; z < z2; z++) {
                    if (!set.get(index(x, y, z))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Whether the whole unit square of the given face is covered by cells touching it.
     */
    public boolean isFaceFull(Direction face) {
        Direction.Axis axis = face.getAxis();
        double plane = face.getAxisDirection() == Direction.AxisDirection.POSITIVE ? 1.0D : 0.0D;
        double inside = plane == 1.0D ? plane - EPSILON : plane + EPSILON;
        List<double[]> samples = new ArrayList<>();
        double[] first = axis == Direction.Axis.X ? ys : xs;
        double[] second = axis == Direction.Axis.Z ? ys : zs;
        for (double a : midpoints(first)) {
            for (double b : midpoints(second)) {
                samples.add(new double[] {a, b});
            }
        }
        if (!covers(first) || !covers(second)) {
            return false;
        }
        for (double[] sample : samples) {
            boolean filled = switch (axis) {
                case X -> contains(inside, sample[0], sample[1]);
                case Y -> contains(sample[0], inside, sample[1]);
                case Z -> contains(sample[0], sample[1], inside);
            };
            if (!filled) {
                return false;
            }
        }
        return true;
    }

    private static boolean covers(double[] cuts) {
        return cuts[0] <= EPSILON && cuts[cuts.length - 1] >= 1.0D - EPSILON;
    }

    private static List<Double> midpoints(double[] cuts) {
        List<Double> points = new ArrayList<>();
        for (int index = 0; index < cuts.length - 1; index++) {
            double mid = (cuts[index] + cuts[index + 1]) / 2.0D;
            if (mid > 0.0D && mid < 1.0D) {
                points.add(mid);
            }
        }
        return points;
    }

    @Nullable
    public BlockHitResult clip(Vec3 start, Vec3 end, BlockPos pos) {
        if (isEmpty()) {
            return null;
        }
        Vec3 delta = end.subtract(start);
        if (delta.x * delta.x + delta.y * delta.y + delta.z * delta.z < 1.0E-7D) {
            return null;
        }
        Vec3 nudged = start.add(delta.scale(0.001D));
        if (contains(nudged.x - pos.getX(), nudged.y - pos.getY(), nudged.z - pos.getZ())) {
            return new BlockHitResult(nudged, Direction.getNearest(delta.x, delta.y, delta.z).getOpposite(), pos, true);
        }
        BlockHitResult nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (AABB box : toAabbs()) {
            BlockHitResult hit = clipBox(box.move(pos), start, delta, pos);
            if (hit != null) {
                double distance = hit.getLocation().distanceToSqr(start);
                if (distance < nearestDistance) {
                    nearest = hit;
                    nearestDistance = distance;
                }
            }
        }
        return nearest;
    }

    @Nullable
    private static BlockHitResult clipBox(AABB box, Vec3 start, Vec3 delta, BlockPos pos) {
        double enter = 0.0D;
        double exit = 1.0D;
        Direction face = null;
        double[] origin = {start.x, start.y, start.z};
        double[] step = {delta.x, delta.y, delta.z};
        Direction.Axis[] axes = Direction.Axis.values();
        for (int axis = 0; axis < 3; axis++) {
            double low = box.min(axes[axis]);
            double high = box.max(axes[axis]);
            if (Math.abs(step[axis]) < 1.0E-12D) {
                if (origin[axis] < low || origin[axis] > high) {
                    return null;
                }
                continue;
            }
            double near = ((step[axis] > 0.0D ? low : high) - origin[axis]) / step[axis];
            double far = ((step[axis] > 0.0D ? high : low) - origin[axis]) / step[axis];
            if (near > enter) {
                enter = near;
                face = Direction.fromAxisAndDirection(axes[axis],
                        step[axis] > 0.0D ? Direction.AxisDirection.NEGATIVE : Direction.AxisDirection.POSITIVE);
            }
            exit = Math.min(exit, far);
            if (enter > exit) {
                return null;
            }
        }
        if (face == null) {
            return null;
        }
        return new BlockHitResult(start.add(delta.scale(enter)), face, pos, false);
    }

    @Override
    public String toString() {
        return isEmpty() ? "VoxelShape[empty]" : "VoxelShape[" + bounds() + "]";
    }
}
