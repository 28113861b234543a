/*
 * A mutable pair of an Outcome and a Payload, null until assigned.
 */
package unnamed;

public final class ResultPair {
    public Outcome first;
    public Payload second;
}
