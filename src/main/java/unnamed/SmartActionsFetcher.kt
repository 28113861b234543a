/*
 * Fetches a text classification and its action icons for a text and packed range, and publishes
 * the result in resultState under mutex. classify locks to compare with the stored result,
 * unlocks, runs the classifier outside the lock, then locks again to store. The frame keeps the
 * text, classifier, range and held lock across the first lock, and the computed result and mutex
 * across the second. buildSmartActions collects one icon slot per action, and getLocaleList
 * supplies the request's default locales.
 */
package unnamed

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.lang.invoke.VarHandle
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SmartActionsFetcher {
    @JvmField
    var scope: AsyncScope? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var stateStore: StateStore? = null

    @JvmField
    var localeHolder: AppLocaleList? = null

    lateinit var mutex: AsyncMutex

    @JvmField
    var textClassifier: TextClassifier? = null

    lateinit var resultState: ObservableState

    @JvmField
    var payload: Any? = null

    fun classify(text: CharSequence, range: Long, classifier: TextClassifier, continuation: ContinuationFrame): Any? {
        val state = this.resultState
        var mutex = this.mutex
        // A resumed frame carries the sign bit in its label.
        val frame: ClassifyFrame =
            if (continuation is ClassifyFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else {
                ClassifyFrame(this, continuation)
            }
        val result = frame.result
        val computed: SmartActionsResult
        // Label 2 means the second lock was just acquired, so only the store below is left.
        if (frame.label == 2) {
            mutex = frame.second as AsyncMutex
            computed = frame.first as SmartActionsResult
            ResultSupport.throwOnFailure(result)
        } else {
            val currentRange: Long
            val heldLock: AsyncMutex
            val currentClassifier: TextClassifier
            val currentText: CharSequence
            when (frame.label) {
                0 -> {
                    ResultSupport.throwOnFailure(result)
                    currentText = text
                    frame.first = text
                    currentClassifier = classifier
                    // first and second hold the text and classifier until the classification is
                    // built, and are then reused for the result and the mutex.
                    frame.second = classifier
                    frame.heldLock = mutex
                    frame.range = range
                    frame.label = 1
                    if (mutex.lock(frame) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    heldLock = mutex
                    currentRange = range
                }
                1 -> {
                    currentRange = frame.range
                    heldLock = frame.heldLock
                    currentClassifier = frame.second as TextClassifier
                    currentText = frame.first as CharSequence
                    ResultSupport.throwOnFailure(result)
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The finally releases the lock both on the early return and before classifying, so
            // the classifier call runs without holding mutex.
            try {
                val previous = state.value as SmartActionsResult?
                // Nothing to do when the same text and range were already classified.
                if (previous != null &&
                    PackedRange.sameRange(currentRange, previous.range) &&
                    Equality.areEqual(currentText, previous.text)
                ) {
                    return Unit
                }
            } finally {
                heldLock.unlock(null)
            }
            // The request spans PackedRange.startOf to endOf of the range and uses getLocaleList
            // for its default locales.
            computed = buildSmartActions(
                currentText,
                currentRange,
                currentClassifier.classifyText(
                    TextClassification.Request.Builder(
                        currentText,
                        PackedRange.startOf(currentRange),
                        PackedRange.endOf(currentRange)
                    ).setDefaultLocales(getLocaleList()).build()
                )
            )
            frame.first = computed
            frame.second = mutex
            frame.heldLock = null
            frame.label = 2
            // Result and mutex are saved first, so a suspended lock resumes with label 2 and goes
            // straight to the store.
            if (mutex.lock(frame) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        try {
            state.value = computed
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }

    fun buildSmartActions(
        text: CharSequence,
        sourceTextLength: Long,
        textClassification: TextClassification
    ): SmartActionsResult {
        val size = textClassification.actions.size
        val actionsIcons = ArrayList<Drawable?>(size)
        // A null is added for each action without a shown icon, which keeps icon positions equal
        // to action positions.
        for (index in 0 until size) {
            // Only the first action always shows its icon.
            val action: RemoteAction? =
                textClassification.actions[index].takeIf { index == 0 || it.shouldShowIcon() }
            actionsIcons.add(action?.icon?.loadDrawable(context))
        }
        val smartActions = SmartActionsResult()
        smartActions.text = text
        smartActions.range = sourceTextLength
        smartActions.classification = textClassification
        smartActions.icons = actionsIcons
        // Orders the field writes before the store that hands the result to callers.
        VarHandle.storeStoreFence()
        return smartActions
    }

    fun getLocaleList(): LocaleList {
        val holder = localeHolder
        if (holder != null) {
            // With a holder, each AppLocale in holder.items is converted in order.
            val locales = ArrayList<Locale>(CollectionSizes.sizeOrDefault(holder, 10))
            for (locale in holder.items as List<AppLocale>) {
                locales.add(locale.platformLocale)
            }
            return LocaleList(*locales.toTypedArray())
        }
        // Without a holder, only the first entry of the platform's current list is used.
        return LocaleList((LocaleSources.platform.current().items[0] as AppLocale).platformLocale)
    }
}
