/*
 * Ties an effect to lifecycle events by keeping its result in field i of j: kind 0 runs k on
 * ON_START and releases the result on ON_STOP, and any other kind does the same on ON_RESUME and
 * ON_PAUSE. Fields j, l and k must be set before e is called.
 */
package unnamed;

// Lifecycle observer behind the start/stop effect (kind 0) and the resume/pause effect
// (otherwise): runs the effect on start or resume and disposes its result on stop or pause.
public final class no1 implements qo1 {
    public to2 j;
    public so1 l;
    public yy0 k;
    public final byte i;

    public no1(byte kind) {
        i = kind;
    }

    @Override
    public final void e(so1 lifecycle, io1 event) {
        switch (this.i) {
            case 0: {
                var owner = (dp1) this.l;
                var holder = this.j;
                var factory = this.k;
                switch (event) {
                    case ON_STOP -> {
                        // If a result is stored, a is called on it, then the slot is cleared, so a
                        // second stop finds null and does nothing.
                        var handle = (nl) holder.i;
                        if (handle != null) handle.a();
                        holder.i = null;
                    }
                    case ON_START -> holder.i = factory.invoke(owner);
                    // Any other event leaves the stored result as it is.
                    default -> {
                    }
                }
                return;
            }
            default: {
                // This path casts l to yo1 and the stored value to to1, where kind 0 uses dp1 and
                // nl.
                var owner = (yo1) this.l;
                var holder = this.j;
                var factory = this.k;
                switch (event) {
                    case ON_PAUSE -> {
                        var handle = (to1) holder.i;
                        if (handle != null) handle.a();
                        holder.i = null;
                    }
                    case ON_RESUME -> holder.i = factory.invoke(owner);
                    default -> {
                    }
                }
                return;
            }
        }
    }
}
