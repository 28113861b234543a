package unnamed;

/**
 * The add-ring view model as the wizard's steps name it: StatefulViewModel implements it, and the
 * steps' method references (ConnectionCallbackRef, RetryActionLambda) give it as their owner.
 */
public interface ConnectionHandle {
}
