/*
 * Resolves hostnames by building a DnsQuery, running it as a DnsCall and blocking on the collected
 * results. The constructor stores the client, cache, url and config, and assembles one CallHolder
 * from the config's call options and a DrawContext carrying the same client, cache and url. Every
 * call made by newCall shares that holder. lookup builds a fresh resolver with IPv6 turned off,
 * keeps only ResolvedAddress items from the results and returns their address fields.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DnsOverHttpsResolver implements AddressResolver {
    public static final DnsOverHttpsCompanion Companion = new DnsOverHttpsCompanion();
    public static final MediaType DNS_MESSAGE_MEDIA_TYPE;
    public final NetworkClient client;
    public final CallHolder bootstrapCall;
    public final StateSource cache;
    public final boolean includeIpv6;
    public final ResolverConfig config;
    public final ParsedUrl url;

    static {
        DNS_MESSAGE_MEDIA_TYPE = MediaTypes.get("application/dns-message");
    }

    public DnsOverHttpsResolver(NetworkClient client, StateSource cache, ParsedUrl url, ResolverConfig resolverConfig, boolean includeIpv6) {
        this.client = client;
        this.cache = cache;
        this.url = url;
        this.config = resolverConfig;
        this.includeIpv6 = includeIpv6;
        // The config's callOptions is stored untyped and is cast here; a value of another type
        // makes construction fail with ClassCastException.
        CallOptions options = (CallOptions) resolverConfig.callOptions;
        DrawContext config = new DrawContext((byte) 6, false);
        config.client = client;
        config.cache = cache;
        config.url = url;
        // The fence keeps the DrawContext field writes from being reordered after the store that
        // links it into the holder below.
        VarHandle.storeStoreFence();
        CallHolder callHolder = new CallHolder((byte) 2);
        callHolder.options = options;
        callHolder.source = config;
        VarHandle.storeStoreFence();
        this.bootstrapCall = callHolder;
    }

    @Override
    public final List lookup(String hostname) {
        // This resolver's own includeIpv6 is not used here; lookup always queries through a copy
        // built with false.
        DnsOverHttpsResolver resolver = new DnsOverHttpsResolver(this.client, this.cache, this.url, this.config, false);
        Iterable addresses = DashboardMetricsKt.collectBlocking(resolver.newCall(new DnsQuery(hostname, -1)));
        ArrayList resolved = new ArrayList();
        // Items of any other type in the collected results are dropped.
        for (Object item : addresses) {
            if (item instanceof ResolvedAddress) {
                resolved.add(item);
            }
        }
        ArrayList mapped = new ArrayList(CollectionUtils.collectionSizeOrDefault(resolved, 10));
        Iterator result = resolved.iterator();
        while (result.hasNext()) {
            mapped.add(((ResolvedAddress) result.next()).address);
        }
        return mapped;
    }

    @Override
    public final DnsCall newCall(DnsQuery request) {
        ResolverCall call = new ResolverCall();
        call.request = request;
        call.bootstrap = this.bootstrapCall;
        call.includeIpv6 = this.includeIpv6;
        // Each call gets its own AtomicReference starting from a new InitialState, so calls never
        // share pending state even though they share bootstrapCall.
        InitialState emptyRef = new InitialState();
        VarHandle.storeStoreFence();
        AtomicReference atomicRef = new AtomicReference(emptyRef);
        call.pending = atomicRef;
        VarHandle.storeStoreFence();
        return call;
    }
}
