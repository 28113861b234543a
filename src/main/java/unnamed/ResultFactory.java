/*
 * Declares one operation that resolves a Spec from a PrefsStore.
 */
package unnamed;

public interface ResultFactory {
   Spec resolve(PrefsStore specStore);
}
