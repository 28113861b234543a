/*
 * Socket adapter that uses the Conscrypt library for TLS sockets when it is present at runtime. A
 * static check decides once whether Conscrypt can be used. The other methods act only on sockets
 * Conscrypt reports as its own: they enable session tickets, set the filtered application
 * protocols, and read the negotiated protocol back.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {

    public static final ConscryptCompanion Companion = new ConscryptCompanion();
    public static final ConscryptAdapterFactory instance = new ConscryptAdapterFactory();
    public static final boolean supported;

    static {
        boolean supported0 = false;
        try {
            // Passing false loads the class without initializing it. If Conscrypt is absent, the
            // caught errors leave supported false.
            Class.forName(
                    "org.conscrypt.Conscrypt$Version",
                    false,
                    ConscryptCompanion.class.getClassLoader());
            if (Conscrypt.isAvailable() && ConscryptCompanion.isSupportedVersion()) {
                supported0 = true;
            }
        } catch (NoClassDefFoundError | ClassNotFoundException unused) {
        }

        supported = supported0;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // Stays null for sockets that are not Conscrypt sockets.
        String applicationProtocol = null;
        if (isConscryptSocket(socket)) {
            applicationProtocol = Conscrypt.getApplicationProtocol(socket);
        }
        return applicationProtocol;
    }

    @Override
    public final boolean isConscryptSocket(SSLSocket socket) {
        return Conscrypt.isConscrypt(socket);
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List list, TlsSettings settings) {
        // Throws a NullPointerException on a null list before any socket is changed.
        list.getClass();
        if (isConscryptSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true);

            ProtocolSupport.Companion.getClass();
            List<String> names = ProtocolUtil.filterProtocols(list);
            Conscrypt.setApplicationProtocols(socket, (String[]) names.toArray(new String[0]));
        }
    }

    @Override
    public final boolean isSupported() {
        return supported;
    }
}
