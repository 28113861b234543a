/*
 * Exception type that carries only a message, passed to its base class.
 */
package unnamed;

public final class MessageException extends BaseException {
   public MessageException(String message) {
      super(message);
   }
}
