/*
 * Runs one of twenty small coroutine bodies, chosen by the kind byte, from a single continuation
 * class. A caller uses invoke, which calls create to get a fresh instance with the same kind and
 * captured object, then runs invokeSuspend on it with Unit. In most bodies the started flag is the
 * only state. On first entry it is false: the body sets it and calls one suspending function,
 * returning the suspension marker if that call suspends. On resume it is true: the body rethrows
 * any failure carried in the result and finishes. Kinds 0, 4 and 5 never suspend and use started
 * as a captured Boolean instead.
 */
package unnamed

import android.app.Service
import dev.welmerio.halo.feature.dashboard.data.DashboardCache
import dev.welmerio.halo.feature.insights.data.ThreadsDto
import dev.welmerio.halo.feature.ring.sync.AlarmSyncService
import dev.welmerio.halo.updater.InstallStatusReceiver
import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException

/**
 * Coroutine body shared by several call sites; [kind] selects the body.
 * [started] marks that the body has already run up to its suspension point,
 * or carries a captured flag for the bodies that never suspend.
 */
class StateMachineContinuation : LambdaContinuation, BinaryFunction {
   /**
    * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 18 have their own
    * branches. Any other value runs the PendingOperation body, and create rewrites it to 19.
    */
   @JvmField
   val kind: Byte
   /**
    * Receiver for the body. Each branch casts it to the type its kind expects, so a mismatched
    * kind and captured pair fails with ClassCastException at that cast.
    */
   @JvmField
   val captured: Any?
   @JvmField
   var started: Boolean = false

   /**
    * Copies the given started value, which create uses for kinds 0 and 5 so their captured flag
    * carries over to the new instance.
    */
   constructor(started: Boolean, captured: Any?, completion: ContinuationHandle?, kind: Byte) : super(2, completion) {
      this.kind = kind
      this.started = started
      this.captured = captured
   }

   /**
    * Leaves started false, so the new instance's first invokeSuspend takes the first-entry path.
    */
   constructor(captured: Any?, completion: ContinuationHandle?, kind: Byte) : super(2, completion) {
      this.kind = kind
      this.captured = captured
   }

   /**
    * Builds a new instance bound to completion with this kind and captured object. For kind 4,
    * value is cast to Boolean and becomes started. For other kinds it is ignored. For example,
    * create(true, c) on a kind-4 instance yields an instance whose body calls restoreValue.
    */
   override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
      val kind = this.kind
      val captured = this.captured
      return when (kind.toInt()) {
         // The started flag of this instance is passed on unchanged.
         0 -> StateMachineContinuation(started, captured as AlarmSyncService, completion, 0.toByte())
         1 -> StateMachineContinuation(captured as InstallSession, completion, 1.toByte())
         2 -> StateMachineContinuation(captured as ThreadSyncViewModel, completion, 2.toByte())
         3 -> StateMachineContinuation(captured as StatusViewModel, completion, 3.toByte())
         4 -> {
            val next = StateMachineContinuation(captured as DashboardCache, completion, 4.toByte())
            // A non-Boolean value throws ClassCastException here.
            next.started = value as Boolean
            next
         }
         5 -> StateMachineContinuation(started, captured as MutableBooleanState, completion, 5.toByte())
         6 -> StateMachineContinuation(captured as EventForwarder, completion, 6.toByte())
         7 -> StateMachineContinuation(captured as UpdateWatcher, completion, 7.toByte())
         8 -> StateMachineContinuation(captured as ObservedFlow, completion, 8.toByte())
         9 -> StateMachineContinuation(captured as PendingTask, completion, 9.toByte())
         10 -> StateMachineContinuation(captured as SyncAction, completion, 10.toByte())
         11 -> StateMachineContinuation(captured as ConnectionManager, completion, 11.toByte())
         12 -> StateMachineContinuation(captured as Refresher, completion, 12.toByte())
         13 -> StateMachineContinuation(captured as StorageOwner, completion, 13.toByte())
         14 -> StateMachineContinuation(captured as UploadNotifier, completion, 14.toByte())
         15 -> StateMachineContinuation(captured as ScopedWorker, completion, 15.toByte())
         16 -> StateMachineContinuation(captured as TextSelectionController, completion, 16.toByte())
         17 -> StateMachineContinuation(captured as FloatAnimator, completion, 17.toByte())
         18 -> StateMachineContinuation(captured as ScrollController, completion, 18.toByte())
         else -> StateMachineContinuation(captured as PendingOperation, completion, 19.toByte())
      }
   }

   /**
    * For every kind except 4, scope is cast to ScopeHandle only to satisfy create. Kinds 0, 4 and
    * 5 return Unit, and kinds 1 and 6 return the suspension marker, whatever the body gives. All
    * other kinds pass back the body's own result.
    */
   override fun invoke(scope: Any?, completion: Any?): Any? {
      val kind = this.kind
      val unit = UnitValue.INSTANCE
      return when (kind.toInt()) {
         0 -> {
            (create(scope as ScopeHandle, completion as ContinuationHandle) as StateMachineContinuation).invokeSuspend(unit)
            // The kind 0 body runs to its end in one call, so Unit is the result.
            unit
         }
         1 -> {
            (create(scope as ScopeHandle, completion as ContinuationHandle) as StateMachineContinuation).invokeSuspend(unit)
            // The kind 1 body only leaves by suspending inside collectWith, or on resume by
            // reaching unreachable(), so the marker is reported here.
            SuspendMarker.COROUTINE_SUSPENDED
         }
         // Builds the instance directly with the incoming flag. This matches what create does for
         // kind 4.
         4 -> {
            val flag = scope as Boolean
            val handle = completion as ContinuationHandle
            val next = StateMachineContinuation(captured as DashboardCache, handle, 4.toByte())
            next.started = flag
            next.invokeSuspend(unit)
            unit
         }
         // Kind 5 finishes in one call like kind 0, so Unit is returned.
         5 -> {
            (create(scope as ScopeHandle, completion as ContinuationHandle) as StateMachineContinuation).invokeSuspend(unit)
            unit
         }
         // Kind 6 is a never-ending collection like kind 1, so the marker is returned.
         6 -> {
            (create(scope as ScopeHandle, completion as ContinuationHandle) as StateMachineContinuation).invokeSuspend(unit)
            SuspendMarker.COROUTINE_SUSPENDED
         }
         else -> (create(scope as ScopeHandle, completion as ContinuationHandle) as StateMachineContinuation).invokeSuspend(unit)
      }
   }

   /**
    * Called with Unit on first entry and with the resumed call's value or failure afterwards.
    * ResultChecks.throwOnFailure rethrows a failure held in result before any branch goes on.
    */
   override fun invokeSuspend(result: Any?): Any? {
      val kind = this.kind
      var outcome: Any? = UnitValue.INSTANCE
      val captured = this.captured
      var selectedText: StyledText? = null
      var copied: Any? = null
      return when (kind.toInt()) {
         // Kind 0 shuts the sync service down. Here started means the service should also leave
         // the foreground.
         0 -> {
            val service: Service = captured as AlarmSyncService
            ResultChecks.throwOnFailure(result)
            // The shared running flag is cleared before stopSelf, so code checking it sees false
            // once shutdown has begun.
            AlarmSyncService.running = false
            if (started) {
               // 1 is Android's STOP_FOREGROUND_REMOVE value, which also removes the ongoing
               // notification.
               service.stopForeground(1)
            }
            service.stopSelf()
            outcome
         }
         // Kind 1 collects install status events, with a collector bound to the captured session.
         1 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (!wasStarted) {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultChecks.throwOnFailure(result)
                  CoroutineErrors.unreachable()
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val events = InstallStatusReceiver.events
               val session = captured as InstallSession
               val collector = InstallStatusCollector()
               collector.session = session
               // Orders the write of collector.session before the later stores, so the collector
               // is fully set up when collection hands it on.
               VarHandle.storeStoreFence()
               // Set before collecting, so a later resume takes the resume path rather than
               // starting a second collection.
               started = true
               SharedEventFlow.collectWith(events, collector, this)
               // The return value of collectWith is dropped. The body reports suspension, and a
               // resume ends in unreachable().
               copied = suspended
            }
            copied
         }
         // Kind 2 loads threads from the repository and writes either the list or an error message
         // into the view model's state.
         2 -> {
            val viewModel = captured as ThreadSyncViewModel
            val state = viewModel.state
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            var fetched: Any? = null
            // Holds any non-cancellation exception from the fetch. CancellationException is
            // rethrown so cancellation still propagates instead of being shown as an error.
            var failure: Throwable? = null
            if (wasStarted) {
               if (!wasStarted) {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               try {
                  ResultChecks.throwOnFailure(result)
                  fetched = result
               } catch (e: CancellationException) {
                  throw e
               } catch (e: Throwable) {
                  failure = e
               }
            } else {
               ResultChecks.throwOnFailure(result)
               try {
                  val repository = viewModel.repository
                  // Set before fetchThreads, so the resume delivered after a suspension takes the
                  // wasStarted path with the fetched value in result.
                  started = true
                  fetched = repository.fetchThreads(this)
                  if (fetched === suspended) {
                     return suspended
                  }
               } catch (e: CancellationException) {
                  throw e
               } catch (e: Throwable) {
                  failure = e
               }
            }
            // Holds either the loaded list or a wrapped failure
            val threads: Any? = if (failure == null) {
               // The cast and field read happen inside try, so a result of the wrong type also
               // becomes a failure value rather than escaping.
               try {
                  (fetched as ThreadsDto).threads
               } catch (e: CancellationException) {
                  throw e
               } catch (e: Throwable) {
                  ResultChecks.createFailure(e)
               }
            } else {
               ResultChecks.createFailure(failure)
            }
            // Gives the Throwable held in a failure value, or null when threads is the list.
            val error = Outcome.exceptionOf(threads)
            if (error == null) {
               val list = threads as List<*>
               // Compare-and-set loop: read the current state, build a copy from it and retry if
               // another writer changed state in between. Because of this, concurrent updates to
               // other fields are not lost.
               var current: Any?
               do {
                  current = state.value
               } while (!state.compareAndSet(current,
                     ThreadsState.copyWith(current as ThreadsState, list, false, null, null, false, false, null, 124)))
            } else {
               // On error the list argument is null and the message comes from
               // ErrorMessages.describe(error).
               var current: Any?
               do {
                  current = state.value
               } while (!state.compareAndSet(current,
                     ThreadsState.copyWith(current as ThreadsState, null, false, ErrorMessages.describe(error), null, false, false, null, 121)))
            }
            outcome
         }
         // Kind 3 waits 6000 through Delays.delayFor and then resets the status UI state through
         // copyWith.
         3 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (!wasStarted) {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               // Set before the delay, so the resume after it goes straight to the state update.
               started = true
               if (Delays.delayFor(6000L, this) === suspended) {
                  return suspended
               }
            }
            // Reached both on resume and when delayFor returns without suspending.
            val uiState = (captured as StatusViewModel).uiState
            var current: Any?
            do {
               // The same retry loop as kind 2, so the reset is applied to the latest state value.
               current = uiState.value
            } while (!uiState.compareAndSet(current,
                  StatusUiState.copyWith(current as StatusUiState, false, false, null, null, null, null, null, false, null, null, false,
                  false, null, null, null, 49151)))
            outcome
         }
         // Kind 4 never suspends. Its started flag is the Boolean handed to create or invoke, and
         // only true calls restoreValue.
         4 -> {
            val wasStarted = started
            ResultChecks.throwOnFailure(result)
            if (wasStarted) {
               (captured as DashboardCache).restoreValue()
            }
            outcome
         }
         // Kind 5 clears the captured state to false only when its flag is false. A true flag
         // leaves the state as it is.
         5 -> {
            ResultChecks.throwOnFailure(result)
            if (!started) {
               (captured as MutableBooleanState).value = false
            }
            outcome
         }
         // Kind 6 mirrors kind 1, but collects the forwarder's controller events upstream with an
         // EventCollector owned by the forwarder.
         6 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (!wasStarted) {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultChecks.throwOnFailure(result)
                  CoroutineErrors.unreachable()
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val forwarder = captured as EventForwarder
               val events = forwarder.controller.events
               val collector = EventCollector(1.toByte())
               collector.owner = forwarder
               // The fence orders the write of collector.owner before the collector is handed to
               // collect.
               VarHandle.storeStoreFence()
               started = true
               events.upstream.collect(collector, this)
               copied = suspended
            }
            copied
         }
         // Kind 7 collects the repository's observed flow. The RefCollector shares three fresh
         // ValueRef holders and the watcher, so those holders exist only for this one collection.
         7 -> {
            val watcher = captured as UpdateWatcher
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val first = ValueRef()
               val second = ValueRef()
               val third = ValueRef()
               val flow = watcher.repository.observe()
               val collector = RefCollector(2.toByte())
               collector.first = first
               collector.second = second
               collector.third = third
               collector.owner = watcher
               VarHandle.storeStoreFence()
               started = true
               // Gives the marker while collection is suspended and Unit if collect completes at
               // once.
               if (flow.collect(collector, this) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 8 drains the captured flow, with IgnoringCollector taking each item.
         8 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val flow = captured as ObservedFlow
               started = true
               val collected = flow.collect(IgnoringCollector.INSTANCE, this)
               // The nested test is true exactly when collected is the marker. For example, when
               // collected is Unit, outcome stays Unit and the body completes.
               if ((if (collected !== suspended) outcome else collected) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 9 awaits the captured task with null as the second argument. Its value is not
         // used, only whether it suspended.
         9 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val task = captured as PendingTask
               started = true
               if (TaskRunner.await(task, null, this) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 10 runs the captured action once and finishes when it returns or resumes.
         10 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val action = captured as SyncAction
               started = true
               if (action.run(this) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Unlike the other bodies, kind 11 returns the task's own value. On first entry that is
         // runInScope's result, or the marker. On resume it is result. For example, if runInScope
         // returns 5 without suspending, the body returns 5.
         11 -> {
            var returned: Any? = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
                  returned = result
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  returned = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val channel = (captured as ConnectionManager).channel
               started = true
               val ran = UiUtils.runInScope(ChannelTask(channel, null, 20.toByte()), this)
               // When ran is the marker, returned already holds it, so only a real value replaces
               // it.
               if (ran !== returned) {
                  returned = ran
               }
            }
            returned
         }
         // Kind 12 runs one refresh and finishes when it returns or resumes.
         12 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val refresher = captured as Refresher
               started = true
               if (refresher.refresh(this) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 13 runs a StoreWriteTask on the store's own dispatcher through withContextOf, and
         // its value is not used.
         13 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val store = (captured as StorageOwner).store
               started = true
               val written = Builders.withContextOf(store.dispatcher, StoreWriteTask(store, null), this)
               if ((if (written !== suspended) outcome else written) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 14 runs a transfer task under a time limit.
         14 -> {
            val notifier = captured as UploadNotifier
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            val finished: Any?
            if (wasStarted) {
               if (!wasStarted) {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
               finished = result
            } else {
               ResultChecks.throwOnFailure(result)
               val progress = notifier.progress.state.value
               // Only a TransferProgress snapshot is passed to the task; any other current value
               // gives null.
               val lastProgress = if (progress is TransferProgress) progress else null
               // A fresh FlagRef is shared with the task for this run only.
               val flag = FlagRef()
               val task = TransferTask(notifier, lastProgress, flag, null, 19.toByte())
               started = true
               // The limit passed is 600000. On resume, result carries what runWithTimeout
               // produced.
               finished = Timeouts.runWithTimeout(600000L, task, this)
               if (finished === suspended) {
                  return suspended
               }
            }
            // No result within the time limit: drop the notification
            if ((finished as TransferResult?) == null) {
               notifier.notifications.cancel(23057)
            }
            outcome
         }
         // Kind 15 runs a WorkerTask for the captured worker through runInScope, and its value is
         // not used.
         15 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val worker = captured as ScopedWorker
               started = true
               val ran = UiUtils.runInScope(WorkerTask(worker, null, 3.toByte()), this)
               if ((if (ran !== suspended) outcome else ran) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         // Kind 16 cuts selected text to the clipboard.
         16 -> {
            val controller = captured as TextSelectionController
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               // Cut: keep the text around the selection and collapse the cursor to its start
               if (!Ranges.isCollapsed(controller.currentValue().selection) && controller.isEditable()) {
                  selectedText = SelectionText.selected(controller.currentValue())
                  copied = selectedText
                  val before = SelectionText.before(controller.currentValue(), controller.currentValue().annotated.text.length)
                  val after = SelectionText.after(controller.currentValue(), controller.currentValue().annotated.text.length)
                  val builder = StyledTextBuilder(before)
                  builder.append(after)
                  val remaining = builder.build()
                  // Both ends of the new range use this one offset, so the result is a collapsed
                  // cursor where the removed text began.
                  val cursor = Ranges.min(controller.currentValue().selection)
                  val newValue = TextSelectionController.createValue(remaining, RangeFactory.of(cursor, cursor))
                  // The new value is handed to onValueChange, and the handles are then hidden and
                  // marked cleared.
                  controller.onValueChange.invoke(newValue)
                  controller.setHandleMode(HandleMode.None)
                  controller.handles.cleared = true
               }
               if (copied != null) {
                  val clipboard = controller.clipboard
                  if (clipboard != null) {
                     val entry = UiUtils.clipEntryOf(selectedText)
                     // setPrimaryClip does not suspend, so outcome stays Unit and the body
                     // finishes in this same call.
                     started = true
                     (clipboard as PlatformClipboard).platform.systemClipboard().setPrimaryClip(entry.clipData)
                     if (outcome === suspended) {
                        outcome = suspended
                     }
                  }
               }
            }
            outcome
         }
         // Kind 17 animates the captured value up to 1.0 only when it is below 1.0. At or above
         // 1.0 nothing runs and started stays false.
         17 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               if (((captured as FloatAnimator).currentValue() as Number).toFloat() < 1.0f) {
                  val animator = captured as FloatAnimator
                  val target: Float = 1.0f
                  // The spec is built from 520, the default easing and 2 through Builders.tweenOf.
                  val spec = Builders.tweenOf(520, Easings.DEFAULT, 2)
                  started = true
                  if (FloatAnimator.animateWithDefaults(animator, target, spec, null, this, 12) === suspended) {
                     outcome = suspended
                  }
               }
            }
            outcome
         }
         // Kind 18 scrolls by the negative of the current offset, bringing it back to zero. For
         // example, an offset of 300 gives scrollBy(-300).
         18 -> {
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val scroller = captured as ScrollController
               started = true
               val spec = MotionSpec(7, null)
               val scrolled = ScrollAnimations.scrollBy(scroller, 0 - scroller.scrollState.offset(), spec, this)
               if ((if (scrolled !== suspended) outcome else scrolled) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
         else -> {
            // Covers kind 19 and any other unmatched kind. It completes the captured operation.
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            val wasStarted = started
            if (wasStarted) {
               if (wasStarted) {
                  ResultChecks.throwOnFailure(result)
               } else {
                  CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val operation = captured as PendingOperation
               started = true
               // Only the marker is passed on. Any value from complete is replaced by Unit.
               if (operation.complete(this) === suspended) {
                  outcome = suspended
               }
            }
            outcome
         }
      }
   }
}
