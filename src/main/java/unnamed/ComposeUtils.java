package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

/**
 * compose-ui's node-walk helpers (DelegatableNode.kt: requireLayoutNode, and its private
 * MutableVector pop and addLayoutNodeChildren), which Java can't reach: short hand-ons to the
 * served node types.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** DelegatableNode.requireLayoutNode(). */
    public static LayoutNode requireLayoutNode(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }

    /** The last node of the stack, removed; null when it is empty (or absent). */
    @SuppressWarnings("rawtypes")
    public static Modifier.Node popOrNull(MutableVector stack) {
        if (stack == null || stack.getSize() == 0) {
            return null;
        }
        return (Modifier.Node) stack.removeAt(stack.getSize() - 1);
    }

    /** Pushes the head node of each child layout node of node's layout node, last child first. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addChildren(MutableVector stack, Modifier.Node node) {
        MutableVector kids = DelegatableNodeKt.requireLayoutNode(node).get_children$ui_release();
        for (int i = kids.getSize() - 1; i >= 0; i--) {
            stack.add(((LayoutNode) kids.get(i)).getNodes$ui_release().getHead$ui_release());
        }
    }

    /** The modifier materialized for the current layout node (ComposedModifierKt.materializeModifier). */
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** The same, as the ring tab's sections call it. */
    public static Modifier withComposedModifier(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    /** The same, as the day tab's content calls it. */
    public static Modifier wrapWithComposedModifier(Composer composer, Modifier modifier) {
        return materializeModifier(composer, modifier);
    }

    /** A canvas over the app's DrawScope (DrawScope.canvas), as the trend chart calls it. */
    public static void drawCanvas(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, Composer composer, int changed) {
        DrawScope.canvas(modifier, onDraw, composer, changed);
    }
}
