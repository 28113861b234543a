/*
 * Immutable holder pairing a name with an on/off flag.
 */
package unnamed;

public final class NamedFlag {
   public final boolean enabled;
   public final String name;

   public NamedFlag(String name, boolean enabled) {
      super();
      this.enabled = enabled;
      this.name = name;
   }
}
