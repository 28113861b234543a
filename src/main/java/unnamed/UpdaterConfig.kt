package unnamed

import okhttp3.HttpUrl

/** Where the self-updater's release feed and APKs live (set by the DI graph). */
class UpdaterConfig {
    /** The updater host's base URL; APKs are trusted only from its host. */
    lateinit var baseUrl: HttpUrl
}
