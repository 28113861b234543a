/*
 * Holds a string-keyed map whose equality compares array values element by element. Each instance
 * owns a HashMap copied from its constructor argument, so later changes to the caller's map do not
 * reach it. EMPTY is a single shared instance built from an empty map and passed once through
 * DataBundleCompanion.freeze when the class loads. equals and hashCode treat Object[] values the
 * same way, so bundles holding equal arrays are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataBundle {

    public static final DataBundleCompanion Companion = new DataBundleCompanion();
    public final HashMap map;

    public static final DataBundle EMPTY;

    static {
        DataBundle androidxWMDataBundle = new DataBundle(new LinkedHashMap());
        DataBundleCompanion.freeze(androidxWMDataBundle);
        EMPTY = androidxWMDataBundle;
    }

    public DataBundle(LinkedHashMap map) {
        // Shallow copy: the HashMap is new, but its keys and values are the same objects as the
        // argument's.
        this.map = new HashMap(map);
    }

    public DataBundle(DataBundle other) {
        this.map = new HashMap(other.map);
    }

    @Override
    public final boolean equals(Object other) {
        boolean zAreEqual;
        if (this == other) {
            return true;
        }
        // Requires the exact same runtime class, not only an instanceof match.
        if (other != null && DataBundle.class.equals(other.getClass())) {
            DataBundle androidxWMDataBundle = (DataBundle) other;
            HashMap map2 = this.map;
            Set<String> setKeySet = map2.keySet();
            HashMap map3 = androidxWMDataBundle.map;
            if (Intrinsics.areEqual(setKeySet, map3.keySet())) {
                for (String key : setKeySet) {
                    Object obj = map2.get(key);
                    Object obj2 = map3.get(key);
                    // A null value equals only a null value; two arrays are compared deeply;
                    // anything else uses equals.
                    if(obj != null && obj2 != null) {
                        if((obj instanceof Object[]) && (obj2 instanceof Object[])) {
                            zAreEqual = SetBuilders.deepEquals((Object[])obj, (Object[])obj2);
                        } else {
                            zAreEqual = obj.equals(obj2);
                        }
                    } else {
                        zAreEqual = obj == obj2;
                    }
                    if(!zAreEqual) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the key maps to a non-null value whose class is String; a missing key gives
     * false.
     */
    public final boolean hasStringValue(String key) {
        Object obj = map.get(key);
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override
    public final int hashCode() {
        // Sums one hash per entry, so the result does not depend on HashMap iteration order. For
        // an array value, the key hash is XORed with Arrays.deepHashCode, the same shape
        // Map.Entry.hashCode gives other values. An array's own hashCode is by identity and would
        // disagree with equals.
        int iHashCode = 0;
        for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) map.entrySet()) {
            Object value = entry.getValue();
            iHashCode += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[])value) : entry.hashCode();
        }
        return iHashCode * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Data {");
        // Each entry is rendered by ToStringLambda kind 15, and the entries are joined with the
        // default separator before being wrapped in "Data {" and "}".
        String strJoinToString$default2 = CollectionsKt.joinToString$default((Iterable) map.entrySet(), null, null, null, new ToStringLambda((byte) 15), 31);
        return PathUtils.concat(sb, strJoinToString$default2, "}");
    }
}
