/*
 * Holds one shared default ThemeColors spec, built at class load from a kind-5 ValueFactory.
 */
package unnamed;

public abstract class Defaults2 {
    public static final ThemeColors defaultSpec = FlowHelper.create(new ValueFactory((byte) 5));
}
