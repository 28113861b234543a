/*
 * Maps a packed long value to a float, given a DensityProvider.
 */
package unnamed;

public interface DensityValueResolver {
    float resolve(long packedValue, DensityProvider density);
}
