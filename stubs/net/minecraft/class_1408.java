// Stand-in for Minecraft's EntityNavigation: remembers where it is going until stopped.
package net.minecraft;

public class class_1408 {
	public class_1309 target;

	public boolean method_6335(class_1309 entity, double speed) {
		target = entity;
		return true;
	}

	public void method_6340() {
		target = null;
	}
}
