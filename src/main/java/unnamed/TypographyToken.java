/*
 * Four shared TypographyToken constants, created once in the static block. All four pass the same
 * byte 24 to CacheChecks, so nothing here sets them apart beyond their names and identity.
 */
package unnamed;

public final class TypographyToken extends CacheChecks {
    public static final TypographyToken caption;
    public static final TypographyToken label;
    public static final TypographyToken title;
    public static final TypographyToken headline;

    static {
        caption = new TypographyToken((byte) 24);
        label = new TypographyToken((byte) 24);
        title = new TypographyToken((byte) 24);
        headline = new TypographyToken((byte) 24);
    }

    public TypographyToken(final byte b) {
        super(b);
    }
}
