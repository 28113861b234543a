/*
 * Runnable that passes the stored id to a callback. Kind 0 looks the callback up in a TaggedHolder
 * when it runs, and any other kind calls an IntReceiver target directly.
 */
package unnamed;

public final class TaskRunner2 implements Runnable {
    public int id;
    public Object target;
    public final byte kind;

    public TaskRunner2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TaggedHolder holder = (TaggedHolder) this.target;
                int i = this.id;
                // The holder's value is read at run time, so a callback set or cleared later is
                // honored. A null value skips the call.
                IntCallback callback = (IntCallback) holder.value;
                if (callback != null) {
                    callback.onValue(i);
                }
                return;
            default:
                ((IntReceiver) this.target).accept(this.id);
                return;
        }
    }
}
