// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> values;

	public FileConfiguration(File file) throws IOException {
		values = new Yaml().load(Files.readString(file.toPath()));
	}

	public String getString(String path) {
		// Top-level keys only, unlike Bukkit, which resolves dotted paths.
		return Objects.toString(values.get(path), null);
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return (List<String>) values.getOrDefault(path, List.of());
	}
}
