/*
 * Lights a portal for this item's dimension when the item is used on obsidian, and consumes one
 * item on success. All checks run only on the server: a non-obsidian click passes, and the
 * peaceful portal is refused in a world created as peaceful. The portal axis then comes from the
 * player's facing, PortalStructures.check vets the frame, and only then does
 * PortalStructures.activate light it and one item get used up.
 */
package com.qualevio.slutilits;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;

/**
 * Consumable that turns a validated obsidian structure into a lit portal for
 * its dimension. Structure validation is delegated to {@link PortalStructures}.
 */
public class ActivationCoreItem extends Item {
    /**
     * The portal dimension this core lights; it selects the peaceful-world refusal and is handed
     * to activate.
     */
    private final PortalDim dim;

    public ActivationCoreItem(Item.Properties properties, PortalDim dim) {
        super(properties);
        this.dim = dim;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPos clicked = context.getClickedPos();
        if (!context.getLevel().getBlockState(clicked).is(Blocks.OBSIDIAN)) {
            return InteractionResult.PASS;
        }

        if (context.getLevel() instanceof ServerLevel sl) {
            // Null when the user is not a server player; every message below is skipped then, but
            // the result still applies.
            ServerPlayer sp =
                context.getPlayer() instanceof ServerPlayer s ? s : null;

            // the peaceful portal is disabled in a world created as peaceful
            if (dim == PortalDim.PEACEFUL && HostileZones.isPeacefulWorld(sl.getServer())) {
                if (sp != null) sp.displayClientMessage(Component.literal(
                        "[slutilits] portal Pacifico desativado: este mundo foi criado com o tipo Pacifico"), true);
                return InteractionResult.FAIL;
            }

            // the portal plane runs perpendicular to the looking direction
            Direction.Axis axis =
                context.getHorizontalDirection().getAxis() == Direction.Axis.Z
                    ? Direction.Axis.X : Direction.Axis.Z;

            // A null result means the structure is complete; any other value is a description that
            // is shown to the player.
            String problem = PortalStructures.check(sl, clicked);
            if (problem != null) {
                if (sp != null) sp.displayClientMessage(Component.literal("[slutilits] estrutura incompleta: " + problem), true);
                return InteractionResult.FAIL;
            }

            PortalStructures.activate(sl, clicked, dim, axis);
            // Consumed only after activation, so a failed check never costs the item.
            context.getItemInHand().consume(1, context.getPlayer());
            return InteractionResult.SUCCESS;
        }
        // On the client the use reports success without checking; the server branch above decides
        // the real outcome.
        return InteractionResult.SUCCESS;
    }
}
