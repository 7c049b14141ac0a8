// Stand-in for Fabric API's client networking: encodes a payload with its registered codec and sends it.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        class_9129 buffer = new class_9129();
        ((class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479())).encode(buffer, payload);
        ServerPlayNetworking.SENT.add(Map.entry(payload.method_56479(), buffer));
    }
}
