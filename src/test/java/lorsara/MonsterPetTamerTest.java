/*
 * Runs the mod's item against the stub game classes and checks the results. Each test builds a
 * server world that holds a player and a hostile mob, uses the item through the use helper, and
 * reads the mob's tamed state through its TamedMobAccessor view. The tests cover registration and
 * the tab entry, the client initializer's log, taming and mode toggling, following and targeting
 * on each tick, NBT round trips and the tooltip. JUnit makes a new instance for each test by
 * default, so the fields give every test its own world, owner and mob.
 */
package lorsara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import lorsara.api.TamedMobAccessor;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1308;
import net.minecraft.class_1314;
import net.minecraft.class_1366;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class MonsterPetTamerTest {
	private final class_3218 world = new class_3218();
	private final class_1657 owner = new class_1657(world);
	private final class_1588 monster = new class_1588(world);
	/**
	 * This is the same object as monster. class_1588 as shown does not implement the accessor, so
	 * the cast only works if the class was transformed when it was loaded.
	 */
	private final TamedMobAccessor pet = (TamedMobAccessor) monster;
	private final class_1792 item = MonsterPetTamer.MonsterPetTamer_ITEM;

	MonsterPetTamerTest() {
		// The world as shown answers player and entity lookups only from this list, so the owner
		// and the mob must be added before any use or tick.
		world.entities.addAll(List.of(owner, monster));
	}

	private class_1269 use(class_1657 user, class_1308 mob) {
		// The helper passes no stack and always the same hand, so every test goes through the
		// entity-use hook with only the user and the mob varying.
		return item.method_7847(null, user, mob, class_1268.field_5808);
	}

	/**
	 * A named pet must carry its mode as a visible custom name with exactly one formatting, and it
	 * must be persistent.
	 */
	private static void assertName(class_1308 mob, String name, class_124 color) {
		assertEquals(name, mob.customName.toString());
		assertEquals(List.of(color), mob.customName.formatting);
		assertTrue(mob.customNameVisible);
		assertTrue(mob.persistent);
	}

	@Test
	void startRegistersTheItemAndFillsTheTab() {
		// The item must be registered under the mod id with path lorsara and a stack size of one.
		class_2960 id = class_2960.method_60655(MonsterPetTamer.MOD_ID, "lorsara");
		assertSame(item, class_7923.field_41178.entries.get(id));
		assertEquals(1, item.settings.maxCount);
		assertEquals(id, item.settings.key.value());
		// fire runs every listener registered during boot into a new Entries, so this checks that
		// the item is the only thing added to that tab.
		assertEquals(List.of(item), ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).fire().items);
	}

	@Test
	void clientStartLogs() {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// System.err is swapped for a buffer and put back in finally, so a throwing initializer
		// cannot leave the redirect in place for later tests.
		System.setErr(new PrintStream(log, true));
		try {
			new MonsterPetTamerClient().onInitializeClient();
		} finally {
			System.setErr(err);
		}
		// (?s) lets .* span line breaks, so the two phrases may sit on different lines but must
		// appear in this order.
		assertTrue(log.toString().matches("(?s).*Client Initializer loaded.*tooltips are fully functional.*"));
	}

	@Test
	void tamesHostileMobsAndTogglesTheOwnersPet() {
		// The first use tames the mob. It returns SUCCESS, records the owner's UUID, starts in
		// Fight, and empties both goal selectors of the melee goals the class_1588 constructor
		// added. It also gives a green name and sends one chat message.
		assertEquals(class_1269.field_5812, use(owner, monster));
		assertTrue(pet.getMonsterPetTamer_isTamed());
		assertEquals(owner.method_5667(), pet.getMonsterPetTamer_ownerUuid());
		assertEquals("Fight", pet.getMonsterPetTamer_mode());
		assertTrue(pet.getMonsterPetTamer_goalSelector().goals.isEmpty());
		assertTrue(pet.getMonsterPetTamer_targetSelector().goals.isEmpty());
		assertName(monster, "Fight", class_124.field_1060);
		assertEquals("Monster tamed! Right-click to toggle Fight/Wait mode.", owner.messages.get(0).toString());

		// Each later use by the owner toggles between Fight and Wait, still returns SUCCESS, and
		// sends the new mode as the next chat message.
		assertEquals(class_1269.field_5812, use(owner, monster));
		assertName(monster, "Wait", class_124.field_1061);
		assertEquals("Mode changed to: Wait", owner.messages.get(1).toString());
		use(owner, monster);
		assertName(monster, "Fight", class_124.field_1060);
	}

	@Test
	void leavesOtherMobsAndClientWorldsAlone() {
		class_1314 animal = new class_1314(world);
		// A non-hostile mob gives PASS. On a client world the use still reports SUCCESS, but both
		// mobs stay untamed and unnamed.
		assertEquals(class_1269.field_5811, use(owner, animal));
		class_1937 client = new class_1937(true);
		class_1588 clientMonster = new class_1588(client);
		assertEquals(class_1269.field_5812, use(new class_1657(client), clientMonster));
		for (class_1308 mob : List.of(animal, clientMonster)) {
			assertFalse(((TamedMobAccessor) mob).getMonsterPetTamer_isTamed());
			assertNull(mob.customName);
		}
	}

	@Test
	void tickFollowsTheOwnerAndAttacksOrWaits() {
		use(owner, monster);
		// At x 20 the pet is at squared distance 400 from the owner at the origin, and one tick
		// puts it on the owner (distance 0). At x 10 (squared distance 100) it paths toward the
		// owner instead and takes no target.
		monster.method_5814(20, 0, 0);
		monster.method_5773();
		assertEquals(0, monster.method_5858(owner));
		monster.method_5814(10, 0, 0);
		monster.method_5773();
		assertSame(owner, monster.method_5942().target);
		assertNull(monster.target);

		// otherPet has the same owner and must be ignored. wild, about 17.2 blocks from the pet at
		// x 10, becomes the target in Fight mode, and a melee goal heads the goal selector.
		class_1588 otherPet = new class_1588(world);
		class_1588 wild = new class_1588(world);
		use(owner, otherPet);
		wild.method_5814(0, 0, 14);
		world.entities.addAll(List.of(otherPet, wild));
		monster.method_5773();
		assertSame(wild, monster.target);
		assertInstanceOf(class_1366.class, pet.getMonsterPetTamer_goalSelector().goals.get(0));

		// Toggling to Wait and ticking must stop navigation and clear the target.
		use(owner, monster);
		monster.method_5773();
		assertNull(monster.method_5942().target);
		assertNull(monster.target);

		// Back in Fight but with the owner gone from the world, a tick leaves the pet at x 20 with
		// no target.
		use(owner, monster);
		world.entities.remove(owner);
		monster.method_5814(20, 0, 0);
		monster.method_5773();
		assertEquals(20, monster.method_23317());
		assertNull(monster.target);
	}

	@Test
	void savesAndRestoresTheTamedState() {
		// Two uses leave the pet in Wait, so the round trip checks the mode that is not the
		// default.
		use(owner, monster);
		use(owner, monster);
		class_2487 nbt = new class_2487();
		monster.method_5652(nbt);
		class_1588 loaded = new class_1588(world);
		loaded.method_5749(nbt);
		TamedMobAccessor restored = (TamedMobAccessor) loaded;
		assertTrue(restored.getMonsterPetTamer_isTamed());
		assertEquals(owner.method_5667(), restored.getMonsterPetTamer_ownerUuid());
		assertEquals("Wait", restored.getMonsterPetTamer_mode());
		assertName(loaded, "Wait", class_124.field_1061);
		assertTrue(restored.getMonsterPetTamer_goalSelector().goals.isEmpty());
		assertTrue(restored.getMonsterPetTamer_targetSelector().goals.isEmpty());

		// An untamed mob writes no keys at all.
		class_2487 untamed = new class_2487();
		new class_1588(world).method_5652(untamed);
		assertEquals("{}", untamed.toString());

		// An owner string that is not a UUID reads back as a null owner, and the load still
		// completes.
		nbt.method_10582("MonsterPetTamer_Owner", "not-a-uuid");
		class_1588 broken = new class_1588(world);
		broken.method_5749(nbt);
		assertNull(((TamedMobAccessor) broken).getMonsterPetTamer_ownerUuid());
	}

	@Test
	void tooltipIsTranslatedAndGlintAlwaysShows() {
		List<String> lines = new ArrayList<>();
		// The basic tooltip gives nine lines, none left as a raw item. key. The advanced type adds
		// fifteen more, so the shared list holds 9 + 15 = 24 lines. The glint shows even with a
		// null stack.
		item.method_67187(null, null, null, text -> lines.add(text.toString()), () -> false);
		assertEquals(9, lines.size());
		assertTrue(lines.stream().noneMatch(line -> line.startsWith("item.")));
		item.method_67187(null, null, null, text -> lines.add(text.toString()), () -> true);
		assertEquals(9 + 15, lines.size());
		assertTrue(item.method_7886(null));
	}
}
