/*
 * Keeps the state of a suspended resolveRingLink call. invokeSuspend stores the resumed result,
 * sets the sign bit of state, and calls back into the controller with this continuation.
 */
package unnamed;

public final class RingLinkContinuation extends x40 {
    public boolean flag;
    public String key;
    public Object result;
    public int state;
    public final AddRingController controller;

    public RingLinkContinuation(AddRingController addRingController, x40 continuation) {
        super(continuation);
        this.controller = addRingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.controller.resolveRingLink(this, null, false);
    }
}
