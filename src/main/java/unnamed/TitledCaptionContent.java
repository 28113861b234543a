/*
 * Two-argument callback that takes the composer as its first argument, ignores the second, passes
 * its stored fields to ComparisonCard and returns Unit; the fields must be set before it is
 * invoked.
 */
package unnamed;

import java.util.ArrayList;

public final class TitledCaptionContent implements TwoArgFunction {
    public String title;
    public Double value;
    public String subtitle;
    public ArrayList entries;
    public OneArgFunction style;
    public ModifierCompanion modifier;
    public String label;
    public boolean enabled;
    public NoArgFunction action;
    public short flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed flags are built from 1 by updateChangedFlags, and the stored flags are
        // passed as the last argument unchanged.
        HaloUtilsKt.ComparisonCard(this.title, this.value, this.subtitle, this.entries, this.style, this.modifier, this.label, this.enabled, this.action, composer, MathUtils.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
