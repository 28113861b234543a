package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Compose's Updater.set under the name ValueChartUtils.drawValueRows calls it by (NodeUpdater.set does the work). */
public final class ComposerEffects {
    private ComposerEffects() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }
}
