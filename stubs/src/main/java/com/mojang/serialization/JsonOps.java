// Stand-in for DataFixerUpper.
package com.mojang.serialization;

/**
 * Implements no DynamicOps operations, unlike DataFixerUpper's JsonOps.
 */
public final class JsonOps {
	public static final JsonOps INSTANCE = new JsonOps();
	private JsonOps() {}
}
