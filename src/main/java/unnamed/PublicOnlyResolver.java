/*
 * Resolves host names, keeping only addresses that AddressFilters.isPublic accepts for one
 * configured hostname. For that name it tries primary first and returns its filtered addresses
 * when any remain. Otherwise it filters the fallback's answer, appends extraAddresses, passes the
 * result through distinctList, and throws UnknownHostException if nothing is left. Every other
 * name goes to fallback unfiltered.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Result.Failure;
import okhttp3.Dns;

public final class PublicOnlyResolver implements Dns {
    public Dns fallback;
    public ArrayList extraAddresses;
    public String hostname;
    public Dns primary;

    @Override
    public final List lookup(String str) throws UnknownHostException {
        Dns fallback = this.fallback;
        str.getClass();
        // The comparison ignores case. A null hostname matches nothing, so every lookup then goes
        // to fallback unfiltered.
        if (!str.equalsIgnoreCase(this.hostname)) {
            return fallback.lookup(str);
        }
        Object primaryResult;
        try {
            List addresses = this.primary.lookup(str);
            ArrayList publicAddresses = new ArrayList();
            primaryResult = publicAddresses;
            // Any list type from the primary is accepted. Lookup errors are caught below.
            for (Object address : addresses) {
                if (AddressFilters.isPublic((InetAddress) address)) {
                    publicAddresses.add(address);
                }
            }
        } catch (Throwable th) {
            // Any failure, including a cast error partway through the loop, discards the whole
            // primary answer rather than keeping addresses added so far.
            primaryResult = ComposeUtilsKt.failedResult(th);
        }
        Object empty = Collections.emptyList();
        List primaryAddresses = (List) (primaryResult instanceof Failure ? empty : primaryResult);
        // An empty filtered result, for example when isPublic rejects every primary address, falls
        // through to the fallback path instead of being returned.
        if (!primaryAddresses.isEmpty()) {
            return primaryAddresses;
        }
        Object fallbackResult;
        try {
            Iterable addresses = fallback.lookup(str);
            ArrayList publicAddresses = new ArrayList();
            fallbackResult = publicAddresses;
            for (Object address : addresses) {
                if (AddressFilters.isPublic((InetAddress) address)) {
                    publicAddresses.add(address);
                }
            }
        } catch (Throwable th) {
            fallbackResult = ComposeUtilsKt.failedResult(th);
        }
        // extraAddresses are appended after filtering, so isPublic does not check them. A failed
        // fallback lookup counts as empty, leaving only extraAddresses.
        List combined = ListOps.distinctList(ListOps.concat((List) (fallbackResult instanceof Failure ? empty : fallbackResult), this.extraAddresses));
        if (combined.isEmpty()) {
            throw new UnknownHostException("No public address for ".concat(str));
        }
        return combined;
    }
}
