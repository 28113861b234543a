package unnamed

import okhttp3.CertificatePinner

/** The certificate pins of the updater host ("sha256/<base64>" or "sha1/<base64>"). */
object PinnedDomains {
    /** A pinner holding every pin of [pins] (the setting's, UpdaterConfig.pins) for [host] (the updater client's). */
    @JvmStatic
    fun certificatePinner(host: String, pins: List<String>): CertificatePinner =
        CertificatePinner.Builder().add(host, *pins.toTypedArray()).build()
}
