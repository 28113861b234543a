package unnamed

import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * A DNS-over-HTTPS resolver (the served okhttp3.dnsoverhttps.DnsOverHttps, IPv4 answers, public
 * addresses only) on its own client. With no server set it fails every lookup, so the resolver
 * that holds it falls back.
 */
class ResolverClient(
    private val client: OkHttpClient,
    private val url: () -> HttpUrl?,
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> {
        val server = url() ?: throw UnknownHostException("No DNS-over-HTTPS server set for $hostname")
        val doh = DnsOverHttps.Builder().client(client).url(server).includeIPv6(false).build()
        return ArrayList(doh.lookup(hostname))
    }
}
