package unnamed;

/**
 * Maps a one-letter code to its motion state, or null for an unknown code.
 */
public final class MotionStateParser {
    public static MotionState fromChar(char ch) {
        if (ch == 'a') {
            return MotionState.Active;
        }
        if (ch == 'n') {
            return MotionState.Off;
        }
        if (ch == 'r') {
            return MotionState.Rest;
        }
        if (ch == 's') {
            return MotionState.Still;
        }
        // Matching is case-sensitive; any other character, uppercase letters included, yields
        // null.
        return null;
    }
}
