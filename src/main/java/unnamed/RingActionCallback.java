/*
 * Zero-argument callback whose kind picks one action on the owning RingActions: an autofill
 * request, a sync pause, resume, request or cancel, a drag selection, or a drag-or-focus fallback.
 * owner must be set before invoke. Kinds 0 and 4 return rv3.a; every other kind returns
 * Boolean.TRUE.
 */
package unnamed;

public final class RingActionCallback implements wy0 {
    public RingActions owner;
    public final byte kind;

    public RingActionCallback(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        rv3 unit = rv3.a;
        RingActions ringActions = this.owner;
        switch (kind) {
            case 0: {
                ComposeUtils.requestAutofillForNode(ringActions);
                return unit;
            }
            case 1: {
                RingSyncController controller = ringActions.syncController;
                controller.pause(true);
                break;
            }
            case 2: {
                RingSyncController controller = ringActions.syncController;
                controller.resume(true);
                break;
            }
            case 3: {
                RingSyncController controller = ringActions.syncController;
                controller.requestSync();
                break;
            }
            case 4: {
                ComposeUtils.requestAutofillForNode(ringActions);
                return unit;
            }
            case 5: {
                RingSyncController controller = ringActions.syncController;
                controller.cancel();
                break;
            }
            case 6: {
                // The current state value is wrapped by Snapshots.of before it is handed to the
                // drag controller's onSelect.
                ringActions.dragController.onSelect.invoke(Snapshots.of(ringActions.state.value));
                break;
            }
            default: {
                DragController drag = ringActions.dragController;
                ju0 focus = ringActions.focusNode;
                // With no active drag, focus goes to ju0.a. During a drag, the drag's cancelable
                // is cancelled if one exists, and ju0.a is not called.
                if (!drag.isActive()) {
                    ju0.a(focus);
                } else {
                    DragCompatManager manager = drag.cancelable;
                    if (manager != null) {
                        Cancellable cancellable = (Cancellable) manager;
                        cancellable.cancel();
                    }
                }
                break;
            }
        }
        return Boolean.TRUE;
    }
}
