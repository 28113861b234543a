package unnamed;

/**
 * The ring key store under the name the DI graph, the sync engine and the add-ring flow use:
 * the same store as {@link RingKeyStore} (preferences halo_ring_keys_v1).
 */
public class KeyRegistry extends RingKeyStore {
}
