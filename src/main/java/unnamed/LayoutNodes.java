package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * The layout node the inline Column emits, for Java bodies: beginColumn opens it (the column
 * policy, the composition locals, the key hash and the materialized modifier, as Updater.set
 * applies them) and the caller closes it with composer.endNode() after its children.
 */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    /** Opens a Column(modifier, arrangement, start alignment) node. */
    public static void beginColumn(Modifier modifier, Arrangement.Vertical arrangement, Composer composer) {
        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 0);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), policy);
        set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
        set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHash);
        set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
    }

    /** Updater.set: applies the value to the node when inserting or when it changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void set(Composer composer, Function2 setter, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}
