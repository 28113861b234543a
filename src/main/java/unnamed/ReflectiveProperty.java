/*
 * Bound property reference whose value depends on kind: 0 yields the simple class name of the
 * receiver, and any other kind casts the receiver to ReadableValue and returns its value. invoke
 * forwards to get.
 */
package unnamed;

public final class ReflectiveProperty extends BoundPropertyRef implements ValueProperty {
    public final byte kind;

    public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return receiver.getClass().getSimpleName();
            default:
                return ((ReadableValue) receiver).getValue();
        }
    }

    @Override
    public Object invoke() {
        return get();
    }
}
