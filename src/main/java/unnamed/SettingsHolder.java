/*
 * Settings type whose single static Companion instance is created once at class load.
 */
package unnamed;

public final class SettingsHolder extends SettingsBase {
   public static final SettingsFactory Companion;

   static {
      Companion = new SettingsFactory();
   }
}
