/*
 * Serializer for Unit that writes an empty structure and reads one back, returning Unit.INSTANCE.
 * descriptorLazy must be set before any call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UnitSerializer implements KSerializer {

    public LazyRef descriptorLazy;

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();

        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int index = composite.decodeElementIndex(getDescriptor());
        // Only -1 is accepted. Any other index, such as 0, fails with an InvalidInputException
        // whose message is built from that index.
        if (index != -1) {
            throw new InvalidInputException(PathUtils.concat("Unexpected index ", index));
        }

        composite.endStructure(descriptor);
        return Unit.INSTANCE;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // A null value fails here with a NullPointerException before anything is written.
        obj.getClass();
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
