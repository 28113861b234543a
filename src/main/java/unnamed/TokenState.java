package unnamed;

/** What a Google credential request hands back; SignInSuccess (the ID token) is one of them. */
public interface TokenState {
}
