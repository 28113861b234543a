package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import dev.welmerio.halo.feature.checkin.data.DayDto;
import dev.welmerio.halo.feature.dashboard.data.DayMinutesDto;
import dev.welmerio.halo.feature.dashboard.data.DaysSnapshot;
import dev.welmerio.halo.feature.insights.data.ExperimentDto;
import dev.welmerio.halo.feature.insights.data.ExperimentsDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;
import dev.welmerio.halo.feature.ring.cove.HaloMeDto;

import java.lang.reflect.Method;

/**
 * Zero-argument lambda whose result depends only on the kind byte fixed at construction, so one
 * class serves many call sites.
 */
public final class ValueProvider implements Function0 {
   public final byte $$delegateFlag;

   public ValueProvider(byte kind) {
      this.$$delegateFlag = kind;
   }

   @Override
   public final Object invoke() {
      byte kind = this.$$delegateFlag;
      Method method = null;
      Object result;
      // Kinds 4 and 14 give true, 8 gives false, 13, 23 and 24 give Unit, and 21 gives null. Any
      // kind above 28, or a negative one, falls to the default branch.
      switch(kind) {
      case 0:
         result = DayDto.tagListSerializer();
         break;
      case 1:
         result = dev.welmerio.halo.feature.dashboard.data.DayDto.bucketsSerializer();
         break;
      case 2:
         result = DayMinutesDto.intListSerializer();
         break;
      case 3:
         result = DaysSnapshot.dayListSerializer();
         break;
      case 4:
      case 14:
         result = true;
         break;
      case 5:
         result = ExperimentDto.sourcesSerializer();
         break;
      case 6:
         result = ExperimentsDto.tagListSerializer();
         break;
      case 7:
         result = ExperimentsDto.stringListSerializer();
         break;
      case 8:
         result = false;
         break;
      case 9:
         try {
            // Case 9 gives a Method or null. Any throwable from the lookup or from setAccessible
            // yields null, so callers must handle null.
            Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            threadSession.setAccessible(true);
            method = threadSession;
         } catch (Throwable ignored) {
            // Hidden API not available; the lookup yields null
         }

         result = method;
         break;
      case 10:
         try {
            // Case 10 builds on the method held by ReflectionLookup.threadSessionMethod. If that
            // is null, or any step throws, the result is null.
            ReflectionLookup.Companion.getClass();
            Method getThreadSession = (Method)ReflectionLookup.threadSessionMethod.getValue();
            if (getThreadSession != null) {
               Class sessionClass = getThreadSession.getReturnType();
               if (sessionClass != null) {
                  method = sessionClass.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
               }
            }
         } catch (Throwable ignored) {
            // Hidden API not available; the lookup yields null
         }

         result = method;
         break;
      case 11:
         VibrationPlayer.Companion.getClass();
         result = VibrationPlayer.disabledInstance;
         break;
      case 12:
         result = HaloMeDto.ringSerializer();
         break;
      case 13:
         result = Unit.INSTANCE;
         break;
      case 15:
         // Case 15 never returns a value; invoking this kind always throws.
         throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
      case 16:
         result = IllnessDto.flagListSerializer();
         break;
      case 17:
         result = IllnessFlagDto.movedListSerializer();
         break;
      case 18:
         result = IllnessFlagDto.sourceListSerializer();
         break;
      case 19:
         // Reading the static field runs ClickableModifiers' class initializer before ThemeShapes
         // is returned.
         ThemeColors cache = ClickableModifiers.cache;
         result = ThemeShapes.INSTANCE;
         break;
      case 20:
         // Each call creates a new holder starting at 0; it is never shared between calls.
         result = new ParcelableIntState(0);
         break;
      case 21:
         result = null;
         break;
      case 22:
         result = DpBox.of(48.0F);
         break;
      case 23:
      case 24:
         result = Unit.INSTANCE;
         break;
      case 25:
         result = ColorTokens.INSTANCE;
         break;
      case 26:
         result = TypeTokens.INSTANCE;
         break;
      case 27:
         result = ShapeTokens.INSTANCE;
         break;
      case 28:
         result = LayoutTokens.INSTANCE;
         break;
      default:
         result = SpacingTokens.INSTANCE;
      }

      return result;
   }
}
