/*
 * BaseHolder subtype whose only declared member is a shared companion instance.
 */
package unnamed;

public final class ErrorHolder extends BaseHolder {
    public static final ErrorHolderCompanion Companion = new ErrorHolderCompanion();
}
