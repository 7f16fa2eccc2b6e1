// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
	private final Deque<Pose> stack = new ArrayDeque<>();
	public PoseStack() { stack.add(new Pose(new Matrix4f(), new Matrix3f())); }
	public void pushPose() {
		Pose top = stack.getLast();
		stack.addLast(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
	}
	public void popPose() { stack.removeLast(); }
	public Pose last() { return stack.getLast(); }
	public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
	public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
	/**
	 * Scaling changes only the pose matrix in this stub; Minecraft's scale also adjusts the normal
	 * matrix.
	 */
	public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
	public void mulPose(Quaternionf rotation) {
		last().pose.rotate(rotation);
		last().normal.rotate(rotation);
	}
	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;
		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}
		public Matrix4f pose() { return pose; }
		public Matrix3f normal() { return normal; }
	}
}
