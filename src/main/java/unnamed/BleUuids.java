/*
 * Holds four fixed UUID constants that are parsed once when the class loads; the class is abstract
 * and has no instance members.
 */
package unnamed;

import java.util.UUID;

public abstract class BleUuids {
    public static final UUID PRIMARY_SERVICE;
    public static final UUID SECOND_SERVICE;
    public static final UUID THIRD_SERVICE;
    public static final UUID CLIENT_CONFIG_DESCRIPTOR;

    static {
        // The first three UUIDs are identical except for the four hex digits after "98ed", which
        // run 0001, 0002 and 0003.
        UUID uuid = UUID.fromString("98ed0001-a541-11e4-b6a0-0002a5d5c51b");
        PRIMARY_SERVICE = uuid;
        uuid = UUID.fromString("98ed0002-a541-11e4-b6a0-0002a5d5c51b");
        SECOND_SERVICE = uuid;
        uuid = UUID.fromString("98ed0003-a541-11e4-b6a0-0002a5d5c51b");
        THIRD_SERVICE = uuid;
        uuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        CLIENT_CONFIG_DESCRIPTOR = uuid;
    }
}
