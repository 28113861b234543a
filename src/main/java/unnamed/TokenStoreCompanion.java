package unnamed;

/** TokenStore's (empty) companion object. */
public final class TokenStoreCompanion {
}
