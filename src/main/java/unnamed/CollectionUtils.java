/*
 * Builds one string from a list, with bit flags in mask choosing built-in defaults over the passed
 * separator, prefix, postfix and transform. It also offers two helpers that only throw.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtils {
    // bits of mask select the default separator (1), an empty prefix (2), an empty postfix (4) and no transform (0x20)
    public static String joinToString(List list, String separator, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        String postfix = "";
        // With bit 2 clear the output opens with a bracket, a newline and a tab, and with bit 4
        // clear it closes with a newline and a bracket. For example, list a, b with mask 0x21
        // gives the bracketed, indented form with a comma-space separator, while mask 0x27 gives
        // just "a, b".
        String prefix = (mask & 2) != 0 ? "" : "[\n\t";
        if ((mask & 4) == 0) {
            postfix = "\n]";
        }
        if ((mask & 0x20) != 0) {
            transform = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((CharSequence) prefix);
        int size = list.size();
        int count = 0;
        // Elements are fetched with get(index). A separator goes before every element except the
        // first, so an empty list yields only prefix plus postfix.
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            boolean isText = true;
            if (++count > 1) {
                stringBuilder.append((CharSequence) separator);
            }
            // A transform, when present, decides the text of every element, including null ones.
            // Without it, text types are appended as they are, characters as a single char and
            // anything else through toString.
            if (transform != null) {
                stringBuilder.append((CharSequence) transform.invoke(element));
            } else {
                // A null element keeps isText true, so it takes the CharSequence branch and
                // StringBuilder appends the text null.
                if (element != null) {
                    isText = element instanceof CharSequence;
                }
                if (isText) {
                    stringBuilder.append((CharSequence) element);
                } else if (element instanceof Character) {
                    stringBuilder.append(((Character) element).charValue());
                } else {
                    stringBuilder.append((CharSequence) element.toString());
                }
            }
        }
        stringBuilder.append((CharSequence) postfix);
        return stringBuilder.toString();
    }

    /**
     * Declared to return Void yet never returns: it always throws NoSuchElementException with the
     * given message.
     */
    public static final Void throwNoSuchElement(String string) {
        throw new NoSuchElementException(string);
    }

    /**
     * Always throws UnsupportedOperationException carrying the given message.
     */
    public static final void throwUnsupported(String string) {
        throw new UnsupportedOperationException(string);
    }
}
