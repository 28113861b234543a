/*
 * Wraps a Matcher with its input and a MatchLambda bound to this; getRange reads the matcher's
 * current start and end, so it follows whatever match the matcher holds now.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.regex.Matcher;

public final class RegexMatch {
   public final Matcher matcher;
   public final String input;
   public final MatchLambda rangeSource;
   public GroupCache cachedState;

   public RegexMatch(Matcher matcher, String input) {
      this.matcher = matcher;
      this.input = input;
      MatchLambda lambda = new MatchLambda((byte)0);
      lambda.match = this;
      VarHandle.storeStoreFence();
      this.rangeSource = lambda;
   }

   public final lg1 getRange() {
      Matcher current = this.matcher;
      // For example, "bc" found in "abcd" gives start 1 and end 3.
      return Ranges.rangeUntil(current.start(), current.end());
   }
}
