/*
 * Modifier node that bounds its child with two pixel limits derived from the text style's line
 * heights and line counts. styleDirty marks those limits as stale. Attach, invalidate, reset and
 * onInvalidate set it, and the next measure or intrinsic query recomputes the limits through
 * updateLineLimits and clears it. The resolved style and typeface exist only between
 * onLayoutAttach and onDetach, and requireStyle checks that a style is present whenever the limits
 * are rebuilt.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ResizableTextNode extends NodeBase implements LocalsConsumer, ParentDataHolder, SizeLimiter {
    /**
     * A value of -1 in either limit means no limit; measure then uses the constraint's own bound
     * instead.
     */
    public int minWidth;
    public int maxWidth;
    public ResolvedTextStyle resolvedStyle;
    public FontState typeface;
    public ResolvedTextStyle style;
    public boolean fixedMinWidth;
    public int maxLines;
    public boolean styleDirty;

    @Override
    public final int maxIntrinsicLines(final Store store, final MeasurableItem qv, final int n) {
        this.ensureLimits(store);
        final int minWidth = this.minWidth;
        // Equal limits fix the result without asking the child. Otherwise the child's intrinsic is
        // clamped to [minWidth, maxWidth]; for example, limits of 40 and 120 turn 150 into 120 and
        // 10 into 40.
        if (minWidth == this.maxWidth) {
            return minWidth;
        }
        int i = qv.maxIntrinsicHeight(n);
        final int lower = this.minWidth;
        final int upper = this.maxWidth;
        if (i < lower) {
            i = lower;
        }
        if (i > upper) {
            return upper;
        }
        return i;
    }

    @Override
    public final boolean isFocusable() {
        return false;
    }

    @Override
    public final void onLayoutAttach() {
        // Resolves the style for the current layout direction. It then loads a typeface from the
        // style's family, weight (normal when unset), font style (0 when unset) and synthesis
        // (65535 when unset).
        final TextConfig av = (TextConfig) ArrangementImpl.currentValueOf(this, LocalTextConfigKey.config);
        this.resolvedStyle = TextStyleMerger.merge(this.style, ComposeUtils.requireLayoutNode(this).layoutDirection);
        final FamilyResolver family = this.requireStyle().spanStyle.fontFamily;
        FontSize weight = this.requireStyle().spanStyle.fontWeight;
        if (weight == null) {
            weight = FontSize.normal;
        }
        final FontScale av4 = this.requireStyle().spanStyle.fontStyle;
        int value;
        if (av4 != null) {
            value = av4.value;
        }
        else {
            value = 0;
        }
        final LineLimit av5 = this.requireStyle().spanStyle.fontSynthesis;
        int value2;
        if (av5 != null) {
            value2 = av5.value;
        }
        else {
            value2 = 65535;
        }
        this.typeface = ((TypefaceLoader) av).load(family, weight, value, value2);
        final ResolveTask task = new ResolveTask((byte) 0);
        task.node = this;
        VarHandle.storeStoreFence();
        // Schedules a ResolveTask of kind 0 for this node and marks the limits stale for the next
        // measure.
        DelayRunner.schedule(this, task);
        this.styleDirty = true;
    }

    @Override
    public final void onDetach() {
        this.resolvedStyle = null;
        this.typeface = null;
        this.styleDirty = false;
    }

    @Override
    public final void onInvalidate() {
        // Only a node that already has a typeface schedules the kind 1 task; layout is requested
        // either way.
        if (this.typeface != null) {
            final ResolveTask task = new ResolveTask((byte) 1);
            task.node = this;
            VarHandle.storeStoreFence();
            DelayRunner.schedule(this, task);
        }
        this.styleDirty = true;
        MathUtils.requestLayout(this);
    }

    public final void updateLineLimits(final LayoutMeasurer wv, final ResolvedTextStyle sn, final TextConfig textConfig) {
        // Lays out text to read the first three line heights. minWidth uses a line count of 1 when
        // fixedMinWidth is set, else 0, with a default of 1. maxWidth uses maxLines with a default
        // of Integer.MAX_VALUE.
        final TextLayout textLayout = TextLayoutFactory.create(sn, wv, textConfig, 3, true).layout;
        final float lineHeight = textLayout.lineHeight(0);
        final float lineHeight2 = textLayout.lineHeight(1);
        final float lineHeight3 = textLayout.lineHeight(2);
        this.minWidth = StyleSupport.segmentPosition(lineHeight, lineHeight2, lineHeight3, this.fixedMinWidth ? 1 : 0, 1);
        this.maxWidth = StyleSupport.segmentPosition(lineHeight, lineHeight2, lineHeight3, this.maxLines, Integer.MAX_VALUE);
    }

    public final void ensureLimits(final Store store) {
        if (this.styleDirty) {
            this.updateLineLimits(store, this.requireStyle(), (TextConfig) ArrangementImpl.currentValueOf(this, LocalTextConfigKey.config));
            this.styleDirty = false;
        }
        int minWidth;
        // After any recompute, a negative minWidth is raised to 0 and a maxWidth of -1 becomes
        // Integer.MAX_VALUE, so the intrinsic clamps always see a usable range.
        if ((minWidth = this.minWidth) < 0) {
            minWidth = 0;
        }
        this.minWidth = minWidth;
        int maxWidth2;
        final int maxWidth = maxWidth2 = this.maxWidth;
        if (maxWidth == -1) {
            maxWidth2 = Integer.MAX_VALUE;
        }
        this.maxWidth = maxWidth2;
    }

    public final ResolvedTextStyle requireStyle() {
        final ResolvedTextStyle resolvedStyle = this.resolvedStyle;
        if (resolvedStyle != null) {
            return resolvedStyle;
        }
        // Reached when no style is resolved, for example after onDetach. It logs a warning and
        // then calls throwIllegalState.
        Logger.warn("Resolved style is not set.");
        CoroutineErrors.throwIllegalState();
        return null;
    }

    @Override
    public final void invalidate() {
        this.styleDirty = true;
        MathUtils.requestLayout(this);
    }

    @Override
    public final Measured measure(final LayoutMeasurer wv, final MeasurableItem qv, final long l) {
        if (this.styleDirty) {
            this.updateLineLimits(wv, this.requireStyle(), (TextConfig) ArrangementImpl.currentValueOf(this, LocalTextConfigKey.config));
            this.styleDirty = false;
        }
        final int minWidth = this.minWidth;
        int minWidth2;
        // Each limit (a height) is clamped into the incoming constraint's height range; for
        // example, a limit of 120 against a range of 0 to 100 becomes 100. A limit of -1 takes the
        // constraint's own bound.
        if (minWidth != -1) {
            minWidth2 = Ranges.coerceIn(minWidth, Bounds.minHeight(l), Bounds.maxHeight(l));
        }
        else {
            minWidth2 = Bounds.minHeight(l);
        }
        final int maxWidth = this.maxWidth;
        int maxWidth2;
        if (maxWidth != -1) {
            maxWidth2 = Ranges.coerceIn(maxWidth, Bounds.minHeight(l), Bounds.maxHeight(l));
        }
        else {
            maxWidth2 = Bounds.maxHeight(l);
        }
        final PlacedItem measure = qv.measure(Bounds.copy(l, 0, 0, minWidth2, maxWidth2, 3));
        final int width = measure.width;
        final int height = measure.height;
        // The layout takes the child's measured size, and the kind 4 placement block carries the
        // placeable used to place it.
        final PlacementBlock block = new PlacementBlock((byte) 4);
        block.placeable = measure;
        VarHandle.storeStoreFence();
        return wv.layout(width, height, EmptyMap.INSTANCE, block);
    }

    @Override
    public final int minIntrinsicLines(final Store store, final MeasurableItem qv, final int n) {
        this.ensureLimits(store);
        final int minWidth = this.minWidth;
        final int maxWidth = this.maxWidth;
        // Applies the same clamping as maxIntrinsicLines, using the child's minimum intrinsic
        // height.
        if (minWidth == maxWidth) {
            return maxWidth;
        }
        int i = qv.minIntrinsicHeight(n);
        final int lower = this.minWidth;
        final int upper = this.maxWidth;
        if (i < lower) {
            i = lower;
        }
        if (i > upper) {
            return upper;
        }
        return i;
    }

    @Override
    public final void onReset() {
        // Re-resolves the style for the current layout direction and marks the limits stale before
        // requesting layout.
        this.resolvedStyle = TextStyleMerger.merge(this.style, ComposeUtils.requireLayoutNode(this).layoutDirection);
        this.styleDirty = true;
        MathUtils.requestLayout(this);
    }
}
