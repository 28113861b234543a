/*
 * Marker interface that only extends HandleBase and adds no members.
 */
package unnamed;

public interface SubscriptionHandle extends HandleBase {
}
