/*
 * Queues an invalidateNodes callback on an AndroidComposeView. scheduleInvalidation adds a method
 * reference to the view's listener list unless an equal one is already there, then sets
 * isInvalidated, so later calls return early while that flag stays true.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class NodeInvalidator {
    public FocusOwner root;
    public AndroidComposeView composeView;
    public NodeSet lastMeasured;
    public NodeSet lastPlaced;
    public boolean isInvalidated;

    public final void scheduleInvalidation() {
        if (!this.isInvalidated) {
            AndroidComposeView androidComposeView = this.composeView;
            MethodReference invalidateNodes = new MethodReference(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 2);
            CallbackList listeners = androidComposeView.w0;
            if (!listeners.contains(invalidateNodes)) {
                listeners.add(invalidateNodes);
            }
            this.isInvalidated = true;
        }
    }
}
