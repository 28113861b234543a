/*
 * Throws when a non-null view owner arrives while fragment.f0 is true. A null value passes without
 * effect.
 */
package unnamed;

public final class FragmentViewObserver implements Observer {
    public xg0 fragment;
    @Override
    public final void onChanged(Object value) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) value;
        xg0 fragment = this.fragment;
        if (lifecycleOwner != null && fragment.f0) {
            throw new IllegalStateException("Fragment " + fragment + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
    }
}
