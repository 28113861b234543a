/*
 * Context element exposing a scale; its key is always MutationPolicy.scaleKey.
 */
package unnamed;

public interface ScaleProvider extends ContinuationInterceptor {
   @Override
   default CoroutineContextKey getKey() {
      return MutationPolicy.scaleKey;
   }

   float getScale();
}
