// Stand-in for Minecraft 1.21.1: a task queued on the server.
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
	public void run() { runnable.run(); }
}
