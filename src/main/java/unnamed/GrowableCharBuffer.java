/*
 * Char buffer whose logical size is length, separate from the capacity of the backing array.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableCharBuffer extends ArrayBuffer {
    public char[] chars;
    public int length;

    @Override
    public int size() {
        return length;
    }

    @Override
    public Object copyChars() {
        return Arrays.copyOf(chars, length);
    }

    @Override
    public void ensureCapacity(int min) {
        if (chars.length < min) {
            // Grows to at least double: with 10 chars and min 12 the array becomes 20, while min
            // 25 gives 25.
            final int newLength = Math.max(min, chars.length * 2);
            chars = Arrays.copyOf(chars, newLength);
        }
    }
}
