/*
 * Shared constants: an o32 spacing value and a packed zero default.
 */
package unnamed;

public abstract class DefaultValues {
    public static final o32 defaultSpacing = new o32((byte) 12);
    public static final long zeroPacked = PackedConstraintsDefault.b(0, 0, 0, 0, 15);
}
