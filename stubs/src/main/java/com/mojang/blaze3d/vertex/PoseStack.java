// Stand-in for Minecraft's PoseStack, written from this mod's calls: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.add(new Matrix4f());
    }

    public void pushPose() {
        poses.addLast(new Matrix4f(poses.getLast()));
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack underflow");
        }
        poses.removeLast();
    }

    public void translate(float x, float y, float z) {
        poses.getLast().translate(x, y, z);
    }

    /**
     * True when every push has been popped again.
     */
    public boolean clear() {
        return poses.size() == 1;
    }
}
