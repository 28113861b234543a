/*
 * Deferred action whose meaning depends on the kind byte. Kind 0 builds serial descriptors for
 * named elements, and any other kind resets a stream on a connection. The three mutable fields are
 * reused with different types per kind, so callers must fill them with the types the chosen branch
 * casts to, or a ClassCastException follows.
 */
package unnamed;

import java.io.IOException;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorFactory implements Function0 {
    /**
     * Element count for kind 0, stream id for any other kind.
     */
    public int count;
    public Object name;
    public Object owner;
    public final byte kind;

    public DescriptorFactory(byte arg) {
        this.kind = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // count must not exceed the length of owner.elementNames. Each name joins name, a
                // dot and the element name: name Color with elements RED and BLUE and count 2
                // gives Color.RED and Color.BLUE, all of OBJECT kind with no type parameters.
                int count = this.count;
                String name = (String) this.name;
                PluginDescriptor owner = (EnumLikeDescriptor) this.owner;
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    descriptors[i] = DescriptorBuilders.buildDescriptor(name + '.' + owner.elementNames[i], DescriptorKind.OBJECT,
                            new SerialDescriptor[0]);
                }
                return descriptors;
            }
            default: {
                StreamConnection connection = (StreamConnection) this.name;
                int streamId = this.count;
                StreamErrorCode errorCode = (StreamErrorCode) this.owner;
                try {
                    // keeps the IOException handler below valid for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // A write failure while resetting does not propagate. Instead the whole
                    // connection is failed with PROTOCOL_ERROR as both codes, and Unit is still
                    // returned.
                    connection.writer.resetStream(streamId, errorCode);
                } catch (IOException e) {
                    connection.failConnection(StreamErrorCode.PROTOCOL_ERROR, StreamErrorCode.PROTOCOL_ERROR, e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
