// Stand-in for the game's tag loader: data/<ns>/tags/<registry>/<path>.json, with nested and optional entries.
package host;

import com.google.gson.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

final class Tags {
	private Tags() {}
	static void load(Map<ResourceLocation, JsonElement> files) {
		Map<ResourceKey<?>, Map<ResourceLocation, List<JsonElement>>> byRegistry = new LinkedHashMap<>();
		files.forEach((id, json) -> {
			ResourceKey<?> reg = BuiltInRegistries.all().keySet().stream()
					.filter(k -> id.getPath().startsWith(k.location().getPath() + "/"))
					.max((x, y) -> x.location().getPath().length() - y.location().getPath().length())
					.orElseThrow(() -> new IllegalStateException("No registry for tag file " + id));
			ResourceLocation tag = id.withPath(id.getPath().substring(reg.location().getPath().length() + 1));
			JsonObject o = json.getAsJsonObject();
			List<JsonElement> entries = byRegistry.computeIfAbsent(reg, k -> new LinkedHashMap<>()).computeIfAbsent(tag, k -> new ArrayList<>());
			if (o.has("replace") && o.get("replace").getAsBoolean()) entries.clear();
			o.getAsJsonArray("values").forEach(entries::add);
		});
		byRegistry.forEach((key, tags) -> bind(key, tags));
	}
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> void bind(ResourceKey key, Map<ResourceLocation, List<JsonElement>> tags) {
		Registry<T> registry = BuiltInRegistries.registry(key);
		Map<TagKey<T>, List<Holder<T>>> bound = registry.tagContents();
		Map<ResourceLocation, Set<Holder<T>>> done = new HashMap<>();
		for (ResourceLocation tag : tags.keySet())
			bound.put(TagKey.create(key, tag), new ArrayList<>(resolve(registry, key, tag, tags, done)));
		registry.bindTags(bound);
	}
	private static <T> Set<Holder<T>> resolve(Registry<T> registry, ResourceKey<? extends Registry<T>> key, ResourceLocation tag,
											  Map<ResourceLocation, List<JsonElement>> tags, Map<ResourceLocation, Set<Holder<T>>> done) {
		if (done.containsKey(tag)) return done.get(tag);
		Set<Holder<T>> out = new LinkedHashSet<>();
		done.put(tag, out);
		// A missing required entry throws and stops the load, whereas the game logs the tag's
		// missing references and leaves that tag out.
		for (JsonElement e : tags.getOrDefault(tag, List.of())) {
			boolean required = !e.isJsonObject() || !e.getAsJsonObject().has("required") || e.getAsJsonObject().get("required").getAsBoolean();
			String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
			if (id.startsWith("#")) {
				ResourceLocation inner = ResourceLocation.parse(id.substring(1));
				if (tags.containsKey(inner)) out.addAll(resolve(registry, key, inner, tags, done));
				else if (required) throw new IllegalStateException("Couldn't load tag " + tag + ": missing tag " + id);
			} else {
				var holder = registry.getHolder(ResourceKey.create(key, ResourceLocation.parse(id)));
				if (holder.isPresent()) out.add(holder.get());
				else if (required) throw new IllegalStateException("Couldn't load tag " + tag + ": missing " + id);
			}
		}
		return out;
	}
}
