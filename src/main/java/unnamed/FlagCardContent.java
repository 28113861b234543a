/*
 * Lays out the early-warning card from its fields in a fixed order: heading, the flag's text,
 * moved values, sources, confidence, an optional error note, the dismiss button and the
 * past-warnings link.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The standing early warning's card: what fired and why, the numbers that moved, its sources and
 * confidence, a dismiss that failed, Dismiss (held while it runs) and the past warnings.
 */
public final class FlagCardContent implements Function2<Composer, Integer, Unit> {
    public IllnessFlagDto flag;
    public String warnError;
    public Function0 onMarkRead;
    public boolean open;
    public Function0 onDismiss;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Skips the card when nothing changed and the composer may skip, which keeps the old
        // layout.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        BriefWidgets.paragraph("Early warning", 1, composer, 0);
        BriefWidgets.paragraph(flag.getText(), 0, composer, 0);
        NodeRegistry.MovedList(flag.getMoved(), composer, 0);
        CardsKt.SourcesRow(flag.getSources(), null, composer, 0);
        CardsKt.ConfidenceBadge(flag.getConfidence(), null, composer, 0, 2);
        // Its own replace group stops the note's appearing or vanishing from shifting the slots of
        // the buttons after it.
        if (warnError != null) {
            composer.startReplaceGroup(-2);
            BriefWidgets.note(warnError, composer, 0);
            composer.endReplaceGroup();
        }
        // While open is true the button reads "Dismissing…" and is disabled, so onMarkRead cannot
        // fire again; otherwise it reads "Dismiss" and is enabled.
        BriefWidgets.button(open ? "Dismissing\u2026" : "Dismiss", onMarkRead, !open, composer, 0);
        BriefWidgets.textButton("Past warnings", onDismiss, composer, 0);
        return Unit.INSTANCE;
    }
}
