/*
 * Two-mode LinkedHashMap that caps its size through removeEldestEntry, with the mode fixed by the
 * constructor used. The three-argument constructor gives mode 0, which keeps String keys mapped to
 * NightDto values and holds at most 30 entries. The no-argument constructor gives mode 1, which
 * accepts io.sentry.f keys and holds at most 32 entries. Each overridden lookup first checks the
 * argument type for the current mode, so a key of the wrong type is treated as absent instead of
 * reaching the map.
 */
package unnamed;

import dev.welmerio.halo.feature.dashboard.data.NightDto;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLruMap extends LinkedHashMap {
    /**
     * Set once by the constructor (0 or 1) and read by every override to choose its branch.
     */
    public final byte variant;

    public BoundedLruMap() {
        // The no-argument constructor keeps LinkedHashMap's default insertion order, so in mode 1
        // the oldest insertion is evicted first.
        this.variant = (byte) 1;
    }

    @Override
    public final boolean containsKey(Object obj) {
        byte b = this.variant;
        switch (b) {
            case 0:
                if (obj instanceof String) {
                    return super.containsKey((String) obj);
                }
                return false;
            default:
                if (obj instanceof io.sentry.f) {
                    return super.containsKey((io.sentry.f) obj);
                }
                return false;
        }
    }

    /**
     * In mode 1 this always reports false, and in mode 0 only NightDto values are looked up.
     */
    @Override
    public final boolean containsValue(Object obj) {
        byte b = this.variant;
        boolean z = obj instanceof NightDto;
        switch (b) {
            case 0:
                if (z) {
                    return super.containsValue((NightDto) obj);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final Object get(Object obj) {
        byte b = this.variant;
        switch (b) {
            case 0:
                return !(obj instanceof String) ? null : (NightDto) super.get((String) obj);
            default:
                // In mode 1 the lookup returns null even for a present key; a found entry only
                // triggers io.sentry.c2.g().
                if (obj instanceof io.sentry.f && super.get((io.sentry.f) obj) != null) {
                    io.sentry.c2.g();
                }
                return null;
        }
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        byte b = this.variant;
        switch (b) {
            case 0:
                if (obj instanceof String) {
                    return (NightDto) super.getOrDefault((String) obj, (NightDto) obj2);
                }
                // A key that is not a String is not looked up, and the caller's default comes back
                // unchanged.
                return obj2;
            default:
                if (!(obj instanceof io.sentry.f)) {
                    return obj2;
                }
                io.sentry.f key = (io.sentry.f) obj;
                // In mode 1 with an io.sentry.f key, c2.g() runs when a non-null default is given,
                // or when the default is null and an entry exists; the result is null in both
                // cases.
                if (obj2 == null) {
                    if (super.getOrDefault(key, null) != null) {
                        io.sentry.c2.g();
                    }
                } else {
                    io.sentry.c2.g();
                }
                obj2 = null;
                return obj2;
        }
    }

    @Override
    public final Object remove(Object obj) {
        byte b = this.variant;
        switch (b) {
            case 0:
                return !(obj instanceof String) ? null : (NightDto) super.remove((String) obj);
            default:
                if (obj instanceof io.sentry.f && super.remove((io.sentry.f) obj) != null) {
                    io.sentry.c2.g();
                }
                return null;
        }
    }

    /**
     * LinkedHashMap calls this after each insertion, and returning true drops the eldest entry, so
     * the size settles at the limit: in mode 0 the 31st put evicts one entry and leaves 30.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        byte b = this.variant;
        switch (b) {
            case 0:
                return super.size() > 30;
            default:
                return super.size() > 32;
        }
    }

    /**
     * With accessOrder true, reads move entries to the end, so the entry evicted is the one least
     * recently used rather than the oldest insertion.
     */
    public BoundedLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.variant = (byte) 0;
    }

    /**
     * Conditional removal works only in mode 0 with a String key and a NightDto value; every other
     * case returns false without touching the map.
     */
    @Override
    public final boolean remove(Object obj, Object obj2) {
        byte b = this.variant;
        switch (b) {
            case 0:
                if (obj instanceof String && obj2 instanceof NightDto) {
                    return super.remove((String) obj, (NightDto) obj2);
                }
                return false;
            default:
                return false;
        }
    }
}
