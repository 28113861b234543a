/*
 * Resource whose close does nothing, so closing it has no effect.
 */
package unnamed;

public final class NoOpResource extends BaseResource {
   @Override
   public final void close() {
   }
}
