package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastAny
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.isActive

class ConnectivityWaitLambda
{
	/**
	 * Reports a press from the first down until that pointer is no longer pressed.
	 */
	suspend fun AwaitPointerEventScope.awaitFrames(session: TrackerSession)
	{
		// Starts even if another handler already consumed the down event.
		val down = awaitFirstDown(requireUnconsumed = false)
		session.start()
		do
		{
			val event = awaitPointerEvent(PointerEventPass.Main)
		}
		// Ends when the first pointer is released or no longer appears in the event.
		while (event.changes.fastAny { it.id == down.id && it.pressed })
		session.stop()
	}

	/**
	 * Follows the pointers until they are released, deep-pressed or the press is cancelled,
	 * and leaves the outcome in [result].
	 */
	suspend fun AwaitPointerEventScope.resolveLoad(result: Ref.ObjectRef<LongPressResult>,
	                                               pass: PointerEventPass)
	{
		while (true)
		{
			val event = awaitPointerEvent(pass)
			// Released only once every pointer is up; the first change is reported.
			if (event.changes.fastAll { it.changedToUp() })
			{
				result.element = LongPressResult.Released(event.changes[0])
				break
			}
			// Classification 2 marks a deep press.
			if (event.classification == 2)
			{
				result.element = LongPressResult.Success
				break
			}
			// Cancels if another handler consumed a change or a pointer left the bounds plus the
			// touch padding.
			if (event.changes.fastAny { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) })
			{
				result.element = LongPressResult.Canceled
				break
			}
			// The same event is seen again in the Final pass, where consumption by handlers that
			// ran after this one shows.
			val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
			if (consumeCheck.changes.fastAny { it.isConsumed })
			{
				result.element = LongPressResult.Canceled
				break
			}
		}
	}

	/**
	 * Runs [block] once per gesture while [context] is active, waiting for all pointers to lift in between.
	 */
	suspend fun AwaitPointerEventScope.waitWhileActive(context: CoroutineContext,
	                                                   block: suspend AwaitPointerEventScope.() -> Unit)
	{
		while (context.isActive)
		{
			try
			{
				block()
				// Waiting here keeps a single gesture from running block twice.
				awaitAllPointersUp(PointerEventPass.Final)
			}
			catch (e: CancellationException)
			{
				if (context.isActive)
				{
					// Only this gesture was cancelled: wait for the pointers to lift before the next one.
					awaitAllPointersUp(PointerEventPass.Final)
				}
				else
				{
					// The whole loop ends only when the context itself is cancelled.
					throw e
				}
			}
		}
	}
}
