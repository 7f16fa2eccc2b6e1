// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
	public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	/**
	 * Always empty, where Minecraft's mobs can hold items.
	 */
	@Override
	public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }
}
