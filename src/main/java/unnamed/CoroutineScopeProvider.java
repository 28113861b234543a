/*
 * Marker interface combining j60 and j63 without adding members.
 */
package unnamed;

public interface CoroutineScopeProvider extends j60, j63 {
}
