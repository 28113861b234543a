/*
 * Runs the factory when remembered and keeps the Disposable2 it returns, then disposes and drops
 * it when forgotten. Abandonment does nothing.
 */
package unnamed;

public final class EffectObserver implements RememberObserver {
    public final Function1 factory;
    public Disposable2 disposable;
    public EffectObserver(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onRemembered() {
        disposable = (Disposable2) factory.invoke(CloseSuppressor.SCOPE);
    }

    @Override
    public final void onAbandoned() {}

    @Override
    public final void onForgotten() {
        Disposable2 disposable2 = disposable; if (disposable2 != null) {
            disposable2.dispose();
        }
        // Clearing the field means a repeated onForgotten finds null and does nothing.
        disposable = null;
    }
}
