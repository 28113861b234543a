/*
 * Holds an Android DashPathEffect as a PathEffectSource in a public mutable field.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashPathEffectHolder implements PathEffectSource {
    public DashPathEffect pathEffect;
}
