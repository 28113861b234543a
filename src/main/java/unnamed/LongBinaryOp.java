/*
 * Operation combining two long values into one long, with a shared Holders companion.
 */
package unnamed;

public interface LongBinaryOp {

    static final Holders Companion = Holders.instance;

    long apply(long left, long right);
}
