// Stand-in for Minecraft's LivingEntity, standing for Entity too: a UUID, a position, a box, a name.
package net.minecraft;

import java.util.UUID;

public class class_1309 {
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	public double x, y, z;
	public class_2561 customName;
	public boolean customNameVisible;

	public class_1309(class_1937 world) {
		this.world = world;
	}

	public class_1937 method_37908() {
		return world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double method_5858(class_1309 other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	public class_238 method_5829() {
		// The box is always 0.6 wide and 1.8 tall around the position, unlike Minecraft, where it
		// follows each entity type's dimensions.
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public void method_5880(boolean visible) {
		customNameVisible = visible;
	}
}
