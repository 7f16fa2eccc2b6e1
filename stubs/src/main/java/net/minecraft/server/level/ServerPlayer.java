// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
	public final List<Component> chat = new ArrayList<>();
	public Component actionBar;
	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.server = server;
		level.players.add(this);
	}
	public MinecraftServer getServer() { return server; }
	public ServerLevel serverLevel() { return (ServerLevel) level; }
	@Override
	public void displayClientMessage(Component message, boolean actionBar) {
		// Records the message in chat or actionBar instead of sending it to a client.
		if (actionBar) this.actionBar = message; else chat.add(message);
	}
	public void teleportTo(ServerLevel dest, double x, double y, double z, float yRot, float xRot) {
		serverLevel().players.remove(this);
		level = dest;
		dest.players.add(this);
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}
	void doTick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		tickCount++;
		BlockPos feet = blockPosition();
		ServerLevel from = serverLevel();
		for (BlockPos p : new BlockPos[]{feet, feet.above()}) {
			BlockState state = from.getBlockState(p);
			// Only feet and head blocks get entityInside, and none once the player has left;
			// Minecraft checks every block its box touches.
			if (level == from && !state.isAir()) state.entityInside(from, p, this);
		}
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
}
