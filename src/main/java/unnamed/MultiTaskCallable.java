/*
 * Runs one of four small tasks picked by the kind byte fixed at construction, using the payload
 * field, which must be set before call runs. Kind 0 passes the payload to a static helper. Kind 1
 * stores the local host's canonical name on the payload object. Kind 2 reads an Integer from an
 * AtomicReference. Any other kind returns the payload as an Integer.
 */
package unnamed;

import androidx.work.impl.utils.IdGenerator;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskCallable implements Callable {
    public Object payload;
    public final byte kind;

    public MultiTaskCallable(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() throws UnknownHostException {
        byte kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return IdGenerator.a((IdGenerator) payload);
            case 1:
                {
                    io.sentry.p0 hostCache = (io.sentry.p0) payload;
                    // If getLocalHost throws UnknownHostException, the exception leaves call, but
                    // the finally block still sets d to false first.
                    try {
                        hostCache.b = InetAddress.getLocalHost().getCanonicalHostName();
                        hostCache.c = io.sentry.time.a.a(hostCache.a_2, 18000000L, TimeUnit.MILLISECONDS);
                    } finally {
                        hostCache.d.set(false);
                    }
                    return null;
                }
            case 2:
                // The cast throws ClassCastException if the reference holds something other than
                // an Integer; a null value is returned as null.
                return (Integer) ((AtomicReference) payload).get();
            default:
                return (Integer) payload;
        }
    }
}
