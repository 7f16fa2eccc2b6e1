/*
 * Shared helpers for the slutilits tests. world boots the launcher into target/test-game as a
 * client, stops the last world's server and creates a new world with seed 0. The other helpers
 * tick the server, look up registry entries, and override a config value or a tag for the length
 * of one Runnable. They also build an unlit portal ruin, let a player use an item on a block, and
 * check a lit portal. ruin and assertLit share one layout: an inFloor floor within 3 blocks of the
 * centre and pillars at the (±2, ±2) corners.
 */
package com.qualevio.slutilits;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;
import host.Launcher;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.ModConfigSpec;

final class TestGame {
    /**
     * Centre for ruins and spawn checks; player() stands four blocks south of it and one block up.
     */
    static final BlockPos C = new BlockPos(0, 64, 0);
    private static Launcher.World last;

    /**
     * A null preset gives the default world type. Checked exceptions are rethrown as
     * RuntimeException.
     */
    static Launcher.World world(ResourceLocation preset) {
        try {
            Launcher.boot(Path.of("target/test-game"), Dist.CLIENT);
            if (last != null) last.server().stopServer();
            return last = Launcher.createWorld(preset, 0L);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static ServerLevel level(ResourceLocation preset) {
        return world(preset).server().overworld();
    }

    static Launcher.World world() {
        return world(null);
    }

    static void tick(Launcher.World w, int n) {
        for (int i = 0; i < n; i++) w.server().tickServer();
    }

    static <T> T get(ResourceKey<? extends Registry<T>> reg, String id) {
        return BuiltInRegistries.registry(reg).get(ResourceLocation.parse(id));
    }

    static <T> Holder<T> holder(ResourceKey<? extends Registry<T>> reg, String id) {
        return BuiltInRegistries.registry(reg).getHolderOrThrow(ResourceKey.create(reg, ResourceLocation.parse(id)));
    }

    /**
     * Restores the old value in finally even when r throws, so nested calls unwind in reverse
     * order.
     */
    static <T> void with(ModConfigSpec.ConfigValue<T> v, T value, Runnable r) {
        T old = v.get();
        v.set(value);
        try {
            r.run();
        } finally {
            v.set(old);
        }
    }

    /**
     * Binds the edited tag contents for the run of r, then binds the contents saved before the
     * edit. computeIfAbsent lets a tag with no entries yet get its first member.
     */
    static <T> void tagged(TagKey<T> tag, Holder<T> h, Runnable r) {
        Registry<T> reg = BuiltInRegistries.registry(tag.registry());
        var saved = reg.tagContents();
        var tags = reg.tagContents();
        tags.computeIfAbsent(tag, k -> new ArrayList<>()).add(h);
        reg.bindTags(tags);
        try {
            r.run();
        } finally {
            reg.bindTags(saved);
        }
    }

    /**
     * Places bricks on the inFloor cells of the 7x7 square, obsidian at c, and at each corner two
     * bricks under obsidian. Flag 3 updates neighbours and clients.
     */
    static void ruin(Level l, BlockPos c) {
        BlockState bricks = Blocks.DEEPSLATE_BRICKS.defaultBlockState();
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++)
                if (PortalStructures.inFloor(dx, dz)) l.setBlock(c.offset(dx, 0, dz), bricks, 3);
        l.setBlock(c, Blocks.OBSIDIAN.defaultBlockState(), 3);
        // Starting at -2 in steps of 4, each loop takes only -2 and 2, which gives the four
        // corners.
        for (int sx = -2; sx <= 2; sx += 4)
            for (int sz = -2; sz <= 2; sz += 4) {
                l.setBlock(c.offset(sx, 1, sz), bricks, 3);
                l.setBlock(c.offset(sx, 2, sz), bricks, 3);
                l.setBlock(c.offset(sx, 3, sz), Blocks.OBSIDIAN.defaultBlockState(), 3);
            }
    }

    /**
     * Yaw 180 faces north, toward C from four blocks south. Slot 0 is the selected slot of a new
     * inventory, so held becomes the main-hand item.
     */
    static ServerPlayer player(ServerLevel l, ItemStack held) {
        var p = new ServerPlayer(l.getServer(), l);
        p.setPos(0.5, 65, 4.5);
        p.setYRot(180f);
        p.getInventory().setItem(0, held);
        return p;
    }

    /**
     * Acts as a click on the top face at the centre of pos.
     */
    static InteractionResult use(ServerPlayer p, BlockPos pos) {
        return p.gameMode.useItemOn(p, p.serverLevel(), p.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    static ServerPlayer lit(Launcher.World w, BlockPos c, PortalDim d) {
        var l = w.server().overworld();
        ruin(l, c);
        var p = player(l, new ItemStack(d.core()));
        use(p, c);
        tick(w, 50);
        return p;
    }

    /**
     * Besides the centre rune and the portal halves above it, every other floor cell must be
     * d.floor(). Its kind must be STRAIGHT where dx or dz is 0 and DIAGONAL where |dx| equals
     * |dz|; other cells' kind is not checked. Each corner must hold a lower and an upper pillar
     * under d.catalyst().
     */
    static void assertLit(Level l, BlockPos c, PortalDim d, Direction.Axis axis) {
        assertEquals(d.rune(), l.getBlockState(c).getBlock());
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 3; dz++) {
                if (!PortalStructures.inFloor(dx, dz) || dx == 0 && dz == 0) continue;
                BlockState s = l.getBlockState(c.offset(dx, 0, dz));
                assertEquals(d.floor(), s.getBlock());
                if (dx == 0 || dz == 0) assertEquals(PortalFloorBlock.Kind.STRAIGHT, s.getValue(PortalFloorBlock.KIND));
                if (Math.abs(dx) == Math.abs(dz)) assertEquals(PortalFloorBlock.Kind.DIAGONAL, s.getValue(PortalFloorBlock.KIND));
            }
        for (int sx = -2; sx <= 2; sx += 4)
            for (int sz = -2; sz <= 2; sz += 4) {
                assertEquals(d.pillar().defaultBlockState().setValue(PortalPillarBlock.UPPER, false), l.getBlockState(c.offset(sx, 1, sz)));
                assertEquals(d.pillar().defaultBlockState().setValue(PortalPillarBlock.UPPER, true), l.getBlockState(c.offset(sx, 2, sz)));
                assertEquals(d.catalyst(), l.getBlockState(c.offset(sx, 3, sz)).getBlock());
            }
        BlockState portal = d.portal().defaultBlockState().setValue(PortalBlock.AXIS, axis);
        assertEquals(portal.setValue(PortalBlock.HALF, DoubleBlockHalf.LOWER), l.getBlockState(c.above()));
        assertEquals(portal.setValue(PortalBlock.HALF, DoubleBlockHalf.UPPER), l.getBlockState(c.above(2)));
    }

    /**
     * Counts addVertex calls per render type texture. 0xF000F0 is packed full-bright light, and
     * the stub's other vertex setters ignore their values.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Map<String, Integer> render(BlockEntityRenderer r, BlockEntity be) {
        var n = new HashMap<String, Integer>();
        r.render(be, 0f, new PoseStack(), rt -> new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) {
                n.merge(rt.texture().toString(), 1, Integer::sum);
                return this;
            }
        }, 0xF000F0, OverlayTexture.NO_OVERLAY);
        return n;
    }
}
