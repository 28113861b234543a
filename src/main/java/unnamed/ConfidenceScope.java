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
 * Kind 28: the brief's card: its paragraphs, the numbers it rests on, its sources and its confidence
 * card (the body of SwitchLambda3's default, a merged class out of the build).
 */
public final class ConfidenceScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public java.util.Collection lines;
    public BriefDto brief;

    public ConfidenceScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        for (Object line : lines) {
            BriefWidgets.paragraph((String) line, 0, composer, 0);
        }
        CardsKt.numbers(brief.getFacts(), null, composer, 0);
        CardsKt.SourcesRow(brief.getSources(), null, composer, 0);
        CardsKt.ConfidenceCard(brief.getConfidence(), null, composer, 0, 2);
        return Unit.INSTANCE;
    }
}
