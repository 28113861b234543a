package unnamed

import android.content.Context
import dagger.hilt.internal.GeneratedComponentManager

/** The app's one component (the [AppComponent] that HaloApplication builds), as workers and receivers reach it. */
object ComponentHost {
    @JvmStatic
    fun from(context: Context): Any =
        (context.applicationContext as GeneratedComponentManager<*>).generatedComponent()
}
