// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private BlockEntityRenderers() {}
	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type) {
		BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(type);
		// The Context is empty here; Minecraft's carries the render dispatchers, model set and
		// font.
		return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
	}
}
