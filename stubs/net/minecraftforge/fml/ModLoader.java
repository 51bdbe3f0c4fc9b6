// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import org.tomlj.Toml;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Loads the mod named in META-INF/mods.toml: constructs its @Mod class with a fresh mod bus,
 * registers its event-bus subscribers, fills the registries and runs common setup.
 */
public final class ModLoader {
	private final IEventBus modBus = new IEventBus();

	private ModLoader() {
	}

	public static ModLoader load() throws Exception {
		ModLoader loader = new ModLoader();
		ClassLoader classes = ModLoader.class.getClassLoader();
		URL modsToml = classes.getResource("META-INF/mods.toml");
		if (modsToml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		String modId;
		try (InputStream in = modsToml.openStream()) {
			// Only the first [[mods]] entry is read here, while Forge loads every mod that a
			// mods.toml lists.
			modId = Toml.parse(in).getArray("mods").getTable(0).getString("modId");
		}
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : classNames(modsToml)) {
			Class<?> type = Class.forName(name, false, classes);
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = type;
			if (type.isAnnotationPresent(Mod.EventBusSubscriber.class))
				subscribers.add(type);
		}
		if (modClass == null)
			throw new IllegalStateException("No class annotated @Mod(\"" + modId + "\")");
		FMLJavaModLoadingContext.construct(modClass, loader.modBus);
		for (Class<?> subscriber : subscribers) {
			boolean onModBus = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
			(onModBus ? loader.modBus : MinecraftForge.EVENT_BUS).register(subscriber);
		}
		// Only these four registries get a RegisterEvent in this stub, while Forge posts one for
		// each of its registries, vanilla ones included.
		for (Registry<?> registry : ForgeRegistries.IN_ORDER)
			loader.modBus.post(new RegisterEvent(registry));
		loader.modBus.post(new FMLCommonSetupEvent());
		return loader;
	}

	/** Builds a creative tab: the items the mod bus accepts into it, in order. */
	public List<Item> buildTab(ResourceKey<CreativeModeTab> tab) {
		BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
		modBus.post(event);
		return event.items();
	}

	/** The classes in the class folder or jar that holds mods.toml. */
	private static List<String> classNames(URL modsToml) throws Exception {
		List<String> files;
		if (modsToml.getProtocol().equals("jar")) {
			JarURLConnection connection = (JarURLConnection) modsToml.openConnection();
			connection.setUseCaches(false);
			try (JarFile jar = connection.getJarFile()) {
				files = jar.stream().map(ZipEntry::getName).toList();
			}
		} else {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.map(path -> root.relativize(path).toString()).toList();
			}
		}
		return files.stream().filter(file -> file.endsWith(".class") && !file.endsWith("module-info.class"))
				.map(file -> file.substring(0, file.length() - ".class".length()).replace('/', '.')).toList();
	}
}
