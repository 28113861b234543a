/*
 * Task whose b() runs the callback held in action.c.
 */
package unnamed;

public final class CallbackTask extends q12 {
    public b00 action;

    @Override
    public final void b() {
        action.c.invoke();
    }
}
