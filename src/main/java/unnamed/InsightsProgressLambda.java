/*
 * Compose content body whose role is chosen by the type byte. Type 0 draws a progress ring filled
 * to nightsDone over the brief's needed nights. It passes a type-1 instance as the ring's inner
 * content, and that instance draws the muted caption "done/needed". Both roles read nightsDone and
 * brief, so these must be set before invoke runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import dev.welmerio.halo.feature.insights.data.BriefDto;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsightsProgressLambda implements Function2 {
    public int nightsDone;
    public BriefDto brief;
    public final byte type;

    public InsightsProgressLambda(byte b10) {
        this.type = b10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0: {
                int i5 = this.nightsDone;
                BriefDto briefDto = this.brief;
                int changed = (Integer) obj2;
                Composer composerImpl = (Composer) obj;
                // Skips when the changed bits say the inputs are unchanged and composition is not
                // forced.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Float division: 3 of 7 nights gives about 0.43. A zero count of needed
                    // nights yields Infinity, or NaN when nightsDone is also 0.
                    Float progress = (float) i5 / briefDto.getNightsNeeded();
                    InsightsProgressLambda label = new InsightsProgressLambda((byte) 1);
                    label.nightsDone = i5;
                    label.brief = briefDto;
                    // Fence so the label's fields are written before it is handed to
                    // composableLambda.
                    VarHandle.storeStoreFence();
                    WidgetComposables.ProgressRing(progress, null, 72.0f, 0L, 7.0f, ChartDrawing.composableLambda(1139131841, label, composerImpl), composerImpl, 221568);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int i52 = this.nightsDone;
                BriefDto briefDto2 = this.brief;
                int changed2 = (Integer) obj2;
                Composer composerImpl2 = (Composer) obj;
                if (composerImpl2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // For example, 3 done and 7 needed give "3/7".
                    String label2 = i52 + "/" + briefDto2.getNightsNeeded();
                    androidx.compose.ui.text.TextStyle style = AppType.caption;
                    Texts.Text(label2, null, ChartDimens.mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
