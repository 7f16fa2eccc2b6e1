package com.qualevio.slutilits;

/**
 * Shape and animation curves of the activation-core crystal, its orbiting
 * glyphs and beams, emitted through a {@link Sink} so no render type is
 * involved here.
 */
final class CrystalGeometry {

    private CrystalGeometry() {}

    /** Sink for one vertex; keeps this class free of BufferBuilder. */
    interface Sink {
        void vertex(float x, float y, float z, float u, float v, float nx, float ny, float nz);
    }

    /**
     * Emit a hexagonal crystal (pointed top and bottom, straight belt) whose
     * rim is rotated by {@code angleDeg} about the vertical axis, in local
     * space ({@code scale} sizes it, the caller owns every transform).
     */
    static void crystal(float angleDeg, float scale, Sink s) {
        // The crystal spans from -0.46 to 0.5 times scale vertically, with the straight belt
        // between -0.14 and 0.14. The ring vertices sit 0.19 times scale from the axis.
        final int sides = 6;
        final float apex = 0.5F * scale;
        final float bottom = -0.46F * scale;
        final float upper = 0.14F * scale;
        final float lower = -0.14F * scale;
        final float apothem = 0.19F * scale;

        double angle = Math.toRadians(angleDeg);
        // upper and lower rings of the belt
        float[][] up = new float[sides][];
        float[][] lo = new float[sides][];
        for (int i = 0; i < sides; i++) {
            // Vertex i sits at angleDeg + i·60°.
            double a = angle + i * 2.0 * Math.PI / sides;
            float cx = (float) Math.cos(a) * apothem;
            float cz = (float) Math.sin(a) * apothem;
            up[i] = new float[]{ cx, upper, cz };
            lo[i] = new float[]{ cx, lower, cz };
        }
        float[] pTop = { 0, apex, 0 };
        float[] pBot = { 0, bottom, 0 };
        for (int i = 0; i < sides; i++) {
            // j wraps, so the last facet joins vertex 5 back to vertex 0 and closes the ring.
            int j = (i + 1) % sides;
            // With this vertex order the first-emitted normal points outward; the reversed copy
            // carries the inward one.
            tri(s, pTop, up[j], up[i]);   // upper facets
            quad(s, up[i], up[j], lo[j], lo[i]);   // belt
            tri(s, pBot, lo[i], lo[j]);   // lower facets
        }
    }

    /** Two-sided quad (both windings) with a face-plane normal; degenerate quads are skipped. */
    private static void quad(Sink s, float[] a, float[] b, float[] c, float[] d) {
        float ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
        float vx = d[0] - a[0], vy = d[1] - a[1], vz = d[2] - a[2];
        // The normal comes from edges a→b and a→d only, so c is assumed to lie in the same plane.
        float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        // A near-zero cross product means coincident or collinear corners, for example scale 0;
        // nothing is emitted rather than dividing by zero.
        if (len < 1.0e-6F) return;
        nx /= len; ny /= len; nz /= len;
        s.vertex(a[0], a[1], a[2], 0, 0, nx, ny, nz);
        s.vertex(b[0], b[1], b[2], 1, 0, nx, ny, nz);
        s.vertex(c[0], c[1], c[2], 1, 1, nx, ny, nz);
        s.vertex(d[0], d[1], d[2], 0, 1, nx, ny, nz);
        // reverse winding with the flipped normal
        s.vertex(d[0], d[1], d[2], 0, 1, -nx, -ny, -nz);
        s.vertex(c[0], c[1], c[2], 1, 1, -nx, -ny, -nz);
        s.vertex(b[0], b[1], b[2], 1, 0, -nx, -ny, -nz);
        s.vertex(a[0], a[1], a[2], 0, 0, -nx, -ny, -nz);
    }

    /**
     * Six two-sided glyph cards orbiting the crystal; each orbits, bobs and
     * pulses on its own phase and samples one quadrant of the glyph texture.
     */
    static void glyphs(float time, float scale, Sink s) {
        final int cards = 6;
        for (int i = 0; i < cards; i++) {
            // Cards start 60° apart and advance 0.045 radians per time unit.
            double base = time * 0.045 + i * 2.0 * Math.PI / cards;
            float orbit = 0.56F * scale + 0.06F * (float) Math.sin(time * 0.07 + i);
            // The vertical bob stays within ±0.42·scale.
            float drop = 0.42F * scale * (float) Math.sin(time * 0.04 + i * 1.7);
            // Card half-size swings between 0.75 and 1.25 times 0.085·scale.
            float half = 0.085F * scale * (1.0F + 0.25F * (float) Math.sin(time * 0.11 + i * 2.3));

            float cx = (float) Math.cos(base) * orbit;
            float cz = (float) Math.sin(base) * orbit;
            // the card faces outward: tangent along its edges, normal radial
            float tx = (float) -Math.sin(base) * half, tz = (float) Math.cos(base) * half;
            float nx = (float) Math.cos(base), nz = (float) Math.sin(base);

            // each glyph samples its own quadrant of the texture
            int g = i % 4;
            float u0 = (g & 1) * 0.5F, v0 = ((g >> 1) & 1) * 0.5F;
            float u1 = u0 + 0.5F, v1 = v0 + 0.5F;

            s.vertex(cx - tx, drop - half, cz - tz, u0, v1, nx, 0, nz);
            s.vertex(cx + tx, drop - half, cz + tz, u1, v1, nx, 0, nz);
            s.vertex(cx + tx, drop + half, cz + tz, u1, v0, nx, 0, nz);
            s.vertex(cx - tx, drop + half, cz - tz, u0, v0, nx, 0, nz);
            // back side
            s.vertex(cx - tx, drop + half, cz - tz, u0, v0, -nx, 0, -nz);
            s.vertex(cx + tx, drop + half, cz + tz, u1, v0, -nx, 0, -nz);
            s.vertex(cx + tx, drop - half, cz + tz, u1, v1, -nx, 0, -nz);
            s.vertex(cx - tx, drop - half, cz - tz, u0, v1, -nx, 0, -nz);
        }
    }

    /** Two-sided triangle, emitted as quads with the last vertex repeated. */
    private static void tri(Sink s, float[] a, float[] b, float[] c) {
        float ux = b[0] - a[0], uy = b[1] - a[1], uz = b[2] - a[2];
        float vx = c[0] - a[0], vy = c[1] - a[1], vz = c[2] - a[2];
        float nx = uy * vz - uz * vy, ny = uz * vx - ux * vz, nz = ux * vy - uy * vx;
        float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
        if (len < 1.0e-6F) return;
        nx /= len; ny /= len; nz /= len;
        // Every side emits four vertices, keeping the stream a multiple of four for a quad-based
        // sink. The back face swaps b and c so its winding reverses.
        s.vertex(a[0], a[1], a[2], 0.5F, 0, nx, ny, nz);
        s.vertex(b[0], b[1], b[2], 0, 1, nx, ny, nz);
        s.vertex(c[0], c[1], c[2], 1, 1, nx, ny, nz);
        s.vertex(c[0], c[1], c[2], 1, 1, nx, ny, nz);
        s.vertex(a[0], a[1], a[2], 0.5F, 0, -nx, -ny, -nz);
        s.vertex(c[0], c[1], c[2], 1, 1, -nx, -ny, -nz);
        s.vertex(b[0], b[1], b[2], 0, 1, -nx, -ny, -nz);
        s.vertex(b[0], b[1], b[2], 0, 1, -nx, -ny, -nz);
    }

    /** Emit a beam from {@code a} to {@code b} as two crossed two-sided ribbons
     * of half-width {@code halfW}; the caller owns the transform. */
    static void beam(float ax, float ay, float az, float bx, float by, float bz, float halfW,
            Sink s) {
        float dx = bx - ax, dy = by - ay, dz = bz - az;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len < 1.0e-4F) return;
        dx /= len; dy /= len; dz /= len;
        // frame perpendicular to the beam; falls back to X when the beam is vertical
        float ux, uy, uz, vx, vy, vz;
        // u is the beam direction crossed with +Y, which is (-dz, 0, dx). It vanishes only when
        // the beam is vertical.
        ux = -dz; uy = 0F; uz = dx;
        float ul = (float) Math.sqrt(ux * ux + uy * uy + uz * uz);
        if (ul < 1.0e-4F) { ux = 1F; uy = 0F; uz = 0F; }
        else              { ux /= ul; uy /= ul; uz /= ul; }
        // v is d crossed with u. Since d and u are orthogonal unit vectors, v is already unit
        // length.
        vx = dy * uz - dz * uy; vy = dz * ux - dx * uz; vz = dx * uy - dy * ux;
        float vl = (float) Math.sqrt(vx * vx + vy * vy + vz * vz);
        vx /= vl; vy /= vl; vz /= vl;

        // The two ribbons cross at 90°, each using the other's offset axis as its normal.
        ribbon(ax, ay, az, bx, by, bz, ux * halfW, uy * halfW, uz * halfW, vx, vy, vz, s);
        ribbon(ax, ay, az, bx, by, bz, vx * halfW, vy * halfW, vz * halfW, ux, uy, uz, s);
    }

    /** Two-sided quad of a beam's side: corners offset by (ox,oy,oz) around the axis. */
    private static void ribbon(float ax, float ay, float az, float bx, float by, float bz,
            float ox, float oy, float oz, float nx, float ny, float nz, Sink s) {
        s.vertex(ax + ox, ay + oy, az + oz, 0, 0, nx, ny, nz);
        s.vertex(ax - ox, ay - oy, az - oz, 1, 0, nx, ny, nz);
        s.vertex(bx - ox, by - oy, bz - oz, 1, 1, nx, ny, nz);
        s.vertex(bx + ox, by + oy, bz + oz, 0, 1, nx, ny, nz);
        s.vertex(bx + ox, by + oy, bz + oz, 0, 1, -nx, -ny, -nz);
        s.vertex(bx - ox, by - oy, bz - oz, 1, 1, -nx, -ny, -nz);
        s.vertex(ax - ox, ay - oy, az - oz, 1, 0, -nx, -ny, -nz);
        s.vertex(ax + ox, ay + oy, az + oz, 0, 0, -nx, -ny, -nz);
    }

    /** Vertical lift in [0,1]: rises across the first 40 ticks, smoothstepped. */
    static float rise(float age) {
        // Clamped so that negative ages give 0 and ages past 40 give 1. For example, age 20 gives
        // t = 0.5 and a lift of 0.5.
        float t = Math.max(0F, Math.min(1F, age / 40F));
        return t * t * (3F - 2F * t);
    }

    /** Spin in degrees: slows from 30°/tick to a steady 3°/tick over the first
     * 40 ticks, then keeps turning at that rate. */
    static float spin(float age) {
        // This is the integral of a rate falling linearly from 30 to 3 over 40 ticks. At age 40 it
        // reaches 1200 - 540 = 660, the same value the second branch starts from, so there is no
        // jump.
        return age < 40F
                ? 30F * age - 27F * age * age / 80F
                : 660F + 3F * (age - 40F);
    }

    /** Flash strength from 1 down to 0 over the first 12 ticks. */
    static float flash(float age) {
        // For example, age 6 gives 0.5.
        return Math.max(0F, 1F - age / 12F);
    }

}
