package unnamed;

/** RingKeyStore's companion (Kotlin form): the preference name of a ring's key. */
public final class RingKeyStoreCompanion {
    public final String keyName(String serial) {
        return RingKeyStore.keyName(serial);
    }
}
