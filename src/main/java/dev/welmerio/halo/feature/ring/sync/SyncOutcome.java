/*
 * Lists the outcomes a sync attempt can end with and makes them serializable with
 * kotlinx.serialization. The serializer is an EnumSerializer over all constants under the class's
 * qualified name. It is built lazily on the first Companion.serializer() call and reused after
 * that. PUBLICATION mode lets concurrent first calls each build one, but only a single instance is
 * kept and returned.
 */
package dev.welmerio.halo.feature.ring.sync;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * The result of a single sync attempt.
 */
public enum SyncOutcome {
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
     * Built once from values(), so the entries follow declaration order.
     */
    private static final EnumEntries<SyncOutcome> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    private static final Lazy<KSerializer> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SyncOutcome::createSerializer);

    private static final KSerializer _init_$_anonymous_() {
        SyncOutcome[] outcomes = values();
        return new EnumSerializer<>("dev.welmerio.halo.feature.ring.sync.SyncOutcome", outcomes);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntries<SyncOutcome> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return (KSerializer) SyncOutcome.$cachedSerializer$delegate.getValue();
        }
    }
}
