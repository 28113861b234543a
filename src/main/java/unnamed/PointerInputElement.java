/*
 * Modifier element carrying up to two keys and a pointer input handler. createNode builds a
 * ProviderLink from them, and updateNode copies them onto an existing node, resetting it when a
 * key or the handler class changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends ModifierNode {
    public final Object key;
    public final Object key2;
    public final PointerInputEventHandler pointerInputHandler;

    public PointerInputElement(Object key, Object key2, PointerInputEventHandler pointerInputHandler, int i) {
        // When bit value 2 of i is set, key2 becomes null whatever was passed.
        key2 = (i & 2) != 0 ? null : key2;
        this.key = key;
        this.key2 = key2;
        this.pointerInputHandler = pointerInputHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PointerInputElement)) return false;
        PointerInputElement element = (PointerInputElement) obj;
        // Keys compare through oh1.k and the handler by identity, so distinct handler objects make
        // elements unequal.
        return oh1.k(key, element.key) &&
                oh1.k(key2, element.key2) &&
                pointerInputHandler == element.pointerInputHandler;
    }

    @Override
    public final int hashCode() {
        Object k = key;
        int keyHash = (k != null ? k.hashCode() : 0) * 31;
        Object secondKey = this.key2;
        int key2Hash = secondKey != null ? secondKey.hashCode() : 0;
        // Computes (hash(key) * 31 + hash(key2)) * 961 + handler hash, with null keys hashing to
        // 0. Equal elements share one handler object, so using its hashCode stays consistent with
        // equals.
        return pointerInputHandler.hashCode() + ((key2Hash + keyHash) * 31 * 31);
    }

    @Override
    public final ComposeViewRef createNode() {
        return new ProviderLink(key, key2, pointerInputHandler);
    }

    @Override
    public final void updateNode(ComposeViewRef node) {
        ProviderLink n = (ProviderLink) node;
        boolean invalidate = !oh1.k(n.key, key);
        n.key = key;
        if (!oh1.k(n.key2, key2)) {
            invalidate = true;
        }
        n.key2 = key2;
        PointerInputEventHandler handler = n.pointerInputHandler;
        PointerInputEventHandler newHandler = pointerInputHandler;
        // A new handler of the same class replaces the old one without a reset; only a class
        // change or a key change triggers S0.
        if (handler.getClass() != newHandler.getClass()) {
            invalidate = true;
        }
        // The node is reset before it receives the new handler.
        if (invalidate) {
            n.S0();
        }
        n.pointerInputHandler = newHandler;
    }
}
