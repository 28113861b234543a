/*
 * Runnable that, when run, takes the object from target, casts it to EventHandler and passes it
 * argument; every kind value, including the default branch, does the same.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    /**
     * target and argument must be set before run is called; a null target fails at get.
     */
    public Holder target;
    public Event argument;
    public final byte kind;

    public DispatchRunnable(byte b) {
        this.kind = b;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                Object obj = this.target.get();
                ((EventHandler) obj).handle(this.argument);
                return;
            }
            case 1: {
                Object obj2 = this.target.get();
                ((EventHandler) obj2).handle(this.argument);
                return;
            }
            default: {
                Object obj3 = this.target.get();
                ((EventHandler) obj3).handle(this.argument);
                return;
            }
        }
    }
}
