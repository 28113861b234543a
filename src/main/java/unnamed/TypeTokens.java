/*
 * A kotlinx.serialization serializer for JsonNull. Its descriptor is a NULL-kind descriptor named
 * kotlinx.serialization.json.JsonNull with no elements. Deserializing throws a JsonParseException
 * saying Expected 'null' literal when decoder.j() returns true, and otherwise returns
 * JsonNull.INSTANCE. Serializing checks the encoder and calls encoder.d().
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonNull;

public final class TypeTokens implements KSerializer {
    public static final TypeTokens instance = new TypeTokens();
    public static final PrimitiveDescriptor descriptor;

    static {
        SerialDescriptor[] descriptors = new SerialDescriptor[0];
        // Built once in the static initializer, so getDescriptor always returns the same instance.
        descriptor = ParcelAndComposeUtils.createSerialDescriptor("kotlinx.serialization.json.JsonNull", SerialKinds.NULL,
                descriptors);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The decoder must pass ErrorWrapper's JSON check before anything is read.
        ErrorWrapper.verifyJsonDecoder(decoder);
        if (decoder.j()) {
            throw new JsonParseException(ResultUtil.buildJsonErrorMessage(-1, "Expected 'null' literal", null, null, null),
                    null);
        }
        return JsonNull.INSTANCE;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ((JsonNull) value).getClass();
        // A value that is not JsonNull has already failed the cast above with ClassCastException,
        // so it never reaches the encoder.
        ErrorWrapper.verifyJsonEncoder(encoder);
        encoder.d();
    }
}
