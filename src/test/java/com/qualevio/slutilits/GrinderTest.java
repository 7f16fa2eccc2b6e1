/*
 * Tests the manual grinder end to end in the test game host. The tests cover player use, crank
 * progress and output, save and load, drops on removal, the bonus rate, a blocked output, the
 * renderer and screen, dynamic ingot grinding under config, recipe sync to the client and the JEI
 * category. grinder places a fresh grinder at C and returns its block entity. crank turns it n
 * times and returns both slots as text, which keeps the assertions short.
 */
package com.qualevio.slutilits;

import static com.qualevio.slutilits.SLUtilitsProcessing.*;
import static com.qualevio.slutilits.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import host.*;
import java.util.*;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TagsUpdatedEvent;
import org.junit.jupiter.api.Test;

class GrinderTest {
    static ManualGrinderBlockEntity grinder(ServerLevel l) {
        l.setBlock(C, MANUAL_GRINDER.get().defaultBlockState(), 3);
        return (ManualGrinderBlockEntity) l.getBlockEntity(C);
    }

    static String crank(ManualGrinderBlockEntity be, int n) {
        for (int i = 0; i < n; i++) be.crank();
        return be.getItem(0) + " / " + be.getItem(1);
    }

    // The grinder opens, grinds, saves and drops.
    @Test
    void grinderOpensCranksSavesAndDrops() {
        var l = level(null);
        var be = grinder(l);
        var p = player(l, ItemStack.EMPTY);
        use(p, C);
        // 2 grinder slots plus the player's 36.
        assertEquals(38, assertInstanceOf(ManualGrinderMenu.class, p.containerMenu).slots.size());
        be.items.setItem(0, new ItemStack(Items.RAW_IRON, 3));
        p.setShiftKeyDown(true);
        // Raw iron needs 6 cranks, so 5 sneaking uses leave the output empty and the sixth use
        // finishes the grind.
        for (int i = 0; i < 5; i++) use(p, C);
        assertTrue(be.getItem(1).isEmpty());
        use(p, C);
        // One raw iron out of the 3 was consumed.
        assertEquals(2, be.getItem(0).getCount());
        assertSame(IRON_DUST.get(), be.getItem(1).getItem());
        // Raw iron gives 2 dust, or 3 when the +1 bonus is rolled.
        assertTrue(be.getItem(1).getCount() == 2 || be.getItem(1).getCount() == 3);
        // One more crank leaves cranks at 1, and the saved and reloaded copy must keep that value.
        use(p, C);
        var copy = new ManualGrinderBlockEntity(C, be.getBlockState());
        copy.loadWithComponents(be.saveWithoutMetadata(RegistryAccess.INSTANCE), RegistryAccess.INSTANCE);
        assertEquals(be.getItem(0) + " " + be.getItem(1) + " 1", copy.getItem(0) + " " + copy.getItem(1) + " " + copy.getCranks());
        String out = be.getItem(1).toString();
        l.removeBlock(C, false);
        // Removing the block drops both slots: the 2 raw iron that are left and the dust stack as
        // it was.
        assertEquals(List.of("2 minecraft:raw_iron", out), l.entities().stream().map(e -> ((ItemEntity) e).getItem().toString()).toList());
    }

    // The raw bonus comes about 1 in 8.
    @Test
    void rawIronBonusIsAboutOneInEight() {
        var be = grinder(level(null));
        int bonus = 0;
        // At roughly one in eight, 400 grinds should give about 50 bonus items; the 25 to 75
        // window allows for random spread.
        for (int i = 0; i < 400; i++) {
            be.items.setItem(0, new ItemStack(Items.RAW_IRON));
            be.items.setItem(1, ItemStack.EMPTY);
            crank(be, 6);
            // Each grind gives 2 base dust, so anything above 2 is counted as bonus.
            bonus += be.getItem(1).getCount() - 2;
        }
        assertTrue(bonus >= 25 && bonus <= 75, "bonus " + bonus);
    }

    // A blocked output loses nothing.
    @Test
    void blockedOutputLosesNothing() {
        var be = grinder(level(null));
        be.items.setItem(0, new ItemStack(Items.RAW_IRON, 3));
        be.items.setItem(1, new ItemStack(Items.STONE));
        // Stone in the output slot blocks the dust, so 8 cranks consume no raw iron and the stone
        // stays.
        assertEquals("3 minecraft:raw_iron / 1 minecraft:stone", crank(be, 8));
        be.items.setItem(1, ItemStack.EMPTY);
        // Progress was held at the finished count, so once the output is cleared a single turn
        // completes the grind.
        assertEquals("2 minecraft:raw_iron", crank(be, 1).split(" / ")[0]);
    }

    // Renderer and screen show grinding.
    @Test
    void rendererAndScreenShowGrinding() {
        var l = level(null);
        var be = grinder(l);
        var p = player(l, ItemStack.EMPTY);
        use(p, C);
        be.items.setItem(0, new ItemStack(Items.RAW_IRON, 3));
        // 3 of the 6 cranks, which is half progress.
        crank(be, 3);
        var r = BlockEntityRenderers.create(MANUAL_GRINDER_BE.get());
        assertTrue(render(r, be).containsKey("minecraft:textures/item/raw_iron.png"));
        var menu = (ManualGrinderMenu) p.containerMenu;
        var s = MenuScreens.getConstructor(MANUAL_GRINDER_MENU.get()).create(menu, p.getInventory(), be.getDisplayName());
        s.init(Minecraft.getInstance(), 400, 300);
        GuiGraphics g = new GuiGraphics();
        s.render(g, 0, 0, 0f);
        var tex = ResourceLocation.fromNamespaceAndPath("slutilits", "textures/gui/manual_grinder.png");
        // The background is 176 x 166, centred in the 400 x 300 window at (112, 67). The bar is 3
        // * 71 / 6 = 35 pixels wide and is drawn from v = 166 at (112 + 54, 67 + 51).
        assertEquals(List.of(new GuiGraphics.Blit(tex, 112, 67, 0, 0, 176, 166), new GuiGraphics.Blit(tex, 166, 118, 0, 166, 35, 10)), g.blits);
    }

    // Ingots grind unless blacklisted or disabled.
    @Test
    void ingotsGrindDynamically() {
        var be = grinder(level(null));
        be.items.setItem(0, new ItemStack(Items.IRON_INGOT, 2));
        // 4 cranks turn one iron ingot into one iron dust.
        String once = crank(be, 4);
        assertEquals("1 minecraft:iron_ingot / 1 slutilits:iron_dust", once);
        try {
            with(SLUtilitsConfig.DYNAMIC_GRINDING_BLACKLIST, List.of("iron"), () -> {
                // After the tags event is posted with iron blacklisted, 4 more cranks leave both
                // slots as they were.
                NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(RegistryAccess.INSTANCE, false, false));
                assertEquals(once, crank(be, 4));
            });
        } finally {
            // Runs even if an assertion inside fails, so the event is posted again once the
            // blacklist setting is left.
            NeoForge.EVENT_BUS.post(new TagsUpdatedEvent(RegistryAccess.INSTANCE, false, false));
        }
        // With dynamic grinding turned off, ingots do not grind either.
        with(SLUtilitsConfig.DYNAMIC_GRINDING, false, () -> assertEquals(once, crank(be, 4)));
        be.items.setItem(0, new ItemStack(Items.STONE));
        // Stone matches no recipe, so each crank resets progress and both slots stay as they are.
        assertEquals("1 minecraft:stone / 1 slutilits:iron_dust", crank(be, 8));
    }

    // The client level gets the grinding recipes.
    @Test
    void clientLevelGetsGrindingRecipes() {
        var rs = world().client().level.getRecipeManager().getAllRecipesFor(GRINDING_TYPE.get());
        // Only the three JSON raw-ore recipes reach the client level; ingot grinding works in the
        // block entity without any of them.
        assertEquals(List.of("slutilits:grinding/raw_copper", "slutilits:grinding/raw_gold", "slutilits:grinding/raw_iron"),
                rs.stream().map(h -> h.id().toString()).sorted().toList());
    }

    // JEI shows the grinding category.
    @Test
    @SuppressWarnings("unchecked")
    void jeiShowsGrinding() {
        var j = world().jei();
        assertEquals(1, j.categories.size());
        var cat = (IRecipeCategory<RecipeHolder<GrindingRecipe>>) j.categories.get(0);
        assertEquals("block.slutilits.manual_grinder", cat.getTitle().key());
        assertEquals(List.of(84, 28), List.of(cat.getWidth(), cat.getHeight()));
        var type = cat.getRecipeType();
        var rs = (List<RecipeHolder<GrindingRecipe>>) (List<?>) j.recipes.get(type);
        for (Item i : List.of(Items.RAW_IRON, Items.IRON_INGOT, Items.IRON_ORE, Items.DEEPSLATE_IRON_ORE))
            assertEquals(1, rs.stream().filter(h -> h.value().input().test(new ItemStack(i))).count(), i.toString());
        assertEquals(3, rs.stream().filter(h -> h.id().getPath().startsWith("grinding/")).count());
        // The click area is the screen's progress bar: 71 x 10 at (54, 51).
        assertEquals(List.of(new JeiRecorder.ClickArea(ManualGrinderScreen.class, 54, 51, 71, 10, List.of(type))), j.clickAreas);
        assertEquals(MANUAL_GRINDER_ITEM.get(), j.catalysts.get(type).get(0).getItem());
        var raw = rs.stream().filter(h -> h.id().getPath().equals("grinding/raw_iron")).findFirst().orElseThrow();
        var t = new JeiRecorder.Tooltip();
        cat.getTooltip(t, raw, null, 35, 10);
        // Raw iron needs 6 cranks and has a +1 bonus at a displayed 13% chance.
        assertEquals(List.of("Cranks: 6", "Bonus: +1 (13% chance)"), t.lines.stream().map(FormattedText::getString).toList());
    }

    // Copper dust tints layer 0 only.
    @Test
    void copperDustColours() {
        world();
        var s = new ItemStack(COPPER_DUST.get());
        // Only layer 0 gets the copper tint; layer 1 returns opaque white and is drawn untinted.
        assertEquals(0xFFE77C56, Minecraft.getInstance().getItemColors().getColor(s, 0));
        assertEquals(0xFFFFFFFF, Minecraft.getInstance().getItemColors().getColor(s, 1));
    }
}
