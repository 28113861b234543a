package dev.welmerio.halo.feature.ring.sync;

import kotlinx.serialization.KSerializer;

import unnamed.LazyInitializer;
import unnamed.on1;
import unnamed.rn1;
import unnamed.to0;
import unnamed.uo0;
import unnamed.v63;
import unnamed.wo0;
import unnamed.yo0;

/**
 * The result of a single sync attempt.
 */
@v63
public enum SyncOutcome {
    /**
     * Declaration order is the order returned by values() and getEntries().
     */
    SYNCED,
    PARTIAL,
    BOARD_DELIVERING,
    PHONE_DELIVERED_RECENTLY,
    RING_NOT_HEARD,
    LINK_FAILED,
    RING_HAS_NO_KEY,
    KEY_REFUSED,
    NO_KEY_YET,
    NOT_PAIRED,
    NO_RING_BOUND,
    SIGNED_OUT,
    COVE_UNREACHABLE,
    UPLOAD_FAILED,
    BLUETOOTH_OFF,
    NO_PERMISSION,
    BACKING_OFF,
    RING_STALLED,
    BUSY,
    ADDING_RING;

    /**
     * The entries are built once from values(), so reordering the constants reorders them.
     */
    private static final to0 $ENTRIES = uo0.v(values());
    public static final Companion Companion = new Companion();
    /**
     * The serializer is built lazily on first use and then reused.
     */
    private static final on1 $cachedSerializer$delegate = yo0.I(rn1.PUBLICATION, new LazyInitializer((byte) 18));

    private static final KSerializer _init_$_anonymous_() {
        SyncOutcome[] outcomes = values();
        // The serial name is a fixed string, so moving or renaming the class does not change it.
        return new wo0("dev.welmerio.halo.feature.ring.sync.SyncOutcome", outcomes);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static to0 getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) SyncOutcome.$cachedSerializer$delegate.getValue();
        }
    }
}
