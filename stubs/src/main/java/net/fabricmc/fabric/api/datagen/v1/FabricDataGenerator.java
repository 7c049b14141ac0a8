// Stand-in for Fabric API's data generator, handed to the data generator entry points.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
