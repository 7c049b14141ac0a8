// Stand-in for Minecraft's packet buffer: ints written at one end and read from the other.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int read;

    public void writeInt(int value) {
        bytes.putInt(value);
    }

    public int readInt() {
        read += 4;
        return bytes.getInt(read - 4);
    }
}
