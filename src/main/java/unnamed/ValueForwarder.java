/*
 * Callback that writes an int into the ParcelableIntState in target, which must be set before
 * invoke.
 */
package unnamed;

public final class ValueForwarder implements Function1 {
    public final byte variant;
    public ParcelableIntState target;

    public ValueForwarder(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.target.setIntValue(((Integer) p1).intValue());
                return unit;
            default:
                // Other variants take an IntSize and write the upper 32 bits of its packed value.
                this.target.setIntValue((int) (((IntSize) p1).packedValue >> 32));
                return unit;
        }
    }
}
