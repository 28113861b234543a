/*
 * Single shared set of spring animation specs, named by bounce and speed.
 */
package unnamed;

public final class SpringSpecs implements SpringProvider {
   public static final SpringSpecs INSTANCE = new SpringSpecs();

   /**
    * The bouncy specs pass 0.9 as the first argument and the no-bounce ones pass 1.0; the second
    * argument grows with the named speed, from 300 to 3800.
    */
   public static final ActionBlock BOUNCY_MEDIUM_SPRING = CoroutineLauncher.spring(0.9F, 700.0F, null, 4);
   public static final ActionBlock BOUNCY_HIGH_SPRING = CoroutineLauncher.spring(0.9F, 1400.0F, null, 4);
   public static final ActionBlock BOUNCY_LOW_SPRING = CoroutineLauncher.spring(0.9F, 300.0F, null, 4);
   public static final ActionBlock NO_BOUNCY_HIGH_SPRING = CoroutineLauncher.spring(1.0F, 1600.0F, null, 4);
   public static final ActionBlock NO_BOUNCY_VERY_HIGH_SPRING = CoroutineLauncher.spring(1.0F, 3800.0F, null, 4);
   public static final ActionBlock NO_BOUNCY_MEDIUM_SPRING = CoroutineLauncher.spring(1.0F, 800.0F, null, 4);
}
