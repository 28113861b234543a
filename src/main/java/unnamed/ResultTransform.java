/*
 * Single-method contract that produces a result from a text measurer and a result sink.
 */
package unnamed;

public interface ResultTransform {
    Object apply(TextMeasurer textMeasurer, ResultSink resultSink);
}
