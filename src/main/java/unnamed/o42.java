/*
 * A bj0 whose a is set to the credentials type-not-readable error string on construction.
 */
package unnamed;

public final class o42 extends bj0 {
    public static final n42 Companion = new n42();

    public o42() {
        a = "androidx.credentials.TYPE_NOT_READABLE_ERROR";
    }
}
