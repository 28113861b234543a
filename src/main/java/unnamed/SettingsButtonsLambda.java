/*
 * Two-argument composable callback that takes a composer and changed flags; kind picks the
 * content. Kind 0 re-invokes the Back bar with the captured click action. Kind 1 draws a
 * full-width "All experiments" text button, and every other kind draws a full-width "Back" text
 * button, each wired to onClick.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable content for settings buttons; kind selects which button is drawn
public final class SettingsButtonsLambda implements Function2 {
    /**
     * The only capture, used by every kind as the click action.
     */
    public Function0 onClick;
    /**
     * Any value other than 0 and 1 takes the default branch.
     */
    public final byte kind;

    public SettingsButtonsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = kind;
        Unit result = Unit.INSTANCE;

        switch (variant) {
            case 0:
                Function0 clickAction = onClick;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();

                // Kind 0 is the restart block of the Back bar (ExperimentPanels.BackBar): p2 is
                // unused, the bar recomposes with changed flags 1.
                int key = RecomposeScopeImplKt.updateChangedFlags(1);
                ExperimentPanels.BackBar(clickAction, composer, key);
                break;
            case 1:
                Function0 allExperimentsClick = onClick;
                Composer composerB = (Composer) p1;
                int changed = (Integer) p2;

                // With changed = 2, 2 & 3 = 2 gives false and the composer may skip. With 0, 1 or
                // 3 the result differs from 2 and the body runs.
                boolean isSkipping = ((changed & 3) != 2) ? true : false;
                int groupKey = (changed & 1);

                Composer composerImpl = composerB;
                if (composerImpl.shouldExecute(isSkipping, groupKey)) {
                    Modifier modifier = Modifier.Companion;
                    Modifier filled = SizeKt.fillMaxWidth(modifier, 1.0f);

                    Ranges.textButton("All experiments", allExperimentsClick, filled, null, null, null, false, null, composerImpl, 390, 248);
                } else {
                    // Skipping leaves the button from the previous composition in place.
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                Function0 backClick = onClick;
                Composer composerC = (Composer) p1;
                int changedC = (Integer) p2;

                // The same skip test as kind 1: only changed & 3 == 2 allows skipping.
                boolean isSkippingC = ((changedC & 3) != 2) ? true : false;
                int groupKeyC = (changedC & 1);

                Composer composerImplC = composerC;
                if (composerImplC.shouldExecute(isSkippingC, groupKeyC)) {
                    Modifier backFilled = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);

                    // Laid out as kind 1, but labeled Back and calling the captured click action.
                    Ranges.textButton("Back", backClick, backFilled, null, null, null, false, null, composerImplC, 390, 248);
                } else {
                    composerImplC.skipToGroupEnd();
                }
                break;
        }
        return result;
    }
}
