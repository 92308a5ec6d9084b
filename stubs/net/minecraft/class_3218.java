// Stand-in for Minecraft's ServerWorld: answers player and entity lookups from its entities.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_3218 extends class_1937 {
	public class_3218() {
		super(false);
	}

	public class_1657 method_18470(UUID uuid) {
		return method_8390(class_1657.class, null, player -> player.method_5667().equals(uuid)).stream().findFirst().orElse(null);
	}

	/**
	 * A null box means the whole world here, while Minecraft's entity lookup needs a box.
	 */
	public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> (box == null || box.intersects(e.method_5829())) && predicate.test(e)).toList();
	}
}
