// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.*;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public interface StructureModifier {
	Codec<StructureModifier> DIRECT_CODEC = NeoForgeRegistries.STRUCTURE_MODIFIER_SERIALIZERS.byNameCodec()
			.dispatch(StructureModifier::codec, c -> c);
	void modify(Holder<Structure> structure, Phase phase, ModifiableStructureInfo.StructureInfo.Builder builder);
	MapCodec<? extends StructureModifier> codec();
	enum Phase { BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING }
}
