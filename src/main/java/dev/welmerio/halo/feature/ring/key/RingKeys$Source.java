/*
 * Names the three sources a ring key can come from and serializes them by constant name. The
 * serializer is built once, on first use, and cached.
 */
package dev.welmerio.halo.feature.ring.key;

import kotlinx.serialization.KSerializer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.internal.EnumSerializer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum RingKeys$Source {
    SEALED,
    FROM_COVE,
    NEW;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but only one result is
     * kept and returned afterwards.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, RingKeys$Source::createSerializer);

    private static final KSerializer _init_$_anonymous_() {
        RingKeys$Source[] values = values();
        // The serial name uses the dotted RingKeys.Source form rather than the class's $ name, so
        // encoded values follow that name.
        return new EnumSerializer("dev.welmerio.halo.feature.ring.key.RingKeys.Source", values);
    }

    public static KSerializer createSerializer() {
        return _init_$_anonymous_();
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Forces the lazy delegate; the first call creates the EnumSerializer and later calls
            // reuse it.
            return (KSerializer)RingKeys$Source.$cachedSerializer$delegate.getValue();
        }
    }

}
