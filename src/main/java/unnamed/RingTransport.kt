package unnamed

/** The scanner of [RingLive]: [BluetoothController.scan] gives the first ring its filter takes. */
typealias RingScanner = BluetoothController

/**
 * Opens a link to a ring and unlocks it: a [GattSession] from [BluetoothController.connect], then
 * the AES challenge answered with the ring's key. The returned client holds the open link.
 */
class RingTransport(private val bluetooth: BluetoothController) {
    @Throws(ProcessingException::class)
    suspend fun connect(device: RingDevice, key: ByteArray): RingClient {
        val link = bluetooth.connect(device, false)
        val client = RingClient(link, SyncTracker(), RingSettings())
        val auth = try {
            client.authenticate(key)
        } catch (e: Throwable) {
            link.close()
            throw e
        }
        if (auth != AuthResult.Ok) {
            link.close()
            throw ProcessingException("ring refused the key ($auth)", null)
        }
        return client
    }
}
