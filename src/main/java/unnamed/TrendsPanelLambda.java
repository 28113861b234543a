/*
 * Runs one of three composable bodies, chosen by the kind byte. Kind 0 is a trends panel with
 * range tabs, metric chips, a chart, summary statistics and an optional night-by-night heatmap.
 * Kind 1 is an illness screen showing either detail or overview, and any other kind is an entry
 * editor. The five generic fields are set by the creator and cast to different types per kind, so
 * their meaning depends on kind. Each branch follows the same pattern: it decides from the change
 * flags whether to run, caches callback lambdas and derived lists in composer slots, emits layout
 * nodes and calls shared widgets.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.dashboard.data.SleepDayDto;
import dev.welmerio.halo.feature.dashboard.data.TrendPointDto;
import dev.welmerio.halo.feature.dashboard.data.TrendsDto;
import dev.welmerio.halo.feature.insights.data.IllnessDto;

import java.lang.invoke.VarHandle;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TrendsPanelLambda implements nz0 {

    /**
     * Callback passed on to widgets. The trends branch wraps it for the range tabs, the illness
     * branch wraps it for detail or overview, and the editor branch passes it straight to
     * new-entry content.
     */
    public yy0 onTap;
    /**
     * Screen state, cast to DashboardState, IllnessUiState or EditorUiState according to kind.
     */
    public Object state;
    /**
     * Holds the TrendsDto for kind 0, the value-selected callback for kind 1 and the first action
     * for the editor.
     */
    public Object trends;
    /**
     * Holds the RangeBounds used for chart shading in kind 0, unless a weekly bucket replaces it.
     * For kind 1 it holds the first action, and for the editor the second action.
     */
    public Object range;
    /**
     * Read only by kind 1, as the second action, and by the editor, as the change callback.
     */
    public Object selection;
    /**
     * Holds the c02 metric holder for kind 0, the current Instant for kind 1 and the third action
     * for the editor.
     */
    public Object dataFlow;
    /**
     * Value 0 selects the trends panel, 1 the illness screen and any other value the editor.
     */
    public final byte kind;

    /**
     * Only kind is set here. The other fields must be assigned with the types the chosen branch
     * casts to before invoke runs, or a ClassCastException follows.
     */
    public TrendsPanelLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedObject) {
        byte kind = this.kind;
        // x00.b is the marker compared with each composer.L() result; getting it back makes the
        // branch build a fresh value and store it with g0.
        w43 empty = x00.b;
        rv3 unit = rv3.a;
        rm1 nodeFactory = LayoutNode.X;
        gn startAlignment = t7.n;
        switch (kind) {
            case 0: {
                DashboardState state = (DashboardState) this.state;
                yy0 onTap = this.onTap;
                TrendsDto trends = (TrendsDto) this.trends;
                RangeBounds range = (RangeBounds) this.range;
                c02 metricState = (c02) this.dataFlow;
                int changed = (Integer) changedObject;
                // A flags value of 16 (bit 4 set, bit 0 clear) makes shouldRun false, while 0, 1
                // or 17 make it true. When composer.O returns false the whole body is skipped and
                // only composer.R runs.
                boolean shouldRun = (changed & 0x11) != 16;
                h01 composer = (h01) composerObject;
                if (composer.O(changed & 1, shouldRun)) {
                    DashboardWidgets.SectionHeader("Trends", null, null, null, composer, 6, 14);
                    // Tab labels follow Month.entries order, so selectedIndex, taken from the same
                    // entries, points at the matching label.
                    e0 rangeEntries = Month.entries;
                    int labelCapacity = uw.U(rangeEntries, 10);
                    ArrayList labels = new ArrayList<>(labelCapacity);
                    for (Month month : (Iterable<Month>) rangeEntries) {
                        labels.add(month.label);
                    }
                    vo0 entries = Month.entries;
                    Month selectedMonth = state.month;
                    Iterable days = state.days;
                    String error = state.error;
                    int selectedIndex = entries.indexOf(selectedMonth);
                    // A new ScrollLambda bound to onTap is built only when composer.g(onTap)
                    // returns true or the slot holds the marker. Otherwise the lambda stored by an
                    // earlier g0 is reused, keeping the callback identity stable across passes.
                    boolean tapChanged = composer.g(onTap);
                    Object tabsCallback = composer.L();
                    if (tapChanged || tabsCallback == empty) {
                        ScrollLambda selectLambda = new ScrollLambda((byte) 1);
                        tabsCallback = selectLambda;
                        selectLambda.callback = onTap;
                        VarHandle.storeStoreFence();
                        composer.g0(tabsCallback);
                    }
                    DashboardWidgets.SegmentedTabs(labels, selectedIndex, (yy0) tabsCallback, null, composer, 0, 8);

                    // Horizontally scrolling row of metric chips
                    fx1 rowModifier = f44.q0(fx1.Companion, f44.m0(composer), false);
                    yh spacing = f44.r0(8.0F);
                    hn centerVertically = t7.k;
                    wz2 rowPolicy = uz2.a(spacing, centerVertically, composer, 0);
                    // This node emission sequence is repeated for the stats row and each stats
                    // column. composer.S picks between l(nodeFactory) and j0, then the policy,
                    // locals, key hash and materialized modifier go to io3.i under p00.e, d, f and
                    // c. The row opened here is closed by the composer.q(true) after the chip
                    // loop.
                    int keyHash = Long.hashCode(composer.T);
                    ee2 locals = composer.m();
                    fx1 materialized = ut3.P(composer, rowModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, p00.e, rowPolicy);
                    io3.i(composer, p00.d, locals);
                    Integer boxedKeyHash = keyHash;
                    io3.i(composer, p00.f, boxedKeyHash);
                    io3.e(composer);
                    io3.i(composer, p00.c, materialized);
                    composer.W(258732031);
                    for (TrendMetric metric : (Iterable<TrendMetric>) TrendMetric.entries) {
                        String label = metric.label;
                        // Only the chip whose metric equals the holder's current value is marked
                        // selected.
                        boolean selected = metric == (TrendMetric) metricState.getValue();
                        // The non-short-circuit | runs both composer.g and composer.e on every
                        // pass, so the slot is rebuilt when either the holder or this metric's
                        // ordinal differs.
                        boolean chipChanged = composer.g(metricState) | composer.e(metric.ordinal());
                        Object onChipClick = composer.L();
                        if (chipChanged || onChipClick == empty) {
                            // MetricSelectLambda kind 19 carries this chip's metric and the
                            // holder, and DayBadge receives it as the click callback.
                            MetricSelectLambda selectLambda = new MetricSelectLambda((byte) 19);
                            onChipClick = selectLambda;
                            selectLambda.metric = metric;
                            selectLambda.state = metricState;
                            VarHandle.storeStoreFence();
                            composer.g0(onChipClick);
                        }
                        DashboardWidgets.DayBadge(label, selected, (wy0) onChipClick, null, false, composer, 0, 24);
                    }
                    composer.q(false);
                    composer.q(true);

                    TrendMetric currentMetric = (TrendMetric) metricState.getValue();
                    // Day values are cached in a slot keyed on the trends object and the metric
                    // ordinal. A new trends object or a different metric rebuilds them, and other
                    // passes reuse the stored list.
                    boolean pointsChanged = composer.g(trends) | composer.e(currentMetric.ordinal());
                    Object points = composer.L();
                    do0 emptyList = do0.i;
                    // ticks starts as do0.i and doubles as the fallback point list. When trends is
                    // null, points becomes do0.i, and that is what g0 stores.
                    List ticks = emptyList;
                    if (pointsChanged || points == empty) {
                        if (trends != null) {
                            TrendMetric metric = (TrendMetric) metricState.getValue();
                            Iterable trendPoints = trends.getPoints();
                            int pointCapacity = uw.U(trendPoints, 10);
                            ArrayList dayValues = new ArrayList<>(pointCapacity);
                            points = dayValues;
                            for (TrendPointDto dto : (Iterable<TrendPointDto>) trendPoints) {
                                String label;
                                // Weekly buckets label each point "Week of " plus the formatted
                                // day, or an em dash when TimeFormats.parseDate returns null.
                                // Other buckets use TimeFormats.dayLabel.
                                if (oh1.k(trends.getBucket(), "week")) {
                                    String day = dto.getDay();
                                    if (TimeFormats.parseDate(day) != null) {
                                        label = "Week of ".concat(TimeFormats.formatDate(day));
                                    } else {
                                        label = "\u2014";
                                    }
                                } else {
                                    label = TimeFormats.dayLabel(dto.getDay());
                                }
                                int ordinal = metric.ordinal();
                                Double value;
                                // Ordinal 0 converts seconds to hours, so 27000 seconds gives 7.5.
                                // Ordinals 1 to 3 take sleep score, lowest heart rate and HRV
                                // unchanged. Any other ordinal calls wx0.m() and then returns null
                                // from invoke before g0 runs.
                                if (ordinal == 0) {
                                    Double sleepSeconds = dto.getSleepSeconds();
                                    value = sleepSeconds != null ? Double.valueOf(sleepSeconds.doubleValue() / 3600.0)
                                            : null;
                                } else if (ordinal == 1) {
                                    value = dto.getSleepScore();
                                } else if (ordinal == 2) {
                                    value = dto.getLowestHeartRate();
                                } else if (ordinal == 3) {
                                    value = dto.getHrv();
                                } else {
                                    wx0.m();
                                    return null;
                                }
                                DayValue dayValue = new DayValue();
                                dayValue.label = label;
                                dayValue.value = value;
                                dayValues.add(dayValue);
                            }
                        } else {
                            points = null;
                        }
                        if (points == null) {
                            points = ticks;
                        }
                        composer.g0(points);
                    }
                    List dayValues = (List) points;
                    // values keeps only non-null entries. Days without a reading count toward
                    // neither the two-value minimum nor the statistics, while dayValues still
                    // carries them for the chart.
                    ArrayList values = new ArrayList<>();
                    Iterator iterator = dayValues.iterator();
                    while (iterator.hasNext()) {
                        Double value = ((DayValue) iterator.next()).value;
                        if (value != null) {
                            values.add(value);
                        }
                    }
                    // Branch order decides what shows: loading takes precedence over an error, and
                    // an error over data. Trends already present are therefore not drawn while
                    // loading is true or an error is set.
                    if (state.loading) {
                        composer.W(-354292100);
                        xd0.j("Loading\u2026", false, composer, 6, 2);
                        composer.q(false);
                    } else if (error != null) {
                        composer.W(-354289970);
                        xd0.j("Couldn't load trends: ".concat(error), true, composer, 48, 0);
                        composer.q(false);
                    } else if (trends != null && !values.isEmpty()) {
                        // A single usable value gets a prompt naming weeks or nights, chosen by
                        // bucket, instead of a chart.
                        if (values.size() < 2) {
                            composer.W(-354283360);
                            xd0.j(PathUtils.join3("A trend needs two ", oh1.k(trends.getBucket(), "week") ? "weeks" : "nights",
                                    ". This fills in as you wear the ring."), false, composer, 0, 2);
                            composer.q(false);
                        } else {
                            composer.W(1902303978);
                            // For weekly buckets, SyncTracker.summarize recomputes the shading
                            // range from every point's value, nulls included, and replaces the
                            // range read from the field. Nightly buckets keep the field's range.
                            boolean weekly = oh1.k(trends.getBucket(), "week");
                            if (weekly) {
                                int weekCapacity = uw.U(dayValues, 10);
                                ArrayList weekValues = new ArrayList<>(weekCapacity);
                                Iterator weekIterator = dayValues.iterator();
                                while (weekIterator.hasNext()) {
                                    weekValues.add(((DayValue) weekIterator.next()).value);
                                }
                                range = SyncTracker.summarize(weekValues);
                            }
                            // size comes from the raw point list, not from values. The zero check
                            // keeps size - 1 from indexing at -1.
                            int size = trends.getPoints().size();
                            if (size != 0) {
                                // Axis labels for the first, middle and last point
                                Integer[] indices = new Integer[3];
                                indices[0] = 0;
                                // For example, 7 points give tick indices 0, 3 and 6, and 2 points
                                // give 0, 1 and 1. A single point gives 0 three times before tw.e0
                                // is applied.
                                indices[1] = size / 2;
                                indices[2] = size - 1;
                                Iterable distinctIndices = tw.e0(nh1.E(indices));
                                int tickCapacity = uw.U(distinctIndices, 10);
                                ArrayList labeledTicks = new ArrayList<>(tickCapacity);
                                for (Number number : (Iterable<Number>) distinctIndices) {
                                    int index = number.intValue();
                                    Integer boxedIndex = index;
                                    String day = ((TrendPointDto) trends.getPoints().get(index)).getDay();
                                    LocalDate date;
                                    if (day != null) {
                                        Object parsed;
                                        // A parse failure goes through pp0.F, and an fs2 result
                                        // becomes null, as does a null day. Either case labels the
                                        // tick with an em dash.
                                        try {
                                            parsed = LocalDate.parse(day);
                                        } catch (Throwable e) {
                                            parsed = pp0.F(e);
                                        }
                                        if (parsed instanceof fs2) {
                                            parsed = null;
                                        }
                                        date = (LocalDate) parsed;
                                    } else {
                                        date = null;
                                    }
                                    String tickLabel;
                                    if (date == null) {
                                        tickLabel = "\u2014";
                                    } else {
                                        // Locale.US fixes English short month names whatever the
                                        // device locale, so a date on day 7 of March reads "Mar
                                        // 7".
                                        tickLabel = date.getMonth().getDisplayName(TextStyle.SHORT, Locale.US) + " "
                                                + date.getDayOfMonth();
                                    }
                                    labeledTicks.add(new wa2(boxedIndex, tickLabel));
                                }
                                ticks = labeledTicks;
                            }
                            StringBuilder builder = new StringBuilder();
                            // The summary reads like "average X · shaded: usual L–H · touch a
                            // night", with each number rendered by the current metric's format.
                            // The shaded part appears only when a range is present.
                            builder.append(values.size() == 1
                                    ? PathUtils.join3("one ", weekly ? "week" : "night", " so far \u00b7 ")
                                    : PathUtils.join3("average ",
                                            ((TrendMetric) metricState.getValue()).format(Double.valueOf(tw.a0(values))),
                                            " \u00b7 "));
                            if (range != null) {
                                builder.append(StringJoins.join5("shaded: usual ",
                                        ((TrendMetric) metricState.getValue()).format(Double.valueOf(range.low)), "\u2013",
                                        ((TrendMetric) metricState.getValue()).format(Double.valueOf(range.high)),
                                        " \u00b7 "));
                            }
                            String summary = builder.append(weekly ? "touch a week" : "touch a night").toString();
                            // The chart's two callbacks get separate slots. Each is a StoreLambda,
                            // kind 4 or 5, holding metricState, and is rebuilt only when
                            // composer.g(metricState) returns true or its slot holds the marker.
                            boolean selectChanged = composer.g(metricState);
                            Object onSelect = composer.L();
                            if (selectChanged || onSelect == empty) {
                                StoreLambda storeLambda = new StoreLambda((byte) 4);
                                onSelect = storeLambda;
                                storeLambda.state = metricState;
                                VarHandle.storeStoreFence();
                                composer.g0(onSelect);
                            }
                            yy0 selectCallback = (yy0) onSelect;
                            boolean releaseChanged = composer.g(metricState);
                            Object onRelease = composer.L();
                            if (releaseChanged || onRelease == empty) {
                                StoreLambda storeLambda = new StoreLambda((byte) 5);
                                onRelease = storeLambda;
                                storeLambda.state = metricState;
                                VarHandle.storeStoreFence();
                                composer.g0(onRelease);
                            }
                            TrendChart.Content(dayValues, range, selectCallback, ticks, null, (yy0) onRelease, summary, 0.0F,
                                    composer, 0, 144);

                            // Row with average, lowest and highest value
                            fx1 statsModifier = androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F);
                            vh arrangementStart = f44.a;
                            wz2 statsPolicy = uz2.a(arrangementStart, centerVertically, composer, 0);
                            int statsKeyHash = Long.hashCode(composer.T);
                            ee2 statsLocals = composer.m();
                            fx1 statsMaterialized = ut3.P(composer, statsModifier);
                            composer.Z();
                            if (composer.S) {
                                composer.l(nodeFactory);
                            } else {
                                composer.j0();
                            }
                            io3.i(composer, p00.e, statsPolicy);
                            io3.i(composer, p00.d, statsLocals);
                            Integer boxedStatsKeyHash = statsKeyHash;
                            io3.i(composer, p00.f, boxedStatsKeyHash);
                            io3.e(composer);
                            io3.i(composer, p00.c, statsMaterialized);
                            composer.W(-837008567);
                            wa2[] stats = new wa2[3];
                            // The values from tw.a0, tw.v0 and tw.s0 are computed over the
                            // non-null values and labeled Average, Lowest and Highest.
                            Double average = tw.a0(values);
                            stats[0] = new wa2("Average", average);
                            Double lowest = tw.v0(values);
                            stats[1] = new wa2("Lowest", lowest);
                            Double highest = tw.s0(values);
                            stats[2] = new wa2("Highest", highest);
                            for (wa2 stat : (List<wa2>) nh1.E(stats)) {
                                String name = (String) stat.i;
                                double statValue = ((Number) stat.j).doubleValue();
                                mn1 weight = new mn1(1.0F, true);
                                wh arrangementTop = f44.c;
                                xx columnPolicy = wx.a(arrangementTop, startAlignment, composer, 0);
                                int columnKeyHash = Long.hashCode(composer.T);
                                ee2 columnLocals = composer.m();
                                fx1 columnMaterialized = ut3.P(composer, weight);
                                composer.Z();
                                if (composer.S) {
                                    composer.l(nodeFactory);
                                } else {
                                    composer.j0();
                                }
                                io3.i(composer, p00.e, columnPolicy);
                                io3.i(composer, p00.d, columnLocals);
                                Integer boxedColumnKeyHash = columnKeyHash;
                                io3.i(composer, p00.f, boxedColumnKeyHash);
                                io3.e(composer);
                                io3.i(composer, p00.c, columnMaterialized);
                                // Locale.ROOT keeps upper-casing the same on every device, so
                                // "Lowest" always becomes "LOWEST".
                                String upperName = name.toUpperCase(Locale.ROOT);
                                sn3 labelStyle = TextStyles.label;
                                tm3.b(upperName, null, Palette.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                                        composer, 0, 0, 131066);
                                String formatted = ((TrendMetric) metricState.getValue()).format(statValue);
                                sn3 valueStyle = TextStyles.value;
                                tm3.b(formatted, null, Palette.valueColor, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle,
                                        composer, 0, 0, 131066);
                                composer.q(true);
                            }
                            // These three calls match, in order, the group started before the
                            // stats loop, the stats row node and the group started for the chart
                            // branch.
                            composer.q(false);
                            composer.q(true);
                            composer.q(false);
                        }
                    } else {
                        composer.W(-354286056);
                        xd0.j("Nothing recorded for this range yet.", false, composer, 6, 2);
                        composer.q(false);
                    }
                    // The night-by-night section runs only for Month.Season, after whichever
                    // trends message or chart was drawn.
                    if (state.month == Month.Season) {
                        composer.W(1903907081);
                        TrendMetric seasonMetric = (TrendMetric) metricState.getValue();
                        // Samples are cached on the days iterable and the metric ordinal, with the
                        // same keying as the trend points.
                        boolean nightsChanged = composer.g(days) | composer.e(seasonMetric.ordinal());
                        Object nights = composer.L();
                        if (nightsChanged || nights == empty) {
                            TrendMetric metric = (TrendMetric) metricState.getValue();
                            ArrayList samples = new ArrayList<>();
                            // Each day with a parsable date becomes a NightSample holding the
                            // metric's value for that day. Days with a null or unparsable date are
                            // dropped rather than shown with a dash.
                            for (SleepDayDto dto : (Iterable<SleepDayDto>) days) {
                                String day = dto.getDay();
                                LocalDate date;
                                if (day != null) {
                                    Object parsed;
                                    try {
                                        parsed = LocalDate.parse(day);
                                    } catch (Throwable e) {
                                        parsed = pp0.F(e);
                                    }
                                    if (parsed instanceof fs2) {
                                        parsed = null;
                                    }
                                    date = (LocalDate) parsed;
                                } else {
                                    date = null;
                                }
                                NightSample sample;
                                if (date != null) {
                                    Double value = metric.valueFor(dto);
                                    sample = new NightSample();
                                    sample.date = date;
                                    sample.value = value;
                                    VarHandle.storeStoreFence();
                                } else {
                                    sample = null;
                                }
                                if (sample != null) {
                                    samples.add(sample);
                                }
                            }
                            composer.g0(samples);
                            nights = samples;
                        }
                        List samples = (List) nights;
                        // With no samples the section emits only an empty group, so neither the
                        // header nor the heatmap appears.
                        if (!samples.isEmpty()) {
                            composer.W(1904053804);
                            // PathUtils.surround builds the header subtitle from the sample count
                            // and the two text fragments.
                            DashboardWidgets.SectionHeader("Night by night", null,
                                    PathUtils.surround(samples.size(), "the last ", " days"), null, composer, 6, 10);
                            boolean nightSelectChanged = composer.g(metricState);
                            Object onNightSelected = composer.L();
                            if (nightSelectChanged || onNightSelected == empty) {
                                StoreLambda storeLambda = new StoreLambda((byte) 6);
                                onNightSelected = storeLambda;
                                storeLambda.state = metricState;
                                VarHandle.storeStoreFence();
                                composer.g0(onNightSelected);
                            }
                            yy0 nightCallback = (yy0) onNightSelected;
                            // The caption is the current metric's label followed by ", brighter is
                            // higher · touch a night".
                            String caption = ((TrendMetric) metricState.getValue()).label
                                    .concat(", brighter is higher \u00b7 touch a night");
                            NightHeatmap.Content(samples, nightCallback, null, caption, composer, 0);
                            composer.q(false);
                        } else {
                            composer.W(1904406491);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.W(1904416411);
                        composer.q(false);
                    }
                } else {
                    // On a skipped pass only composer.R runs, and unit is still returned.
                    composer.R();
                }
                return unit;
            }
            case 1: {
                // Kind 1 reads trends, range, selection and dataFlow as a value callback, two
                // actions and an Instant.
                IllnessUiState illnessState = (IllnessUiState) this.state;
                yy0 onTap = this.onTap;
                yy0 onValueSelected = (yy0) this.trends;
                wy0 onFirstAction = (wy0) this.range;
                wy0 onSecondAction = (wy0) this.selection;
                Instant now = (Instant) this.dataFlow;
                int changed = (Integer) changedObject;
                boolean shouldRun = (changed & 0x11) != 16;
                h01 composer = (h01) composerObject;
                if (composer.O(changed & 1, shouldRun)) {
                    cx1 modifierCompanion = fx1.Companion;
                    FillElement fillSize = androidx.compose.foundation.layout.b.b;
                    modifierCompanion.c(fillSize);
                    // Builds the same column setup as the editor branch, spaced by f44.r0(16.0F)
                    // with start alignment, and emits it through the same node sequence as the
                    // trends row.
                    fx1 columnModifier = xd0.N(f44.q0(fillSize, f44.m0(composer), true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    yh spacing = f44.r0(16.0F);
                    xx columnPolicy = wx.a(spacing, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    ee2 locals = composer.m();
                    fx1 materialized = ut3.P(composer, columnModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, p00.e, columnPolicy);
                    io3.i(composer, p00.d, locals);
                    Integer boxedKeyHash = keyHash;
                    io3.i(composer, p00.f, boxedKeyHash);
                    io3.e(composer);
                    io3.i(composer, p00.c, materialized);
                    // The state is cast to IllnessLoaded without a check, so any other
                    // IllnessUiState throws a ClassCastException here.
                    IllnessLoaded loaded = (IllnessLoaded) illnessState;
                    // detailOpen chooses between the two screens, and both wrap onTap in a cached
                    // ActionLambda. Kind 2 goes to IllnessDetail and kind 3 to IllnessOverview.
                    if (loaded.data.detailOpen) {
                        composer.W(1731662105);
                        IllnessDto illness = loaded.data.illness;
                        boolean tapChanged = composer.g(onTap);
                        Object onClose = composer.L();
                        if (tapChanged || onClose == empty) {
                            ActionLambda actionLambda = new ActionLambda((byte) 2);
                            onClose = actionLambda;
                            actionLambda.callback = onTap;
                            VarHandle.storeStoreFence();
                            composer.g0(onClose);
                        }
                        IllnessScreen.IllnessDetail(illness, (wy0) onClose, composer, IllnessDto.$stable);
                        composer.q(false);
                    } else {
                        composer.W(1731786942);
                        IllnessData data = loaded.data;
                        boolean tapChanged = composer.g(onTap);
                        Object onOpen = composer.L();
                        if (tapChanged || onOpen == empty) {
                            ActionLambda actionLambda = new ActionLambda((byte) 3);
                            onOpen = actionLambda;
                            actionLambda.callback = onTap;
                            VarHandle.storeStoreFence();
                            composer.g0(onOpen);
                        }
                        IllnessScreen.IllnessOverview(data, onValueSelected, (wy0) onOpen, onFirstAction, onSecondAction,
                                now, composer, IllnessData.stable);
                        composer.q(false);
                    }
                    // Closes the column node opened above, after the inner group's
                    // composer.q(false).
                    composer.q(true);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                // The editor branch reads trends, range, selection and dataFlow as first action,
                // second action, change callback and third action.
                EditorUiState editorState = (EditorUiState) this.state;
                yy0 onTap = this.onTap;
                wy0 onFirstAction = (wy0) this.trends;
                wy0 onSecondAction = (wy0) this.range;
                yy0 onChange = (yy0) this.selection;
                wy0 onThirdAction = (wy0) this.dataFlow;
                int changed = (Integer) changedObject;
                boolean shouldRun = (changed & 0x11) != 16;
                h01 composer = (h01) composerObject;
                if (composer.O(changed & 1, shouldRun)) {
                    cx1 modifierCompanion = fx1.Companion;
                    FillElement fillSize = androidx.compose.foundation.layout.b.b;
                    modifierCompanion.c(fillSize);
                    fx1 columnModifier = xd0.N(f44.q0(fillSize, f44.m0(composer), true), 0.0F, 0.0F, 0.0F, 24.0F, 7);
                    yh spacing = f44.r0(16.0F);
                    xx columnPolicy = wx.a(spacing, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    ee2 locals = composer.m();
                    fx1 materialized = ut3.P(composer, columnModifier);
                    composer.Z();
                    if (composer.S) {
                        composer.l(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    io3.i(composer, p00.e, columnPolicy);
                    io3.i(composer, p00.d, locals);
                    Integer boxedKeyHash = keyHash;
                    io3.i(composer, p00.f, boxedKeyHash);
                    io3.e(composer);
                    io3.i(composer, p00.c, materialized);
                    // The state is cast to EditorReady without a check. A null entry shows
                    // new-entry content with onTap and the first action. Otherwise existing-entry
                    // content gets the second action, the change callback and the third action.
                    EditorReady ready = (EditorReady) editorState;
                    if (ready.data.entry == null) {
                        composer.W(-1649724723);
                        DashboardWidgets.NewEntryContent(ready.data, onTap, onFirstAction, composer, EditorData.stable);
                    } else {
                        composer.W(-1649722953);
                        DashboardWidgets.ExistingEntryContent(ready.data, onSecondAction, onChange, onThirdAction, composer,
                                EditorData.stable);
                    }
                    // One composer.q(false) serves both branches, since each began its own group
                    // with composer.W. composer.q(true) then closes the column node.
                    composer.q(false);
                    composer.q(true);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
