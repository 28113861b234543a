package unnamed

import dev.welmerio.halo.feature.ring.add.AddRingProgress
import kotlin.coroutines.Continuation

/**
 * Whether an add-a-ring flow is under way (ScreenProvider case 0's `results`): the stored
 * progress's `active`, combined with the view model's own state. The compiled suspend lambda's
 * shape (arity, completion) is kept; it never suspends.
 */
class AddRingActiveMapper(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function3<Any?, Any?, Continuation<Boolean>, Any?> {
    override fun invoke(progress: Any?, state: Any?, completion: Continuation<Boolean>): Any? =
        (progress as AddRingProgress).active
}
