// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.Codec;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of(), null);
	public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::toJson, Ingredient::fromJson);
	public static final Codec<Ingredient> CODEC_NONEMPTY = Codec.of(Ingredient::toJson, json -> {
		Ingredient in = fromJson(json);
		if (in.items.isEmpty() && in.tag == null) throw new IllegalStateException("Item array cannot be empty, at least one item must be defined");
		return in;
	});
	/**
	 * Sends only item names, with no counts or components, unlike Minecraft, which sends the full
	 * stacks.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, in) -> {
		ItemStack[] stacks = in.getItems();
		buf.writeVarInt(stacks.length);
		for (ItemStack s : stacks) buf.writeUtf(s.getItem().toString());
	}, buf -> {
		List<Item> items = new ArrayList<>();
		for (int n = buf.readVarInt(); n > 0; n--) items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())));
		return new Ingredient(items, null);
	});
	private final List<Item> items;
	private final TagKey<Item> tag;
	private Ingredient(List<Item> items, TagKey<Item> tag) {
		this.items = items;
		this.tag = tag;
	}
	public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null); }
	public static Ingredient of(ItemStack... stacks) { return new Ingredient(Arrays.stream(stacks).map(ItemStack::getItem).toList(), null); }
	public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }
	@Override
	public boolean test(ItemStack stack) {
		// An empty stack never matches here, while Minecraft lets an empty ingredient match an
		// empty stack.
		return stack != null && !stack.isEmpty() && (tag != null ? stack.is(tag) : items.contains(stack.getItem()));
	}
	public ItemStack[] getItems() {
		List<Item> all = new ArrayList<>(items);
		if (tag != null) for (Holder<Item> h : BuiltInRegistries.ITEM.getTagOrEmpty(tag)) all.add(h.value());
		return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
	}
	public boolean isEmpty() { return getItems().length == 0; }
	private JsonElement toJson() {
		if (tag != null) return value("tag", tag.location().toString());
		if (items.size() == 1) return value("item", items.get(0).toString());
		JsonArray array = new JsonArray();
		items.forEach(i -> array.add(value("item", i.toString())));
		return array;
	}
	private static JsonObject value(String key, String id) {
		JsonObject o = new JsonObject();
		o.addProperty(key, id);
		return o;
	}
	private static Ingredient fromJson(JsonElement json) {
		if (json.isJsonArray()) {
			List<Item> items = new ArrayList<>();
			// A tag entry inside an array keeps only its item list, which is empty, so the tag is
			// lost, whereas Minecraft keeps tags in lists.
			for (JsonElement e : json.getAsJsonArray()) items.addAll(fromJson(e).items);
			return new Ingredient(items, null);
		}
		JsonObject o = json.getAsJsonObject();
		if (o.has("tag")) return of(TagKey.create(Registries.ITEM, ResourceLocation.parse(o.get("tag").getAsString())));
		return of(BuiltInRegistries.ITEM.byNameCodec().read(o.get("item")));
	}
}
