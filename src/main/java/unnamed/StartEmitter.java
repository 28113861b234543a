/*
 * Emits StreamSignal.START once to the collector. It returns the suspension marker if emit
 * suspends, and unit after emit completes.
 */
package unnamed;

public final class StartEmitter implements EventStream {
	@Override
	public Object collect(EventSink flowCollector, ContinuationHandle continuation) {
		Object emit = flowCollector.emit(StreamSignal.START, continuation);
		
		return emit == SuspendMarker.COROUTINE_SUSPENDED ? emit : UnitValue.INSTANCE;
	}
}
