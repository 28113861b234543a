/*
 * Holds an immutable snapshot of a check-in screen: load flags, the wake, calendar and editing
 * days, the rating and its save status, the drink count, the lateCaffeine and sick flags, tags
 * being saved, undo state and a history of DayDto entries. New states come from copy, which mixes
 * fields of an old state with supplied values under a bit mask. getEffectiveDay and
 * countTaggedDays derive values from the snapshot. equals, hashCode and toString treat all sixteen
 * fields as the value, so a new field must be added to the constructor, copy, and all three of
 * them.
 */
package unnamed;

import dev.welmerio.halo.feature.checkin.data.DayDto;
import dev.welmerio.halo.feature.checkin.data.TagDto;

import java.time.LocalDate;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CheckinUiState {
   public final boolean loading;
   public final boolean loadFailed;
   public final boolean refreshing;
   /**
    * Null when there is no error text; equals and hashCode handle the null case.
    */
   public final String error;
   public final LocalDate wakeDay;
   public final LocalDate calendarDay;
   /**
    * When non-null, takes precedence over calendarDay in getEffectiveDay.
    */
   public final LocalDate editingDay;
   public final Integer rating;
   public final boolean ratingQueued;
   /**
    * equals compares this by identity, and hashCode dereferences it, so it must not be null when
    * hashing.
    */
   public final SaveState ratingSave;
   public final Integer drinks;
   public final boolean lateCaffeine;
   public final boolean sick;
   /**
    * Raw Set; it must be non-null because equals and hashCode call its methods directly.
    */
   public final Set savingTags;
   public final UndoState undo;
   /**
    * Elements are cast to DayDto in countTaggedDays; copy rejects a null list.
    */
   public final List history;

   /**
    * Stores the arguments as given without any checks, so callers must keep savingTags, ratingSave
    * and history non-null.
    */
   public CheckinUiState(
      boolean loading,
      boolean loadFailed,
      boolean refreshing,
      String error,
      LocalDate wakeDay,
      LocalDate calendarDay,
      LocalDate editingDay,
      Integer rating,
      boolean ratingQueued,
      SaveState ratingSave,
      Integer drinks,
      boolean lateCaffeine,
      boolean sick,
      Set savingTags,
      UndoState undo,
      List history
   ) {
      this.loading = loading;
      this.loadFailed = loadFailed;
      this.refreshing = refreshing;
      this.error = error;
      this.wakeDay = wakeDay;
      this.calendarDay = calendarDay;
      this.editingDay = editingDay;
      this.rating = rating;
      this.ratingQueued = ratingQueued;
      this.ratingSave = ratingSave;
      this.drinks = drinks;
      this.lateCaffeine = lateCaffeine;
      this.sick = sick;
      this.savingTags = savingTags;
      this.undo = undo;
      this.history = history;
   }

   // Bits of mask select which fields are taken from state; loading is either kept or reset to false.
   public static CheckinUiState copy(
      CheckinUiState state,
      boolean loadFailed,
      boolean refreshing,
      String error,
      LocalDate wakeDay,
      LocalDate calendarDay,
      LocalDate editingDay,
      Integer rating,
      boolean ratingQueued,
      SaveState ratingSave,
      Integer drinks,
      boolean lateCaffeine,
      boolean sick,
      LinkedHashSet savingTags,
      UndoState undo,
      List history,
      int mask
   ) {
      boolean newLoading;
      if ((mask & 1) != 0) {
         newLoading = state.loading;
      } else {
         newLoading = false;
      }

      // Each remaining bit, from 2 up to 32768 in constructor order, keeps the matching field of
      // state when set and takes the argument when clear; e.g. mask 65527 (every bit but 8) keeps
      // everything, loading included, and replaces only error.
      boolean newLoadFailed;
      if ((mask & 2) != 0) {
         newLoadFailed = state.loadFailed;
      } else {
         newLoadFailed = loadFailed;
      }

      boolean newRefreshing;
      if ((mask & 4) != 0) {
         newRefreshing = state.refreshing;
      } else {
         newRefreshing = refreshing;
      }

      String newError;
      if ((mask & 8) != 0) {
         newError = state.error;
      } else {
         newError = error;
      }

      LocalDate newWakeDay;
      if ((mask & 16) != 0) {
         newWakeDay = state.wakeDay;
      } else {
         newWakeDay = wakeDay;
      }

      LocalDate newCalendarDay;
      if ((mask & 32) != 0) {
         newCalendarDay = state.calendarDay;
      } else {
         newCalendarDay = calendarDay;
      }

      LocalDate newEditingDay;
      if ((mask & 64) != 0) {
         newEditingDay = state.editingDay;
      } else {
         newEditingDay = editingDay;
      }

      Integer newRating;
      if ((mask & 128) != 0) {
         newRating = state.rating;
      } else {
         newRating = rating;
      }

      boolean newRatingQueued;
      if ((mask & 256) != 0) {
         newRatingQueued = state.ratingQueued;
      } else {
         newRatingQueued = ratingQueued;
      }

      SaveState newRatingSave;
      if ((mask & 512) != 0) {
         newRatingSave = state.ratingSave;
      } else {
         newRatingSave = ratingSave;
      }

      Integer newDrinks;
      if ((mask & 1024) != 0) {
         newDrinks = state.drinks;
      } else {
         newDrinks = drinks;
      }

      boolean newLateCaffeine;
      if ((mask & 2048) != 0) {
         newLateCaffeine = state.lateCaffeine;
      } else {
         newLateCaffeine = lateCaffeine;
      }

      boolean newSick;
      if ((mask & 4096) != 0) {
         newSick = state.sick;
      } else {
         newSick = sick;
      }

      // The LinkedHashSet argument is stored as the Set field by reference, not copied.
      Set newSavingTags;
      if ((mask & 8192) != 0) {
         newSavingTags = state.savingTags;
      } else {
         newSavingTags = savingTags;
      }

      UndoState newUndo;
      if ((mask & 16384) != 0) {
         newUndo = state.undo;
      } else {
         newUndo = undo;
      }

      List newHistory;
      if ((mask & 32768) != 0) {
         newHistory = state.history;
      } else {
         newHistory = history;
      }

      // getClass on null throws NullPointerException, so a null state or a null resulting history
      // is rejected before the new instance is built.
      state.getClass();
      newHistory.getClass();
      return new CheckinUiState(
         newLoading, newLoadFailed, newRefreshing, newError, newWakeDay, newCalendarDay, newEditingDay, newRating, newRatingQueued,
         newRatingSave, newDrinks, newLateCaffeine, newSick, newSavingTags, newUndo, newHistory
      );
   }

   public final LocalDate getEffectiveDay() {
      // Falls back to calendarDay only when no day is being edited; the result is null if both are
      // null.
      LocalDate day = this.editingDay;
      if (day == null) {
         day = this.calendarDay;
      }

      return day;
   }

   // Counts the days in history that have at least one tag with a positive value.
   public final int countTaggedDays() {
      if (this.history.isEmpty()) {
         return 0;
      } else {
         Iterator days = this.history.iterator();
         int count = 0;

         while (days.hasNext()) {
            List<TagDto> tags = ((DayDto)days.next()).getTags();
            // Days whose tag list is null or empty add nothing.
            if (tags == null || tags.isEmpty()) {
               continue;
            }

            // Only the first positive tag matters, and the break below stops the scan, so a day
            // with several positive tags adds one; e.g. tag values [0, 2, 5], [] and [0] over
            // three days give 1.
            Iterator<TagDto> tagIterator = tags.iterator();

            while (tagIterator.hasNext()) {
               if (tagIterator.next().getValue() > 0) {
                  // Going past Integer.MAX_VALUE wraps the count negative, which is reported
                  // through CollectionsKt.throwCountOverflow; the throw null after it keeps the
                  // method from continuing past that branch.
                  if (++count < 0) {
                     CollectionsKt.throwCountOverflow();
                     throw null;
                  }

                  break;
               }
            }
         }

         return count;
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CheckinUiState) {
            CheckinUiState state = (CheckinUiState)other;
            // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal.
            // ratingSave is compared by identity. savingTags and history use their own equals, so
            // the Set and List contracts decide element-wise equality, and LinkedHashSet order is
            // ignored.
            if (this.loading == state.loading
               && this.loadFailed == state.loadFailed
               && this.refreshing == state.refreshing
               && Intrinsics.areEqual(this.error, state.error)
               && Intrinsics.areEqual(this.wakeDay, state.wakeDay)
               && Intrinsics.areEqual(this.calendarDay, state.calendarDay)
               && Intrinsics.areEqual(this.editingDay, state.editingDay)
               && Intrinsics.areEqual(this.rating, state.rating)
               && this.ratingQueued == state.ratingQueued
               && this.ratingSave == state.ratingSave
               && Intrinsics.areEqual(this.drinks, state.drinks)
               && this.lateCaffeine == state.lateCaffeine
               && this.sick == state.sick
               && this.savingTags.equals(state.savingTags)
               && Intrinsics.areEqual(this.undo, state.undo)
               && this.history.equals(state.history)) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in declaration order: the running value is multiplied by 31 and each
      // field's hash is added, with nulls adding 0. Boolean fields are folded through
      // PathUtils.hashBoolean. Fields compared in equals must all appear here so that equal states
      // hash alike.
      int hash = PathUtils.hashBoolean(PathUtils.hashBoolean(Boolean.hashCode(this.loading) * 31, 31, this.loadFailed), 31, this.refreshing);
      String error = this.error;
      int withError = (hash + (error == null ? 0 : error.hashCode())) * 31;
      LocalDate wakeDay = this.wakeDay;
      int withWakeDay = (withError + (wakeDay == null ? 0 : wakeDay.hashCode())) * 31;
      LocalDate calendarDay = this.calendarDay;
      int withCalendarDay = (withWakeDay + (calendarDay == null ? 0 : calendarDay.hashCode())) * 31;
      LocalDate editingDay = this.editingDay;
      int withEditingDay = (withCalendarDay + (editingDay == null ? 0 : editingDay.hashCode())) * 31;
      Integer rating = this.rating;
      int withQueued = PathUtils.hashBoolean((withEditingDay + (rating == null ? 0 : rating.hashCode())) * 31, 31, this.ratingQueued);
      // ratingSave.hashCode() is called directly, so a null ratingSave throws here.
      int withRatingSave = (this.ratingSave.hashCode() + withQueued) * 31;
      Integer drinks = this.drinks;
      int withSick = PathUtils.hashBoolean(
         PathUtils.hashBoolean((withRatingSave + (drinks == null ? 0 : drinks.hashCode())) * 31, 31, this.lateCaffeine), 31, this.sick
      );
      int withSavingTags = (this.savingTags.hashCode() + withSick) * 31;
      UndoState undo = this.undo;
      int withUndo = (withSavingTags + (undo != null ? undo.hashCode() : 0)) * 31;
      return this.history.hashCode() + withUndo;
   }

   @Override
   public String toString() {
      boolean loading = this.loading;
      boolean loadFailed = this.loadFailed;
      boolean refreshing = this.refreshing;
      String error = this.error;
      LocalDate wakeDay = this.wakeDay;
      LocalDate calendarDay = this.calendarDay;
      LocalDate editingDay = this.editingDay;
      Integer rating = this.rating;
      boolean ratingQueued = this.ratingQueued;
      SaveState ratingSave = this.ratingSave;
      Integer drinks = this.drinks;
      boolean lateCaffeine = this.lateCaffeine;
      boolean sick = this.sick;
      Set savingTags = this.savingTags;
      UndoState undo = this.undo;
      List history = this.history;
      // Lists every field in declaration order inside "CheckinUiState(...)"; nulls print as
      // "null".
      StringBuilder sb = new StringBuilder("CheckinUiState(loading=");
      sb.append(loading);
      sb.append(", loadFailed=");
      sb.append(loadFailed);
      sb.append(", refreshing=");
      sb.append(refreshing);
      sb.append(", error=");
      sb.append(error);
      sb.append(", wakeDay=");
      sb.append(wakeDay);
      sb.append(", calendarDay=");
      sb.append(calendarDay);
      sb.append(", editingDay=");
      sb.append(editingDay);
      sb.append(", rating=");
      sb.append(rating);
      sb.append(", ratingQueued=");
      sb.append(ratingQueued);
      sb.append(", ratingSave=");
      sb.append(ratingSave);
      sb.append(", drinks=");
      sb.append(drinks);
      sb.append(", lateCaffeine=");
      sb.append(lateCaffeine);
      sb.append(", sick=");
      sb.append(sick);
      sb.append(", savingTags=");
      sb.append(savingTags);
      sb.append(", undo=");
      sb.append(undo);
      sb.append(", history=");
      sb.append(history);
      sb.append(")");
      return sb.toString();
   }
}
