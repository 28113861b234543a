package unnamed

import okhttp3.Dns
import java.net.InetAddress

/** How DnsConfig resolves names other than the API host: the system's DNS. */
object ResolverOptions : Dns {
    override fun lookup(hostname: String): List<InetAddress> = Dns.SYSTEM.lookup(hostname)
}
