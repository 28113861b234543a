/*
 * Packs many small callbacks into one Function1. The constructor's case index picks which branch
 * invoke runs, and captured1 and captured2 hold that branch's two values. Both must be set before
 * invoke and must match the casts of the chosen branch. Some branches build further instances of
 * this class or sibling lambdas with their own captures, as case 9 does with case 10. Branches
 * with side effects return Unit; others return a boolean, an updated state copy, a DAO result or a
 * disposal handle.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao_Impl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao_Impl
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao_Impl
import dev.welmerio.halo.feature.insights.data.IllnessDto
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto
import java.time.LocalDate
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * An index with no branch of its own falls to the else branch, so it must be given the
 * view-content captures.
 */
class DispatchLambda(private val caseIndex: Byte) : Function1<Any?, Any?> {
    var captured1: Any? = null
    var captured2: Any? = null

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> run {
                val j = captured1 as Executor
                val k = captured2 as Callback
                val l = arg as CallbackResult
                // The work runs on the captured executor rather than the calling thread, with the
                // callback and result passed along as the task's captures.
                j.execute(ExecutorTask(0).apply { this.captured1 = k; this.captured2 = l })
                Unit
            }

            1 -> run {
                val j = captured1 as SyncEntry
                val k = captured2 as StatefulViewModel
                // Records the sync time from the entry's own clock, then bumps the idle generation
                // so the view model's state changes even if nothing else did.
                j.state.update { it.copy(lastSynced = j.clock.now()) }
                k.uiState.update { it.copy(idleGeneration = it.idleGeneration + 1) }
                Unit
            }

            2 -> run {
                val j = captured1 as Map<String, String>
                val k = captured2 as Set<String>
                val fd1 = arg as KeyedFlag
                // Inactive flags never match. An active flag matches when its key has no mapping,
                // or when the mapped string is in the allowed set; for example, a key mapped to x
                // passes only if x is in the set.
                if (fd1.active) {
                    val s = j[fd1.key]
                    s == null || s in k
                } else false
            }

            3 -> run {
                val j = captured1 as EntryHolder
                val k = captured2 as EntryKey
                val v = arg as EntryValue
                // Replaces the holder's entry with a new key/value object instead of changing the
                // old one.
                j.entry.value = KeyValueEntry().apply { key = k; value = v }
                Unit
            }

            4 -> run {
                val j = captured1 as ScrollTarget
                val k = captured2 as ScrollConfig
                val hk = arg as ScrollEvent
                // A reversed event turns the factor to -1, so the reshaped delta is negated before
                // dispatch.
                val f = if (hk.reversed) -1f else 1f
                val a = hk.delta
                // Horizontal and other orientations call copyDefault with different last
                // arguments, so the delta is reshaped per axis before being scaled by the sign
                // factor.
                val g = OffsetMath.times(f, if (k.orientation == Axis.Horizontal) OffsetMath.copyDefault(a, 0f, 1) else OffsetMath.copyDefault(a, 0f, 2))
                j.dispatch(1, g)
                Unit
            }

            5 -> run {
                val j = captured1 as PlaceableItem
                val k = captured2 as LayerNode
                // Places the item at offset 0, 0 with the layer's z-index.
                CanvasOps.place(arg as CanvasOps, j, 0, 0, k.zIndex, 4)
                Unit
            }

            6 -> run {
                val j = captured1 as Function2<Any?, Any?, Any?>
                val k = captured2 as ValueMapper
                val df1 = arg as ChangeEvent
                // The input is mapped first, then passed with the event's current state value to
                // the captured two-argument function.
                j.invoke(df1.state.value, k.transform.invoke(df1.input))
                Unit
            }

            // Cases 7 and 22 to 26 forward their captures and the database connection straight to
            // a DAO helper and return its result unchanged.
            7 -> SystemIdInfoDao_Impl.e(captured1 as SystemIdInfoDao_Impl, captured2 as SystemIdInfo, arg as DbConnection)

            8 -> run {
                val j = captured1 as TextFieldConfig
                val k = captured2 as MutableValue<Any?>
                val m = arg as PackedSize
                // The size is packed into one long: the high 32 bits hold the first float's bits
                // and the low 32 bits the second's. Both are multiplied by the current scale, so
                // 100 by 50 at scale 2 gives 200 by 100.
                val floatValue = (j.scaleState.value as Number).toFloat()
                val f = Float.fromBits((m.packed shr 32).toInt()) * floatValue
                val f1 = Float.fromBits((m.packed and 0xffffffffL).toInt()) * floatValue
                // Writes only when either scaled component differs, so an unchanged size causes no
                // state write.
                if (Float.fromBits(((k.value as PackedSize).packed shr 32).toInt()) != f
                    || Float.fromBits(((k.value as PackedSize).packed and 0xffffffffL).toInt()) != f1) {
                    // Repacks by shifting the first float's raw bits left by 32 and masking the
                    // second to its low 32 bits, so a negative second value cannot overwrite the
                    // high half.
                    k.value = PackedSize((f.toRawBits().toLong() shl 32) or (f1.toRawBits().toLong() and 0xffffffffL))
                }
                Unit
            }

            9 -> run {
                val j = captured1 as ShapeSource
                val k = captured2 as PaintSource
                val rq1 = arg as CacheScope
                // The outline is computed when this case runs, not on every draw; the nested case
                // 10 lambda then draws it on each pass with the paint read at that time.
                val yo = j.outline(rq1.drawContext.size(), rq1.drawContext.layoutDirection, rq1)
                val ur = DispatchLambda(10).apply { captured1 = yo; captured2 = k }
                rq1.onDraw(DrawLambda(15).apply { captured1 = ur })
            }

            10 -> run {
                val j = captured1 as MeasureHelper
                val k = captured2 as PaintSource
                UiHelpersKt.drawOutline(arg as DrawTarget, j, k.paint())
                Unit
            }

            11 -> run {
                val j = captured1 as MutableValue<Any?>
                val k = captured2 as SessionCallback
                // Does no work now and only returns a disposal action that carries the same
                // captures.
                DisposeAction(3).apply { captured1 = j; captured2 = k }
            }

            12 -> run {
                val j = captured1 as Function0<Unit>
                val k = captured2 as (() -> Boolean)?
                val xj = arg as SessionHandle
                j.invoke()
                // The first callback always runs; the handle is closed when the optional check is
                // absent or returns true.
                if (k?.invoke() ?: true) xj.close()
                Unit
            }

            // Cases 13 to 15 store a kind name and a second value joined by a vertical bar, so a
            // kind named A and text x give A|x. Case 13 takes the text as its argument, while 14
            // and 15 take the kind.
            13 -> run {
                val j = captured1 as EntryKind
                val k = captured2 as MutableValue<Any?>
                val s = arg as String
                k.value = j.name + "|" + s
                Unit
            }

            14 -> run {
                val j = captured1 as String
                val k = captured2 as MutableValue<Any?>
                val xc = arg as EntryKind
                k.value = xc.name + "|" + j
                Unit
            }

            15 -> run {
                val j = captured1 as LocalDate
                val k = captured2 as MutableValue<Any?>
                val xc = arg as EntryKind
                k.value = xc.name + "|" + j
                Unit
            }

            16 -> run {
                val j = captured1 as String
                val k = captured2 as IllnessFlagDto
                val dp = arg as InsightsState
                val d = dp.illness
                var dto: IllnessDto? = null
                if (d != null) {
                    // Only records whose day equals the captured string are replaced by the
                    // captured flag, in both current and history; with no illness data the copy
                    // gets null.
                    val dto1 = if (d.current?.day == j) k else d.current
                    val list = d.history.map { if (it.day == j) k else it }
                    dto = d.copy(current = dto1, history = list)
                }
                InsightsState.copyDefault(dp, null, dto, false, false, null, false, null, 471)
            }

            17 -> run {
                val j = captured1 as CoroutineScope
                val k = captured2 as TransitionState
                // UNDISPATCHED runs the polling task on the current thread until its first
                // suspension, before this branch returns its disposal callback.
                j.launch(start = CoroutineStart.UNDISPATCHED, block = PollingTask(k, null))
                DisposeCallback(2)
            }

            18 -> run {
                val j = captured1 as TransitionState
                val k = captured2 as TextFieldConfig
                // The config is added to the animation list, and the returned disposal action
                // receives the same state and config.
                j.animations.add(k)
                DisposeAction(4).apply { captured1 = j; captured2 = k }
            }

            19 -> run {
                val j = captured1 as StateHolder
                val k = captured2 as CacheKey
                val du = arg as CacheEntry
                // Under the shared lock, cacheable entries are stored, and any other entry removes
                // what was stored before under the same key.
                synchronized(j.primary as SyncLock) { if (du.isCacheable()) (j.secondary as EntryMap).put(k, du) else (j.secondary as EntryMap).remove(k) }
                Unit
            }

            20 -> run {
                val j = captured1 as DeltaAccumulator
                val k = captured2 as (Float) -> Unit
                // The pending delta is read and cleared before the consumer runs, so each
                // accumulated amount is delivered once even if the consumer adds more.
                val e = j.pending
                j.pending = 0f
                k.invoke(e)
                Unit
            }

            21 -> run {
                val j = captured1 as ViewRegistry
                val k = captured2 as View
                // Attaches the view and returns a disposal action that holds the registry and the
                // view.
                j.attach(k)
                DisposeAction(5).apply { captured1 = j; captured2 = k }
            }

            22 -> WorkNameDao_Impl.b(captured1 as WorkNameDao_Impl, captured2 as WorkName, arg as DbConnection)

            23 -> WorkProgressDao_Impl.b(captured1 as WorkProgressDao_Impl, captured2 as WorkProgress, arg as DbConnection)

            24 -> WorkSpecDao_Impl.i(captured1 as DataBundle, captured2 as String, arg as DbConnection)

            25 -> WorkSpecDao_Impl.S(captured1 as WorkStatus, captured2 as String, arg as DbConnection)

            26 -> WorkTagDao_Impl.a(captured1 as WorkTagDao_Impl, captured2 as WorkTag, arg as DbConnection)

            else -> run {
                val j = captured1 as ViewContentHost
                val k = captured2 as SlotStorage
                val v = arg as OwnerInfo
                // Disposed hosts ignore new content; otherwise the latest slot content is stored
                // before any lifecycle check.
                if (!j.disposed) {
                    val so = v.lifecycleOwner()
                    val a = v.view
                    val lifecycle = so.lifecycle
                    j.lastContent = k
                    if (j.addedLifecycle == null) {
                        // Observer registration happens on the view's handler thread; from any
                        // other thread it is posted there with the lifecycle captured.
                        if (Looper.myLooper() != a.handler.looper) {
                            a.post(PostedAction(20).apply { captured1 = j; captured2 = lifecycle })
                        } else {
                            j.addedLifecycle = lifecycle
                            lifecycle.addObserver(j)
                        }
                    } else if ((lifecycle as LifecycleTracker).currentState >= LifecycleStage.CREATED) {
                        val target = j.target
                        val content = ContentLambda(16).apply { captured2 = j; captured3 = v; captured1 = k }
                        target.setContent(SlotStorage(-1723985096, true, content))
                    }
                }
                Unit
            }
        }
    }
}
