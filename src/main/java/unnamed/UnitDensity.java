/*
 * Reports a fixed density and font scale of 1.0 to every caller.
 */
package unnamed;

public final class UnitDensity implements DensityProvider {

    @Override
    public final float getDensity() {
        return 1.0f;
    }

    @Override
    public final float getFontScale() {
        return 1.0f;
    }
}
