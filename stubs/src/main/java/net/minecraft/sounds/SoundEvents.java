// Stand-in for Minecraft 1.21.1.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent AMETHYST_BLOCK_RESONATE = of("block.amethyst_block.resonate");
	public static final SoundEvent AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");
	public static final SoundEvent BEACON_ACTIVATE = of("block.beacon.activate");
	public static final SoundEvent BEACON_DEACTIVATE = of("block.beacon.deactivate");
	public static final SoundEvent END_PORTAL_SPAWN = of("block.end_portal.spawn");
	public static final SoundEvent DEEPSLATE_BRICKS_PLACE = of("block.deepslate_bricks.place");
	public static final SoundEvent DEEPSLATE_BRICKS_BREAK = of("block.deepslate_bricks.break");
	private SoundEvents() {}
	/**
	 * Creates each event without registering it, unlike Minecraft, which registers it in the sound
	 * event registry.
	 */
	private static SoundEvent of(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
