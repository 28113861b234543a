/*
 * Adds one mutable timestamp field to ArrangementImpl and nothing else.
 */
package unnamed;

public final class TimedRecord extends ArrangementImpl {
	public long timestamp;
}
