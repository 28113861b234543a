package unnamed;

/** One token of a brief record (NodeRegistry.encodeBriefRecord): its payload. */
public final class Token {
    public final TokenPayload payload;

    public Token(TokenPayload payload) {
        this.payload = payload;
    }
}
