/*
 * Holds one Network and two lists that start as the shared empty list rather than null.
 */
package unnamed;

import android.net.Network;

import java.util.Collections;
import java.util.List;

public final class NetworkHolder {
    public Network network;
    public List networks = Collections.EMPTY_LIST;

    public List cachedNetworks = Collections.EMPTY_LIST;
}
