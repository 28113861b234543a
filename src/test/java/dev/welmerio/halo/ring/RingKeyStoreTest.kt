/*
 * Checks the ring key store over shared preferences. A 16-byte key is written as 32 lowercase hex
 * characters under "ring:" plus the upper-cased serial. It is read back through the RingKeys view
 * and found whatever case the serial is given in. Entries that are too short, not hex, or not
 * strings read as no key, and writing a key of any other length throws.
 */
package dev.welmerio.halo.ring

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dev.welmerio.halo.feature.ring.key.RingKeys
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.KeyRegistry
import unnamed.LayoutNodeHolder

@RunWith(RobolectricTestRunner::class)
class RingKeyStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = KeyRegistry().apply {
        storage = LayoutNodeHolder(context, "halo_ring_keys_v1", "dev.example.halo.ringkey.v1")
    }
    private val prefs = context.getSharedPreferences("halo_ring_keys_v1", 0)

    @Test fun hexRoundTripBySerial() {
        // Index 0 gives -1, written ff, and index 1 gives 15, written 0f, so the expected text
        // starts ff0f.
        val key = ByteArray(16) { (it * 16 - 1).toByte() }
        store.writeKey("ab12", key)
        assertEquals("ff0f1f2f3f4f5f6f7f8f9fafbfcfdfef", store.storage.read("ring:AB12"))
        assertArrayEquals(key, (store as RingKeys).keyFor("AB12"))
        assertTrue(store.hasKey("aB12"))
    }

    @Test fun badEntriesReadAsNoKey() {
        prefs.edit().putString("ring:SHORT", "00ff").putString("ring:BAD", "zz".repeat(16)).putInt("ring:INT", 3).commit()
        assertNull(store.readKey("short"))
        assertNull(store.readKey("bad"))
        // A value of another type can never be read: it is removed.
        assertFalse(store.containsKey("int"))
        assertFalse(prefs.contains("ring:INT"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun writeRefusesOtherLengths() = store.writeKey("x", ByteArray(15))
}
