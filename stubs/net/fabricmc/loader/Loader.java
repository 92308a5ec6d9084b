// Stand-in for Fabric Loader: reads fabric.mod.json, applies the mod's mixin configs with the real
// Mixin, defines the game's and the mod's classes through Mixin's transformer, then runs the
// "main" and "client" entrypoints (a client with its integrated server) and a main class.
package net.fabricmc.loader;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Loader extends ClassLoader {
	private static final List<String> OWN_PACKAGES = new ArrayList<>(List.of("net.minecraft.", "net.fabricmc.fabric.", "lorsara."));
	static Loader instance;
	private final IMixinTransformer transformer;

	private Loader(IMixinTransformer transformer) {
		super(Loader.class.getClassLoader());
		this.transformer = transformer;
	}

	/** Boots once: later calls return the same class loader. */
	public static synchronized ClassLoader boot() throws ReflectiveOperationException, IOException {
		if (instance != null) {
			return instance;
		}
		Map<?, ?> mod;
		// Only this one fabric.mod.json on the class path is read, while Fabric Loader gathers the
		// metadata of every mod it finds.
		try (InputStream in = Loader.class.getResourceAsStream("/fabric.mod.json")) {
			mod = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		}
		MixinBootstrap.init();
		for (Object config : (List<?>) mod.get("mixins")) {
			Mixins.addConfiguration((String) config);
		}
		instance = new Loader(MixinService.factory.createTransformer());
		Map<?, ?> entrypoints = (Map<?, ?>) mod.get("entrypoints");
		for (String kind : List.of("main", "client")) {
			// Each entry is cast to a plain class name. Fabric Loader also accepts entries written
			// as objects with a value field, which this cast would reject.
			for (Object name : (List<?>) entrypoints.get(kind)) {
				Object entrypoint = Class.forName((String) name, true, instance).getConstructor().newInstance();
				if (kind.equals("main")) {
					((ModInitializer) entrypoint).onInitialize();
				} else {
					((ClientModInitializer) entrypoint).onInitializeClient();
				}
			}
		}
		return instance;
	}

	/** Boots, then runs the main method of the class named first (the example by default). */
	public static void main(String[] args) throws Exception {
		String mainClass = args.length > 0 ? args[0] : "example.MonsterPetTamerExample";
		OWN_PACKAGES.add(mainClass);
		ClassLoader loader = boot();
		Thread.currentThread().setContextClassLoader(loader);
		Class.forName(mainClass, true, loader).getMethod("main", String[].class)
				.invoke(null, (Object) Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
	}

	static byte[] readClass(String name) throws ClassNotFoundException {
		try (InputStream in = Loader.class.getResourceAsStream("/" + name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.startsWith("lorsara.mixin.") || OWN_PACKAGES.stream().noneMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}
}
