package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Shared helpers that the app's files call under this name; each hands on to the served library.
 */
public final class HaloUtilsKt {
    private HaloUtilsKt() {
    }

    /** Throws the serializer's error for the required fields whose bits are missing from seen. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** The read-only face of a state flow (kotlinx.coroutines.flow.asStateFlow). */
    public static StateFlow readOnly(MutableStateFlow state) {
        return FlowKt.asStateFlow(state);
    }

    /** The same, as the view model factory (ScreenProvider) calls it. */
    public static StateFlow withoutResult(MutableStateFlow state) {
        return FlowKt.asStateFlow(state);
    }

    /** flow shared as a state flow in scope, started as started says, initial until it emits (stateIn). */
    public static StateFlow launchDeferred(kotlinx.coroutines.flow.Flow flow, kotlinx.coroutines.CoroutineScope scope,
            kotlinx.coroutines.flow.SharingStarted started, Object initial) {
        return FlowKt.stateIn(flow, scope, started, initial);
    }
    /** The app's section card (WidgetComposables.SectionCard). */
    public static void SectionCard(Modifier modifier, float padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        WidgetComposables.SectionCard(modifier, padding, spacing, content, composer, changed, defaults);
    }

    /** target counted up to on screen (WidgetComposables.rememberAnimatedInt); null while target is. */
    public static Integer rememberAnimatedInt(Integer target, Composer composer) {
        return WidgetComposables.rememberAnimatedInt(target, composer, 0);
    }

    /** The same, as the sleep screen calls it. */
    public static Integer animateValue(Integer target, Composer composer) {
        return rememberAnimatedInt(target, composer);
    }

    /** The same, as the sleep screen calls it. */
    public static long currentTimeMillis(Composer composer) {
        return rememberNowMillis(composer);
    }

    /** Wall time in milliseconds, renewed each minute (WidgetComposables.rememberNowMillis). */
    public static long rememberNowMillis(Composer composer) {
        return WidgetComposables.rememberNowMillis(composer, 0);

    }

    /** The app's segmented tabs (HaloWidgets.SegmentedTabs); defaults are not used by callers. */
    public static void SegmentedTabs(List labels, int selected, Function1 onSelect, Modifier modifier, Composer composer, int changed, int defaults) {
        HaloWidgets.SegmentedTabs(labels, selected, onSelect, modifier, composer, 0);
    }


    /** An entry point of the app's component (Hilt's EntryPointAccessors.fromApplication). */
    public static Object getApplicationService(android.content.Context context, Class cls) {
        return dagger.hilt.android.EntryPointAccessors.fromApplication(context, cls);
    }

    /** What a sync outcome tells the wearer; null for the routine ones (synced, delivered a moment ago, busy). */
    public static String toStatusMessage(dev.welmerio.halo.feature.ring.sync.SyncOutcome outcome) {
        switch (outcome) {
            case SYNCED:
            case PHONE_DELIVERED_RECENTLY:
            case BUSY:
                return null;
            default:
                return Widgets.reportMessage(new dev.welmerio.halo.feature.ring.sync.SyncReport(outcome, null, 0, null, false, 0L));
        }
    }

    /** A sync report in words (Widgets.reportMessage). */
    public static String syncResultMessage(dev.welmerio.halo.feature.ring.sync.SyncReport report) {
        return Widgets.reportMessage(report);
    }

    /** A section's title with an optional detail after it (TodayCards.SectionHeader); defaults are not used by callers. */
    public static void SectionHeader(String title, Modifier modifier, String detail, Function0 onClick, Composer composer, int changed, int defaults) {
        TodayCards.SectionHeader(title, modifier, detail, onClick, composer, 0);
    }

    /** A round swatch of color (Widgets.StatusDot), size dp across; 8 when the size is left to its default (defaults bit 4). */
    public static void Divider(long color, Modifier modifier, float size, Composer composer, int changed, int defaults) {
        Widgets.StatusDot(color, (defaults & 4) != 0 ? 8.0F : size, composer, 0);
    }

    /** A metric of the night against its usual over the other nights (NightComparison.ComparisonCard); defaults are not used by callers. */
    public static void ComparisonCard(String title, Double value, String baseline, List change, Function1 changeText, Modifier modifier, String tone, boolean enabled, Function0 action, Composer composer, int changed, int defaults) {
        NightComparison.ComparisonCard(title, value, baseline, change, changeText, tone, composer, 0);
    }
}
