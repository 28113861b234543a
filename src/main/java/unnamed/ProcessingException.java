/*
 * Checked exception pairing a message with the Throwable that caused it.
 */
package unnamed;

public final class ProcessingException extends Exception {
   public ProcessingException(String message, Throwable cause) {
      super(message, cause);
   }
}
