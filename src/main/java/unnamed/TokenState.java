package unnamed;

/** What a Google credential request hands back; Token2 (the ID token) is one of them. */
public interface TokenState {
}
