// Stand-in for Minecraft's Formatting: field_1060 is green, field_1061 red.
package net.minecraft;

public enum class_124 {
	field_1060, field_1061, field_1075, field_1054, field_1080, field_1064, field_1067, field_1077
}
