/*
 * Holds a singleton instance and a shared VariantPolicy created with kind 21.
 */
package unnamed;

public final class Holders {
    public static final Holders instance = new Holders();
    public static final VariantPolicy variantPolicy = new VariantPolicy((byte) 21);
}
