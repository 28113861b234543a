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
 * The brief page's cards: 16 the brief's suggestion, 17 one past warning, 18 the illness check
 * still learning the normal, 6 the earlier briefs (each row picks its day).
 */
public final class BriefNoteScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public Object subject;
    public InsightsState state;
    public Function1 onMarkRead;

    public BriefNoteScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 16:
                BriefWidgets.paragraph("For today", 1, composer, 0);
                BriefWidgets.paragraph(((BriefDto) subject).getSuggestion(), 0, composer, 0);
                break;
            case 17: {
                IllnessFlagDto flag = (IllnessFlagDto) subject;
                BriefWidgets.paragraph(InsightFormatter.formatDate(flag.getDay()), 1, composer, 0);
                BriefWidgets.paragraph(flag.getText(), 0, composer, 0);
                NodeRegistry.MovedList(flag.getMoved(), composer, 0);
                BriefWidgets.note(flag.getDismissedAt() != null ? "Dismissed" : "Told " + (flag.getToldAt() == null ? "in the app" : InsightFormatter.formatDate(flag.getToldAt())), composer, 0);
                break;
            }
            case 18: {
                IllnessDto illness = (IllnessDto) subject;
                BriefWidgets.paragraph("Early warning is still learning your normal", 1, composer, 0);
                BriefWidgets.note(Math.min(illness.getNightsHave(), illness.getNightsNeeded()) + " of " + illness.getNightsNeeded() + " nights so far.", composer, 0);
                break;
            }
            default: {
                BriefWidgets.sectionTitle("Earlier", composer, 6);
                for (BriefDto brief : state.pastBriefs) {
                    composer.startMovableGroup(-3, brief.getDay());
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
