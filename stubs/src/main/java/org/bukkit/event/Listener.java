// Stand-in for Bukkit's Listener (no registry here serves it): a class with @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
