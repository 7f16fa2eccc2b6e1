// Stand-in for Minecraft 1.21.1.
package net.minecraft.core.particles;

public final class ParticleTypes {
	/**
	 * Plain unregistered markers here, unlike Minecraft's registered particle types.
	 */
	public static final ParticleOptions END_ROD = new ParticleOptions() {}, ELECTRIC_SPARK = new ParticleOptions() {},
			REVERSE_PORTAL = new ParticleOptions() {}, SMOKE = new ParticleOptions() {};
	private ParticleTypes() {}
}
