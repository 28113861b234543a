/*
 * Answers bounds queries by asking the held delegate to compute them.
 */
package unnamed;

public final class BoundsDelegate extends MeasureHelper {
   public Path3 delegate;

   @Override
   public final AnchorRange getBounds() {
      return this.delegate.computeBounds();
   }
}
