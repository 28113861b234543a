/*
 * Carries a ring's serial and its key as a hex string through kotlinx.serialization, under the
 * names serial and key_hex. The nested $serializer decodes both fields and passes a bitmask of
 * which ones it saw to the marker constructor, which rejects incomplete input. Encoding goes
 * through write$Self$ring in descriptor order. toString hides the key.
 */
package dev.welmerio.halo.feature.ring.cove;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CoroutineErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HaloUtilsKt;
import unnamed.PathUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class RingKeyDto {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    /**
     * Serialized under the name key_hex, not keyHex, per the descriptor built below.
     */
    private final String keyHex;
    private final String serial;

    /**
     * seen must have bits 0 (serial) and 1 (keyHex) both set. For example, input with only serial
     * gives seen=1, and 1&3=1≠3, so it throws with the descriptor's field list.
     */
    public RingKeyDto(int seen, String serial, String keyHex, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            HaloUtilsKt.throwMissingFields(seen, 3, RingKeyDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.serial = serial;
        this.keyHex = keyHex;
    }

    public RingKeyDto(String serial, String keyHex) {
        this.serial = serial;
        this.keyHex = keyHex;
    }

    /**
     * Element indices 0 and 1 must match the addElement order in the descriptor, or decoders would
     * assign values to the wrong fields.
     */
    public static final void write$Self$ring(RingKeyDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        CompositeEncoder streamingCompositeEncoder = output;
        streamingCompositeEncoder.encodeStringElement(serialDesc, 0, self.serial);
        streamingCompositeEncoder.encodeStringElement(serialDesc, 1, self.keyHex);
    }

    public final String getKeyHex() {
        return this.keyHex;
    }

    public final String getSerial() {
        return this.serial;
    }

    // The key itself is never printed.
    @Override
    public String toString() {
        return PathUtils.concat("RingKeyDto(serial=", this.serial, ", key=[redacted])");
    }

    public static void getKeyHex$annotations() {
    }

    public static final class Companion {
        /**
         * Always returns the single shared $serializer instance, so every caller uses the same
         * descriptor.
         */
        public final KSerializer serializer() {
            return RingKeyDto.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Declares two elements in index order. Passing false marks each as required, which is
            // why deserialization insists on both bits in seen.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.welmerio.halo.feature.ring.cove.RingKeyDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("serial", false);
            pluginGeneratedSerialDescriptor.addElement("key_hex", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array order follows element indices: both slots are strings.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final RingKeyDto deserialize(Decoder decoder) {
            // Reads elements in whatever order the input supplies until decodeElementIndex returns
            // -1. Each read sets that element's bit in seen. An index outside 0..1 throws through
            // throwUnknownField.
            SerialDescriptor desc = RingKeyDto.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            String serial = null;
            String keyHex = null;
            // bit n of seen is set once element n has been read
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    serial = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    keyHex = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
            }
            composite.endStructure(desc);
            // Validation happens in the constructor rather than here. A missing field leaves its
            // local null and its bit clear, and the constructor throws.
            return new RingKeyDto(seen, serial, keyHex, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return RingKeyDto.$serializer.descriptor;
        }

        public final void serialize(Encoder encoder, RingKeyDto value) {
            SerialDescriptor desc = RingKeyDto.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Delegates so that the field order lives in one place, write$Self$ring.
            RingKeyDto.write$Self$ring(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Untyped entry point from the KSerializer interface; a non-RingKeyDto argument fails
            // the cast with ClassCastException.
            serialize(encoder, (RingKeyDto) value);
        }
    }

}
