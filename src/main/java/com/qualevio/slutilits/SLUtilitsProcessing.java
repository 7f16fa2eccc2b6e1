/*
 * Holds six deferred registers for the manual grinder feature: blocks, items, recipe serializers,
 * recipe types, block entity types and menus. They cover the grinder block and its item, a
 * grinding recipe type and serializer, the grinder's block entity and menu types, and three plain
 * dust items. The holders are created when the class loads, and register attaches every register
 * to the mod bus. BLOCKS and ITEMS here are separate from the registers in SLUtilitsBlocks and
 * SLUtilitsItems but use the same namespace.
 */
package com.qualevio.slutilits;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Tipo de receita, bloco/BE/menu do Moedor Manual e itens de po (dusts).
 */
public final class SLUtilitsProcessing {

    /**
     * This register shares the mod namespace with SLUtilitsBlocks.BLOCKS, so block names must stay
     * unique across both.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks(SLUtilits.MODID);
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(SLUtilits.MODID);
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, SLUtilits.MODID);
    public static final DeferredRegister<RecipeType<?>> TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, SLUtilits.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, SLUtilits.MODID);
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, SLUtilits.MODID);

    /**
     * registerBlock passes these properties to the ManualGrinderBlock constructor. The block can
     * be broken (hardness 3.5) but only drops when mined with a suitable tool.
     */
    public static final DeferredBlock<Block> MANUAL_GRINDER = BLOCKS.registerBlock(
            "manual_grinder",
            ManualGrinderBlock::new,
            BlockBehaviour.Properties.of().mapColor(MapColor.STONE)
                    .strength(3.5F).sound(SoundType.STONE).noOcclusion()
                    .requiresCorrectToolForDrops());

    /**
     * The item uses the same name as the block, so the item id and block id match.
     */
    public static final DeferredItem<BlockItem> MANUAL_GRINDER_ITEM =
            ITEMS.registerSimpleBlockItem("manual_grinder", MANUAL_GRINDER);

    /**
     * An anonymous RecipeType whose toString returns the namespaced id slutilits:grinding, which
     * matches the name it is registered under.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<GrindingRecipe>> GRINDING_TYPE =
            TYPES.register("grinding", () -> new RecipeType<GrindingRecipe>() {
                @Override
                public String toString() {
                    return SLUtilits.MODID + ":grinding";
                }
            });

    public static final DeferredHolder<RecipeSerializer<?>, RecipeSerializer<GrindingRecipe>> GRINDING_SERIALIZER =
            SERIALIZERS.register("grinding", GrindingRecipe.Serializer::new);

    /**
     * MANUAL_GRINDER.get() is called inside the supplier, so it resolves during block entity
     * registration, after blocks exist. Passing null to build attaches no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ManualGrinderBlockEntity>> MANUAL_GRINDER_BE =
            BLOCK_ENTITIES.register("manual_grinder", () -> BlockEntityType.Builder
                    .of(ManualGrinderBlockEntity::new, MANUAL_GRINDER.get()).build(null));

    /**
     * The menu type is created from ManualGrinderMenu's constructor reference. DEFAULT_FLAGS means
     * it needs no extra feature flag to be enabled.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ManualGrinderMenu>> MANUAL_GRINDER_MENU =
            MENUS.register("manual_grinder", () -> new MenuType<>(ManualGrinderMenu::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * registerSimpleItem creates plain items with default properties.
     */
    public static final DeferredItem<Item> COPPER_DUST = ITEMS.registerSimpleItem("copper_dust");
    public static final DeferredItem<Item> IRON_DUST = ITEMS.registerSimpleItem("iron_dust");
    public static final DeferredItem<Item> GOLD_DUST = ITEMS.registerSimpleItem("gold_dust");

    /**
     * Each register created above must be attached here, or its entries are never registered.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        SERIALIZERS.register(bus);
        TYPES.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
    }

    private SLUtilitsProcessing() {
    }
}
