// Stand-in for Fabric API's server networking: hands each payload that the client sent to its receiver.
package net.fabricmc.fabric.api.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public class ServerPlayNetworking {
    // What the client sent, still encoded, until the server's tick receives it.
    public static final List<Map.Entry<class_8710.class_9154<?>, class_9129>> SENT = new ArrayList<>();
    private static final Map<class_8710.class_9154<?>, BiConsumer<?, Context>> RECEIVERS = new HashMap<>();

    public record Context(class_3222 player) {
    }

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, BiConsumer<T, Context> receiver) {
        RECEIVERS.put(id, receiver);
    }

    public static void receive(class_3222 player) {
        for (var sent : SENT) {
            Object payload = PayloadTypeRegistry.playC2S().codecs.get(sent.getKey()).decode(sent.getValue());
            ((BiConsumer<Object, Context>) RECEIVERS.get(sent.getKey())).accept(payload, new Context(player));
        }
        SENT.clear();
    }
}
