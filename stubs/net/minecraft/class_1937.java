// Stand-in for Minecraft's World: the entities and players in it; sounds are printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	public final List<class_1309> entities = new ArrayList<>();

	public class_1937(boolean isClient) {
		field_9236 = isClient;
	}

	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		System.out.printf("[sound] %s at %.1f %.1f %.1f%n", sound, x, y, z);
	}
}
