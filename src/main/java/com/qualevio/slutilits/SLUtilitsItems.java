/*
 * Registers a saw item built on AxeItem with an inline tier, plus one activation core item per
 * PortalDim, which are kept in an EnumMap. register attaches the item register to the mod bus.
 */
package com.qualevio.slutilits;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra a serra e os nucleos de ativacao de cada dimensao.
 */
public class SLUtilitsItems {

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(SLUtilits.MODID);

    public static final DeferredItem<Item> SAW = ITEMS.register("saw", () -> {
        // This anonymous tier has 250 uses, mining speed 7.2 and enchantability 14, and is
        // repaired with iron ingots. It uses the iron-tool incorrect-blocks tag, so it gets drops
        // from the same blocks as an iron tool.
        Tier sawTier = new Tier() {
            public int getUses() { return 250; }
            public float getSpeed() { return 7.2F; }
            public float getAttackDamageBonus() { return 0.0F; }
            public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_IRON_TOOL; }
            public int getEnchantmentValue() { return 14; }
            public Ingredient getRepairIngredient() { return Ingredient.of(Items.IRON_INGOT); }
        };
        // createAttributes adds the tier's damage bonus to 4.0. The bonus is 0, so the attack
        // damage modifier comes from 4.0 alone, with an attack speed modifier of -3.1.
        return new AxeItem(sawTier, new Item.Properties()
                .attributes(AxeItem.createAttributes(sawTier, 4.0F, -3.1F)));
    });

    public static final Map<PortalDim, DeferredItem<Item>> CORES = new EnumMap<>(PortalDim.class);
    static {
        for (PortalDim d : PortalDim.values()) {
            // The loop variable d is effectively final in each iteration, so each supplier
            // captures its own PortalDim constant.
            CORES.put(d, ITEMS.register(d.coreName(),
                    () -> new ActivationCoreItem(new Item.Properties(), d)));
        }
    }

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

}
