// Stand-in for Bukkit's Plugin (no registry here serves it): what the scheduler and listeners are registered for.
package org.bukkit.plugin;

public interface Plugin {
}
