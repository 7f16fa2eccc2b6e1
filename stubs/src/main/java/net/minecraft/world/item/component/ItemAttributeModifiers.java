// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());
	public static Builder builder() { return new Builder(); }
	/**
	 * Adds every matching modifier amount to the attribute default, ignoring equipment slots and
	 * operations, unlike Minecraft's slot-aware compute.
	 */
	public double compute(Holder<Attribute> attribute) {
		double v = attribute.value().getDefaultValue();
		for (Entry e : modifiers) if (e.attribute().equals(attribute)) v += e.modifier().amount();
		return v;
	}
	public record Entry(Holder<Attribute> attribute, AttributeModifier modifier) {}
	public static final class Builder {
		private final List<Entry> entries = new ArrayList<>();
		public Builder add(Holder<Attribute> attribute, AttributeModifier modifier) {
			entries.add(new Entry(attribute, modifier));
			return this;
		}
		public ItemAttributeModifiers build() { return new ItemAttributeModifiers(List.copyOf(entries)); }
	}
}
