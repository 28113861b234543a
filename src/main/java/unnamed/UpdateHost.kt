package unnamed

/** What holds the app's updater for [SuspendingTaskRunner] (the update banner's view model). */
interface UpdateHost {
    val updater: AppUpdater
}
