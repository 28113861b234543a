package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' view-model factory (Hilt's HiltViewModelFactory in the app): MainActivity returns it
 * as its default factory, so a screen that asks its LocalViewModelStoreOwner for a view model class
 * gets the one ScreenProvider builds for it, over the one AppComponent, with a view-model
 * component (ScopeHolder) of its own.
 */
public final class ScreenViewModelFactory implements ViewModelProvider.Factory {
    /** Each view model class and its ScreenProvider case. */
    private static final Map<Class<?>, Integer> CASES = new HashMap<>();

    static {
        CASES.put(StatefulViewModel.class, 0);
        CASES.put(ThreadSyncViewModel.class, 1);
        CASES.put(CheckinViewModel.class, 2);
        CASES.put(SleepViewModel.class, 3);
        // The Today screen asks for the day detail under its base class.
        CASES.put(DashboardDetailsViewModel.class, 4);
        CASES.put(CollectionJob.class, 4);
        CASES.put(ExperimentsViewModel.class, 5);
        CASES.put(RingLiveViewModel.class, 6);
        CASES.put(SyncEntry.class, 7);
        CASES.put(AnimationJob.class, 8);
        CASES.put(SignInHolder.class, 9);
        CASES.put(DashboardViewModel.class, 10);
        CASES.put(BriefsViewModel.class, 11);
        CASES.put(TrendsViewModel.class, 12);
        CASES.put(ServiceWorkViewModel.class, 13);
    }

    public final AppComponent component;

    public ScreenViewModelFactory(AppComponent component) {
        this.component = component;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Integer index = CASES.get(modelClass);
        if (index == null) {
            throw new IllegalArgumentException("No view model is bound for " + modelClass.getName());
        }
        return modelClass.cast(new ScreenProvider(component, new ScopeHolder(component), index).get());
    }
}
