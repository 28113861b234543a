/*
 * Maps one input to one output by caseIndex. Most cases are copy-based updates to AddRingProgress
 * that set one flag or reset the flow, and the rest are reads, predicates or side-effecting calls
 * on other node types. Cases cast p to the type they expect, so pairing an index with the wrong
 * argument fails with a ClassCastException. Cases that return Unit matter only for their side
 * effect, if they have one.
 */
package unnamed

import android.content.Context
import dev.welmerio.halo.feature.ring.add.AddRingProgress
import dev.welmerio.halo.feature.ring.key.RingKeys
import java.util.Locale

class RingProgressTransform(private val caseIndex: Long) : (Any?) -> Any? {
    
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        0L -> {
            // True unless a role is present with value 2, and a null role also gives true.
            val role = p as SemanticRole?
            !(role != null && role.value == 2)
        }
        1L -> (p as AddRingProgress).copy(
            importIdentity = true
        )
        2L -> (p as AddRingProgress).copy(
            importReady = false,
            ringSource = RingKeys.Source.SEALED,
            success = true
        )
        3L -> (p as AddRingProgress).copy(
            success = true
        )
        4L -> true
        5L -> {
            val sealedRequest = (p as AddRingProgress)
            // Ownership is marked for discard only once a generation exists; otherwise the same
            // instance is returned.
            if (
                sealedRequest.generation != null
            ) sealedRequest.copy(
                ownershipDiscard = true
            ) else sealedRequest
        }
        6L -> (p as AddRingProgress).copy(
            authError = true
        )
        7L -> (p as AddRingProgress).copy(
            backDiscard = true
        )
        8L -> (p as AddRingProgress).copy(
            authRetry = true
        )
        // An inactive progress is replaced by a fresh default one marked active, and an active one
        // passes through with its fields kept.
        9L -> if (
            !(p as AddRingProgress).active
        ) AddRingProgress(
            active = true
        ) else p
        10L -> AddRingProgress()
        // Resets auth, connection and import state to a starting point, while fields not named
        // here keep their values.
        11L -> (p as AddRingProgress).copy(
            authRetryTick = 0,
            authError = false,
            ringId = null,
            hardwareId = null,
            authRetry = false,
            importReady = true,
            ringSource = null,
            success = false,
            message = EmptyEntries.instance,
            connectionRetry = false,
            importIdentity = false,
            authValidUntil = null,
            backDiscard = false
        )
        12L -> (p as AddRingProgress).copy(
            connectionRetry = true
        )
        13L -> (p as LabeledEntry).label.lowercase(Locale.ROOT)
        14L -> (p as LabeledEntry).label.lowercase(Locale.ROOT)
        15L -> true
        16L -> ErrorWrapper.wrap(p as WrappedSource)
        17L -> p
        18L -> {
            // The configuration lookup's result is discarded, and only the context's resources are
            // returned.
            NodeUtils.currentValueOf(p as LocalsConsumer, AndroidLocals.localConfiguration)
            (NodeUtils.currentValueOf(p, AndroidLocals.localContext) as Context).resources
        }
        19L -> ErrorWrapper.wrap(p as WrappedSource)
        20L -> {
            (p as PropertyReceiver).set(PropertyKeys.markerKey, Unit)
            Unit
        }
        21L, 23L -> Unit
        22L -> {
            (p as PropertyReceiver).set(PropertyKeys.flagKey, Unit)
            Unit
        }
        24L -> Unit
        // True for anything that is not a PlaceholderEntry, including null.
        25L -> p !is PlaceholderEntry
        26L -> (p as StateHolder).current
        27L -> {
            val sink = p as ValueSink
            // the high 32 bits of the packed value hold the first dimension
            sink.put(ChartDrawing.widthKey, (sink.bounds().packedValue() shr 32).toInt())
            sink.put(ChartDrawing.offsetKey, 0.0f)
            Unit
        }
        28L -> Unit
        else -> {
            (p as Releasable).release()
            Unit
        }
    }
}
