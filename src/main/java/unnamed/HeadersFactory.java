/*
 * Builds Headers from alternating name and value strings, trimming each one and checking every
 * pair before storing the trimmed array.
 */
package unnamed;

import java.util.Arrays;

public final class HeadersFactory {

    public static Headers headersOf(String... namesAndValues) {
        String[] copy = Arrays.copyOf(namesAndValues, namesAndValues.length);
        // An odd count cannot form pairs. The factory reports the error and returns null if fail
        // returns.
        if (copy.length % 2 != 0) {
            CoroutineErrors.fail("Expected alternating header names and values");
            return null;
        } else {
            String[] trimmed = Arrays.copyOf(copy, copy.length);
            int length = trimmed.length;
            int index = 0;

            for (int i = 0; i < length; ++i) {
                // A null entry is reported before any trimming runs on it.
                if (trimmed[i] == null) {
                    CoroutineErrors.fail("Headers cannot be null");
                    return null;
                }

                trimmed[i] = TrimUtils.trim(copy[i]).toString();
            }

            // This is the index of the last name. For example, six entries give last 4, so the
            // pairs checked are (0,1), (2,3) and (4,5).
            int last = MeasureHelper.progressionLast(0, trimmed.length - 1, 2);
            if (last >= 0) {
                while (true) {
                    String name = trimmed[index];
                    String value = trimmed[index + 1];
                    Checks.checkName(name);
                    Checks.checkValue(value, name);
                    if (index == last) {
                        break;
                    }

                    index += 2;
                }
            }

            Headers headers = new Headers();
            headers.namesAndValues = trimmed;
            return headers;
        }
    }
}
