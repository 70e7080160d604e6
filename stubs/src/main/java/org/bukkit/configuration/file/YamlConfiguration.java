// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** YAML through SnakeYAML. An ItemStack is written as a map marked "==: ItemStack" and read back as one. */
public class YamlConfiguration extends FileConfiguration {
	private static final String ITEM_STACK = "ItemStack";

	/** The file's configuration, or an empty one when the file is missing or cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException | RuntimeException e) {
			System.err.println("Cannot load " + file + ": " + e);
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		if (convert(new Yaml().load(reader), false) instanceof Map<?, ?> map) {
			config.root = (Map<Object, Object>) map;
		}
		return config;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(convert(root, true));
	}

	/** Turns ItemStacks into marked maps for saving, or marked maps back into ItemStacks after loading. */
	private static Object convert(Object value, boolean saving) {
		if (saving && value instanceof ItemStack item) {
			Map<String, Object> map = new LinkedHashMap<>();
			// Bukkit writes the full class name, org.bukkit.inventory.ItemStack, and leaves out an
			// amount of 1.
			map.put("==", ITEM_STACK);
			map.put("type", item.getType().name());
			map.put("amount", item.getAmount());
			return map;
		}
		if (value instanceof Map<?, ?> map) {
			if (!saving && ITEM_STACK.equals(map.get("=="))) {
				// A missing amount fails here, where Bukkit reads it as 1.
				return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
			}
			Map<Object, Object> copy = new LinkedHashMap<>();
			map.forEach((key, entry) -> copy.put(key, convert(entry, saving)));
			return copy;
		}
		if (value instanceof List<?> list) {
			List<Object> copy = new ArrayList<>();
			list.forEach(entry -> copy.add(convert(entry, saving)));
			return copy;
		}
		return value;
	}
}
