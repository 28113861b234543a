package unnamed;

/** The id of the session whose token a request carries, as a typed tag on that request. */
public final class SessionTag {
    public String value;
}
