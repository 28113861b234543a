/*
 * Converts JSON objects to and from a map of string keys to JSON elements. deserialize reads that
 * map through a map serializer and wraps it in a JsonObject. serialize writes the object through
 * the same kind of map serializer. Both first check the decoder or encoder with ErrorWrapper, and
 * both report the shared descriptor.
 */
package unnamed;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

public final class JsonObjectSerializer implements KSerializer {
    public static final JsonObjectSerializer INSTANCE = new JsonObjectSerializer();
    public static final JsonObjectDescriptor DESCRIPTOR = JsonObjectDescriptor.INSTANCE;

    @Override
    public final Object deserialize(Decoder decoder) {
        ErrorWrapper.verifyDecoder(decoder);
        Map map = (Map) new KeyValueMapSerializer(BuiltinSerializersKt.serializer(StringCompanion.INSTANCE),
                JsonElementSerializer.INSTANCE, (byte) 1).deserialize(decoder);
        return new JsonObject(map);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        JsonObject object = (JsonObject) value;
        ErrorWrapper.verifyEncoder(encoder);
        KeyValueMapSerializer mapSerializer = new KeyValueMapSerializer(
                BuiltinSerializersKt.serializer(StringCompanion.INSTANCE), JsonElementSerializer.INSTANCE, (byte) 1);
        // The JsonObject is passed directly as the map value, since it is itself a Map from keys
        // to elements.
        mapSerializer.serialize(encoder, object);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
