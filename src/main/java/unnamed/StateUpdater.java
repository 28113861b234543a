package unnamed;

import android.companion.AssociationInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdater implements Function1 {

    public final byte kind;
    public SyncEntry store;

    public StateUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        final byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        // Kind 0 takes an AssociationInfo. Every other kind takes a Boolean, and any non-Boolean
        // fails the cast.
        switch (kind) {
            case 0: {
                final SyncEntry store = this.store;
                ((AssociationInfo) o).getClass();
                final SyncNotifier handler = store.associationHandler;
                handler.prepare();
                store.presenceWatch.start();
                final MutableStateFlow stateFlow = store.state;
                Object value;
                // Retry until the state update is applied atomically
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                        RingUi.copy((RingUi) value, null, false, null, false, null, handler.b(), false, 95))) {}
                return unit;
            }
            default: {
                final SyncEntry store2 = this.store;
                final boolean booleanValue = (Boolean) o;
                // A value of true also starts the presence watch. The flag stored in the state is
                // its inverse.
                if (booleanValue) {
                    store2.presenceWatch.start();
                }
                final MutableStateFlow stateFlow2 = store2.state;
                Object value2;
                // compareAndSet fails if another writer got in first, and the copy is then rebuilt
                // from the fresh value.
                while (!stateFlow2.compareAndSet(value2 = stateFlow2.getValue(),
                        RingUi.copy((RingUi) value2, null, false, null, false, null, store2.associationHandler.b(), !booleanValue, 31))) {}
                return unit;
            }
        }
    }
}
