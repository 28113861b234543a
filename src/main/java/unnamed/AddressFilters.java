package unnamed;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

/**
 * Small helpers that the app's files call under this name.
 */
public final class AddressFilters {
    private AddressFilters() {
    }

    /**
     * Whether an address is publicly routable: not loopback, wildcard, link-local, private
     * (10/8, 172.16/12, 192.168/16, fc00::/7), multicast or carrier-grade NAT (100.64/10).
     */
    public static boolean isPublic(InetAddress address) {
        if (address.isLoopbackAddress() || address.isAnyLocalAddress() || address.isLinkLocalAddress()
                || address.isSiteLocalAddress() || address.isMulticastAddress()) {
            return false;
        }
        byte[] raw = address.getAddress();
        if (address instanceof Inet4Address) {
            int first = raw[0] & 0xff;
            int second = raw[1] & 0xff;
            return first != 0 && !(first == 100 && second >= 64 && second < 128);
        }
        if (address instanceof Inet6Address) {
            return (raw[0] & 0xfe) != 0xfc;
        }
        return true;
    }
}
