// Stand-in for Minecraft's PlayerEntity: keeps and prints the chat messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world) {
		super(world);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
		System.out.println("[chat] " + message);
	}
}
