package dev.welmerio.halo.feature.ring.key;

import kotlinx.serialization.KSerializer;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.EnumSerializer;
import unnamed.Lazy;
import unnamed.LazyInitializer;
import unnamed.LazyThreadSafetyMode;
import unnamed.MeasureHelper;
import unnamed.Serializable2;

/**
 * Serialized by constant name through EnumSerializer, so renaming a constant changes the value on
 * the wire.
 */
@Serializable2
public enum RingKeys$Source {
    SEALED,
    FROM_COVE,
    NEW;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries(values());
    public static final Companion Companion = new Companion();
    /**
     * The serializer is built lazily. PUBLICATION lets concurrent first calls each build one while
     * only one value is kept.
     */
    private static final Lazy $cachedSerializer$delegate = MeasureHelper.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer((byte) 8));

    private static final KSerializer _init_$_anonymous_() {
        RingKeys$Source[] values = values();
        // The serial name uses the dotted form RingKeys.Source, not the class name containing $.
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
            return (KSerializer)RingKeys$Source.$cachedSerializer$delegate.getValue();
        }
    }

}
