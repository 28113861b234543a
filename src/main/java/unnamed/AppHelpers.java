package unnamed;

import java.net.InetAddress;

/**
 * Small helpers that the app's files call under this name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Whether the address is publicly routable (AddressFilters.isPublic). */
    public static boolean isPublicAddress(InetAddress address) {
        return AddressFilters.isPublic(address);
    }
}
