// Stand-in for Minecraft's GoalSelector: a list of goals.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1355 {
	public final List<class_1352> goals = new ArrayList<>();

	public void method_6277(int priority, class_1352 goal) {
		goals.add(goal);
	}

	public void method_35113(Predicate<class_1352> predicate) {
		goals.removeIf(predicate);
	}
}
