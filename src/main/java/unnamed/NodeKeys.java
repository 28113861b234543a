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

    // And as the ring tab's battery header (setLocals) and the ask panel's thread rows read them.
    public static final Function2 setLocals = setLocalMap;
    public static final Function2 MeasurePolicyKey = setMeasurePolicy;
    public static final Function2 LocalsKey = setLocalMap;
    public static final Function2 HashKey = setKeyHash;
    public static final Function2 ModifierKey = setModifier;

    /** The holder itself, which the decompiled callers read before they use a setter. */
    public static final NodeKeys INSTANCE = new NodeKeys();
    public static final NodeKeys instance = INSTANCE;

    private NodeKeys() {
    }
}
