package unnamed;

/**
 * The outcome of a request; FailedResult2 is its Failed(httpCode) case.
 */
public abstract class RequestOutcome {
}
