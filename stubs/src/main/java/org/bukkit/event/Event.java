// Stand-in for Bukkit's Event (no registry here serves it); every event here can be cancelled.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	/**
	 * Bukkit's Event has no such flag; there only Cancellable events carry one.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
