package net.zenvilin;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.zenvilin.init.ZenvilinModBlocks;
import net.zenvilin.init.ZenvilinModFeatures;
import net.zenvilin.init.ZenvilinModItems;
import net.zenvilin.init.ZenvilinModTabs;

/**
 * The mod's start: attaches each deferred register to the mod event bus, so that its entries are
 * built when the loader fires the registry events.
 */
@Mod("zenvilin")
public class ZenvilinMod {
	/**
	 * Each register must be attached here, before the loader fires its registry events. A register
	 * left out never builds its entries, so its RegistryObjects stay empty.
	 */
	public ZenvilinMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ZenvilinModBlocks.REGISTRY.register(bus);
		ZenvilinModItems.REGISTRY.register(bus);
		ZenvilinModTabs.REGISTRY.register(bus);
		ZenvilinModFeatures.REGISTRY.register(bus);
	}
}
