/*
 * Lazily resolves the HolderViewModel for the activity and caches its value in a volatile field,
 * so later calls return without locking. activity, host and lock must be set before the first
 * call; a null lock makes synchronized throw NullPointerException.
 */
package unnamed;

import dev.welmerio.halo.MainActivity;

import java.lang.invoke.VarHandle;

public final class ViewModelLazy implements w01 {
    public MainActivity activity;
    public MainActivity host;
    public volatile ViewModelValue viewModel;
    public Object lock;

    // Double-checked initialisation: the view model is looked up once under the lock.
    @Override
    public final Object d() {
        if (viewModel == null) {
            Object lock;
            lock = this.lock;
            synchronized (lock) {
                if (viewModel == null) {
                    HostOwner owner = this.activity;
                    MainActivity host = this.host;
                    Object companion = ProviderFactory.Companion;
                    HolderFactory holderFactory = new HolderFactory((byte) 0);
                    holderFactory.activity = host;
                    // The store-store fence keeps the write to holderFactory.activity ordered
                    // before later stores, such as those that hand the factory on.
                    VarHandle.storeStoreFence();
                    ProviderFactory factory = new ProviderFactory(owner.getStore(), holderFactory, DashboardMetricsKt.creationExtrasOf(owner));

                    this.viewModel = (((HolderViewModel) factory.get(ClassReferences.of(HolderViewModel.class))).value);
                }
            }
        }

        return viewModel;
    }
}
