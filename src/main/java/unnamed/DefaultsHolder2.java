/*
 * Builds one IconStyleSet from value provider kind 21 at class load and shares it.
 */
package unnamed;

public abstract class DefaultsHolder2 {
    public static final IconStyleSet defaultState;

    static {
        byte variant = 21;
        ValueProvider stateProvider = new ValueProvider(variant);
        IconStyleSet state = new IconStyleSet(stateProvider);
        defaultState = state;
    }
}
