/*
 * Declares a single operation that turns a ValueRequest into a resolved value.
 */
package unnamed;

public interface ValueResolver {

    public abstract Object resolve(ValueRequest request);
}
