/*
 * Schedules portal build-up and teardown as timed sequences of block changes, particles and sounds
 * on the server. activate and deactivate each build an Anim for one centre rune position,
 * appending its steps in rising tick order, then add it to the shared static ANIMS list.
 * onServerTick ages every Anim by one per server tick and runs each step whose tick has been
 * reached. An Anim is dropped once its last step has run or its dimension is no longer loaded.
 * isBusy lets callers refuse a second sequence at a centre that is already animating. When the
 * server stops, completeNow runs every remaining step at once before the list is cleared.
 */
package com.qualevio.slutilits;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** Tick-scheduled portal activation / deactivation. Each {@link Anim} is a list of
 *  (tick, action) steps ordered by time; {@link #onServerTick} fires every step whose tick has
 *  been reached. This is how ignition reads as a construction sequence and decay as demolition. */
@EventBusSubscriber(modid = "slutilits")
public final class PortalAnimator {

    /**
     * Static-only holder; all state lives in ANIMS.
     */
    private PortalAnimator() {}

    /**
     * tick counts from the owning Anim's own age, not from level game time; action gets the level
     * resolved on the tick it runs.
     */
    private record Step(int tick, Consumer<ServerLevel> action) {}

    /**
     * One running sequence at one centre. steps must stay sorted by tick, because onServerTick
     * stops at the first step that is not yet due.
     */
    private static final class Anim {
        final ResourceKey<Level> dimension;
        final BlockPos center;
        final List<Step> steps = new ArrayList<>();
        /**
         * Index of the first step not yet run; it only increases, so each step runs at most once.
         */
        int next = 0;
        /**
         * Ticks this Anim has been processed; it starts at 0, so tick-0 steps run on the first
         * onServerTick after it is added.
         */
        int age = 0;

        Anim(ResourceKey<Level> dimension, BlockPos center) {
            this.dimension = dimension;
            this.center = center;
        }
    }

    /**
     * Shared across all dimensions and portals; entries are told apart by dimension key plus
     * centre position.
     */
    private static final List<Anim> ANIMS = new ArrayList<>();

    /**
     * Linear scan comparing dimension key and position, so the same coordinates in another
     * dimension do not count as busy.
     */
    static boolean isBusy(Level level, BlockPos center) {
        for (Anim a : ANIMS) {
            if (a.dimension.equals(level.dimension()) && a.center.equals(center)) return true;
        }
        return false;
    }

    /** Floor rings grouped by squared distance from the centre, nearest first; the centre itself is excluded. */
    private static List<List<int[]>> floorRings() {
        // Sorted keys make rings come out nearest first: offsets (1,0),(0,1),(-1,0),(0,-1) share
        // key 1 and form one ring, and the diagonals (±1,±1) share key 2 and form the next, if
        // inFloor accepts them.
        TreeMap<Integer, List<int[]>> rings = new TreeMap<>();
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                if (!PortalStructures.inFloor(dx, dz)) continue;
                // The centre holds the rune, which the tick-0 step places on its own.
                if (dx == 0 && dz == 0) continue;
                rings.computeIfAbsent(dx * dx + dz * dz, k -> new ArrayList<>()).add(new int[]{dx, dz});
            }
        }
        // Values come out in ascending key order; activate and deactivate use the list index to
        // set each ring's pitch.
        return new ArrayList<>(rings.values());
    }

    static void activate(ServerLevel level, BlockPos c, PortalDim dim, Direction.Axis axis) {
        // A second call for a centre that is still animating is ignored, not queued.
        if (isBusy(level, c)) return;
        Anim anim = new Anim(level.dimension(), c.immutable());
        // r is captured by every step lambda and must not change between ticks.
        BlockPos r = c.immutable();

        // t0 — rune surfaces, first sparks
        anim.steps.add(new Step(0, lvl -> {
            lvl.setBlock(r, dim.rune().defaultBlockState(), Block.UPDATE_ALL);
            fx(lvl, r, ParticleTypes.END_ROD, 18, 0.3);
            sound(lvl, r, SoundEvents.AMETHYST_BLOCK_RESONATE, 0.8f, 0.6f);
        }));

        // t6.. — floor rings outward, 2 ticks apart, rising pitch
        List<List<int[]>> rings = floorRings();
        // Rings start at tick 6 and are 2 ticks apart. With three rings they fire at 6, 8 and 10,
        // so t ends at 12 and the pillars start at 16.
        int t = 6;
        for (int i = 0; i < rings.size(); i++) {
            List<int[]> ring = rings.get(i);
            // Pitch rises by 0.09 per ring outward: ring 0 at 0.7, ring 3 at 0.97.
            float pitch = 0.7f + 0.09f * i;
            anim.steps.add(new Step(t, lvl -> {
                for (int[] off : ring) {
                    BlockPos p = r.offset(off[0], 0, off[1]);
                    lvl.setBlock(p, PortalStructures.floorState(dim, off[0], off[1]), Block.UPDATE_ALL);
                    fx(lvl, p.above(), ParticleTypes.ELECTRIC_SPARK, 5, 0.25);
                }
                // One chime per ring, played at its first offset; a ring list is never empty
                // because floorRings creates a list only when adding to it.
                BlockPos first = r.offset(ring.get(0)[0], 0, ring.get(0)[1]);
                sound(lvl, first, SoundEvents.AMETHYST_BLOCK_CHIME, 0.7f, pitch);
            }));
            t += 2;
        }

        t += 4; // pause before the pillars
        // The pillar, catalyst and portal timings are all relative to this cue, so more rings push
        // them later together.
        final int pillarCue = t;
        // Lower pillar rank, upper rank, then the four catalysts.
        anim.steps.add(new Step(pillarCue, lvl -> pillars(lvl, r, dim, false, true)));
        anim.steps.add(new Step(pillarCue + 5, lvl -> pillars(lvl, r, dim, true, true)));
        anim.steps.add(new Step(pillarCue + 10, lvl -> {
            for (int sx = -1; sx <= 1; sx += 2) {
                for (int sz = -1; sz <= 1; sz += 2) {
                    // Catalysts sit three blocks up at the same four corners where pillars puts
                    // its ranks at heights 1 and 2.
                    BlockPos cat = r.offset(sx * PortalStructures.HALF, 3, sz * PortalStructures.HALF);
                    lvl.setBlock(cat, dim.catalyst().defaultBlockState(), Block.UPDATE_ALL);
                    fx(lvl, cat.above(), ParticleTypes.END_ROD, 16, 0.3);
                }
            }
            sound(lvl, r.above(3), SoundEvents.BEACON_ACTIVATE, 0.9f, 1.2f);
        }));

        // Materialization: lower half, then upper half — the gate blooms into view.
        final int matCue = pillarCue + 18;
        // The portal appears 18 ticks after the first pillars and 8 after the catalysts.
        anim.steps.add(new Step(matCue, lvl -> {
            // Lower half at height 1 and upper half at height 2, both carrying the axis given to
            // activate.
            lvl.setBlock(r.above(1), portalState(dim, axis, DoubleBlockHalf.LOWER), Block.UPDATE_ALL);
            sound(lvl, r.above(), SoundEvents.END_PORTAL_SPAWN, 0.5f, 1.5f);
            fx(lvl, r.above(1), ParticleTypes.REVERSE_PORTAL, 20, 0.3);
        }));
        anim.steps.add(new Step(matCue + 3, lvl -> {
            lvl.setBlock(r.above(2), portalState(dim, axis, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
            fx(lvl, r.above(2), ParticleTypes.REVERSE_PORTAL, 20, 0.3);
        }));
        // Added only once all steps are built; nothing, not even the tick-0 step, runs before the
        // next onServerTick.
        ANIMS.add(anim);
    }

    static void deactivate(ServerLevel level, BlockPos c, PortalDim dim) {
        if (isBusy(level, c)) return;
        Anim anim = new Anim(level.dimension(), c.immutable());
        BlockPos r = c.immutable();

        // t0 — upper portal half vanishes, then the lower half.
        anim.steps.add(new Step(0, lvl -> {
            // removeIf leaves any other block in place, so a portal already broken or replaced is
            // not touched.
            removeIf(lvl, r.above(2), dim.portal());
            fx(lvl, r.above(2), ParticleTypes.REVERSE_PORTAL, 24, 0.4);
            sound(lvl, r.above(), SoundEvents.BEACON_DEACTIVATE, 0.9f, 0.9f);
        }));
        anim.steps.add(new Step(2, lvl -> {
            removeIf(lvl, r.above(1), dim.portal());
            fx(lvl, r.above(1), ParticleTypes.REVERSE_PORTAL, 24, 0.4);
        }));

        // t7 — catalysts collapse to obsidian, pillars follow top-down.
        anim.steps.add(new Step(7, lvl -> {
            for (int sx = -1; sx <= 1; sx += 2) {
                for (int sz = -1; sz <= 1; sz += 2) {
                    BlockPos cat = r.offset(sx * PortalStructures.HALF, 3, sz * PortalStructures.HALF);
                    // Only this dimension's catalyst is swapped for obsidian; anything else at the
                    // spot stays.
                    if (lvl.getBlockState(cat).is(dim.catalyst())) {
                        lvl.setBlock(cat, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
                        fx(lvl, cat.above(), ParticleTypes.SMOKE, 14, 0.2);
                    }
                }
            }
            sound(lvl, r.above(3), SoundEvents.AMETHYST_BLOCK_RESONATE, 0.9f, 0.5f);
        }));
        // Upper rank at 13, then lower at 17, the reverse of the build order.
        anim.steps.add(new Step(13, lvl -> pillars(lvl, r, dim, true, false)));
        anim.steps.add(new Step(17, lvl -> pillars(lvl, r, dim, false, false)));

        // Floor collapses inward: farthest ring first.
        List<List<int[]>> rings = floorRings();
        // Rings collapse from tick 22. With three rings they fire at 22, 24 and 26, t ends at 28,
        // and the rune dulls at 32.
        int t = 22;
        for (int i = rings.size() - 1; i >= 0; i--) {
            List<int[]> ring = rings.get(i);
            // Pitch uses the ring's own index, so each ring chimes at its build pitch, now falling
            // from the outside in.
            float pitch = 0.7f + 0.09f * i;
            anim.steps.add(new Step(t, lvl -> {
                for (int[] off : ring) {
                    BlockPos p = r.offset(off[0], 0, off[1]);
                    // Only this dimension's floor block becomes deepslate bricks; other blocks in
                    // the ring are left as they are.
                    if (lvl.getBlockState(p).is(dim.floor())) {
                        lvl.setBlock(p, Blocks.DEEPSLATE_BRICKS.defaultBlockState(), Block.UPDATE_ALL);
                        fx(lvl, p.above(), ParticleTypes.SMOKE, 3, 0.2);
                    }
                }
                BlockPos first = r.offset(ring.get(0)[0], 0, ring.get(0)[1]);
                sound(lvl, first, SoundEvents.AMETHYST_BLOCK_CHIME, 0.6f, pitch);
            }));
            t += 2;
        }

        // Finally the rune dulls to obsidian.
        anim.steps.add(new Step(t + 4, lvl -> {
            if (lvl.getBlockState(r).is(dim.rune())) lvl.setBlock(r, Blocks.OBSIDIAN.defaultBlockState(), Block.UPDATE_ALL);
            fx(lvl, r.above(), ParticleTypes.SMOKE, 16, 0.3);
            sound(lvl, r, SoundEvents.BEACON_DEACTIVATE, 0.8f, 0.7f);
        }));
        ANIMS.add(anim);
    }

    /**
     * Sets both PortalBlock properties, so the two halves differ only in HALF.
     */
    private static BlockState portalState(PortalDim dim, Direction.Axis axis, DoubleBlockHalf half) {
        return dim.portal().defaultBlockState().setValue(PortalBlock.AXIS, axis).setValue(PortalBlock.HALF, half);
    }

    /** Four corner pillars for one rank: place (activation) or collapse (deactivation). */
    private static void pillars(ServerLevel lvl, BlockPos r, PortalDim dim, boolean upper, boolean activating) {
        // Lower rank at height 1, upper rank at 2, each at the four corners HALF blocks out on
        // both axes.
        int dy = upper ? 2 : 1;
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sz = -1; sz <= 1; sz += 2) {
                BlockPos p = r.offset(sx * PortalStructures.HALF, dy, sz * PortalStructures.HALF);
                if (activating) {
                    lvl.setBlock(p, PortalStructures.pillarState(dim, upper), Block.UPDATE_ALL);
                    fx(lvl, p, ParticleTypes.END_ROD, 8, 0.2);
                } else if (lvl.getBlockState(p).is(dim.pillar())) {
                    lvl.setBlock(p, Blocks.DEEPSLATE_BRICKS.defaultBlockState(), Block.UPDATE_ALL);
                    fx(lvl, p, ParticleTypes.SMOKE, 8, 0.2);
                }
            }
        }
        // One sound per rank, played from the (+HALF, +HALF) corner. Placing uses pitch 0.8 for
        // the lower rank and 1.0 for the upper; breaking always uses 0.9.
        BlockPos any = r.offset(PortalStructures.HALF, dy, PortalStructures.HALF);
        sound(lvl, any, activating ? SoundEvents.DEEPSLATE_BRICKS_PLACE : SoundEvents.DEEPSLATE_BRICKS_BREAK,
                0.9f, activating ? (0.8f + (upper ? 0.2f : 0f)) : 0.9f);
    }

    private static void removeIf(ServerLevel lvl, BlockPos p, Block block) {
        if (lvl.getBlockState(p).is(block)) lvl.removeBlock(p, false);
    }

    private static void fx(ServerLevel lvl, BlockPos p, ParticleOptions type,
                           int n, double spread) {
        // Particles centre on the block, spread equally on all three axes, with speed 0.03.
        lvl.sendParticles(type, p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5, n, spread, spread, spread, 0.03);
    }

    private static void sound(ServerLevel lvl, BlockPos p, SoundEvent sound,
                              float volume, float pitch) {
        // With a null player the sound is sent to every nearby client.
        lvl.playSound(null, p, sound, SoundSource.BLOCKS, volume, pitch);
    }

    /** Runs every pending action immediately so no build is left half-built, then drops all animations. */
    static void completeNow(MinecraftServer server) {
        // Iterates a copy so ANIMS can change during the loop without a
        // ConcurrentModificationException; anything added meanwhile is dropped by the clear below
        // without running.
        for (Anim anim : new ArrayList<>(ANIMS)) {
            ServerLevel lvl = server.getLevel(anim.dimension);
            // A level that is not loaded is skipped, and its remaining steps never run.
            if (lvl == null) continue;
            // Ignores tick and runs the rest in order from next.
            while (anim.next < anim.steps.size()) {
                anim.steps.get(anim.next).action().accept(lvl);
                anim.next++;
            }
        }
        ANIMS.clear();
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Cheap exit on the common case where nothing is animating.
        if (ANIMS.isEmpty()) return;
        MinecraftServer server = event.getServer();
        Iterator<Anim> it = ANIMS.iterator();
        while (it.hasNext()) {
            Anim anim = it.next();
            ServerLevel lvl = server.getLevel(anim.dimension);
            // Dimension no longer loaded: the animation is dropped with its remaining steps unrun.
            if (lvl == null) { it.remove(); continue; }
            // Runs every due step this call in list order, so steps sharing a tick fire together.
            // Example: at age 0 the tick-0 step runs, and the tick-6 ring waits for the seventh
            // call.
            while (anim.next < anim.steps.size() && anim.steps.get(anim.next).tick() <= anim.age) {
                anim.steps.get(anim.next).action().accept(lvl);
                anim.next++;
            }
            // age advances after the steps run, so a step with tick n runs on call n+1.
            anim.age++;
            // Removed as soon as its last step has run, which is when isBusy stops reporting this
            // centre.
            if (anim.next >= anim.steps.size()) it.remove();
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Finishes running animations before the world is saved.
        completeNow(event.getServer());
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // ANIMS is static, so without this, anything left over would carry into a later server run
        // in the same process.
        ANIMS.clear();
    }
}
