/*
 * Sends the stored pending event, wrapped as primary or secondary, to the optional callback and
 * then clears it. Empty state sends nothing.
 */
package unnamed

class PendingValueEmitter(
    private val state: MutableValue<PendingEvent?>,
    private val isPrimary: Boolean,
    private val interceptor: SessionCallback?,
) {
    suspend fun emit() {
        val pending = state.getValue() ?: return
        val op = if (isPrimary) PrimaryEvent(pending) else SecondaryEvent(pending)
        interceptor?.emit(op)
        state.setValue(null)
    }
}
