/*
 * Opens a link to the ring, authenticates, and only on success marks sync started, reads battery,
 * syncs the clock and drains events since the cursor. Results return through the Ref holders; the
 * Boolean is true whenever it completes.
 */
package unnamed

import android.util.Log
import kotlin.jvm.internal.Ref

suspend fun PhoneSyncManager.drainLink(
    device: RingDevice, key: ByteArray, authResult: Ref.ObjectRef<Any?>, label: String,
    battery: Ref.ObjectRef<Any?>, clockSync: Ref.ObjectRef<Any?>, drained: Ref.ObjectRef<Any?>,
    since: Long, interrupted: Ref.BooleanRef, events: ArrayList<Any?>, received: Ref.IntRef, stored: Ref.IntRef,
): Boolean {
    // use closes the link even if an exception escapes.
    bluetooth.connect(device, false).use { link ->
        val client = RingClient(link, telemetry, ringSettings)
        authResult.element = client.authenticate(key)
        if (authResult.element == AuthSuccess) {
            syncStatus.state.value = SyncStarted(syncStatus.generation.get())
            onLinkReady(client, label)
            battery.element = client.readBatteryLevel()
            // Time is passed divided by 1000, e.g. 5123 becomes 5.
            clockSync.element = client.syncTime(clock() / 1000L)

            // A drain that stops early is only flagged; the link is still closed normally.
            try {
                // drained keeps its prior value when the drain is interrupted.
                drained.element = client.syncEvents(since, EventCollector(events, received, this, stored)).cursor
            } catch (e: ProcessingException) {
                Log.w("PhoneSync", "drain ended early: ${e.message}")
                interrupted.element = true
            } catch (e: LinkLostException) {
                Log.w("PhoneSync", "link dropped mid-drain: ${e.message}")
                interrupted.element = true
            }
        }
    }
    return true
}
