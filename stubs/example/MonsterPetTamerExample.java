// Example host run by the stand-in loader: does the game's part around the mod and prints each step.
package example;

import java.util.List;

import lorsara.MonsterPetTamer;
import lorsara.api.TamedMobAccessor;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class MonsterPetTamerExample {
	public static void main(String[] args) {
		// The world is built here with no arguments, unlike Minecraft's ServerWorld, whose
		// constructor needs the server and its world data.
		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world);
		class_1588 zombie = new class_1588(world);
		class_1588 skeleton = new class_1588(world);
		class_1314 villager = new class_1314(world);
		zombie.method_5814(10, 0, 0);
		skeleton.method_5814(5, 0, 5);
		world.entities.addAll(List.of(player, zombie, skeleton, villager));
		class_1792 item = MonsterPetTamer.MonsterPetTamer_ITEM;
		System.out.println("Item registry: " + class_7923.field_41178.entries.keySet() + ", max stack " + item.settings.maxCount);
		System.out.println("Functional blocks tab holds the item: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).fire().items.contains(item));

		System.out.println("Used on a hostile mob: " + (item.method_7847(null, player, zombie, null) == class_1269.field_5812 ? "SUCCESS" : "PASS"));
		System.out.println("Used on a non-hostile mob: " + (item.method_7847(null, player, villager, null) == class_1269.field_5812 ? "SUCCESS" : "PASS"));
		zombie.method_5773();
		print("Pet after a tick", zombie, skeleton);
		item.method_7847(null, player, zombie, null);
		zombie.method_5773();
		print("Pet after the toggle and a tick", zombie, skeleton);
		class_2487 nbt = new class_2487();
		zombie.method_5652(nbt);
		class_1588 loaded = new class_1588(world);
		loaded.method_5749(nbt);
		System.out.println("NBT written: " + nbt);
		print("Read into a fresh mob", loaded, skeleton);

		item.method_67187(null, null, null, line -> System.out.println("Tooltip: " + line), () -> false);
		item.method_67187(null, null, null, line -> System.out.println("Advanced tooltip: " + line), () -> true);
		System.out.println("Glint: " + item.method_7886(null));
	}

	private static void print(String step, class_1308 mob, class_1308 skeleton) {
		TamedMobAccessor pet = (TamedMobAccessor) mob;
		System.out.printf("%s: tamed %s, mode %s, name \"%s\" in %s shown %s, persistent %s, targets the skeleton %s, at %.0f %.0f %.0f, walking to its owner %s%n",
				step, pet.getMonsterPetTamer_isTamed(), pet.getMonsterPetTamer_mode(), mob.customName, mob.customName.formatting.contains(class_124.field_1060) ? "green" : "red", mob.customNameVisible,
				mob.persistent, mob.target == skeleton, mob.method_23317(), mob.method_23318(), mob.method_23321(), mob.method_5942().target != null);
	}
}
