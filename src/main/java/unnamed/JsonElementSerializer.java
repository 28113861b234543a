/*
 * Serializer for any kotlinx JSON element, used through its singleton. Decoding requires a JSON
 * decoder and reads one whole element from it. Encoding dispatches on the element's runtime type
 * to the primitive, object or array serializer. The descriptor is built once, under the
 * JsonElement serial name.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final BuiltSerialDescriptor descriptor =
            ParcelAndComposeUtils.buildSerialDescriptor(
                    "kotlinx.serialization.json.JsonElement",
                    SerialKinds.ELEMENT_KIND,
                    new SerialDescriptor[0],
                    new DescriptorBuilderAction((byte) 10)
            );

    @Override
    public Object deserialize(Decoder decoder) {
        return StringUtils.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        JsonElement element = (JsonElement) value;
        element.getClass();
        // Its result is unused; the dispatch below writes through the original encoder.
        StringUtils.asJsonEncoder(encoder);

        // JsonNull is a JsonPrimitive subtype in kotlinx.serialization, so null values go through
        // the primitive serializer.
        if (element instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, element);
        } else if (element instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, element);
        } else if (element instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, element);
        } else {
            // Any JsonElement subtype other than these three ends in throwUnreachable.
            ContinuationStub.throwUnreachable();
        }
    }
}
