// Stand-in for Minecraft's HostileEntity: its constructor builds its own AI goals.
package net.minecraft;

public class class_1588 extends class_1314 {
	public class_1588(class_1937 world) {
		super(world);
		field_6201.method_6277(1, new class_1366(this, 1, false));
		field_6185.method_6277(1, new class_1366(this, 1, false));
	}
}
