/*
 * Builds one shared defaultScope when the class loads, via ValueFactories.create and a
 * SwitchingFactory.
 */
package unnamed;

public abstract class DefaultScopeHolder {
    public static final ThemeColors defaultScope = ValueFactories.create(new SwitchingFactory((byte) 2));
}
