/*
 * Builds ClassCache objects that pair a compute function with a per-class store. The store is a
 * ClassValueStore when java.lang.ClassValue loaded at class init, otherwise a ConcurrentHashMap.
 * The two factories differ only in Function1 versus Function2 and in the byte tag they pass.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheFactory {
    public static final boolean hasClassValue;

    // ClassValue is not available on every runtime; fall back to a map when missing.
    static {
        // Any Throwable from the lookup, not only ClassNotFoundException, leaves the flag false.
        boolean zFind = false;
        try {
            Class.forName("java.lang.ClassValue");
            zFind = true;
        } catch (Throwable th) {
        }
        hasClassValue = zFind;
    }

    public static final ClassCache createCache(Function1 function1) {
        ClassCache cache;
        if (hasClassValue) {
            cache = new ClassCache((byte) 7);
            cache.compute = function1;
            cache.storage = new ClassValueStore();
        } else {
            cache = new ClassCache((byte) 9);
            cache.compute = function1;
            cache.storage = new ConcurrentHashMap<>();
        }
        // The fence keeps the compute and storage writes ahead of any later store that publishes
        // the cache to another thread.
        VarHandle.storeStoreFence();
        return cache;
    }

    public static final ClassCache createFunctionCache(Function2 function2) {
        ClassCache cache;
        if (hasClassValue) {
            cache = new ClassCache((byte) 8);
            cache.compute = function2;
            cache.storage = new ClassValueStore();
        } else {
            cache = new ClassCache((byte) 10);
            cache.compute = function2;
            cache.storage = new ConcurrentHashMap<>();
        }
        VarHandle.storeStoreFence();
        return cache;
    }
}
