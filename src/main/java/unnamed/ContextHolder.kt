package unnamed

import android.content.Context

/** Holds the application context for the check-in view model (it enqueues RatingSyncWorker). */
class ContextHolder {
    lateinit var context: Context
}
