// Stand-in for Minecraft's MobEntity: goal selectors, a target, navigation, persistence.
// method_5773 (tick) and the two NBT methods are the mixin's targets.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	private final class_1408 navigation = new class_1408();
	public class_1309 target;
	public boolean persistent;

	public class_1308(class_1937 world) {
		super(world);
	}

	public void method_5971() {
		persistent = true;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public void method_5773() {
	}

	public void method_5652(class_2487 nbt) {
	}

	public void method_5749(class_2487 nbt) {
	}
}
