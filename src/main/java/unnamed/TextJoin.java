package unnamed;

/**
 * String templates of several parts that the app's files call under this name.
 */
public final class TextJoin {
    private TextJoin() {
    }

    /** Five parts joined in order ("5 min longer than the 7 days before"). */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
