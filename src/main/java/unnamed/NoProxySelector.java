/*
 * Proxy selector that sends every non-null URI directly, answering with a list holding only
 * Proxy.NO_PROXY, and ignores reported connection failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return CommonUtils.listOf(Proxy.NO_PROXY);
        }
        // A null URI is passed to CoroutineErrors.throwNullArgument instead of producing a list.
        CoroutineErrors.throwNullArgument("uri must not be null");
        return null;
    }
}
