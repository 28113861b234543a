package unnamed;

import androidx.compose.ui.Modifier;

/**
 * The ask panel's item modifier (AskComposables.item: full width, 20 dp at the sides) under the
 * name its rows call it by.
 */
public final class ScreenModifiers {
    private ScreenModifiers() {
    }

    public static Modifier item(Modifier modifier) {
        return AskComposables.item(modifier);
    }
}
