package unnamed;

/**
 * Declares b24 without adding members or state.
 */
public final class EmptyMarker implements b24 {
}
