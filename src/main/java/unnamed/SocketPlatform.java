/*
 * Tests whether it matches an SSLSocket and creates a SocketAdapter for one.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketPlatform {
   boolean matches(SSLSocket socket);

   SocketAdapter createAdapter(SSLSocket socket) throws NoSuchMethodException;
}
