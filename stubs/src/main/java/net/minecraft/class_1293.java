// Stand-in for Minecraft's status effect instance; method_5578 is its amplifier (1 is level II).
package net.minecraft;

public record class_1293(int method_5578) {
}
