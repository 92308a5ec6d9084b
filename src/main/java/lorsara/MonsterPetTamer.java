package lorsara;

import java.util.function.Function;

import lorsara.item.MonsterPetTamerItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point. MOD_ID is both the registry namespace and the logger name.
 */
public class MonsterPetTamer implements ModInitializer {
	public static final String MOD_ID = "monster-pet-tamer-invye7bh";

	// Logger for mod events
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Stays null until onInitialize assigns it, so nothing may read it earlier.
	 */
	public static class_1792 MonsterPetTamer_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Monster Pet Tamer Mod!");

		// Create a registry key for the monster pet tamer item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "lorsara");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		// registerItem sets the key on these settings a second time before building the item.
		MonsterPetTamer_ITEM = registerItem(itemKey, MonsterPetTamerItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Add Monster Pet Tamer to its creative item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			// The item field is read when the event fires, after it was assigned above.
			entries.method_45421(MonsterPetTamer_ITEM);
		});
	}

	// Creates the item with its registry key set and registers it
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// The key is set on the settings before the factory runs, so the item is built with its
		// key.
		T item = itemFactory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
