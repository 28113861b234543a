/*
 * Carries a hex key plus a replace flag through kotlinx.serialization, under the names key_hex and
 * replace. Decoding in the nested $serializer records which fields arrived in a bitmask, and the
 * marker constructor throws unless both did. Encoding writes the fields through write$Self$ring in
 * descriptor order. toString prints replace but masks the key.
 */
package dev.welmerio.halo.feature.ring.cove;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.CoroutineErrors;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HaloUtilsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StoreKeyDto {
    public static final Companion Companion = new Companion();
    public static final int $stable = 0;
    /**
     * Serialized as key_hex. toString never includes this value.
     */
    private final String keyHex;
    private final boolean replace;

    /**
     * Requires both bit 0 (key_hex) and bit 1 (replace). Input with only key_hex yields seen=1,
     * and 1&3≠3, so it throws. A missing boolean is therefore never silently treated as false.
     */
    public StoreKeyDto(int seen, String keyHex, boolean replace, SerializationConstructorMarker serializationConstructorMarker) {
        if (3 != (seen & 3)) {
            HaloUtilsKt.throwMissingFields(seen, 3, StoreKeyDto.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.keyHex = keyHex;
        this.replace = replace;
    }

    public StoreKeyDto(String keyHex, boolean replace) {
        this.keyHex = keyHex;
        this.replace = replace;
    }

    /**
     * Writes index 0 as a string and index 1 as a boolean, matching the descriptor's element order
     * and childSerializers.
     */
    public static final void write$Self$ring(StoreKeyDto self, CompositeEncoder output, SerialDescriptor serialDesc) {
        CompositeEncoder streamingCompositeEncoder = output;
        streamingCompositeEncoder.encodeStringElement(serialDesc, 0, self.keyHex);
        streamingCompositeEncoder.encodeBooleanElement(serialDesc, 1, self.replace);
    }

    public final String getKeyHex() {
        return this.keyHex;
    }

    public final boolean getReplace() {
        return this.replace;
    }

    @Override
    public String toString() {
        // Only the replace flag is shown, so log output never carries key material.
        return "StoreKeyDto(key=[redacted], replace=" + this.replace + ")";
    }

    public static void getKeyHex$annotations() {
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer singleton used for both encoding and decoding.
         */
        public final KSerializer serializer() {
            return StoreKeyDto.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // Two elements in index order, key_hex then replace. Both are marked non-optional,
            // which is why the constructor demands both bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.welmerio.halo.feature.ring.cove.StoreKeyDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("key_hex", false);
            pluginGeneratedSerialDescriptor.addElement("replace", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot 0 holds a string serializer and slot 1 a boolean serializer, mirroring the
            // element indices.
            return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public final StoreKeyDto deserialize(Decoder decoder) {
            SerialDescriptor desc = StoreKeyDto.$serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            String keyHex = null;
            // Starts at false only as a placeholder. If replace never arrives, bit 1 stays clear
            // and the constructor rejects the object, so this default is never returned.
            boolean replace = false;
            // bit n of seen is set once element n has been read
            int seen = 0;
            boolean reading = true;
            // Elements may arrive in any order. The loop ends when decodeElementIndex returns -1,
            // and any other unexpected index throws.
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    keyHex = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                    break;
                case 1:
                    replace = composite.decodeBooleanElement(desc, 1);
                    seen |= 2;
                    break;
                default:
                    CoroutineErrors.throwUnknownField(index);
                    return null;
                }
            }
            composite.endStructure(desc);
            // The presence check is done by the constructor using seen, not by this method.
            return new StoreKeyDto(seen, keyHex, replace, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return StoreKeyDto.$serializer.descriptor;
        }

        public final void serialize(Encoder encoder, StoreKeyDto value) {
            SerialDescriptor desc = StoreKeyDto.$serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Field order is kept in write$Self$ring so encoding and the descriptor stay aligned.
            StoreKeyDto.write$Self$ring(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // No generic parameters, so this returns the empty serializer array.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge from the untyped interface method; it casts, so a wrong type raises
            // ClassCastException.
            serialize(encoder, (StoreKeyDto) value);
        }
    }

}
