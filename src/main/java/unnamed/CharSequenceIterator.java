package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
   public final CharSequence text;
   public final int endIndex;
   public int index;

   public CharSequenceIterator(CharSequence text, int endIndex) {
      this.text = text;
      this.endIndex = endIndex;
      this.index = 0;
   }

   public final Object clone() {
      try {
         // CharacterIterator extends Cloneable, so this shallow copy shares text and cannot throw;
         // the catch exists only because the exception is checked.
         return super.clone();
      } catch (CloneNotSupportedException e) {
         throw new InternalError();
      }
   }

   public final char current() {
      return this.index == this.endIndex ? '\uffff' : this.text.charAt(this.index);
   }

   public final char first() {
      this.index = 0;
      return this.current();
   }

   public final int getBeginIndex() {
      return 0;
   }

   public final int getEndIndex() {
      return this.endIndex;
   }

   public final int getIndex() {
      return this.index;
   }

   public final char last() {
      int e = this.endIndex;
      // For an empty range the index stays at 0 and DONE is returned.
      if (e == 0) {
         this.index = e;
         return '\uffff';
      } else {
         int lastIndex = e - 1;
         this.index = lastIndex;
         return this.text.charAt(lastIndex);
      }
   }

   public final char next() {
      int nextIndex = this.index + 1;
      this.index = nextIndex;
      int end = this.endIndex;
      // Stepping past the last character pins index at endIndex, so repeated next calls keep
      // returning DONE; e.g. "abc" with endIndex 3 at index 2 moves to 3 and returns DONE.
      if (nextIndex >= end) {
         this.index = end;
         return '\uffff';
      } else {
         return this.text.charAt(this.index);
      }
   }

   public final char previous() {
      int current = this.index;
      // At the start the index is left unchanged and DONE is returned.
      if (current <= 0) {
         return '\uffff';
      } else {
         this.index = --current;
         return this.text.charAt(current);
      }
   }

   public final char setIndex(int position) {
      // endIndex itself is a valid position; anything outside 0 to endIndex goes to
      // CoroutineErrors.reportError and, if that returns, yields char 0.
      if (position <= this.endIndex && position >= 0) {
         this.index = position;
         return this.current();
      } else {
         CoroutineErrors.reportError("invalid position");
         return 0;
      }
   }
}
