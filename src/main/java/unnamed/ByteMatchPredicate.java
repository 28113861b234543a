/*
 * A one-argument predicate whose test is chosen by a fixed mode byte and compared against a
 * mutable operand byte. Modes 0 to 3 ask a ByteReader whether it contains the operand. Mode 4 and
 * every other value test a Record's kind and its second data byte.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ByteMatchPredicate implements Function1 {
    public final byte mode;
    /**
     * The constructor does not set this field, so it is 0 until a caller assigns it; every mode
     * compares against its current value at call time.
     */
    public byte operand;

    public ByteMatchPredicate(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        boolean matches = false;
        byte operand = this.operand;
        boolean result;
        // The value must be a ByteReader for modes 0 to 3 and a Record for any other mode, or the
        // cast throws ClassCastException.
        switch (mode) {
            case 0: {
                ByteReader reader = (ByteReader) value;
                Object companion = AndroidComposeView.Companion;
                result = reader.containsByte(operand);
                break;
            }
            case 1: {
                ByteReader reader = (ByteReader) value;
                Object companion = AndroidComposeView.Companion;
                result = reader.containsByte(operand);
                break;
            }
            case 2:
                result = ((ByteReader) value).containsByte(operand);
                break;
            case 3:
                result = ((ByteReader) value).containsByte(operand);
                break;
            case 4: {
                Record record = (Record) value;
                Integer kind = record.getKind();
                // A null kind never matches, because the null check runs before unboxing.
                if (kind != null && kind.intValue() == 33) {
                    byte[] data = record.data;
                    // Both bytes are masked to 0 to 255 before comparing. For example, an operand
                    // of (byte) 0xF0 is -16, and masking it gives 240. The record matches only
                    // when data[1] also masks to 240 and the array holds at least three bytes.
                    if (data.length >= 3 && (data[1] & 0xff) == (operand & 0xff)) {
                        matches = true;
                        return matches;
                    }
                }
                return matches;
            }
            // Any mode other than 0 to 4, including negative bytes, lands here and looks for kind
            // 35 instead of 33.
            default: {
                Record record = (Record) value;
                Integer kind = record.getKind();
                if (kind != null && kind.intValue() == 35) {
                    byte[] data = record.data;
                    if (data.length >= 3 && (data[1] & 0xff) == (operand & 0xff)) {
                        matches = true;
                        return matches;
                    }
                }
                return matches;
            }
        }
        return result;
    }
}
