// Stand-in for Minecraft's packet codec: writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.Function;

public interface class_9139<B, V> {
    void encode(B buffer, V value);

    V decode(B buffer);

    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> codec, Function<C, T1> getter, Function<T1, C> constructor) {
        return new class_9139<>() {
            public void encode(B buffer, C value) {
                codec.encode(buffer, getter.apply(value));
            }

            public C decode(B buffer) {
                return constructor.apply(codec.decode(buffer));
            }
        };
    }
}
