/*
 * Measures width and layout bounds within a coordinate space and exposes the density it uses.
 */
package unnamed;

public interface TextMeasurer {
    long measureWidth(CoordinateSpace coordinates);

    AnchorRange measureLayout(CoordinateSpace coordinates);

    DensityInfo getDensity();
}
