package unnamed

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * The Ask panel's two effects (decompiled as SourceFlow kind 0 and LambdaHolder kind 4, merged
 * classes holding other screens' blocks): CLEAR_SENT empties the typed question once the sent one
 * came back (nothing sending, no error, a thread shown); SCROLL_TO_END scrolls the conversation to
 * its newest message when a message comes or an answer lands.
 */
class AskEffect(
    private val kind: Int,
    private val state: ThreadsState?,
    private val input: androidx.compose.runtime.MutableState<String>?,
    private val scroll: ScrollState?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == CLEAR_SENT) {
            val s = state ?: return
            if (!s.sending && s.threadError == null && s.thread != null) input?.value = ""
        } else {
            val s = scroll ?: return
            if (state?.thread != null) s.animateScrollTo(s.maxValue)
        }
    }

    companion object {
        const val CLEAR_SENT = 0
        const val SCROLL_TO_END = 1
    }
}
