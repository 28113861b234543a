/*
 * Density provider that also reports a layout direction and whether a layout exists.
 */
package unnamed;

public interface DensityWithLayoutDirection extends DensityProvider {
    Direction getLayoutDirection();

    boolean hasLayout();
}
