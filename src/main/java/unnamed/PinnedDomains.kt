package unnamed

import okhttp3.CertificatePinner

/** The certificate pins of the updater host ("sha256/<base64>" or "sha1/<base64>"). */
object PinnedDomains {
    /**
     * The sources do not carry the pin values, so none are set: the updater client then checks
     * certificates the usual way only.
     */
    @JvmField
    val pins: List<String> = emptyList()

    /** A pinner holding every pin for [host] (the updater client's). */
    @JvmStatic
    fun certificatePinner(host: String): CertificatePinner =
        CertificatePinner.Builder().add(host, *pins.toTypedArray()).build()
}
