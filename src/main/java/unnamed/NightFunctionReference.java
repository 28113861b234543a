package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The Sleep screen's bound references to SleepViewModel (DashboardScreensKt.DashboardRoute's
 * viewModel::refresh, ::selectNight, ::selectTrendRange, ::syncNow). The source took them from merged reference
 * classes holding other screens' cases (NoArgFunctionReference kinds 29 and 0, OneArgFunctionReference kinds
 * 6 and 7); this one keeps those kinds for the cases this screen uses.
 */
public final class NightFunctionReference extends FunctionReferenceImpl implements Function0, Function1 {
    public final byte kind;

    public NightFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SleepViewModel viewModel = (SleepViewModel) receiver;
        switch (kind) {
            case 29:
                viewModel.refresh();
                break;
            case 0:
                viewModel.syncNow();
                break;
            default:
                throw new IllegalStateException("not a no-argument reference: " + getName());
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object argument) {
        SleepViewModel viewModel = (SleepViewModel) receiver;
        switch (kind) {
            case 6:
                viewModel.selectNight((String) argument);
                break;
            case 7:
                viewModel.selectTrendRange((TrendsRange) argument);
                break;
            default:
                throw new IllegalStateException("not a one-argument reference: " + getName());
        }
        return Unit.INSTANCE;
    }
}
