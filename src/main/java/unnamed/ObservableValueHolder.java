/*
 * BaseState built from a ComposableLambda2, with one shared ObservableCompanion in Companion.
 */
package unnamed;

public final class ObservableValueHolder extends BaseState {
    public static final ObservableCompanion Companion = new ObservableCompanion();

    public ObservableValueHolder(ComposableLambda2 mz) {
        super(mz);
    }
}
