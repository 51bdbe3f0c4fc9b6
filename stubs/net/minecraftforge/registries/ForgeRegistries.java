// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class ForgeRegistries {
	public static final Registry<Block> BLOCKS = new Registry<>("block");
	public static final Registry<Item> ITEMS = new Registry<>("item");
	public static final Registry<Feature<?>> FEATURES = new Registry<>("worldgen/feature");
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");

	/** The registries the loader fills, in the order it fills them. */
	public static final List<Registry<?>> IN_ORDER = List.of(BLOCKS, ITEMS, FEATURES, CREATIVE_MODE_TABS);

	@SuppressWarnings("unchecked")
	static <T> Registry<T> byKey(ResourceKey<? extends Registry<T>> key) {
		return (Registry<T>) IN_ORDER.stream().filter(registry -> (Object) registry.key() == key).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No registry " + key));
	}
}
