/*
 * Callback contract that receives a z50 context together with a Throwable to handle.
 */
package unnamed;

public interface FailureHandler extends x50 {

    void handleFailure(z50 context, Throwable exception);
}
