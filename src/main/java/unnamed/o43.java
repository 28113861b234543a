/*
 * Packs a pointer count and a cleaned-slot count into one volatile int, with index d. It is
 * updated both through an AtomicIntegerFieldUpdater and through Unsafe at the field's offset. The
 * state counts as finished when that int equals f() and b() is non-null; c(), e() and i() test
 * that condition. When h() brings the cleaned count up to f(), it calls d().
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class o43 extends f20 implements j42 {
    public static final AtomicIntegerFieldUpdater e = AtomicIntegerFieldUpdater.newUpdater(o43.class,
            "cleanedAndPointers$volatile");
    public static final long f;
    public final long d;
    // Upper bits count pointers (one per 65536), lower bits count cleaned slots.
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            // The Unsafe reads and the CAS in c() and i() use this offset, so they touch the same
            // int the updater changes.
            f = qi.a.objectFieldOffset(o43.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public o43(long d, o43 o, int i) {
        super(o);
        this.d = d;
        // Starts with i pointers and no cleaned slots; for example i = 2 gives 131072.
        cleanedAndPointers$volatile = i << 16;
    }

    @Override
    public final boolean c() {
        return qi.a.getIntVolatile(this, f) == f() && b() != null;
    }

    public final boolean e() {
        // Removes one pointer, then reports whether the new value equals f() with b() non-null.
        return e.addAndGet(this, -65536) == f() && b() != null;
    }

    public final void h() {
        if (e.incrementAndGet(this) == f()) {
            d();
        }
    }

    /**
     * Adds one pointer by CAS unless the state already equals f() with b() non-null, in which case
     * it returns false. A lost CAS rereads the value and retries.
     */
    public final boolean i() {
        Unsafe unsafe;
        long offset;
        int current;
        do {
            unsafe = qi.a;
            offset = o43.f;
            current = unsafe.getIntVolatile(this, offset);
            if (current == f() && b() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, current, current + 65536));
        return true;
    }

    public abstract int f();

    public abstract void g(int index, z50 context);

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
