package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose's Updater.set under the names the layout code of the trend chart (ValueChartUtils.drawValueRows)
 * and the ask panel (set) and of the trend chart content (update) calls it by; both are NodeUpdater.set.
 */
public final class ComposerEffects {
    private ComposerEffects() {
    }

    public static void set(Composer composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }

    public static void update(Composer composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }
}
