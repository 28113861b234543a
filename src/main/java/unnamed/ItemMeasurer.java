/*
 * Base for measuring items. Subclasses must implement measure, and defaultSize returns null unless
 * overridden.
 */
package unnamed;

public abstract class ItemMeasurer {

    public static final MeasurerCompanion Companion = new MeasurerCompanion();

    public Integer defaultSize(SizedLayout condition) {
        return null;
    }

    public abstract int measure(int index, int size, Direction layoutDirection, SizedLayout expression, int maxLines);
}
