/*
 * Binder interface marker whose DESCRIPTOR is built at class load by turning each '$' in the name
 * into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface InvalidationServiceInterface extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
