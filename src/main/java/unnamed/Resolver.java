/*
 * Abstract pair of a header test and a resolution, both taking a b1.
 */
package unnamed;

public abstract class Resolver {
    public abstract boolean matches(b1 header);
    public abstract w40[] resolve(b1 header);
}
