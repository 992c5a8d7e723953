// Stand-in for Forge's ForgeConfigSpec: values in sections, each with a comment and a default.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Fills in what the file lacks, then takes its values; true when the file must be written. */
	public boolean apply(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> value : values) {
			if (!config.contains(value.path) || config.get(value.path).getClass() != value.defaultValue.getClass()) {
				config.set(value.path, value.defaultValue);
				config.setComment(value.path, value.comment);
				changed = true;
			}
			value.take(config.get(value.path));
		}
		return changed;
	}

	public String describe() {
		return values.stream().map(v -> String.join(".", v.path) + " = " + v.get()).collect(Collectors.joining(", "));
	}

	public static class Builder {
		private final List<String> section = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			section.add(name);
			return this;
		}

		public Builder pop() {
			section.remove(section.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> path = new ArrayList<>(section);
			path.add(name);
			ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.value = defaultValue;
		}

		@SuppressWarnings("unchecked")
		void take(Object value) {
			this.value = (T) value;
		}

		/**
		 * Before apply this gives the default, where Forge throws if the config is not loaded yet.
		 */
		public T get() {
			return value;
		}
	}
}
