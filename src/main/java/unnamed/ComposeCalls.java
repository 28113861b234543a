/*
 * Static Java hand-ons for Kotlin code that drives a Composer by hand. Each method forwards to one
 * Compose, lifecycle or kotlinx.serialization call and fills in the changed flags the callee
 * takes, or it reads a member whose mangled name keeps it internal to its Kotlin module. The class
 * holds no state. Each composable call runs in whatever group the passed Composer has open, so
 * callers must make these calls in the same order on every composition.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Served calls that Kotlin code driving the Composer by hand (ParcelAndComposeUtils.kt) can't make
 * itself: composables called with an explicit Composer, and members that are internal to their
 * Kotlin module. Each hands on to the served library (or to a Kotlin hand-on for Java callers).
 */
public final class ComposeCalls {
    /**
     * The class has only static members, and the private constructor keeps it from being
     * instantiated.
     */
    private ComposeCalls() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags, as a restart lambda passes its changed flags on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** material3 Text (Alignments.text); textAlign is TextAlign's int, null for the default. */
    public static void text(String text, Modifier modifier, long color, Integer textAlign, androidx.compose.ui.text.TextStyle style, Composer composer) {
        // A null textAlign is sent as 0, and every other argument of Alignments.text is fixed at
        // zero or false, so only text, modifier, color, alignment and style vary by caller.
        Alignments.text(text, modifier, color, 0L, 0L, textAlign == null ? 0 : textAlign, 0L, 0, false, 0, 0, style, composer, 0, 0);
    }

    public static void box(Modifier modifier, Composer composer) {
        // Changed flags of 0 tell the callee that nothing is known about its arguments, so it
        // compares the modifier itself before deciding to skip.
        BoxKt.Box(modifier, composer, 0);
    }

    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void canvas(Modifier modifier, Function1<DrawScope, Unit> onDraw, Composer composer) {
        UiCompose.canvas(modifier, onDraw, composer, 0);
    }

    /** The button with an idle and a busy face (HaloWidgets.StateButton). */
    public static void stateButton(String label, Function0<Unit> onClick, Modifier modifier, SyncButtonState state, String busyLabel, Composer composer) {
        HaloWidgets.StateButton(label, onClick, modifier, state, busyLabel, composer, 0);
    }

    public static CompositionLocal<Typography> localTypography() {
        return TypographyKt.getLocalTypography();
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // The caller's changed flags go through as given rather than 0, so they must describe the
        // arrangement and alignment arguments as the caller's own group sees them.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Modifier.weight in a Row or Column. */
    public static Modifier weight(float weight, boolean fill) {
        // This is the element that Modifier.weight builds, and it only takes effect on a direct
        // child of a Row or Column.
        return new LayoutWeightElement(weight, fill);
    }

    public static ViewModelStoreOwner currentOwner(Composer composer) {
        // Reads the owner provided to the current composition; the result is null when none is
        // provided.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
    }

    public static State<?> collectAsState(StateFlow<?> flow, Composer composer) {
        // The null lifecycle owner and the null arguments after it stand for the collector's
        // defaults. The returned State starts with the flow's current value and follows later
        // emissions while the lifecycle is active.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (LifecycleOwner) null, null, null, composer, 0, 7);
    }

    public static Integer animatedInt(Integer target, Composer composer) {
        return WidgetComposables.rememberAnimatedInt(target, composer, 0);
    }

    public static <T> Transition<T> transition(T target, Composer composer) {
        // With a null label, each new target passed on recomposition moves the transition's target
        // state, and its child animations run toward it.
        return TransitionKt.updateTransition(target, null, composer, 0, 2);
    }

    /** The layout node factory and setters (ComposeUiNode.Companion, internal to compose-ui): 0 modifier, 1 locals, 2 measure policy, 3 key hash. */
    @SuppressWarnings("unchecked")
    public static Function0<Object> nodeConstructor() {
        // The cast goes through a wildcard because Java will not convert the constructor's typed
        // Function0 to Function0<Object> directly.
        return (Function0<Object>) (Function0<?>) ComposeUiNode.Companion.getConstructor();
    }

    public static Function2<?, ?, Unit> nodeSetter(int which) {
        // Any index outside 0 to 2, negative ones included, returns the composite key hash setter.
        switch (which) {
            case 0: return ComposeUiNode.Companion.getSetModifier();
            case 1: return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            case 2: return ComposeUiNode.Companion.getSetMeasurePolicy();
            default: return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }
    }

    public static int kindSet(Modifier.Node node) {
        // The $ui_release suffix is the JVM name of an internal property, which Kotlin outside
        // compose-ui cannot call but Java can.
        return node.getKindSet$ui_release();
    }

    public static int aggregateChildKindSet(Modifier.Node node) {
        return node.getAggregateChildKindSet$ui_release();
    }

    public static Modifier.Node parent(Modifier.Node node) {
        return node.getParent$ui_release();
    }

    public static ClassSerialDescriptorBuilder descriptorBuilder(String serialName) {
        return new ClassSerialDescriptorBuilder(serialName);
    }

    public static List<String> elementNames(ClassSerialDescriptorBuilder builder) {
        return builder.getElementNames$kotlinx_serialization_core();
    }

    public static SerialDescriptor descriptor(String serialName, SerialKind kind, int elementsCount, List<SerialDescriptor> typeParameters, ClassSerialDescriptorBuilder builder) {
        // elementsCount comes from the caller and is not checked here against the names the
        // builder holds.
        return new SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters, builder);
    }
}
