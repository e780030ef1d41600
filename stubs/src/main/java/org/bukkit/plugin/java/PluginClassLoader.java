// Stand-in for Bukkit's plug-in class loader (no registry here serves it): it reads plugin.yml, and loads the
// plug-in's own classes from its jar or folder first, so that each loaded plug-in starts afresh.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

public class PluginClassLoader extends URLClassLoader {
	public final PluginDescriptionFile description;
	final File dataFolder;

	public PluginClassLoader(File file, File pluginsFolder) throws IOException {
		super(new URL[] {file.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
		URL pluginYml = findResource("plugin.yml");
		if (pluginYml == null) {
			throw new IOException(file + " has no plugin.yml");
		}
		try (InputStream in = pluginYml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(pluginsFolder, description.getName());
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException notInPlugin) {
					loaded = super.loadClass(name, resolve);
				}
			}
			return loaded;
		}
	}
}
