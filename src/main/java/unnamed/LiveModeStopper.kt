/*
 * Writes setting 2 with the given mode and returns the controller's result, or false when the
 * write throws ProcessingException.
 */
package unnamed

import unnamed.RingClient as LiveModeController

class LiveModeStopper(private val controller: LiveModeController) {
    suspend fun stop(mode: Int): Boolean {
        return try {
            // Mode 3 is rejected before any write.
            if (mode == 3) {
                throw IllegalArgumentException("stopping live must leave live mode")
            }
            controller.writeSetting(2, mode)
        } catch (e: ProcessingException) {
            false
        }
    }
}
