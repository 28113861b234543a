/*
 * A string value that sorts among other ValueBase kinds by rank, then by length, then by text.
 */
package unnamed;

import java.util.Arrays;

public final class QuotedString extends ValueBase {
    public final String text;

    public QuotedString(String text) {
        this.text = text;
    }

    @Override
    public final int compareTo(Object value) {
        ValueBase other = (ValueBase) value;
        int other_rank = other.kind();
        int this_rank = ValueBase.rankOf((byte) 96);

        // Different kinds are ordered by the difference of their ranks.
        if (this_rank != other_rank)
            return this_rank - other.kind();

        // An equal rank is assumed to mean the other value is also a QuotedString, or the cast
        // throws.
        String other_str = ((QuotedString) other).text;

        // Shorter text sorts first. For example, "b" comes before "ab" because 1 - 2 is negative,
        // even though "ab" is smaller by letters.
        if (text.length() != other_str.length())
            return text.length() - other_str.length();

        return text.compareTo(other_str);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality requires the exact same class, not just a subtype.
        return this == other ? true : other != null && QuotedString.class == other.getClass() && this.text.equals(((QuotedString) other).text);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{ValueBase.rankOf((byte) 96), this.text});
    }

    @Override
    public final int kind() {
        return ValueBase.rankOf((byte) 96);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("\"");
        return PathUtils.wrap(builder, this.text, "\"");
    }
}
