/*
 * Exposes one shared function object that turns a number into duration text: the value is rounded
 * by MathHelper.round, multiplied by 60 and passed to TimeFormats.formatDuration.
 */
package unnamed;

import java.util.Map;

public final class MinutesFormatter extends FunctionReference implements Function1 {

   public static final MinutesFormatter INSTANCE = new MinutesFormatter(1, DayVitalsKt.class, "minutes", "dayVitals$minutes(D)Ljava/lang/String;", 0);

   @Override
   public final Object invoke(Object obj) {
      double doubleValue = ((Number) obj).doubleValue();
      Map lookup = SleepScoreUtils.lookup;
      // A rounded input of 5 reaches formatDuration as 300.
      return TimeFormats.formatDuration(MathHelper.round(doubleValue) * 60);
   }

   public MinutesFormatter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
