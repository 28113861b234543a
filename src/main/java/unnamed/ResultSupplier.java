package unnamed;

/**
 * Supplies a Spec result on demand. Nullability is left to implementers.
 */
public interface ResultSupplier {
    Spec getResult();
}
