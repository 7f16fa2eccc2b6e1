// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.neoforged.neoforge.common.world.ModifiableStructureInfo;

public abstract class Structure {
	public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch(Structure::type, StructureType::codec);
	private final ModifiableStructureInfo modifiableStructureInfo;
	protected Structure(StructureSettings settings) {
		modifiableStructureInfo = new ModifiableStructureInfo(new ModifiableStructureInfo.StructureInfo(settings));
	}
	public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
		return StructureSettings.CODEC.xmap(factory, s -> s.modifiableStructureInfo().getOriginalStructureInfo().structureSettings());
	}
	public ModifiableStructureInfo modifiableStructureInfo() { return modifiableStructureInfo; }
	public HolderSet<Biome> biomes() { return modifiableStructureInfo.get().structureSettings().biomes(); }
	public GenerationStep.Decoration step() { return modifiableStructureInfo.get().structureSettings().step(); }
	protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);
	public abstract StructureType<?> type();
	public StructureStart generate(GenerationContext context) {
		// Skips Minecraft's biome check, so the point from findGenerationPoint is used whatever
		// the biome there.
		return findGenerationPoint(context).map(stub -> {
			StructurePiecesBuilder builder = new StructurePiecesBuilder();
			stub.generator().accept(builder);
			return new StructureStart(this, builder.pieces());
		}).orElse(StructureStart.INVALID_START);
	}
	public record StructureSettings(HolderSet<Biome> biomes, GenerationStep.Decoration step) {
		/**
		 * An unknown step name throws from valueOf here, whereas Minecraft's codec reports a
		 * decode error.
		 */
		private static final Codec<GenerationStep.Decoration> STEP = Codec.STRING.xmap(
				s -> GenerationStep.Decoration.valueOf(s.toUpperCase()), d -> d.name().toLowerCase());
		public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
				Biome.LIST_CODEC.fieldOf("biomes").forGetter(StructureSettings::biomes),
				STEP.optionalFieldOf("step", GenerationStep.Decoration.SURFACE_STRUCTURES).forGetter(StructureSettings::step))
				.apply(i, StructureSettings::new));
	}
	public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, RandomSource random,
									ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {}
	public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}
}
