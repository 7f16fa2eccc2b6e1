// Stand-in for NeoForge 21.1.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLLoader {
	/**
	 * Starts as CLIENT and setDist can change it, unlike FML, which fixes the side at launch.
	 */
	private static Dist dist = Dist.CLIENT;
	private FMLLoader() {}
	public static Dist getDist() { return dist; }
	public static void setDist(Dist value) { dist = value; }
}
