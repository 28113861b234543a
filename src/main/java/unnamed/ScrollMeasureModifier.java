/*
 * Measures a child inside a one-axis scroll container, with the axis chosen by vertical. The child
 * gets unbounded room on the scrolling axis, the node takes the child's size clipped to the
 * incoming maxima, and the overflow becomes the scroll range. measure writes that range, the
 * viewport size and the content size into scrollState and pulls the current offset back inside the
 * range. It returns a placement that carries the range and the measured child. The intrinsic
 * methods forward to the child, and applySemantics publishes a scroll-container flag and an axis
 * range whose providers refer back to this node.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScrollMeasureModifier extends ComposeViewRef implements ParentDataHolder, SemanticsProvider {
   /**
    * Shared with the semantics providers; measure updates its offset bound, viewport size, content
    * size and flag on every pass.
    */
   public StateHolder3 scrollState;
   public boolean vertical;

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
      int constraint;
      // In vertical mode a height query ignores the given width and asks the child with
      // Integer.MAX_VALUE; in horizontal mode the width is passed on.
      if (this.vertical) {
         constraint = Integer.MAX_VALUE;
      } else {
         constraint = width;
      }
      return measurable.minIntrinsicHeight(constraint);
   }

   @Override
   public final MeasureResult measure(LayoutMeasurer layoutMeasurer, Measurable measurable, long constraints) {
      int maxHeight;
      int maxWidth;
      int viewportSize;
      // An infinite maximum on the scrolling axis is refused, because the node's own size on that
      // axis is clipped to that maximum and would not give a finite viewport.
      if ((this.vertical ? Orientation.Vertical : Orientation.Horizontal) == Orientation.Vertical) {
         if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
            LayoutChecks.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
         }
      } else if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
         LayoutChecks.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
      }
      if (this.vertical) {
         maxHeight = Integer.MAX_VALUE;
      } else {
         maxHeight = Constraints.maxHeight(constraints);
      }
      if (this.vertical) {
         maxWidth = Constraints.maxWidth(constraints);
      } else {
         maxWidth = Integer.MAX_VALUE;
      }
      // Only the scrolling axis is lifted to Integer.MAX_VALUE; the cross axis keeps the incoming
      // maximum, and both minimums become 0.
      SizedLayout measured = measurable.measure(Constraints.withBounds(constraints, 0, maxWidth, 0, maxHeight, 5));
      int placeWidth = measured.width;
      int widthLimit = Constraints.maxWidth(constraints);
      // The node never reports more than the incoming maximum: a child 1200 high under a maximum
      // height of 800 gets an 800-high node.
      if (placeWidth > widthLimit) {
         placeWidth = widthLimit;
      }
      int placeHeight = measured.height;
      int heightLimit = Constraints.maxHeight(constraints);
      if (placeHeight > heightLimit) {
         placeHeight = heightLimit;
      }
      // The overflow on the scrolling axis is the scroll range, so the example gives 1200 - 800 =
      // 400. The variable named width holds the vertical overflow until horizontal mode replaces
      // it with the width overflow.
      int width = measured.height - placeHeight;
      int widthOverflow = measured.width - placeWidth;
      if (!this.vertical) {
         width = widthOverflow;
      }
      StateHolder3 state = this.scrollState;
      SessionState value = state.value;
      SessionState maxValue = state.maxValue;
      // The bound is written before the clamp below, so the offset is compared against the new
      // range.
      maxValue.setIntValue(width);
      FlowFactory.Companion.getClass();
      // The current snapshot and its read observer are captured here, so setReadObserver can
      // restore them in the finally block whatever the clamp does.
      FlowFactory currentSnapshot = SnapshotKt.currentSnapshot();
      Function1 readObserver = null;
      if (currentSnapshot != null) {
        readObserver = currentSnapshot.getReadObserver();
      }
      FlowFactory previousSnapshot = SnapshotKt.releaseSnapshot(currentSnapshot);
      try {
         // keep the current offset within the new scroll range
         if (value.intValue2() > width) {
            // An offset of 500 after the range shrinks to 400 becomes 400.
            value.setIntValue(width);
         }
      } finally {
         SnapshotKt.setReadObserver(currentSnapshot, previousSnapshot, readObserver);
      }
      StateHolder3 viewportState = this.scrollState;
      if (this.vertical) {
         viewportSize = placeHeight;
      } else {
         viewportSize = placeWidth;
      }
      // The viewport is the clipped size and the content is the child's full size on the scrolling
      // axis: 800 and 1200 in the example.
      viewportState.viewportSize.setIntValue(viewportSize);
      StateHolder3 contentState = this.scrollState;
      contentState.contentSize.setIntValue(this.vertical ? measured.height : measured.width);
      StateHolder3 flagState = this.scrollState;
      flagState.flag.setValue(Boolean.FALSE);
      // The placement receives this node, the scroll range and the measured child. The fence
      // orders these field writes before the object is handed to layout.
      Placement placement = new Placement((byte) 2);
      placement.receiver = this;
      placement.amount = width;
      placement.layout = measured;
      VarHandle.storeStoreFence();
      return layoutMeasurer.layout(placeWidth, placeHeight, EmptyMap.INSTANCE, placement);
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, Measurable measurable, int width) {
      int constraint;
      if (this.vertical) {
         constraint = Integer.MAX_VALUE;
      } else {
         constraint = width;
      }
      return measurable.maxIntrinsicHeight(constraint);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
      int constraint;
      // Width queries pass the height on in vertical mode; a horizontal scroller asks its child
      // with Integer.MAX_VALUE instead.
      if (this.vertical) {
         constraint = height;
      } else {
         constraint = Integer.MAX_VALUE;
      }
      return measurable.maxIntrinsicWidth(constraint);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, Measurable measurable, int height) {
      int constraint;
      if (this.vertical) {
         constraint = height;
      } else {
         constraint = Integer.MAX_VALUE;
      }
      return measurable.minIntrinsicWidth(constraint);
   }

   @Override
   public final void applySemantics(SemanticsReceiver semantics) {
      PropertyRef[] properties = SemanticsDelegates.properties;
      PropertyRef scrollContainerProperty = properties[6];
      SemanticsKeys.scrollContainer.getClass();
      semantics.set(SemanticsKeys.scrollContainer, Boolean.TRUE);
      // Both providers hold this node and differ only by the tag byte, 0 or 1. The first is stored
      // as the range's value and the second as its maxValue.
      ScrollValueProvider valueProvider = new ScrollValueProvider((byte) 0);
      valueProvider.node = this;
      VarHandle.storeStoreFence();
      ScrollValueProvider maxValueProvider = new ScrollValueProvider((byte) 1);
      maxValueProvider.node = this;
      VarHandle.storeStoreFence();
      ScrollAxisRange range = new ScrollAxisRange();
      range.value = valueProvider;
      range.maxValue = maxValueProvider;
      VarHandle.storeStoreFence();
      // The range goes under the vertical or the horizontal key, matching the axis that measure
      // scrolls.
      if (this.vertical) {
         PropertyRef rangeProperty = properties[13];
         SemanticsKeys.verticalScrollRange.getClass();
         semantics.set(SemanticsKeys.verticalScrollRange, range);
      } else {
         PropertyRef rangeProperty = properties[12];
         SemanticsKeys.horizontalScrollRange.getClass();
         semantics.set(SemanticsKeys.horizontalScrollRange, range);
      }
   }
}
