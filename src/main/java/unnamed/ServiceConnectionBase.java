/*
 * Abstract base that joins Android's ServiceConnection callbacks with the app's own marker
 * interface.
 */
package unnamed;

import android.content.ServiceConnection;

public abstract class ServiceConnectionBase implements ServiceConnectionMarker, ServiceConnection {
}
