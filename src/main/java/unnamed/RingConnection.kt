package unnamed

/** An open link to a ring during the add-ring flow: its GATT session and the protocol client on it. */
class RingConnection(
    val device: RingDevice,
    val session: GattSession,
) {
    val client = RingClient(session, SyncTracker(), RingSettings())
    val address: String get() = device.address
    val serial: String? get() = device.serial

    fun close() = session.close()
}
