/*
 * Holds one shared ThemeColors store, created once at class load by FlowHelper.create from
 * DefaultProviders.DEFAULT.
 */
package unnamed;

public abstract class Defaults4 {
    public static final ThemeColors defaultStore = FlowHelper.create(DefaultProviders.DEFAULT);
}
