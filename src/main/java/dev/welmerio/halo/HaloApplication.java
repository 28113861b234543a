package dev.welmerio.halo;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import dagger.hilt.internal.GeneratedComponentManager;

import unnamed.AppComponent;
import unnamed.AppOpenObserver;
import unnamed.AppStateHolder;
import unnamed.ScanHelper;

/**
 * The app. It holds the one component (built by AppStateHolder.buildGraph) that the workers,
 * receivers, services and screens reach, and asks for a sync each time the app comes to the
 * foreground.
 */
public final class HaloApplication extends Application implements GeneratedComponentManager<Object> {
    private AppComponent component;

    @Override
    public synchronized Object generatedComponent() {
        if (component == null) {
            AppStateHolder graph = new AppStateHolder((byte) 2);
            graph.delegate = this;
            component = graph.buildGraph();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponent graph = (AppComponent) generatedComponent();
        AppOpenObserver observer = new AppOpenObserver();
        observer.controller = (ScanHelper) graph.appControllerProvider.get();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }
}
