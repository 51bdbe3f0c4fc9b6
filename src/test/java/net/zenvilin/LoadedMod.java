package net.zenvilin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The mod as the loader loads it, once for all test classes, since its registers are static. */
public final class LoadedMod {
	/**
	 * Runs once per JVM as a static initializer. If loading fails, the first test touching this
	 * class gets ExceptionInInitializerError.
	 */
	public static final ModLoader LOADER = load();

	private static ModLoader load() {
		try {
			return ModLoader.load();
		} catch (Exception e) {
			// Wraps the checked exception so that load can serve as a field initializer.
			throw new IllegalStateException(e);
		}
	}

	/** A registered zenvilin block by its path. */
	public static Block block(String path) {
		// Takes the path without namespace, for example "crystal_ice" becomes
		// "zenvilin:crystal_ice".
		return ForgeRegistries.BLOCKS.get(new ResourceLocation("zenvilin:" + path));
	}

	/** The RegistryObject constants of a class, in declaration order. */
	@SuppressWarnings("unchecked")
	public static <T> List<RegistryObject<T>> entries(Class<?> type) throws IllegalAccessException {
		List<RegistryObject<T>> entries = new ArrayList<>();
		// Keeps only static fields whose declared type is exactly RegistryObject. Field.get throws
		// the declared IllegalAccessException on fields it cannot reach.
		for (Field field : type.getDeclaredFields())
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == RegistryObject.class)
				entries.add((RegistryObject<T>) field.get(null));
		return entries;
	}
}
