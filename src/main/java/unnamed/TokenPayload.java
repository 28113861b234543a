package unnamed;

/** A token's kind and bytes, as a brief record stores them (kind, length, bytes). */
public final class TokenPayload {
    public final int kind;
    public final byte[] raw;

    public TokenPayload(int kind, byte[] raw) {
        this.kind = kind;
        this.raw = raw;
    }
}
