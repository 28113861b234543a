/*
 * A night UI state carrying a failure message, compared, hashed and printed by that message alone.
 */
package unnamed;

public final class FailedResult implements NightUiState {
   public String msg;

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FailedResult) {
            FailedResult result = (FailedResult)other;
            // The message text is compared by content, so distinct instances with equal text are
            // equal.
            if (this.msg.equals(result.msg)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.msg.hashCode();
   }

   @Override
   public final String toString() {
      return PathUtils.wrap("Failed(message=", this.msg, ")");
   }
}
