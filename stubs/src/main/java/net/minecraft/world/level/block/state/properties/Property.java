// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/**
 * Equality is identity here, whereas Minecraft's compares name and value type.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Collection<T> values;
	protected Property(String name, Collection<T> values) {
		this.name = name;
		this.values = values;
	}
	public Collection<T> getPossibleValues() { return values; }
	@Override public String toString() { return name; }
}
