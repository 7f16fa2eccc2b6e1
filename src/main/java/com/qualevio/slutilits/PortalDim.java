/*
 * Defines the five portal kinds, each with an id, a target path and a hue. The id prefixes every
 * block name, and the accessors look up this constant's registered block or item in the
 * SLUtilitsBlocks and SLUtilitsItems tables on every call, caching nothing.
 */
package com.qualevio.slutilits;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** The portal materials, keyed by target dimension. */
public enum PortalDim {
    VOID    ("void",     "void_world",        0x963CE6),
    END     ("end_mining",     "end_mining",        0xCDA5FF),
    NETHER  ("nether_mining",  "nether_mining",     0xEB4132),
    OVERWORLD("overworld_mining", "overworld_mining",     0x46E15F),
    PEACEFUL("peaceful", "peaceful_world",    0xFF9628);

    /**
     * id and targetPath can differ: VOID uses void for its block names but void_world as its
     * target.
     */
    public final String id;
    public final String targetPath;
    /** Rune/crystal hue — used by the renderers. */
    public final int rgb;

    PortalDim(String id, String targetPath, int rgb) {
        this.id = id;
        this.targetPath = targetPath;
        this.rgb = rgb;
    }

    /**
     * Example: END gives end_mining_teleporter, and catalystName gives end_mining_catalyst.
     */
    public String runeName() { return id + "_teleporter"; }
    public String catalystName() { return id + "_catalyst"; }
    public String portalName() { return id + "_portal"; }
    public String coreName() { return id + "_core"; }
    public String floorName() { return id + "_floor"; }
    public String pillarName() { return id + "_pillar"; }

    /**
     * Two lookups per call: the entry for this constant, then its get().
     */
    public Block rune() { return SLUtilitsBlocks.RUNES.get(this).get(); }
    public Block catalyst() { return SLUtilitsBlocks.CATALYSTS.get(this).get(); }
    public Block portal() { return SLUtilitsBlocks.PORTALS.get(this).get(); }
    public Block floor() { return SLUtilitsBlocks.FLOORS.get(this).get(); }
    public Block pillar() { return SLUtilitsBlocks.PILLARS.get(this).get(); }
    public Item core() { return SLUtilitsItems.CORES.get(this).get(); }
}
