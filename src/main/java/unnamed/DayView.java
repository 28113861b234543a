/*
 * Holds one day's DTO with its start and end times in milliseconds, its zone and a first-minute
 * time, and turns bucket offsets into absolute times. equals, hashCode and toString cover all five
 * fields, giving value semantics.
 */
package unnamed;

import dev.welmerio.halo.feature.dashboard.data.DayBucketDto;
import dev.welmerio.halo.feature.dashboard.data.DayDto;

import java.time.ZoneId;

import kotlin.jvm.internal.Intrinsics;

public final class DayView {
   public static final DayViewCompanion Companion = new DayViewCompanion();
   public DayDto dto;
   public long startMs;
   public long endMs;
   public ZoneId zone;
   public long firstMinuteMs;

   /**
    * Bucket offsets are seconds from startMs, e.g. startMs=86,400,000 and offsetS=90 give
    * 86,490,000.
    */
   public final long offsetMs(DayBucketDto bucket) {
      return this.startMs + bucket.getOffsetS() * 1000L;
   }

   public final String states() {
      return this.dto.getMinutes().getStates();
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DayView) {
            DayView view = (DayView)other;
            // dto is compared with a null-tolerant check, but zone uses equals directly, so a null
            // zone throws NullPointerException.
            if (Intrinsics.areEqual(this.dto, view.dto) && this.startMs == view.startMs && this.endMs == view.endMs && this.zone.equals(view.zone) && this.firstMinuteMs == view.firstMinuteMs) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds dto, startMs and endMs through PathUtils.hashCombine, then adds zone and
      // firstMinuteMs; dto and zone must be non-null here.
      return ((this.zone.hashCode() + PathUtils.hashCombine(PathUtils.hashCombine(this.dto.hashCode() * 31, 31, this.startMs), 31, this.endMs)) * 31) + Long.hashCode(this.firstMinuteMs);
   }

   @Override
   public final String toString() {
      DayDto dto = this.dto;
      long startMs = this.startMs;
      long endMs = this.endMs;
      ZoneId zone = this.zone;
      long firstMinuteMs = this.firstMinuteMs;
      StringBuilder builder = new StringBuilder("DayView(dto=");
      builder.append(dto);
      builder.append(", startMs=");
      builder.append(startMs);
      builder.append(", endMs=");
      builder.append(endMs);
      builder.append(", zone=");
      builder.append(zone);
      builder.append(", firstMinuteMs=");
      builder.append(firstMinuteMs);
      builder.append(")");
      return builder.toString();
   }
}
