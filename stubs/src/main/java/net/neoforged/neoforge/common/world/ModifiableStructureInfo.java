// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.Structure;

public class ModifiableStructureInfo {
	private final StructureInfo originalStructureInfo;
	private StructureInfo modifiedStructureInfo;
	public ModifiableStructureInfo(StructureInfo originalStructureInfo) { this.originalStructureInfo = originalStructureInfo; }
	public StructureInfo getOriginalStructureInfo() { return originalStructureInfo; }
	public StructureInfo get() { return modifiedStructureInfo == null ? originalStructureInfo : modifiedStructureInfo; }
	/**
	 * May run again here, rebuilding from the original, unlike NeoForge, which throws once the
	 * structure is modified.
	 */
	public void applyStructureModifiers(Holder<Structure> structure, List<StructureModifier> modifiers) {
		StructureInfo.Builder builder = StructureInfo.Builder.copyOf(originalStructureInfo);
		for (StructureModifier.Phase phase : StructureModifier.Phase.values())
			for (StructureModifier modifier : modifiers) modifier.modify(structure, phase, builder);
		modifiedStructureInfo = builder.build();
	}
	public record StructureInfo(Structure.StructureSettings structureSettings) {
		public static class Builder {
			private final StructureSettingsBuilder structureSettings;
			private Builder(StructureSettingsBuilder settings) { structureSettings = settings; }
			public static Builder copyOf(StructureInfo original) { return new Builder(new StructureSettingsBuilder(original.structureSettings())); }
			public StructureSettingsBuilder getStructureSettings() { return structureSettings; }
			public StructureInfo build() { return new StructureInfo(structureSettings.build()); }
		}
	}
}
