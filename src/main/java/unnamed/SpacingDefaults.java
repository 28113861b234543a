/*
 * Re-exposes SpacingValues.DefaultSpacing as a static constant of this class.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final float DefaultSpacing = SpacingValues.DefaultSpacing;
}
