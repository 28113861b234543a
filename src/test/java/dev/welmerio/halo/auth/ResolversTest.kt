/*
 * Checks two Dns implementations by feeding them lookups whose answers come from small Dns objects
 * built by answering, each returning only the loopback address. Each test first looks up its
 * configured host, then some other name, which goes to the fallback or passes through.
 */
package dev.welmerio.halo.auth

import okhttp3.Dns
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import unnamed.DnsConfig
import unnamed.NetworkDefaults
import unnamed.PublicOnlyResolver
import java.net.InetAddress
import java.net.UnknownHostException

/** The resolvers of the API and updater clients. */
class ResolversTest {
    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Fails the test if any lookup reaches it, so a passing test proves that path never consulted
     * this resolver.
     */
    private val neverAsked = answering { fail("asked for $it") }

    private fun answering(answer: (String) -> Unit = {}) = object : Dns {
        override fun lookup(hostname: String): List<InetAddress> = answer(hostname).let { listOf(loopback) }
    }

    @Test fun apiHostFallsBackToTheSystemWhenDnsOverHttpsHasNoServer() {
        val dns = DnsConfig().apply {
            hostname = "localhost"
            client = NetworkDefaults.resolverClient(2L)
            systemDns = Dns.SYSTEM
            fallback = neverAsked
        }
        // The upper-case name still counts as the configured hostname, and the answer can't come
        // from neverAsked, so the configured host never reaches the fallback.
        assertEquals(true, dns.lookup("LOCALHOST").all { it.isLoopbackAddress })
        // Other names go to the fallback.
        dns.fallback = answering()
        assertEquals(listOf(loopback), dns.lookup("elsewhere.test"))
    }

    @Test fun updaterHostGetsPublicAddressesOnly() {
        val resolver = PublicOnlyResolver().apply {
            hostname = "updates.test"
            primary = answering()
            fallback = answering()
            extraAddresses = arrayListOf<InetAddress>()
        }
        try {
            // Both sources answer only loopback and no extra addresses are set, so no public
            // address is left and the lookup must throw.
            resolver.lookup("updates.test")
            fail()
        } catch (e: UnknownHostException) {
            assertEquals("No public address for updates.test", e.message)
        }
        // Other names pass through unfiltered.
        assertEquals(listOf(loopback), resolver.lookup("other.test"))
    }
}
