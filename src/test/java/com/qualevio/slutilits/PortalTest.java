/*
 * Tests portal ruins in the test game host. The tests cover lighting a ruin with a dimension core,
 * refusal when the floor or the space above is incomplete, travel there and back with a cooldown,
 * deactivation by a broken floor block or an exploded pillar, finishing an activation on server
 * stop, and the catalyst renderer changing from crystal to beam. ruin, lit, assertLit, use and
 * tick come from TestGame, and C is the shared centre position.
 */
package com.qualevio.slutilits;

import static com.qualevio.slutilits.PortalDim.*;
import static com.qualevio.slutilits.TestGame.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Launcher;
import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.*;
import org.junit.jupiter.api.Test;

class PortalTest {
    // A void core lights a ruin and is used up.
    @Test
    void voidCoreLightsRuin() {
        var w = world();
        var l = w.server().overworld();
        ruin(l, C);
        var p = player(l, new ItemStack(VOID.core(), 2));
        // Using the core on the centre succeeds and turns the centre to obsidian at once; the lit
        // state is checked only after 50 ticks.
        assertEquals(InteractionResult.SUCCESS, use(p, C));
        assertEquals(OBSIDIAN, l.getBlockState(C).getBlock());
        tick(w, 50);
        assertLit(l, C, VOID, Direction.Axis.X);
        // One of the two cores was used up.
        assertEquals(1, p.getMainHandItem().getCount());
    }

    // An incomplete ruin keeps the core.
    @Test
    void incompleteRuinKeepsCore() {
        var w = world();
        var l = w.server().overworld();
        ruin(l, C);
        // Removing one floor block makes the check fail with the floor-count message.
        l.removeBlock(C.offset(3, 0, 0), false);
        var p = player(l, new ItemStack(VOID.core()));
        assertEquals(InteractionResult.FAIL, use(p, C));
        assertTrue(p.actionBar.getString().startsWith("[slutilits] estrutura incompleta: piso de 37 blocos"));
        l.setBlock(C.offset(3, 0, 0), DEEPSLATE_BRICKS.defaultBlockState(), 3);
        // With the floor restored, a stone block two above the centre blocks the 2-block clear
        // space instead.
        l.setBlock(C.above(2), STONE.defaultBlockState(), 3);
        assertEquals(InteractionResult.FAIL, use(p, C));
        assertTrue(p.actionBar.getString().contains("espaco livre de 2 blocos"));
        // Using the core on the blocking stone, not on the centre, does nothing and returns PASS.
        assertEquals(InteractionResult.PASS, use(p, C.above(2)));
        tick(w, 50);
        assertEquals(OBSIDIAN, l.getBlockState(C).getBlock());
        // Neither failed attempt consumed the single core, and the centre never turned back lit.
        assertEquals(1, p.getMainHandItem().getCount());
    }

    // A portal travels there and back after the cooldown.
    @Test
    void portalTravelsBothWays() {
        var w = world();
        var p = lit(w, C, VOID);
        p.setPos(0.5, 65, 0.5);
        // One tick standing in the portal moves the player to the target level, landing within 3
        // blocks of the same x and z.
        tick(w, 1);
        var v = w.server().getLevel(PortalStructures.targetKey(VOID));
        assertSame(v, p.level());
        assertEquals(VOID.rune(), v.getBlockState(C).getBlock());
        assertTrue(Math.abs(p.getX() - 0.5) + Math.abs(p.getZ() - 0.5) <= 3, p.blockPosition().toString());
        p.setPos(0.5, 65, 0.5);
        // After 90 more ticks the player is still in the target level; after 15 more the player is
        // back in the overworld.
        tick(w, 90);
        assertSame(v, p.level());
        tick(w, 15);
        assertSame(w.server().overworld(), p.level());
        var q = lit(w, C.offset(40, 0, 0), END);
        q.setPos(40.5, 65, 0.5);
        tick(w, 1);
        assertEquals(PortalStructures.targetKey(END), q.level().dimension());
        // In the END target level, the rune lies at y 55 under the arrival column.
        assertEquals(END.rune(), q.level().getBlockState(new BlockPos(40, 55, 0)).getBlock());
    }

    // A broken ruin is deactivated.
    @Test
    void brokenRuinIsDeactivated() {
        var w = world();
        var l = w.server().overworld();
        BlockPos c2 = C.offset(40, 0, 0), floor = C.offset(3, 0, 0), pillar = c2.offset(2, 1, 2);
        var p = lit(w, C, VOID);
        lit(w, c2, NETHER);
        // The floor is damaged through a break event before removal, and the pillar through an
        // explosion's detonate event, which covers both ways of damaging a ruin.
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(l, floor, l.getBlockState(floor), p));
        l.removeBlock(floor, false);
        Explosion ex = new Explosion(l, List.of(pillar));
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(l, ex, List.of()));
        ex.finalizeExplosion(true);
        tick(w, 50);
        // Even after both blocks are put back, each centre stays obsidian and check returns null,
        // so the repair does not undo the deactivation.
        for (BlockPos b : List.of(floor, pillar)) l.setBlock(b, DEEPSLATE_BRICKS.defaultBlockState(), 3);
        for (BlockPos c : List.of(C, c2)) {
            assertEquals(OBSIDIAN, l.getBlockState(c).getBlock());
            assertNull(PortalStructures.check(l, c));
        }
    }

    // Server stop completes an activation.
    @Test
    void serverStopCompletesActivation() {
        var w = world();
        var l = w.server().overworld();
        ruin(l, C);
        use(player(l, new ItemStack(OVERWORLD.core())), C);
        tick(w, 10);
        // Stopping the server 10 ticks into the activation must still leave the ruin fully lit.
        w.server().stopServer();
        assertLit(l, C, OVERWORLD, Direction.Axis.X);
    }

    // The catalyst shows its crystal, then its beam.
    @Test
    void catalystRendersCrystalThenBeam() {
        var w = world();
        lit(w, C, VOID);
        // The catalyst sits on the pillar top at offset (2, 3, 2) from the centre.
        var be = w.server().overworld().getBlockEntity(C.offset(2, 3, 2));
        var r = BlockEntityRenderers.create(SLUtilitsBlockEntities.PORTAL_CATALYST.get());
        String beam = "slutilits:textures/entity/portal_beam.png";
        var first = render(r, be);
        assertTrue(first.get("slutilits:textures/entity/portal_crystal.png") > 0);
        assertTrue(first.get("slutilits:textures/entity/portal_glyphs.png") > 0);
        // The first frame draws the crystal and glyphs but no beam; after 36 ticks the beam
        // appears.
        assertNull(first.get(beam));
        tick(w, 36);
        assertTrue(render(r, be).get(beam) > 0);
    }
}
