package unnamed;

/**
 * A message that is read only to be skipped (ViewUtils.readMessageNode); it keeps nothing but the
 * kind it was made with.
 */
public final class MessageNode {
    public final byte kind;

    public MessageNode(byte kind) {
        this.kind = kind;
    }
}
