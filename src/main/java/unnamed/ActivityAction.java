/*
 * Lazily builds one activity-scoped object, chosen by the variant byte fixed at construction: a
 * fully-drawn report, a fresh reporter state, a registered observer, a view-model factory, or a
 * back dispatcher. The activity field must be set before invoke is called, because every branch
 * except 1 dereferences it. The default branch ties the dispatcher to the activity's lifecycle,
 * either directly on the main thread or by posting a task to the main looper from any other
 * thread.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class ActivityAction implements BooleanSupplier {
   public HostActivity activity;
   public final byte variant;

   public ActivityAction(byte variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      byte variant = this.variant;
      HostActivity activity = this.activity;
      switch (variant) {
         case 0:
            activity.reportFullyDrawn();
            return Unit.INSTANCE;
         case 1: {
            ReporterState state = new ReporterState();
            state.lock = new Object();
            state.callbacks = new ArrayList<>();
            // The fence orders the two field writes before the state is returned, so a thread that
            // sees the reference also sees lock and callbacks set.
            VarHandle.storeStoreFence();
            return state;
         }
         case 2: {
            ActivityObserver observer = new ActivityObserver();
            activity.getObserverRegistry().register(observer);
            return observer;
         }
         case 3: {
            Application application = activity.getApplication();
            // Extras are null when the activity has no intent.
            Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new ViewModelFactory(application, activity, extras);
         }
         default: {
            ActivityTask fallback = new ActivityTask((byte) 1);
            fallback.activity = activity;
            VarHandle.storeStoreFence();
            BackDispatcher dispatcher = new BackDispatcher(fallback);
            if (!Checks.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
               // Not on the main thread: finish the setup there
               Looper mainLooper = Looper.getMainLooper();
               // The posted task carries both the activity and the dispatcher, so it can finish
               // the setup on the main thread later.
               Handler handler = new Handler(mainLooper);
               PostedTask task = new PostedTask((byte) 3);
               task.activity = activity;
               task.dispatcher = dispatcher;
               VarHandle.storeStoreFence();
               handler.post(task);
            } else {
               LifecycleRegistry registry = activity.lifecycleRegistry;
               // On the main thread the observer is added right away; both paths return the same
               // dispatcher.
               DispatcherObserver observer = new DispatcherObserver((byte) 0);
               observer.dispatcher = dispatcher;
               observer.activity = activity;
               VarHandle.storeStoreFence();
               registry.addObserver(observer);
            }
            return dispatcher;
         }
      }
   }
}
