package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode.Companion's node setters under the names the ask panel's input row reads them by.
 */
public final class NodeKeys {
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    // The same under the names the sleep tab's legend row reads them by.
    public static final Function2 SetMeasurePolicy = setMeasurePolicy;
    public static final Function2 SetResolvedCompositionLocals = setLocalMap;
    public static final Function2 SetCompositeKeyHash = setKeyHash;
    public static final Function2 SetModifier = setModifier;

    private NodeKeys() {
    }
}
