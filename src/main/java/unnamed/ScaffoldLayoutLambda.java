/*
 * Measures a scaffold by subcomposing the top bar, snackbar, floating button, bottom bar and main
 * content, in that order. Their measured sizes and the insets decide how far above the bottom edge
 * the button and snackbar sit, and what padding the main content gets. That padding is written to
 * contentPaddingState before the main content is subcomposed, so the content sees this pass's
 * values. Every result is collected in a ScaffoldLayoutState, which is handed to scope.layout
 * together with the maximum width and height.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScaffoldLayoutLambda implements SuspendFunction2 {
    public Insets2 insets;
    public SuspendFunction2 topBarSlot;
    public SuspendFunction2 snackbarSlot;
    public SuspendFunction2 fabSlot;
    public byte fabPlacement;
    public SuspendFunction2 bottomBarSlot;
    public PaddingState contentPaddingState;
    public SuspendFunction2 mainContentSlot;

    @Override
    public final Object invoke(Object receiver, Object constraintsArg) {
        Insets2 insets = this.insets;
        SuspendFunction2 topBarSlot = this.topBarSlot;
        SuspendFunction2 snackbarSlot = this.snackbarSlot;
        SuspendFunction2 fabSlot = this.fabSlot;
        byte fabPlacement = this.fabPlacement;
        SuspendFunction2 bottomBarSlot = this.bottomBarSlot;
        PaddingState contentPaddingState = this.contentPaddingState;
        SuspendFunction2 mainContentSlot = this.mainContentSlot;
        MeasureScope scope = (MeasureScope) receiver;
        Constraints constraints = (Constraints) constraintsArg;
        int layoutWidth = Constraints.getMaxWidth(constraints.value);
        int layoutHeight = Constraints.getMaxHeight(constraints.value);
        // Derived constraints shared by the top bar, bottom bar and main content; the snackbar and
        // button get a version shifted by the insets.
        long looseConstraints = Constraints.copy(constraints.value, 0, 0, 0, 0, 10);
        int leftInset = insets.getLeft(scope, scope.getLayoutDirection());
        int rightInset = insets.getRight(scope, scope.getLayoutDirection());
        int bottomInset = insets.getBottom(scope);
        SizedLayout topBar = ((Measurable) CollectionsKt.first(scope.subcompose(topBarSlot, LayoutId.TopBar))).measure(looseConstraints);
        Measurable snackbarMeasurable = (Measurable) CollectionsKt.first(scope.subcompose(snackbarSlot, LayoutId.Snackbar));
        // Negated inset sums serve as offsets. For example, left and right insets of 24 give a
        // horizontal offset of -48, and a bottom inset of 30 gives a vertical offset of -30.
        int horizontalOffset = -leftInset - rightInset;
        int verticalOffset = -bottomInset;
        SizedLayout snackbar = snackbarMeasurable.measure(ConstraintsUtil.offset(horizontalOffset, verticalOffset, looseConstraints));
        SizedLayout fab = ((Measurable) CollectionsKt.first(scope.subcompose(fabSlot, LayoutId.Fab))).measure(ConstraintsUtil.offset(horizontalOffset, verticalOffset, looseConstraints));
        int fabWidth = fab.width;
        Placement placement;
        // A button measured at 0 by 0 counts as absent, so no placement is built and it later gets
        // no bottom offset.
        if (fabWidth == 0 && fab.height == 0) {
            placement = null;
        } else {
            int fabHeight = fab.height;
            FabPosition.Companion.getClass();
            int spacing;
            int fabLeft;
            int endSpacing;
            // 0 places the button at the start, 2 and 3 at the end, any other value centres it
            if (fabPlacement == 0) {
                // In a left-to-right layout the start edge is the left, so the button sits a
                // rounded 16 spacing plus the left inset from it. In a right-to-left layout it is
                // set against the right edge, clearing the spacing, its own width and the right
                // inset.
                if (scope.getLayoutDirection() == Direction.Ltr) {
                    spacing = scope.roundToPx(16.0F);
                    fabLeft = spacing + leftInset;
                } else {
                    endSpacing = scope.roundToPx(16.0F);
                    fabLeft = layoutWidth - endSpacing - fabWidth - rightInset;
                }
            } else if (fabPlacement != 2 && fabPlacement != 3) {
                // Centred between the insets: a width of 1080, a button of 56, a left inset of 0
                // and a right inset of 24 give (1080-56+0-24)/2 = 500.
                fabLeft = (layoutWidth - fabWidth + leftInset - rightInset) / 2;
            } else if (scope.getLayoutDirection() != Direction.Ltr) {
                spacing = scope.roundToPx(16.0F);
                fabLeft = spacing + leftInset;
            } else {
                endSpacing = scope.roundToPx(16.0F);
                fabLeft = layoutWidth - endSpacing - fabWidth - rightInset;
            }
            placement = new Placement();
            placement.left = fabLeft;
            placement.height = fabHeight;
            // Publishes the placement's fields before the object is stored in layoutState.
            VarHandle.storeStoreFence();
        }
        SizedLayout bottomBar = ((Measurable) CollectionsKt.first(scope.subcompose(bottomBarSlot, LayoutId.BottomBar))).measure(looseConstraints);
        boolean bottomBarEmpty;
        // As with the button, a bottom bar measured at 0 by 0 is treated as absent.
        if (bottomBar.width == 0 && bottomBar.height == 0) {
            bottomBarEmpty = true;
        } else {
            bottomBarEmpty = false;
        }
        Integer fabOffsetFromBottom;
        if (placement != null) {
            int fabHeight = placement.height;
            int offset;
            int extra;
            // With a bottom bar and placement other than 3, the button clears the bar height plus
            // the 16 spacing. Otherwise it sits the spacing above the bottom inset. For example, a
            // bar of 80, a button of 56 and a spacing of 42 px give 178.
            if (!bottomBarEmpty) {
                FabPosition.Companion.getClass();
                if (fabPlacement != 3) {
                    offset = bottomBar.height + fabHeight;
                    extra = scope.roundToPx(16.0F);
                } else {
                    offset = scope.roundToPx(16.0F) + fabHeight;
                    extra = insets.getBottom(scope);
                }
            } else {
                offset = scope.roundToPx(16.0F) + fabHeight;
                extra = insets.getBottom(scope);
            }
            fabOffsetFromBottom = extra + offset;
        } else {
            fabOffsetFromBottom = null;
        }
        int snackbarHeight = snackbar.height;
        int snackbarOffset;
        // The snackbar rises its own height above whatever lies below it: the button offset if
        // there is a button, else the bottom bar height, else the bottom inset. A snackbar of 48
        // over a button offset of 178 gives 226, and a zero-height snackbar gets 0.
        if (snackbarHeight != 0) {
            int below;
            if (fabOffsetFromBottom != null) {
                below = fabOffsetFromBottom;
            } else {
                // Nulling the height for an empty bar makes the next line fall back to the bottom
                // inset.
                Integer bottomBarHeight = bottomBar.height;
                if (bottomBarEmpty) {
                    bottomBarHeight = null;
                }
                below = bottomBarHeight != null ? bottomBarHeight.intValue() : insets.getBottom(scope);
            }
            snackbarOffset = snackbarHeight + below;
        } else {
            snackbarOffset = 0;
        }
        // The top padding is the top bar height, or the top inset when the bar is empty; the
        // bottom padding uses the bottom bar height or the bottom inset the same way, converted to
        // dp.
        float topPadding = topBar.width == 0 && topBar.height == 0 ? scope.toDp(insets.getTop(scope)) : scope.toDp(topBar.height);
        float bottomPadding = bottomBarEmpty ? scope.toDp(insets.getBottom(scope)) : scope.toDp(bottomBar.height);
        Direction layoutDirection = scope.getLayoutDirection();
        Direction ltr = Direction.Ltr;
        // Start and end take the left and right insets in left-to-right layouts, and the reverse
        // in right-to-left ones.
        float startPadding = layoutDirection == ltr ? scope.toDp(insets.getLeft(scope, layoutDirection)) : scope.toDp(insets.getRight(scope, layoutDirection));
        Direction endDirection = scope.getLayoutDirection();
        float endPadding = endDirection == ltr ? scope.toDp(insets.getRight(scope, endDirection)) : scope.toDp(insets.getLeft(scope, endDirection));
        Bounds bounds = new Bounds(startPadding, topPadding, endPadding, bottomPadding);
        // Must happen before the main content is subcomposed, so the slot reads the padding of
        // this pass.
        contentPaddingState.state.setValue(bounds);
        // The main content gets the unshrunk constraints; it learns about the bars only through
        // the padding state.
        SizedLayout mainContent = ((Measurable) CollectionsKt.first(scope.subcompose(mainContentSlot, LayoutId.MainContent))).measure(looseConstraints);
        ScaffoldLayoutState layoutState = new ScaffoldLayoutState();
        layoutState.mainContentPlaceable = mainContent;
        layoutState.topBarPlaceable = topBar;
        layoutState.snackbarPlaceable = snackbar;
        layoutState.layoutWidth = layoutWidth;
        layoutState.insets = insets;
        layoutState.measureScope = scope;
        layoutState.layoutHeight = layoutHeight;
        layoutState.snackbarOffsetFromBottom = snackbarOffset;
        layoutState.bottomBarPlaceable = bottomBar;
        layoutState.fabPlacement = placement;
        layoutState.fabPlaceable = fab;
        layoutState.fabOffsetFromBottom = fabOffsetFromBottom;
        // Publishes every layoutState field before the object is passed into scope.layout.
        VarHandle.storeStoreFence();
        return scope.layout(layoutWidth, layoutHeight, EmptyAlignmentLines.INSTANCE, layoutState);
    }
}
