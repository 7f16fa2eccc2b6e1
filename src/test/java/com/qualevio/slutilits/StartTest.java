/*
 * Boots the test game and checks what the mod sets up: its registry entries under the slutilits
 * namespace, the dimensions of a new world, the config file text and how a reload corrects it, the
 * config screen, the creative tab order and the saw's numbers. Each test first calls
 * TestGame.world(), which stops the previous server and creates a new world, so each test starts
 * in a fresh default world.
 */
package com.qualevio.slutilits;

import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Joins the sorted paths of the slutilits keys with single spaces. A registry with no such
     * keys gives an empty string, and split(" ") on that still has length 1, not 0.
     */
    static String own(Registry<?> r) {
        return r.keySet().stream().filter(k -> k.getNamespace().equals("slutilits"))
                .map(ResourceLocation::getPath).sorted().collect(Collectors.joining(" "));
    }

    /**
     * buildContents fills the display list, so it must run before getDisplayItems is read. The
     * result is each item's path in display order.
     */
    static List<String> tab() {
        CreativeModeTab t = SLUtilitsTabs.MAIN_TAB.get();
        t.buildContents(new CreativeModeTab.ItemDisplayParameters(FeatureFlags.DEFAULT_FLAGS, false, RegistryAccess.INSTANCE));
        return t.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList();
    }

    // Boot registers the content; a world has the overworld and five dimensions.
    @Test
    void bootRegistersContentAndWorldHasDimensions() {
        var w = TestGame.world();
        // Blocks and items are counted, not listed: the split gives one element per entry.
        assertEquals(26, own(BuiltInRegistries.BLOCK).split(" ").length);
        assertEquals(10, own(BuiltInRegistries.ITEM).split(" ").length);
        assertEquals("manual_grinder portal_catalyst", own(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals("main_tab", own(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals("grinding", own(BuiltInRegistries.RECIPE_TYPE));
        assertEquals("grinding", own(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals("manual_grinder", own(BuiltInRegistries.MENU));
        assertEquals("portal_ruin", own(BuiltInRegistries.STRUCTURE_TYPE));
        assertEquals("portal_ruin", own(BuiltInRegistries.STRUCTURE_PIECE));
        assertEquals("mine_ores", own(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS));
        assertEquals("no_mine_structures", own(NeoForgeRegistries.STRUCTURE_MODIFIER_SERIALIZERS));
        List<String> levels = new ArrayList<>();
        w.server().levelKeys().forEach(k -> levels.add(k.location().toString()));
        assertEquals(List.of("minecraft:overworld", "slutilits:end_mining", "slutilits:nether_mining",
                "slutilits:overworld_mining", "slutilits:peaceful_world", "slutilits:void_world"), levels);
    }

    // The config file lists keys with comments and is corrected on load.
    @Test
    void configFileHasKeysAndIsCorrectedOnLoad() throws Exception {
        TestGame.world();
        // orig is kept so the finally block can restore the file.
        Path f = Launcher.configPath(Launcher.container.getConfigs().get(0));
        String orig = Files.readString(f);
        assertEquals(12, SLUtilitsConfig.SPEC.getValues().size());
        for (var v : SLUtilitsConfig.SPEC.getValues()) {
            // Each spec value must appear on a line starting "path = ", and the first line of its
            // comment must appear after a #.
            assertTrue(orig.contains("\n" + v.getPath() + " = "), v.getPath());
            assertTrue(orig.contains("#" + v.getComment().lines().findFirst().get()), v.getPath());
        }
        try {
            // The regex .* stops at the line end, so only the value on each line is replaced. The
            // test expects 0.0 to load as written, while 70 comes back as 64 both in memory and in
            // the rewritten file.
            Files.writeString(f, orig.replaceAll("portalStructureChance = .*", "portalStructureChance = 0.0")
                    .replaceAll("dynamicIngotCount = .*", "dynamicIngotCount = 70"));
            Launcher.loadConfigs();
            assertEquals(0.0, SLUtilitsConfig.PORTAL_STRUCTURE_CHANCE.get());
            assertEquals(64, SLUtilitsConfig.DYNAMIC_INGOT_COUNT.get());
            assertTrue(Files.readString(f).contains("dynamicIngotCount = 64"));
        } finally {
            // Runs even when an assertion fails, so later tests see the original config.
            Files.writeString(f, orig);
            Launcher.loadConfigs();
        }
    }

    // The mod offers a configuration screen.
    @Test
    void configScreenIsOffered() {
        TestGame.world();
        // A null parent screen is passed.
        Object s = Launcher.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(Launcher.container, null);
        assertSame(Launcher.container, assertInstanceOf(ConfigurationScreen.class, s).getModContainer());
    }

    // The creative tab lists all items in order.
    @Test
    void creativeTabListsItemsInOrder() {
        TestGame.world();
        assertEquals(List.of("saw", "manual_grinder", "copper_dust", "iron_dust", "gold_dust", "void_core",
                "end_mining_core", "nether_mining_core", "overworld_mining_core", "peaceful_core"), tab());
    }

    // The saw is an iron axe with 250 uses.
    @Test
    void sawIsIronAxe() {
        TestGame.world();
        var saw = new ItemStack(SLUtilitsItems.SAW.get());
        assertEquals(250, saw.getMaxDamage());
        assertEquals(5.0, saw.getAttributeModifiers().compute(Attributes.ATTACK_DAMAGE), 1e-6);
        assertEquals(0.9, saw.getAttributeModifiers().compute(Attributes.ATTACK_SPEED), 1e-6);
        assertTrue(saw.getItem().isValidRepairItem(saw, new ItemStack(Items.IRON_INGOT)));
        assertFalse(saw.getItem().isValidRepairItem(saw, new ItemStack(Items.GOLD_INGOT)));
        // An axe gets no speed bonus on stone, so the base speed of 1.0 applies.
        assertEquals(1.0f, ((AxeItem) saw.getItem()).getDestroySpeed(saw, Blocks.STONE.defaultBlockState()));
    }
}
