/*
 * Base for a dispatcher loop that counts its uses and keeps a lazily created queue of unconfined
 * tasks. Each increment is matched by a later decrement. When the count reaches zero or below, the
 * loop shuts down if it was ever incremented with unconfined false. processUnconfinedEvent runs at
 * most one queued task per call.
 */
package unnamed;

public abstract class UseCountedLoop extends CoroutineDispatcherBase {
	public static final int NONE = 0;
	public long useCount;
	public boolean shared;
	public TaskQueue unconfinedQueue;
	
	abstract public void shutdown();
	
	// Unconfined uses are counted in the upper 32 bits.
	public final void decrementUseCount(boolean unconfined) {
		// Each unconfined use counts as 2^32. So one unconfined use plus one regular use gives a
		// useCount of 4294967297.
		long delta = unconfined ? 1L << 32 : 1L;
		useCount -= delta;
		if (useCount > 0L) return;
		if (shared) shutdown();
	}
	
	public final void dispatchUnconfined(QueuedTask event) {
		TaskQueue q = unconfinedQueue;
		if (q == null) {
			q = new TaskQueue();
			unconfinedQueue = q;
		}
		
		q.addLast(event);
	}
	
	public final void incrementUseCount(boolean unconfined) {
		long delta = unconfined ? 1L << 32 : 1L;
		useCount += delta;
		if (!unconfined) shared = true;
	}
	
	abstract public long nextTime();
	
	public final boolean processUnconfinedEvent() {
		TaskQueue q = unconfinedQueue;
		// Returns false when the queue was never created or is empty, so callers can loop until it
		// returns false.
		QueuedTask e = q == null ? null : (QueuedTask) (!q.isEmpty() ? q.removeFirst() : null);
		if (e == null) return false;
		e.run();
		return true;
	}
}
