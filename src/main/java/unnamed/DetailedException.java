/*
 * Exception whose message appends an optional detail line.
 */
package unnamed;

public final class DetailedException extends MessageException {
    public DetailedException(String message, String detail, Exception cause, int defaultMask) {
        // Bit 4 of defaultMask drops detail and bit 8 drops cause, so a mask of 12 keeps only the
        // message.
        super(buildMessage(message, (defaultMask & 4) != 0 ? null : detail), (defaultMask & 8) != 0 ? null : cause);
    }

    private static String buildMessage(String prefix, String suffix) {
        prefix.getClass();
        // A null or blank detail adds nothing. Otherwise the detail follows a newline, so "Failed"
        // and "x" give "Failed\nx".
        return prefix + ((suffix == null || StringChecks.isBlank(suffix)) ? "" : "\n".concat(suffix));
    }
}
