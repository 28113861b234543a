/*
 * Serializes mu3 values that hold one byte, using a descriptor named kotlin.UByte built by zo0.b
 * over a builtin serializer. deserialize reads the byte through decoder.q(descriptor).y() into a
 * new mu3, and serialize writes field i through encoder.k(descriptor).g. Both paths use the same
 * shared descriptor.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer instance;
    public static final md1 descriptor;
    static {
        instance = new UByteSerializer();
        descriptor = zo0.b("kotlin.UByte", BuiltinSerializersKt.serializer(kq.a));
    }

    public final Object deserialize(final Decoder decoder) {
        final byte value = decoder.q(UByteSerializer.descriptor).y();
        final mu3 boxed = new mu3();
        boxed.i = value;
        VarHandle.storeStoreFence();
        return boxed;
    }

    public final SerialDescriptor getDescriptor() {
        return UByteSerializer.descriptor;
    }

    public final void serialize(final Encoder encoder, final Object o) {
        // The cast means any object other than an mu3 fails here.
        encoder.k(UByteSerializer.descriptor).g(((mu3) o).i);
    }
}
