/*
 * BaseEntity subclass whose only addition is a Companion statics object created at class load.
 */
package unnamed;

public final class WithCompanion extends BaseEntity {
    public static final WithCompanionStatics Companion;
    static {
        Companion = new WithCompanionStatics();
    }
}
