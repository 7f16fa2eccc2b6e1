// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.heightproviders;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public record HeightProvider(String type, VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
	/**
	 * Any type string decodes here, whereas Minecraft dispatches on registered types.
	 */
	public static final Codec<HeightProvider> CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.STRING.fieldOf("type").forGetter(HeightProvider::type),
			VerticalAnchor.CODEC.fieldOf("min_inclusive").forGetter(HeightProvider::minInclusive),
			VerticalAnchor.CODEC.fieldOf("max_inclusive").forGetter(HeightProvider::maxInclusive)).apply(i, HeightProvider::new));
}
