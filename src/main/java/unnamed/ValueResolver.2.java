package unnamed;

/**
 * Turns a packed value into a float using the given density.
 */
public interface ValueResolver {
    float resolve(long packedValue, DensityProvider density);
}
