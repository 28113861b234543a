package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The live heart-rate screen's view model (ScreenProvider case 6): the screen shows [state] and
 * starts and stops live; leaving the screen stops it.
 */
class RingLiveViewModel() : ViewModel() {
    lateinit var ringLive: RingLive

    /** RingLive's state, as case 6 hands it over. */
    lateinit var readings: StateFlow<LiveState>

    constructor(ringLive: RingLive) : this() {
        this.ringLive = ringLive
        readings = ringLive.readings
    }

    val state: StateFlow<LiveState> get() = readings

    /** Starts a live session unless one runs. */
    fun start() = ringLive.start()

    /** Stops the running session; the ring's mode is put back as the session ends. */
    fun stop() = ringLive.cancelMonitor()

    override fun onCleared() = ringLive.cancelMonitor()
}
