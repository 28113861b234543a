/*
 * Contract for collecting into an Emitter with a continuation, returning an untyped result.
 */
package unnamed;

public interface FlowCollector {
    Object collect(Emitter emitter, Continuation continuation);
}
