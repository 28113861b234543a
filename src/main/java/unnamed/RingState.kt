package unnamed

/**
 * The add-a-ring view model's own state ([StatefulViewModel.state]); the screen state
 * (`AddRingUiState`) combines it with the stored progress. Java callers copy it through the static
 * [copy] with a mask (a set bit keeps that field), as the compiled data class is called.
 * The names of [keyInCove] and [attempt] are read off AddRingUiState's fields.
 */
data class RingState(
    /** Whether the wizard is open (set by [StatefulViewModel.open] and [StatefulViewModel.close]). */
    val shown: Boolean = false,
    /** The step running now (the text [StatefulViewModel.load] was given), null when idle. */
    val activeStep: String? = null,
    /** What the last step ended with. */
    @JvmField val result: AddRingResult? = null,
    /** Cove's ring list as last loaded. */
    val serial: RingListResult? = null,
    /** The text of the last sync's outcome. */
    val message: String? = null,
    val keyInCove: Boolean = false,
    val attempt: Int = 0,
    /** The user agreed that what isn't in Cove yet will be erased; off until then. */
    val eraseAcknowledged: Boolean = false,
) {
    /** All fields at their defaults (the DI graph passes the mask of all seven). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()

    companion object {
        @JvmStatic
        fun copy(
            state: RingState, shown: Boolean, activeStep: String?, result: AddRingResult?, serial: RingListResult?,
            message: String?, keyInCove: Boolean, attempt: Int, mask: Int,
        ): RingState = RingState(
            if (mask and 1 != 0) state.shown else shown,
            if (mask and 2 != 0) state.activeStep else activeStep,
            if (mask and 4 != 0) state.result else result,
            if (mask and 8 != 0) state.serial else serial,
            if (mask and 16 != 0) state.message else message,
            if (mask and 32 != 0) state.keyInCove else keyInCove,
            if (mask and 64 != 0) state.attempt else attempt,
            // Opening or closing the wizard asks for the acknowledgement again.
            mask and 1 != 0 && state.eraseAcknowledged,
        )
    }
}
