package unnamed;

import android.content.Context;

/** What the component takes from the application: its context (the bindings read owner.context). */
public final class AppModule {
    public Context context;
}
