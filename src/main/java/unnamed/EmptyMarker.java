package unnamed;

/**
 * Declares b24 without adding members or state.
 * Marker implementation with no state or behaviour of its own.
 */
public final class EmptyMarker implements b24 {
}
