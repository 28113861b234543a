/*
 * Adds nothing to Worker2; implementing it only tags a type.
 */
package unnamed;

public interface MarkerInterface extends Worker2 {
}
