// Stand-in for Minecraft's SoundEvents: the two sounds the item plays.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14627 = new class_3414("field_14627");
	public static final class_6880<class_3414> field_15015 = new class_6880<>(new class_3414("field_15015"));
}
