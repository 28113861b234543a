/*
 * Orders early warnings newest first by comparing their days with the arguments swapped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import dev.welmerio.halo.feature.insights.data.BriefDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;
import dev.welmerio.halo.feature.insights.data.IllnessFlagDto;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 1: warnings newest first (by day, descending). */
public final class FlagComparator implements java.util.Comparator<IllnessFlagDto> {
    public final byte kind;

    public FlagComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(IllnessFlagDto a, IllnessFlagDto b) {
        // Swapping a and b reverses getDay's natural order: a later day in a gives a negative
        // result, so a sorts first, and equal days give 0.
        return b.getDay().compareTo(a.getDay());
    }
}
