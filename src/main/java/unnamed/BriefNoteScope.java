/*
 * Draws one card of the brief page, chosen by kind. Kind 16 shows the brief's suggestion, 17 one
 * past early-warning flag with its day, text, moved metrics and confidence, and 18 the notice that
 * the illness check is still learning. Any other kind draws the list of earlier briefs. Kinds 16
 * to 18 read subject, and only the list reads state and onMarkRead.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * The brief page's cards, bodies of merged classes out of the build: 16 the brief's suggestion,
 * 17 one past warning, 18 the illness check still learning the normal (SwitchLambda2 16-18), 6 the
 * earlier briefs, each row picking its day (InsightSectionContent 6).
 */
public final class BriefNoteScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    /**
     * A BriefDto for 16, an IllnessFlagDto for 17, an IllnessDto for 18.
     */
    public Object subject;
    public InsightsState state;
    /**
     * Called with a past brief's day when its row is tapped.
     */
    public Function1 onMarkRead;

    public BriefNoteScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed are 2, nothing changed. Unless bit 0 forces a run, the
        // group is then skipped and the last drawing stays.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 16:
                HaloUtilsKt.SectionHeader("One thing to try", null, null, null, composer, 6, 14);
                CardsKt.BodyText(((BriefDto) subject).getSuggestion(), null, composer, 0, 2);
                break;
            case 17: {
                IllnessFlagDto flag = (IllnessFlagDto) subject;
                // The dismissed chip shows whenever the flag carries a dismissal time.
                BriefWidgets.flagDay(InsightFormatter.formatDate(flag.getDay()), flag.getDismissedAt() != null, composer, 0);
                // Each branch opens its own replace group and both close at the shared
                // endReplaceGroup below, so the groups stay balanced whether or not the text
                // shows. Empty or whitespace-only text draws nothing.
                if (!StringsKt.isBlank(flag.getText())) {
                    composer.startReplaceGroup(1112938226);
                    BriefWidgets.text(flag.getText(), null, ChartDimens.secondary, BriefWidgets.body(composer, 0), 0, composer, 0);
                } else {
                    composer.startReplaceGroup(141404300);
                }
                composer.endReplaceGroup();
                NodeRegistry.MovedList(flag.getMoved(), composer, 0);
                CardsKt.ConfidenceBadge(flag.getConfidence(), null, composer, ConfidenceDto.$stable, 2);
                break;
            }
            case 18: {
                IllnessDto illness = (IllnessDto) subject;
                HaloUtilsKt.SectionHeader("Early warning", null, null, null, composer, 6, 14);
                BriefWidgets.paragraph("Still learning your normal", 1, composer, 6);
                String message;
                // For example, 14 needed and 5 had reads "…has 14 nights to compare against (5 so
                // far)." Zero or fewer needed gives the sentence without counts.
                if (illness.getNightsNeeded() > 0)
                    message = "The early-warning check starts once it has " + illness.getNightsNeeded() + " nights to compare against (" + illness.getNightsHave() + " so far).";
                else
                    message = "The early-warning check starts once it has enough nights to compare against.";
                CardsKt.BodyText(message, null, composer, 0, 2);
                break;
            }
            default: {
                HaloUtilsKt.SectionHeader("Earlier", null, null, null, composer, 6, 14);
                for (BriefDto brief : state.pastBriefs) {
                    // Keyed by the day, so each row's remembered state follows its brief when the
                    // list changes order.
                    composer.startMovableGroup(-3, brief.getDay());
                    // Each iteration's brief is captured, so a row's tap reports its own day.
                    Function0 pick = () -> {
                        onMarkRead.invoke(brief.getDay());
                        return Unit.INSTANCE;
                    };
                    NodeRegistry.BriefHeaderRow(brief, pick, composer, 0);
                    composer.endMovableGroup();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
