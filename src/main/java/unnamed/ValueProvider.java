/*
 * No-argument function returning one value picked by the kind byte. Results include child
 * serializers of generated DTO serializers, boxed booleans, Unit or null, reflectively found
 * SQLite methods, library singletons and new instances, a Dp value, and the JSON element
 * serializers. Nothing is cached, so each invoke repeats its lookup or construction. Kind 15
 * always throws IllegalStateException instead of returning.
 */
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

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class ValueProvider implements Function0 {
   public final byte $$delegateFlag;

   public ValueProvider(byte kind) {
      this.$$delegateFlag = kind;
   }

   @Override
   public final Object invoke() {
      // Serializer cases read a generated serializer's childSerializers array and return the entry
      // at a fixed position.
      byte kind = this.$$delegateFlag;
      Method method = null;
      Object result;
      switch(kind) {
      case 0:
         result = ((GeneratedSerializer) DayDto.Companion.serializer()).childSerializers()[3];
         break;
      case 1:
         // Case 1 uses the dashboard DayDto, a different class from the checkin DayDto used by
         // case 0.
         result = ((GeneratedSerializer) dev.welmerio.halo.feature.dashboard.data.DayDto.Companion.serializer()).childSerializers()[8];
         break;
      case 2:
         result = ((GeneratedSerializer) DayMinutesDto.Companion.serializer()).childSerializers()[2];
         break;
      case 3:
         result = ((GeneratedSerializer) DaysSnapshot.Companion.serializer()).childSerializers()[1];
         break;
      case 4:
      // Kinds 4 and 14 share the boxed true result; kind 8 returns false.
      case 14:
         result = true;
         break;
      case 5:
         result = ((GeneratedSerializer) ExperimentDto.Companion.serializer()).childSerializers()[15];
         break;
      case 6:
         result = ((GeneratedSerializer) ExperimentsDto.Companion.serializer()).childSerializers()[1];
         break;
      case 7:
         result = ((GeneratedSerializer) ExperimentsDto.Companion.serializer()).childSerializers()[2];
         break;
      case 8:
         result = false;
         break;
      case 9:
         try {
            // Looks up the non-public getThreadSession and makes it accessible; any Throwable here
            // leaves method null, so callers must handle a null result.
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
            // Case 10 builds on the method held by FrameworkSQLiteDatabase's getThreadSessionMethod.
            // If that is null, or any step throws, the result is null.
            FrameworkSQLiteDatabase.Companion.getClass();
            Method getThreadSession = (Method)((Lazy) LibraryInternals.staticField(FrameworkSQLiteDatabase.class, "getThreadSessionMethod$delegate", null)).getValue();
            if (getThreadSession != null) {
               Class sessionClass = getThreadSession.getReturnType();
               if (sessionClass != null) {
                  // The method is found on the session class by its exact four-parameter
                  // signature; a mismatch throws NoSuchMethodException, caught below.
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
         // Returns the shared disabled VibrationPlayer instead of creating one.
         result = VibrationPlayer.disabledInstance;
         break;
      case 12:
         result = ((GeneratedSerializer) HaloMeDto.Companion.serializer()).childSerializers()[0];
         break;
      case 13:
         result = Unit.INSTANCE;
         break;
      case 15:
         // Kind 15 signals a missing composition local by throwing, so invoking it never returns a
         // value.
         throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
      case 16:
         result = ((GeneratedSerializer) IllnessDto.Companion.serializer()).childSerializers()[2];
         break;
      case 17:
         result = ((GeneratedSerializer) IllnessFlagDto.Companion.serializer()).childSerializers()[1];
         break;
      case 18:
         result = ((GeneratedSerializer) IllnessFlagDto.Companion.serializer()).childSerializers()[4];
         break;
      case 19:
         // Reading LocalIndication runs IndicationKt's class initializer before
         // DefaultDebugIndication is returned.
         ProvidableCompositionLocal<Indication> cache = IndicationKt.getLocalIndication();
         result = LibraryInternals.staticField("androidx.compose.foundation.DefaultDebugIndication", "INSTANCE");
         break;
      case 20:
         // Builds a new ParcelableSnapshotMutableIntState by class name, with argument 0, on every
         // call.
         result = LibraryInternals.construct("androidx.compose.runtime.ParcelableSnapshotMutableIntState", 0);
         break;
      case 21:
         result = null;
         break;
      case 22:
         // Returns 48 as a boxed Dp.
         result = DrawHandOns.boxedDp(48.0F);
         break;
      case 23:
      case 24:
         result = Unit.INSTANCE;
         break;
      case 25:
         result = JsonPrimitiveSerializer.INSTANCE;
         break;
      case 26:
         result = JsonNullSerializer.INSTANCE;
         break;
      case 27:
         // JsonLiteralSerializer is reached by name through its INSTANCE static field instead of a
         // direct reference.
         result = LibraryInternals.staticField("kotlinx.serialization.json.JsonLiteralSerializer", "INSTANCE");
         break;
      case 28:
         result = JsonObjectSerializer.INSTANCE;
         break;
      default:
         // Any kind not listed above, including 29 and negative bytes, falls through to the array
         // serializer.
         result = JsonArraySerializer.INSTANCE;
      }

      return result;
   }
}
