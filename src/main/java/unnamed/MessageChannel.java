/*
 * Receiving side of a channel: callers iterate, poll without suspending, suspend in receive or
 * receiveResult, or cancel with a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface MessageChannel extends ChannelBase {
    ChannelDefaults DEFAULTS = ChannelDefaults.INSTANCE;

    QueueIterator iterator();

    void cancel(CancellationException cause);

    Object poll();

    Object receive(Continuation continuation);

    Object receiveResult(ResultContinuation continuation);
}
