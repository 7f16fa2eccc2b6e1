package com.qualevio.slutilits;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/** Animates the portal-catalyst artifact: it rises out of the plinth with a birth flash, hangs
 *  hovering and turning, its glyph ring lighting up and pulsing. Once the centre rune is found
 *  it also draws a beam down towards it. No entity to animate: everything is a function of the
 *  level's game time and the BE's 'born' timestamp. */
public class PortalCatalystRenderer implements BlockEntityRenderer<PortalCatalystBE> {

    private static final ResourceLocation CRYSTAL =
            ResourceLocation.fromNamespaceAndPath("slutilits", "textures/entity/portal_crystal.png");
    private static final ResourceLocation BEAM =
            ResourceLocation.fromNamespaceAndPath("slutilits", "textures/entity/portal_beam.png");
    private static final ResourceLocation CRYSTAL_RUNES =
            ResourceLocation.fromNamespaceAndPath("slutilits", "textures/entity/portal_crystal_runes.png");
    private static final ResourceLocation GLYPHS =
            ResourceLocation.fromNamespaceAndPath("slutilits", "textures/entity/portal_glyphs.png");

    /**
     * Packed light at maximum block and sky level.
     */
    private static final int FULL_BRIGHT = 0xF000F0;

    public PortalCatalystRenderer(BlockEntityRendererProvider.Context ctx) {}

    /** Adapt one of the translucent buffers to the geometry's emit interface. */
    private static CrystalGeometry.Sink sink(PoseStack.Pose pose, VertexConsumer buf, int color) {
        return (x, y, z, u, v, nx, ny, nz) ->
                buf.addVertex(pose, x, y, z)
                        .setColor(color)
                        .setUv(u, v)
                        .setOverlay(OverlayTexture.NO_OVERLAY)
                        .setLight(FULL_BRIGHT)
                        .setNormal(pose, nx, ny, nz);
    }

    @Override
    public boolean shouldRenderOffScreen(PortalCatalystBE be) {
        // The crystal hovers above the block and the beam reaches down, so they must keep drawing
        // when the block itself is off-screen.
        return true;
    }

    @Override
    public void render(PortalCatalystBE be, float pt, PoseStack poseStack, MultiBufferSource buffer,
                       int packedLightIn, int packedOverlayIn) {
        Level level = be.getLevel();
        long gameTime = level == null ? 0 : level.getGameTime();
        // born is set on the client at first render, so the rise replays from t = 0 whenever a
        // fresh BE is first seen.
        if (be.born < 0) be.born = gameTime; // catalyst unknown until now: start the rise from here
        float t = (gameTime - be.born) + pt;        // ticks since the catalyst appeared
        float ft = gameTime + pt;                   // free-running clock (glyph pulse, idle turn)

        // Hue of the catalyst's dimension; white for any other block.
        int rgb = be.getBlockState().getBlock() instanceof PortalCatalystBlock cat ? cat.dim.rgb : 0xFFFFFF;

        float rise = CrystalGeometry.rise(t);           // 0 buried in the socket -> 1 hovering
        float birth = CrystalGeometry.flash(t);
        // Rise 0 gives 0.55 and rise 1 gives 1.50. The bob is ±0.06 with a period of about 63
        // ticks (2π / 0.10).
        float yOff = 0.55F + rise * 0.95F + 0.06F * (float) Math.sin(ft * 0.10F);
        float spin = CrystalGeometry.spin(t);
        // Full flash gives scale 1.7.
        float scale = 1.0F + 0.7F * birth;  // the crystal swells with the birth flash, then settles

        // The birth flash pushes the glow towards white-hot, then the glass cools to its hue.
        int rr = mix((rgb >> 16) & 0xFF, 0xFF, birth);
        int gg = mix((rgb >> 8) & 0xFF, 0xFF, birth);
        int bb = mix(rgb & 0xFF, 0xFF, birth);
        int aCol = 0xFF000000 | (rr << 16) | (gg << 8) | bb;
        // The body colour is the hue washed towards white.
        int aBright = 0xFF000000 | (mix(rr, 0xFF, 0.72F) << 16)
                | (mix(gg, 0xFF, 0.72F) << 8) | mix(bb, 0xFF, 0.72F);
        // The outer halo is faint.
        int aOuter = (0x3C << 24) | (aCol & 0xFFFFFF);
        // The glyph ring fades in over the first 20 ticks.
        int ring = (int) (230 * Math.min(1.0F, t / 20.0F));
        int aRing = (ring << 24) | (aCol & 0xFFFFFF);

        poseStack.pushPose();
        poseStack.translate(0.5, yOff, 0.5);
        PoseStack.Pose pose = poseStack.last();

        // All layers render emissive at full brightness.
        // 1) the crystal glass body
        CrystalGeometry.crystal(spin, scale,
                sink(pose, buffer.getBuffer(RenderType.entityTranslucentEmissive(CRYSTAL)), aBright));

        // 2) the same crystal body, slightly larger, in the runes atlas and the full hue
        CrystalGeometry.crystal(spin, scale * 1.03F,
                sink(pose, buffer.getBuffer(RenderType.entityTranslucentEmissive(CRYSTAL_RUNES)), aCol));

        // 3) the faint glow halo around the crystal
        CrystalGeometry.crystal(spin, scale * 1.40F,
                sink(pose, buffer.getBuffer(RenderType.entityTranslucentEmissive(CRYSTAL)), aOuter));

        // 4) the rune belt, turning on the glyph atlas
        CrystalGeometry.glyphs(ft, scale,
                sink(pose, buffer.getBuffer(RenderType.entityTranslucentEmissive(GLYPHS)), aRing));

        poseStack.popPose();

        // Beam: fades in from tick 34 over 10 ticks, once the centre rune is found.
        int[] c = be.centerOffset();
        // t = 34 gives 0, t = 39 gives 0.5, t ≥ 44 gives 1. The 0.02 threshold skips the nearly
        // invisible first fraction of a tick.
        float beamVis = Math.max(0.0F, Math.min(1.0F, (t - 34.0F) / 10.0F));
        if (c != null && beamVis > 0.02F) {
            // Pulse swings 0.40–0.70, so the beam alpha peaks near 178.
            float pulse = 0.55F + 0.15F * (float) Math.sin(ft * 0.2F);
            int alpha = (int) (255 * beamVis * pulse);
            int col = (alpha << 24) | (rgb & 0xFFFFFF);
            // Pose outside the crystal's transform, so the beam stays world-locked while the artifact spins.
            PoseStack.Pose p = poseStack.last();
            VertexConsumer vb = buffer.getBuffer(RenderType.entityTranslucentEmissive(BEAM));
            // With c[1] = -3 the beam ends 2 blocks above the rune, level with the base of the
            // upper portal half placed at rune + 2.
            CrystalGeometry.beam(0.5F, yOff, 0.5F, c[0] + 0.5F, c[1] + 2.0F, c[2] + 0.5F, 0.070F,
                    (x, y, z, u, v, nx, ny, nz) ->
                            vb.addVertex(p, x, y, z)
                                    .setColor(col)
                                    .setUv(u, v)
                                    .setOverlay(OverlayTexture.NO_OVERLAY)
                                    .setLight(FULL_BRIGHT)
                                    .setNormal(p, nx, ny, nz));
        }
    }

    /**
     * Linear blend rounded to the nearest int: k = 0 gives a, k = 1 gives b.
     */
    private static int mix(int a, int b, float k) {
        return Math.round(a + (b - a) * k);
    }

    /** Inflated to cover the hovering crystal and the beam towards the centre. */
    @Override
    public AABB getRenderBoundingBox(PortalCatalystBE be) {
        // A 3-block inflation reaches the rune's column at (±2, -3, ±2) and the raised crystal.
        return new AABB(be.getBlockPos()).inflate(3.0);
    }
}
