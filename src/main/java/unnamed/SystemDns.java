/*
 * DNS resolver that passes both lookup forms to DnsBackend.DEFAULT after touching the current
 * runtime platform. It prints as "Dns.SYSTEM".
 */
package unnamed;

import java.util.List;

public final class SystemDns implements DnsResolver {
    @Override
    public final List lookup(String str) {
        // A null hostname throws NullPointerException before any lookup.
        str.getClass();
        RuntimePlatform.Companion.getClass();
        RuntimePlatform.current.getClass();
        return DnsBackend.DEFAULT.lookup(str);
    }

    @Override
    public final LookupResult lookupWithRequest(LookupRequest request) {
        RuntimePlatform.Companion.getClass();
        RuntimePlatform.current.getClass();
        return DnsBackend.DEFAULT.lookupWithRequest(request);
    }

    @Override
    public final String toString() {
        return "Dns.SYSTEM";
    }
}
