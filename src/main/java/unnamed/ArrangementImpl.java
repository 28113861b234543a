package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Layout helpers that the app's files call under this name; each hands on to the served library.
 */
public final class ArrangementImpl {
    private ArrangementImpl() {
    }

    /** A remembered scroll position starting at the top (rememberScrollState). */
    public static ScrollState rememberAnimatableTarget(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** The day a day-detail state is about; null while the first load runs. */
    public static String ringIdOf(DayUiState state) {
        if (state instanceof DayLoaded) {
            return ((DayLoaded) state).getDay();
        }
        if (state instanceof DayEmpty) {
            return ((DayEmpty) state).getDay();
        }
        if (state instanceof DayError) {
            return ((DayError) state).getDay();
        }
        return null;
    }

    /** Children spaced space dp apart (Arrangement.spacedBy). */
    public static Arrangement.HorizontalOrVertical spacedBy(float space) {
        return LayoutModifiers.spacedBy(space);
    }

    /** modifier scrolling vertically with state (verticalScroll). */
    public static Modifier withScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }
}
