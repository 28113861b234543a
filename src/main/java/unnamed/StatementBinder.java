/*
 * Binds an argument array to a statement listener by position, choosing the bind call from each
 * value's runtime type.
 */
package unnamed;

public final class StatementBinder {

    /**
     * A null array binds nothing. For example, {null, "a", true} gives bindNull(1), bindString(2,
     * "a") and bindLong(3, 1).
     */
    public static void bindArgs(Listener listener, Object[] args) {
        if (args != null) {
            int length = args.length;
            int i = 0;
            while (i < length) {
                Object obj = args[i];

                // Bind indices start at 1
                i++;

                if (obj == null) {
                    listener.bindNull(i);
                    continue;
                }

                if (obj instanceof byte[]) {
                    listener.bindBlob(i, (byte[]) obj);
                    continue;
                }

                if (obj instanceof Float) {
                    // A Float is widened and bound as a double.
                    listener.bindDouble(i, ((Number) obj).floatValue());
                    continue;
                }

                if (obj instanceof Double) {
                    listener.bindDouble(i, ((Number) obj).doubleValue());
                    continue;
                }

                if (obj instanceof Long) {
                    listener.bindLong(i, ((Number) obj).longValue());
                    continue;
                }

                if (obj instanceof Integer) {
                    // Integer, Short and Byte values are widened and bound as longs.
                    listener.bindLong(i, ((Number) obj).intValue());
                    continue;
                }

                if (obj instanceof Short) {
                    listener.bindLong(i, ((Number) obj).shortValue());
                    continue;
                }

                if (obj instanceof Byte) {
                    listener.bindLong(i, ((Number) obj).byteValue());
                    continue;
                }

                if (obj instanceof String) {
                    listener.bindString(i, (String) obj);
                    continue;
                }

                // Any other type stops binding with an exception that names the value and its
                // 1-based index; earlier arguments stay bound.
                if (!(obj instanceof Boolean)) {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String");
                }

                // A Boolean is bound as 1 for true and 0 for false.
                listener.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
            }
        }
    }
}
