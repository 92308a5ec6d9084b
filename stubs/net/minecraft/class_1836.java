// Stand-in for Minecraft's TooltipType: basic or advanced.
package net.minecraft;

public interface class_1836 {
	boolean method_8035();
}
