package unnamed;

public abstract class TextStyles {

    public static final FontWeight labelText;
    public static final FontWeight largeText;
    public static final FontWeight mediumText;
    public static final FontWeight smallText;
    public static final FontWeight tinyText;
    public static final FontWeight captionText;
    public static final FontWeight bodyText;

    /**
     * Builds a style from size and lineHeight, each packed by packIntWithFlag, using the default
     * font family and the emphasized unit.
     */
    public static FontWeight createStyle(int size, int lineHeight) {
        FontFamilyHandle fontFamily = FontDefaults.defaultFontFamily;
        TextUnit.Companion.getClass();
        TextUnit n = TextUnit.emphasized;

        long initialize1 = ViewUtils.packIntWithFlag(size);
        long initialize2 = ViewUtils.packIntWithFlag(lineHeight);

        return new FontWeight(
                0L,
                initialize1,
                n,
                fontFamily,
                0L,
                0,
                initialize2,
                16646041);
    }

    static {
        // Each of these styles keeps lineHeight 4 above size: 52/56, 34/38, 22/26 and 16/20.
        largeText = createStyle(52, 56);
        mediumText = createStyle(34, 38);
        smallText = createStyle(22, 26);
        tinyText = createStyle(16, 20);

        // bodyText uses size 11 and line height 14, adds a packed 1.3, and leaves the font family
        // null.
        long initialize = ViewUtils.packIntWithFlag(11);
        long initialize2 = ViewUtils.packIntWithFlag(14);
        TextUnit.Companion.getClass();
        TextUnit n = TextUnit.emphasized;
        long initialize3 = ViewUtils.packDoubleWithFlag(1.3d);

        bodyText = new FontWeight(
                0L,
                initialize,
                n,
                null,
                initialize3,
                0,
                initialize2,
                16646009);

        // labelText (10/12) and captionText (12/16) leave both the text unit and the font family
        // null.
        labelText = new FontWeight(
                0L,
                ViewUtils.packIntWithFlag(10),
                null,
                null,
                0L,
                0,
                ViewUtils.packIntWithFlag(12),
                16646077);

        captionText = new FontWeight(
                0L,
                ViewUtils.packIntWithFlag(12),
                null,
                null,
                0L,
                0,
                ViewUtils.packIntWithFlag(16),
                16646077);
    }
}
