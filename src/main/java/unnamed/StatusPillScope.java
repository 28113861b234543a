package unnamed;

import androidx.compose.runtime.Composer;

import dev.welmerio.halo.feature.insights.data.BriefDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the nights-had ring of a brief still learning the normal, "3/7" inside it. Its body is
 * InsightsProgressLambda 0, the first commit's, on the same count and brief: this runs it.
 */
public final class StatusPillScope implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public int count;
    public BriefDto brief;

    public StatusPillScope(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        InsightsProgressLambda ring = new InsightsProgressLambda(kind);
        ring.nightsDone = count;
        ring.brief = brief;
        ring.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
