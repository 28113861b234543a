package unnamed;

import dev.welmerio.halo.feature.dashboard.data.OuraApi;
import dev.welmerio.halo.feature.insights.data.InsightApi;

/**
 * The view-model component (Hilt's ViewModelC) that ScreenProvider takes: it hands on the one
 * AppComponent and builds the repositories that are not app singletons, a new one per call.
 */
public final class ScopeHolder {
    public final AppComponent appComponent;

    public ScopeHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /** A new InsightRepository over the component's InsightApi (DI case 32). */
    public InsightRepository insightRepository() {
        return new InsightRepository((InsightApi) appComponent.insightApiProvider.get());
    }

    /** A new OuraRepository over the component's OuraApi (DI case 34). */
    public OuraRepository ouraRepository() {
        return new OuraRepository((OuraApi) appComponent.ouraApiProvider.get());
    }
}
