// Stand-in for Bukkit's PluginManager (no registry here serves it): enabled plug-ins and event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Set<String> enabled;
	private final Map<EventPriority, List<Map.Entry<Listener, Method>>> handlers = new EnumMap<>(EventPriority.class);

	/** installed: the other plug-ins that count as enabled on this server. */
	public PluginManager(Collection<String> installed) {
		enabled = new HashSet<>(installed);
	}

	public boolean isPluginEnabled(String name) {
		return enabled.contains(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		enabled.add(plugin.getDescription().getName());
		plugin.onEnable();
	}

	/** Registers each @EventHandler method of the listener under its priority. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.computeIfAbsent(handler.priority(), priority -> new ArrayList<>())
						.add(new SimpleEntry<>(listener, method));
			}
		}
	}

	/** Calls every handler of the event's type, lowest priority first; one that throws is reported. */
	public void callEvent(Event event) {
		for (List<Map.Entry<Listener, Method>> byPriority : handlers.values()) {
			for (Map.Entry<Listener, Method> handler : new ArrayList<>(byPriority)) {
				if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
					try {
						handler.getValue().invoke(handler.getKey(), event);
					} catch (ReflectiveOperationException e) {
						Bukkit.getServer().report("Could not pass " + event.getClass().getSimpleName() + " to "
								+ handler.getKey().getClass().getName(), e);
					}
				}
			}
		}
	}
}
