/*
 * Holds one Bluetooth LE GATT link and exposes it as a Transport: send writes a frame to the write
 * characteristic and waits for its acknowledgement, and receive takes the next frame from the
 * source channel. connectAndSubscribe must finish before any send, because it sets gatt and
 * characteristic. It walks through connect, optional bonding, MTU, service discovery and
 * notification subscription, and each step awaits a completion field under its own timeout. This
 * class only awaits those completions and the disconnect latch; connectGatt is handed the
 * GattCallback built from this session. close may run at any time, and any later write then fails
 * with "closed".
 */
package unnamed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CompletableDeferred as Completion
import kotlinx.coroutines.channels.ClosedReceiveChannelException as ChannelClosedException
import kotlinx.coroutines.sync.Mutex as SessionLock
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * One open link: the GATT object plus the pending I/O.
 */
@SuppressLint("MissingPermission")
class GattSession(
    val context: Context,
    val device: BluetoothDevice,
    val source: FrameChannel,
    val lock: SessionLock,
) : AutoCloseable, Transport {
    /**
     * The completion state of connectSignal also decides whether close waits on disconnectLatch,
     * so a link that never connected is not waited on.
     */
    val connectSignal = Completions.create<Unit>()
    /**
     * setupSignal is awaited twice, first for bonding (it must yield true) and then for the MTU
     * reply (its result is ignored).
     */
    val setupSignal = Completions.create<Boolean>()
    val discoverySignal = Completions.create<Int>()
    val disconnectLatch = CountDownLatch(1)

    /**
     * A fresh deferred is stored here before each descriptor write, so the await sees only that
     * write's status.
     */
    @Volatile
    var subscribeSignal: Completion<Int>? = null

    /**
     * writeSignal is replaced per write while the lock is held, so two writes never share one
     * acknowledgement.
     */
    @Volatile
    var writeSignal: Completion<Int>? = null

    /**
     * A null gatt means the link is closed or not yet opened.
     */
    @Volatile
    var gatt: BluetoothGatt? = null
    /**
     * characteristic stays null until connectAndSubscribe succeeds, and writes fail with "not
     * open" until then.
     */
    var characteristic: BluetoothGattCharacteristic? = null

    val callback = GattCallback(this)
    var mtu = 0

    /** Close the GATT and wake anything blocked on the link. */
    override fun close() {
        // Taking the field and nulling it first means a second close finds null and returns after
        // only closing source again.
        val open = gatt
        gatt = null
        // source is closed even when no link was opened, so a blocked readBytes ends with "link
        // closed".
        source.close(null)
        if (open == null) return
        runCatching { open.disconnect() }
        // Only a link that actually connected will report the disconnect.
        if (connectSignal.isCompleted && !connectSignal.isCancelled) {
            // The wait is bounded at 2 s, and runCatching swallows an interrupt, so close still
            // reaches open.close().
            runCatching { disconnectLatch.await(2000, TimeUnit.MILLISECONDS) }
        }
        runCatching { open.close() }
    }

    /**
     * Open the link, bond when it is needed, discover services, and enable notifications.
     * Throws ProcessingException with the reason.
     */
    @Throws(ProcessingException::class)
    suspend fun connectAndSubscribe(requireBond: Boolean) {
        // gatt is set before waiting, so a close during the 15 s wait nulls it and the check below
        // throws "closed". On success withTimeoutOrNull yields Unit; on timeout it yields null.
        val connected = (device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
            ?: throw ProcessingException("connectGatt refused", null))
            .also { gatt = it }
            .let { withTimeoutOrNull(15_000) { connectSignal.await() } }
            ?: throw ProcessingException("connect timed out", null)
        val open = gatt ?: throw ProcessingException("closed", null)
        // If the device is already bonded, this block is skipped. In BOND_BONDING, createBond is
        // not called again and the code only waits. In every case, a false result or a 60 s
        // timeout throws.
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            if (!requireBond) {
                throw ProcessingException("not bonded with this phone", null)
            }
            if (device.bondState == BluetoothDevice.BOND_NONE && !device.createBond()) {
                throw ProcessingException("bonding refused", null)
            }
            if (withTimeoutOrNull(60_000) { setupSignal.await() } != true) {
                throw ProcessingException("bonding did not complete", null)
            }
        }
        // A failed priority request is ignored.
        runCatching { open.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH) }
        // The MTU reply is optional: wait at most 2 seconds and carry on either way.
        open.requestMtu(247)
        // A CompletableDeferred completes only once, so if bonding completed setupSignal, this
        // wait returns at once.
        withTimeoutOrNull(2_000) { setupSignal.await() }

        if (!open.discoverServices()) {
            throw ProcessingException("service discovery refused", null)
        }
        // Discovery must report GATT_SUCCESS within 5 s; a timeout and a bad status throw
        // different messages.
        val serviceStatus = withTimeoutOrNull(5_000) { discoverySignal.await() }
            ?: throw ProcessingException("service discovery timed out", null)
        if (serviceStatus != BluetoothGatt.GATT_SUCCESS) {
            throw ProcessingException("service discovery failed ($serviceStatus)", null)
        }
        val service = open.getService(BleUuids.PRIMARY_SERVICE)
            ?: throw ProcessingException("no Oura service", null)
        // Only the write characteristic is kept; the notify characteristic is used during setup
        // alone.
        characteristic = service.getCharacteristic(BleUuids.SECOND_SERVICE)
            ?: throw ProcessingException("no write characteristic", null)
        val notify = service.getCharacteristic(BleUuids.THIRD_SERVICE)
            ?: throw ProcessingException("no notify characteristic", null)
        // This enables delivery on the phone side only. The descriptor write below asks the peer
        // to start notifying.
        if (!open.setCharacteristicNotification(notify, true)) {
            throw ProcessingException("notifications refused", null)
        }
        val descriptor = notify.getDescriptor(BleUuids.CLIENT_CONFIG_DESCRIPTOR)
            ?: throw ProcessingException("no notification descriptor", null)
        val subscribe = Completions.create<Int>().also { subscribeSignal = it }
        val issued = open.writeDescriptor(
            descriptor,
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
        )
        // The returned code only tells whether the write was queued; the completion below carries
        // the peer's result.
        if (issued != BluetoothGatt.GATT_SUCCESS) {
            throw ProcessingException("subscribe refused ($issued)", null)
        }
        val serviceProgressed = withTimeoutOrNull(5_000) { subscribe.await() }
            ?: throw ProcessingException("subscribe timed out", null)
        if (serviceProgressed != BluetoothGatt.GATT_SUCCESS) {
            throw ProcessingException("subscribe failed ($serviceProgressed)", null)
        }
    }

    /** Suspend until the next inbound frame arrives; there is no deadline. */
    suspend fun readBytes(): ByteArray {
        return try {
            // There is no timeout here; only closing source ends the wait.
            source.receive()
        } catch (e: ChannelClosedException) {
            throw ProcessingException("link closed", e)
        }
    }

    /** Write one frame to the command characteristic and wait for the acknowledgement. */
    suspend fun writeBytes(data: ByteArray) {
        // Holding the shared lock from issue to acknowledgement keeps at most one write
        // outstanding per lock.
        lock.lock()
        try {
            val open = gatt ?: throw ProcessingException("closed", null)
            val ch = characteristic ?: throw ProcessingException("not open", null)
            val write = Completions.create<Int>().also { writeSignal = it }
            // WRITE_TYPE_DEFAULT requests a response, which is the acknowledgement awaited below.
            val issued = open.writeCharacteristic(ch, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            if (issued != BluetoothGatt.GATT_SUCCESS) {
                throw ProcessingException("write refused ($issued)", null)
            }
            val serviceProgressed = withTimeoutOrNull(5_000) { write.await() }
                ?: throw ProcessingException("write timed out", null)
            if (serviceProgressed != BluetoothGatt.GATT_SUCCESS) {
                throw ProcessingException("write failed ($serviceProgressed)", null)
            }
        } finally {
            // The lock is released even when the write throws or the coroutine is cancelled.
            lock.unlock(null)
        }
    }

    /** Transport: one command frame to the write characteristic. */
    override suspend fun send(data: ByteArray) = writeBytes(data)

    /** Transport: the next chunk from the notify characteristic. */
    override suspend fun receive(): ByteArray = readBytes()

    private companion object
}
