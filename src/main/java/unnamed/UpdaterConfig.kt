package unnamed

import java.net.InetAddress
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Where the self-updater's release feed and APKs live (set by the DI graph from the setting). */
class UpdaterConfig {
    /** The updater host's base URL; APKs are trusted only from its host. */
    lateinit var baseUrl: HttpUrl

    /** The certificate pins of the updater host ("sha256/<base64>"); none: the usual certificate checks only. */
    @JvmField
    var pins: List<String> = emptyList()

    /** The updater host's address on this machine, answered for its name without a lookup; null: DNS. */
    @JvmField
    var address: InetAddress? = null

    /**
     * Whether url is on the configured host (same scheme, host and port as baseUrl): only such
     * requests get the session's bearer token and its refresh on 401.
     */
    fun appliesTo(url: HttpUrl): Boolean =
        url.scheme == baseUrl.scheme && url.host.equals(baseUrl.host, ignoreCase = true) && url.port == baseUrl.port

    /** [resolver], except that the updater host is at [address] when the setting gives one. */
    fun dns(resolver: Dns): Dns {
        val local = address ?: return resolver
        return Dns { host -> if (host.equals(baseUrl.host, ignoreCase = true)) listOf(local) else resolver.lookup(host) }
    }

    companion object {
        /**
         * The setting, as system properties, so a run points the app at another host with no code
         * edit: the host is HaloConfig.baseUrl ("halo.baseUrl"), "halo.pins" its certificate pins
         * (comma-separated) and "halo.address" its address on this machine.
         */
        @JvmStatic
        fun fromSetting(): UpdaterConfig = UpdaterConfig().apply {
            baseUrl = HaloConfig.baseUrl().toHttpUrl()
            pins = System.getProperty("halo.pins", "").split(',').map(String::trim).filter(String::isNotEmpty)
            address = System.getProperty("halo.address")?.let(InetAddress::getByName)
        }
    }
}
