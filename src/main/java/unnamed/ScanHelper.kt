package unnamed

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The sync side the Ring tab starts (DI case 38). ScreenProvider case 8 reads the same object as
 * AppController: its `started` is [running], its `monitor` (started there) is [phoneSyncManager].
 */
class ScanHelper {
    lateinit var context: Context
    lateinit var coordinator: SyncCoordinator
    lateinit var notifier: SyncNotifier
    lateinit var phoneSyncManager: PhoneSyncManagerHolder

    /** Set once the Ring tab's first start has posted its cleanup (ScreenProvider case 8). */
    lateinit var running: AtomicBoolean
}
