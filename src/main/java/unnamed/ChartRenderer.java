/*
 * Callback whose variant byte decides how the public fields are read; the caller must assign them
 * before invoke. Variant 0 takes a DrawScope and paints a bar chart of SeriesEntry items. It draws
 * hour grid lines with labels and a baseline, then one bar per item stacked from positive
 * per-stage values and scaled by the value in theme.totalState. It adds titles, subtitles, a mark
 * under the selected item and an optional dashed line at highlight. Any other variant takes a Long
 * and passes it, with the fields, to updateTransitionState for the DragState inside a
 * DisposableHolder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChartRenderer implements Function1 {
    public final byte variant;
    /**
     * Used by both variants: variant 0 multiplies bar heights by totalState, and the other variant
     * passes it on as the animation state.
     */
    public AnimState theme;
    /**
     * items, paint and highlight are untyped because each variant casts them to different types; a
     * mismatched assignment fails with ClassCastException inside invoke.
     */
    public Object items;
    public Object paint;
    public Object highlight;
    public float scale;

    public ChartRenderer(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                List items = (List) this.items;
                float scale = this.scale;
                Paint2 paint = (Paint2) this.paint;
                Float highlight = (Float) this.highlight;
                AnimState theme = this.theme;
                DrawScope drawScope = (DrawScope) p1;
                drawScope.getClass();
                // DrawScope size packs the width's float bits in the upper 32 bits and the
                // height's in the lower 32. The plot ends 26dp before the right edge, where the
                // hour labels are anchored.
                float leftMargin = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - drawScope.toPx(26.0f);
                // Each item gets an equal column. With an empty list this float division gives
                // infinity, but the item loop then never runs.
                float space = leftMargin / items.size();
                float leftMargin2 = drawScope.toPx(16.0f);
                float rightMargin = drawScope.toPx(18.0f);
                // The plot runs from startY, 20dp below the top where the titles sit, down to
                // endY, 18dp above the bottom.
                float startY = leftMargin2 + drawScope.toPx(4.0f);
                float endY = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - rightMargin;
                // The grid step is 4 hours when scale exceeds 6, and 2 otherwise. For scale 8,
                // lines fall at 4 and 8; for scale 5, at 2 and 4; no line is drawn when scale is
                // below the step.
                byte b = scale > 6.0f ? (byte) 4 : (byte) 2;
                int i = b;
                while (true) {
                    float f2 = i;
                    if (!(f2 <= scale)) {
                        break;
                    }
                    long alpha = bx.withAlpha(0.6f, ChartDimens.colorPrimary);
                    int raw = Float.floatToRawIntBits(UiHelpersKt.interpolateValue(endY, scale, startY, f2));
                    float interpolated = UiHelpersKt.interpolateValue(endY, scale, startY, f2);
                    // The start offset carries only y bits, so x is 0 and each grid line runs from
                    // the left edge to leftMargin at 60% opacity.
                    DrawScope.T(drawScope, alpha, raw & 0xFFFFFFFFL, ((Float.floatToRawIntBits(leftMargin) & 0xFFFFFFFFL) << 32) | (Float.floatToRawIntBits(interpolated) & 0xFFFFFFFFL), drawScope.toPx(1.0f), null, 496);
                    String str = rb3.formatWithUnit(i, "h");
                    sn3 fontWeight = TextStyles.labelText;
                    long j = ChartDimens.colorSecondary;
                    float f = Float.intBitsToFloat((int) (drawScope.getSize() >> 32));
                    float interpolated2 = UiHelpersKt.interpolateValue(endY, scale, startY, f2);
                    // Each label is anchored at the canvas's right edge on the grid line's y, with
                    // fractions 1.0 horizontally and 0.5 vertically.
                    ChartDrawing.drawAnchoredText(drawScope, paint, str, fontWeight, j, ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(interpolated2) & 0xffffffffL), 1.0f, 0.5f);
                    i += b;
                }
                // Full-opacity baseline at endY across the plot width.
                DrawScope.T(drawScope, ChartDimens.colorPrimary, (Float.floatToRawIntBits(endY) & 0xffffffffL), ((Float.floatToRawIntBits(leftMargin) & 0xFFFFFFFFL) << 32) | (0xffffffffL & Float.floatToRawIntBits(endY)), drawScope.toPx(1.0f), null, 496);
                Iterator it = items.iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i3 = i2 + 1;
                    byte b2 = 0;
                    // Guard for the indexed loop: a negative counter means the int wrapped.
                    if (i2 < 0) {
                        nh1.throwIndexOverflow();
                        throw null;
                    }
                    SeriesEntry seriesEntry = (SeriesEntry) next;
                    // f3 is the column centre and min is the bar width, 62% of the column capped
                    // at 18dp. With space 40px, the centres are 20, 60 and 100 and the width is
                    // 24.8px unless 18dp is smaller.
                    float f3 = (space / 2.0f) + (i2 * space);
                    float f4 = 0.62f * space;
                    float min = Math.min(f4, drawScope.toPx(18.0f));
                    boolean selected = seriesEntry.selected;
                    // Alpha is 1.0 when this entry is selected or when no entry is selected, and
                    // 0.5 otherwise, so one selection dims every other bar.
                    if (selected || items.isEmpty()) {
                        b2 = 1;
                    } else {
                        Iterator it2 = items.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                b2 = 1;
                                break;
                            } else if (((SeriesEntry) it2.next()).selected) {
                                break;
                            }
                        }
                    }
                    byte b3 = b2;
                    float f5 = b3 != 0 ? 1.0f : 0.5f;
                    Float f6 = seriesEntry.total;
                    // Segments follow SleepStage.allStages order and keep only stages with a
                    // positive value. If none remain, a single segment for the whole total is
                    // drawn in colorDefault.
                    if (f6 != null) {
                        SleepStage.Companion.getClass();
                        Iterable children = SleepStage.allStages;
                        ArrayList arrayList1 = new ArrayList();
                        List list = arrayList1;
                        Iterator it3 = children.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            SleepStage sleepStage = (SleepStage) it3.next();
                            Number value = (Float) seriesEntry.valuesByStage.get(sleepStage);
                            Pair pair = null;
                            if (value != null) {
                                if (!(value.floatValue() > 0.0f)) {
                                    value = null;
                                }
                                if (value != null) {
                                    Float f7 = value.floatValue();
                                    pair = new Pair(sleepStage, f7);
                                }
                            }
                            if (pair != null) {
                                arrayList1.add(pair);
                            }
                        }
                        if (arrayList1.isEmpty()) {
                            list = nh1.singletonList(new Pair(null, f6));
                        }
                        float progress = 0.0f;
                        Iterator it4 = list.iterator();
                        while (it4.hasNext()) {
                            Pair pair2 = (Pair) it4.next();
                            SleepStage sleepStage2 = (SleepStage) pair2.first;
                            float floatValue = ((Number) pair2.second).floatValue();
                            // progress accumulates the stacked values, so stage values 2 and 3
                            // give segments from 0 to 2 and from 2 to 5. Each bound is multiplied
                            // by the current totalState value before it is mapped to y.
                            float interpolated3 = UiHelpersKt.interpolateValue(endY, scale, startY, progress * ((Number) theme.totalState.getValue()).floatValue());
                            progress += floatValue;
                            float interpolated4 = UiHelpersKt.interpolateValue(endY, scale, startY, progress * ((Number) theme.totalState.getValue()).floatValue());
                            long alpha2 = bx.withAlpha(f5, sleepStage2 != null ? ChartDrawing.colorFor(sleepStage2) : ChartDimens.colorDefault);
                            // The top is pushed down 1dp and the height cut by 1dp, leaving a gap
                            // between segments. Heights under 1px are raised to 1px.
                            float f8 = drawScope.toPx(1.0f) + interpolated4;
                            long l2 = ((long) Float.floatToRawIntBits(f3 - (min / 2.0f)) << 32) | (0xffffffffL & Float.floatToRawIntBits(f8));
                            float barHeight = (interpolated3 - interpolated4) - drawScope.toPx(1.0f);
                            if (barHeight < 1.0f) {
                                barHeight = 1.0f;
                            }
                            long l3 = (Float.floatToRawIntBits(barHeight) & 0xffffffffL) | ((long) Float.floatToRawIntBits(min) << 32);
                            float px = drawScope.toPx(2.5f);
                            // Draws the segment through DrawScope.k0 at the column's left edge,
                            // with size min by barHeight and 2.5dp packed into both halves of the
                            // last pair.
                            DrawScope.k0(drawScope, alpha2, l2, l3, ((long) Float.floatToRawIntBits(px) << 32) | (Float.floatToRawIntBits(px) & 0xffffffffL), null, 240);
                        }
                    } else {
                        // Entries without a total get only a 2dp mark at the column centre, 5dp
                        // above the baseline.
                        DrawScope.N(drawScope, ChartDimens.colorPrimary, drawScope.toPx(2.0f), ((Float.floatToRawIntBits(f3) & 0xFFFFFFFFL) << 32) | (0xffffffffL & Float.floatToRawIntBits(endY - drawScope.toPx(5.0f))), null, 120);
                    }
                    if (selected) {
                        // A selected entry gets a 2dp highlight line, 1dp above the canvas bottom,
                        // spanning the bar width.
                        DrawScope.T(drawScope, ChartDimens.colorHighlight, ((Float.floatToRawIntBits(f3 - (min / 2.0f)) & 0xFFFFFFFFL) << 32) | (0xffffffffL & Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(1.0f))), ((Float.floatToRawIntBits(f3 + (min / 2.0f)) & 0xFFFFFFFFL) << 32) | (0xffffffffL & Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - drawScope.toPx(1.0f))), drawScope.toPx(2.0f), null, 480);
                    }
                    sn3 fontWeight2 = TextStyles.labelText;
                    // The title sits at y 0 and the subtitle 4dp below endY, both centred on the
                    // column and coloured with the highlight when selected.
                    ChartDrawing.drawText(drawScope, paint, seriesEntry.title, fontWeight2, selected ? ChartDimens.colorHighlight : ChartDimens.colorSecondary, (Float.floatToRawIntBits(f3) & 0xFFFFFFFFL) << 32, 0.5f, 64);
                    ChartDrawing.drawText(drawScope, paint, seriesEntry.subtitle, fontWeight2, selected ? ChartDimens.colorHighlight : ChartDimens.colorSecondary, ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(drawScope.toPx(4.0f) + endY) & 0xffffffffL), 0.5f, 64);
                    i2 = i3;
                }
                if (highlight != null) {
                    long alpha3 = bx.withAlpha(0.7f, ChartDimens.colorHighlight);
                    float f10 = highlight;
                    long lineStart = Float.floatToRawIntBits(UiHelpersKt.interpolateValue(endY, scale, startY, f10)) & 0xFFFFFFFFL;
                    float interpolateValue = UiHelpersKt.interpolateValue(endY, scale, startY, f10);
                    // Reference line at the highlight value across the plot at 70% opacity, dashed
                    // 4dp on and 4dp off.
                    DrawScope.T(drawScope, alpha3, lineStart, ((Float.floatToRawIntBits(leftMargin) & 0xffffffffL) << 32) | (0xffffffffL & Float.floatToRawIntBits(interpolateValue)), drawScope.toPx(1.0f), DashPathFactory.createDashPathEffect(DashPathFactoryCompanion.Companion, new float[]{drawScope.toPx(4.0f), drawScope.toPx(4.0f)}), 464);
                }
                return unit;
            default:
                // Other variants reuse the fields as a DisposableHolder, a scale factor, a
                // TransitionSpec, an AnimState and a callback, and pass the Long argument through
                // unchanged.
                DisposableHolder disposableHolder = (DisposableHolder) this.items;
                float f11 = this.scale;
                TransitionSpec spec = (TransitionSpec) this.paint;
                AnimState animationState = this.theme;
                Function1 function1 = (Function1) this.highlight;
                long longValue = ((Long) p1).longValue();
                DragState dragState = (DragState) disposableHolder.value;
                dragState.getClass();
                ComposeUtilsKt.updateTransitionState(dragState, longValue, f11, spec, animationState, function1);
                return unit;
        }
    }
}
