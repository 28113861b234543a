package unnamed

import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * The API clients' DNS. The API host is asked of the DNS-over-HTTPS resolver first, then of the
 * system's DNS; the bootstrap addresses (resolved once when the graph builds this) are added to
 * what the system finds, so the host stays reachable when lookups fail. Other names go to
 * [fallback].
 */
class DnsConfig : Dns {
    lateinit var hostname: String
    lateinit var systemDns: Dns
    lateinit var client: Dns
    lateinit var fallback: Dns
    @JvmField var bootstrapAddresses: List<InetAddress> = emptyList()

    override fun lookup(hostname: String): List<InetAddress> {
        if (!hostname.equals(this.hostname, ignoreCase = true)) return fallback.lookup(hostname)
        val viaDoh = runCatching { client.lookup(hostname) }.getOrDefault(emptyList())
        if (viaDoh.isNotEmpty()) return viaDoh
        val viaSystem = runCatching { systemDns.lookup(hostname) }.getOrDefault(emptyList())
        val all = (viaSystem + bootstrapAddresses).distinct()
        if (all.isEmpty()) throw UnknownHostException("No address for $hostname")
        return all
    }

    companion object {
        /**
         * Names resolved when the graph is built, whose addresses back up the API host's lookups.
         * The sources do not carry them, so there are none (and building DnsConfig blocks on no
         * lookup).
         */
        @JvmField
        val BOOTSTRAP_HOSTS: List<String> = emptyList()
    }
}
