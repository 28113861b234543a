package unnamed;

public final class StateUpdater implements yy0 {

    public final byte kind;
    public SyncEntry store;

    public StateUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final rv3 unit = rv3.a;
        // Kind 0 takes an Event. Every other kind takes a Boolean, and any non-Boolean fails the
        // cast.
        switch (kind) {
            case 0: {
                final SyncEntry store = this.store;
                ((Event) o).getClass();
                final AssociationHandler handler = store.handler;
                handler.prepare();
                store.controller.setEnabled(false);
                final rc3 stateFlow = store.stateFlow;
                Object value;
                // Retry until the state update is applied atomically
                while (!stateFlow.j(value = stateFlow.getValue(),
                        RingUi.copy((RingUi) value, null, false, null, false, null, handler.snapshot(), false, 95))) {}
                return unit;
            }
            default: {
                final SyncEntry store2 = this.store;
                final boolean booleanValue = (Boolean) o;
                // A value of true also disables the controller. The flag stored in the state is
                // its inverse.
                if (booleanValue) {
                    store2.controller.setEnabled(false);
                }
                final rc3 stateFlow2 = store2.stateFlow;
                Object value2;
                // j fails if another writer got in first, and the copy is then rebuilt from the
                // fresh value.
                while (!stateFlow2.j(value2 = stateFlow2.getValue(),
                        RingUi.copy((RingUi) value2, null, false, null, false, null, store2.handler.snapshot(), !booleanValue, 31))) {}
                return unit;
            }
        }
    }
}
