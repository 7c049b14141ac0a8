// Stand-in for Minecraft's basic packet codecs.
package net.minecraft;

public class class_9135 {
    public static final class_9139<class_9129, Integer> field_49675 = new class_9139<>() {
        public void encode(class_9129 buffer, Integer value) {
            buffer.writeInt(value);
        }

        public Integer decode(class_9129 buffer) {
            return buffer.readInt();
        }
    };
}
