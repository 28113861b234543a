/*
 * A BaseFailure built from a single message string, nothing more.
 */
package unnamed;

public final class MessageFailure extends BaseFailure {
    public MessageFailure(String str) {
        super(str);
    }
}
