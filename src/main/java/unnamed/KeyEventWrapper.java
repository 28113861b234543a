/*
 * A value wrapper around an Android KeyEvent. Equality, hashing and the string form all come from
 * the wrapped event. hashCode requires nativeKeyEvent to be set.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {

    public KeyEvent nativeKeyEvent;

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("KeyEvent(nativeKeyEvent=");
        return append.append(this.nativeKeyEvent).append(')').toString();
    }

    @Override
    public int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyEventWrapper && Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) other).nativeKeyEvent);
    }
}
