/*
 * Runs one of two no-argument actions on owner, picked by kind: kind 0 passes owner's X and W to
 * S0, and any other kind calls g1 on owner's E when that is non-null.
 */
package unnamed;

public final class ThunkRunner implements Function0 {
    /**
     * Must be set before invoke, which reads it without a null check.
     */
    public t32 owner;
    public final byte kind;

    public ThunkRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        t32 owner = this.owner;
        switch (kind) {
            case 0: {
                Payload payload = owner.X;
                payload.getClass();
                owner.S0(payload, owner.W);
                return unit;
            }
            default: {
                t32 child = owner.E;
                if (child != null) {
                    child.g1();
                }
                return unit;
            }
        }
    }
}
