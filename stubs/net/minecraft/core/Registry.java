// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;

/** Values by id, in the order they were registered; an id is taken once. */
public class Registry<T> {
	/** The rule-test type registry. */
	public static final Registry<RuleTestType<?>> f_122861_ = new Registry<>("rule_test");

	private final ResourceKey<Registry<T>> key;
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public Registry(String name) {
		key = ResourceKey.createRegistryKey(new ResourceLocation(name));
	}

	/** Registers value under id; fails when the id is taken. */
	public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		if (registry.entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate id " + id + " in " + registry.key);
		}
		return value;
	}

	public ResourceKey<Registry<T>> key() {
		return key;
	}

	public T get(ResourceLocation id) {
		return entries.get(id);
	}

	public Map<ResourceLocation, T> entries() {
		return Collections.unmodifiableMap(entries);
	}
}
