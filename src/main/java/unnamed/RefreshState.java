/*
 * Holds the label of the brief scaffold's refresh button as one mutable string.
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

/** The brief scaffold's refresh button label, set by the brief's state. */
public final class RefreshState {
    /**
     * Public and non-final, so callers write it in place; it holds null until first assigned.
     */
    public String text;
}
