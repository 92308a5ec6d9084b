// Stand-in for Minecraft's Text: a literal, or a translation key read from assets/<namespace>/lang/en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2561 {
	private static final Map<String, Map<?, ?>> LANGUAGES = new HashMap<>();
	private final String literal;
	private final String key;
	public final List<class_124> formatting = new ArrayList<>();

	private class_2561(String literal, String key) {
		this.literal = literal;
		this.key = key;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal, null);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(null, key);
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting.add(formatting);
		return this;
	}

	public class_2561 method_27695(class_124... formattings) {
		formatting.addAll(Arrays.asList(formattings));
		return this;
	}

	/**
	 * Gives the literal or translated string itself, unlike Minecraft, where getString renders a
	 * Text and toString prints its structure.
	 */
	@Override
	public String toString() {
		if (key == null) {
			return literal;
		}
		// Keys read item.<namespace>.<path>...; a key with no translation reads as itself.
		String[] parts = key.split("\\.");
		Object text = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", class_2561::language).get(key);
		return text == null ? key : text.toString();
	}

	private static Map<?, ?> language(String namespace) {
		try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
