// Stand-in for Minecraft's sound events, each named by its field.
package net.minecraft;

public class class_3417 {
    public static final String field_49045 = "field_49045";
}
