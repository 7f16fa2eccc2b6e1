// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

public record VerticalAnchor(String kind, int value) {
	public static final Codec<VerticalAnchor> CODEC = Codec.of(a -> {
		JsonObject o = new JsonObject();
		o.addProperty(a.kind, a.value);
		return o;
	}, json -> {
		String kind = json.getAsJsonObject().keySet().iterator().next();
		// Unknown keys throw here, whereas Minecraft's codec reports a decode error.
		if (!kind.equals("absolute") && !kind.equals("above_bottom") && !kind.equals("below_top"))
			throw new IllegalStateException("Unknown vertical anchor " + kind);
		return new VerticalAnchor(kind, json.getAsJsonObject().get(kind).getAsInt());
	});
	public static VerticalAnchor absolute(int y) { return new VerticalAnchor("absolute", y); }
}
