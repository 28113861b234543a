package unnamed

import android.view.textclassifier.TextClassifier

/** Classifies [text] with the receiving [TextClassifier]. */
fun classifyTextTask(
    fetcher: SmartActionsFetcher,
    text: String,
    maxLength: Long
): suspend TextClassifier.() -> Unit = {
    fetcher.classifyText(text, maxLength, this)
}

/** Animates from zero to [offset] with a default spring, stepping through [ScrollStepAction]. */
fun scrollAnimationTask(
    state: ScrollLogic,
    offset: Long,
    consumed: FloatHolder
): suspend ScrollStepScope.() -> Unit = {
    val target = state.toFloat(offset)
    val step = ScrollStepAction(15).also {
        // consumed is shared with the caller, which reads its value after the animation finishes.
        it.consumed = consumed
        it.state = state
        it.scope = this
    }
    animate(0f, target, 0f, spring(), step)
}
