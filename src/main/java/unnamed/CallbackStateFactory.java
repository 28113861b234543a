/*
 * Builds and refreshes CallbackState nodes that carry a Function1 callback. create makes a new
 * node and update reuses an existing one, and both set the same callback and the same flags
 * constant.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class CallbackStateFactory extends ModifierNode {
    public Function1 callback;

    @Override
    public final boolean equals(Object other) {
        // Equality compares the callback by reference, not by its equals method.
        return this == other ? true : other instanceof CallbackStateFactory && this.callback == ((CallbackStateFactory) other).callback;
    }

    @Override
    public final ComposeViewRef create() {
        Function1 callback = this.callback;
        CallbackState callbackstate = new CallbackState();
        callbackstate.callback = callback;
        callbackstate.flags = 0x8000000080000000L;
        // The fence orders the field writes above before the new node is handed out.
        VarHandle.storeStoreFence();
        return callbackstate;
    }

    @Override
    public final int hashCode() {
        // The callback must be non-null, or hashing throws.
        return this.callback.hashCode();
    }

    @Override
    public final void update(ComposeViewRef node) {
        CallbackState state = (CallbackState) node;
        state.callback = this.callback;
        state.flags = 0x8000000080000000L;
    }

    public CallbackStateFactory() {}
}
