// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
	public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, MobCategory.MONSTER);
	public static final EntityType<Mob> COW = register("cow", Mob::new, MobCategory.CREATURE);
	/**
	 * No factory, so create gives null; Minecraft's item type creates an ItemEntity.
	 */
	public static final EntityType<ItemEntity> ITEM = register("item", null, MobCategory.MISC);
	public static final EntityType<Player> PLAYER = register("player", null, MobCategory.MISC);
	private final BiFunction<EntityType<T>, Level, T> factory;
	private final MobCategory category;
	private EntityType(BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
		this.factory = factory;
		this.category = category;
	}
	private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), new EntityType<>(factory, category));
	}
	public MobCategory getCategory() { return category; }
	public T create(Level level) { return factory == null ? null : factory.apply(this, level); }
	/**
	 * Gives the registry id, where Minecraft gives the translation key.
	 */
	@Override public String toString() { return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this)); }
}
