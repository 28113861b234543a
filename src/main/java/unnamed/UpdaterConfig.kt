package unnamed

import okhttp3.HttpUrl

/** Where the self-updater's release feed and APKs live (set by the DI graph). */
class UpdaterConfig {
    /** The updater host's base URL; APKs are trusted only from its host. */
    lateinit var baseUrl: HttpUrl

    /**
     * Whether url is on the configured host (same scheme, host and port as baseUrl): only such
     * requests get the session's bearer token and its refresh on 401.
     */
    fun appliesTo(url: HttpUrl): Boolean =
        url.scheme == baseUrl.scheme && url.host.equals(baseUrl.host, ignoreCase = true) && url.port == baseUrl.port
}
