/*
 * Holds a shared companion and one EmptyComposition sentinel built at class load.
 */
package unnamed;

public interface SharedConstants {

    static final ConstantsCompanion Companion = ConstantsCompanion.instance;
    public static final EmptyComposition sentinel =
            new EmptyComposition((byte) 23);
}
