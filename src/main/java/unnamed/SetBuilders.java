package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Small helpers that the app's files call under this name.
 */
public final class SetBuilders {
    private SetBuilders() {
    }

    /** The array's elements as a list (kotlin.collections.toList). */
    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    /** ArraysKt.copyInto with its defaults mask (4: start 0, 8: end the source's length). */
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int start, int end, int defaults) {
        if ((defaults & 4) != 0) start = 0;
        if ((defaults & 8) != 0) end = source.length;
        return kotlin.collections.ArraysKt.copyInto(source, destination, destinationOffset, start, end);
    }
}
