package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The Sleep screen's step to the night before (kind 0) or after (kind 1): selects the day [label]
 * through [onSelect] (SleepNightScreen remembers one per neighbour).
 */
public final class DaySelectLambda implements Function0<Unit> {
    public final byte kind;
    public Function1 onSelect;
    public String label;

    public DaySelectLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        onSelect.invoke(label);
        return Unit.INSTANCE;
    }
}
