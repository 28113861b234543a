/*
 * Routes each two-argument invoke call to one behaviour chosen by the kind byte fixed at
 * construction, with the public target field holding the object that behaviour works on. Kinds 0
 * to 28 each have a case, and every other value falls to the default branch. Most cases take v as
 * an h01 and v2 as an Integer flag word, draw part of a screen or forward to a route function, and
 * return rv3.a. Other cases build a DayTimeline, check a saved list, fold modifier elements,
 * register values with an sp2 or run observers under a lock. Callers must set target before
 * invoking, because each case casts it to its own type.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.ExperimentDto;
import dev.welmerio.halo.feature.insights.data.NumberDto;

import java.lang.invoke.VarHandle;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the two-argument invoke of mz0; what both arguments mean, and what comes back,
 * depends only on kind.
 */
public final class LambdaDispatcher implements mz0 {

    /**
     * Assigned by whoever creates the dispatcher. Each case casts it to a different type, so a
     * target of the wrong type for the chosen kind throws ClassCastException on invoke.
     */
    public Object target;
    /**
     * Branch selector: 0 to 28 pick the matching case, and any other byte, negative ones included,
     * reaches the default observer branch.
     */
    public final byte kind;

    /**
     * Stores only the selector; target starts null and has to be assigned separately before invoke
     * is called.
     */
    public LambdaDispatcher(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object v, Object v2) {
        switch (kind) {
            case 0: {
                w target = (w) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                // Shared gate in the drawing cases: O gets bit 0 of the flag word and whether its
                // low two bits differ from 2. For example p2 = 2 gives O(0, false) and p2 = 3
                // gives O(1, true). When O returns false, R is called and nothing else is drawn.
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    target.b(composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 1: {
                j33 node = (j33) ((LambdaDispatcher) this).target;
                float x = (Float) v;
                float y = (Float) v2;
                // xd0.E receives node.E0() and a new w0 built from the node and both coordinates;
                // this case returns true whatever that call does.
                xd0.E(node.E0(), null, null, new w0(node, x, y, null), 3);
                return true;
            }
            case 2: {
                km3 rectHandler = (km3) ((LambdaDispatcher) this).target;
                // Both RectF arguments pass through qo0.U first, and the result of rectHandler.c
                // is returned unchanged.
                return rectHandler.c(qo0.U((RectF) v), qo0.U((RectF) v2));
            }
            case 3: {
                BottomNavTab navTab = (BottomNavTab) ((LambdaDispatcher) this).target;
                // Forwarding cases like this one pass the z00 argument plus eq0.X(1) and never
                // read v2.
                navTab.bind((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 4: {
                yy0 callback = (yy0) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    boolean changed = composerImpl.g(callback);
                    Object value = composerImpl.L();
                    // The runner is rebuilt only when g reports that callback changed or L returns
                    // the x00.b marker. Otherwise the value stored by g0 on an earlier pass is
                    // reused, so the button keeps the same action object.
                    if (changed || value == x00.b) {
                        StepActionRunner runner = new StepActionRunner((byte) 0);
                        runner.action = callback;
                        // The fence keeps the write of runner.action ahead of the store that hands
                        // the runner to g0.
                        VarHandle.storeStoreFence();
                        composerImpl.g0(runner);
                        value = runner;
                    }
                    TextRangeProvider.TextActionButton("Back to this morning", (wy0) value, androidx.compose.foundation.layout.b.c(fx1.Companion, 1.0F), null, null, null, false, null, composerImpl, 390, 248);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 5: {
                CheckinViewModel viewModel = (CheckinViewModel) ((LambdaDispatcher) this).target;
                CheckInScreenKt.CheckInRoute(viewModel, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 6: {
                NumberDto numberDto = (NumberDto) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    // The layout's measure policy comes from wx.a with f44.c and t7.n, and its
                    // modifier is built by ut3.P from m.
                    fx1 m = xd0.K(fx1.Companion, 12.0F, 8.0F);
                    wh arrangement = f44.c;
                    v7.Companion.getClass();
                    xx measurePolicy = wx.a(arrangement, t7.n, composerImpl, 0);
                    int i = Long.hashCode(composerImpl.T);
                    ee2 localMap = composerImpl.m();
                    fx1 modifier = ut3.P(composerImpl, m);
                    q00.Companion.getClass();
                    rm1 factory = LayoutNode.X;
                    // After Z, the S flag chooses between l(factory), given LayoutNode.X, and j0.
                    // The io3 setters below must come after that choice, and the q(true) at the
                    // end of this case is its closing partner.
                    composerImpl.Z();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.j0();
                    }
                    io3.i(composerImpl, p00.e, measurePolicy);
                    io3.i(composerImpl, p00.d, localMap);
                    io3.i(composerImpl, p00.f, Integer.valueOf(i));
                    io3.e(composerImpl);
                    io3.i(composerImpl, p00.c, modifier);
                    String label = numberDto.getLabel();
                    // When vd3.r0 is true for the label, the label comes from
                    // InsightFormatter.labelFor on the metric. If the metric is null too, it is an
                    // empty string.
                    if (vd3.r0(label)) {
                        String metric = numberDto.getMetric();
                        if (metric != null) {
                            label = InsightFormatter.labelFor(metric);
                        } else {
                            label = "";
                        }
                    }
                    CardsKt.Caption(label, null, composerImpl, 0, 2);
                    DateTimeFormatter dateTimeFormatter = InsightFormatter.DATE_FORMAT;
                    Double value = numberDto.getValue();
                    // formatValue gets the unit and the value, which may be null; tm3.b then draws
                    // the text with colour n41.i and weight d61.d.
                    String value2 = InsightFormatter.formatValue(numberDto.getUnit(), value);
                    sn3 fontWeight = d61.d;
                    tm3.b(value2, null, n41.i, 0L, 0L, null, 0L, 0, false, 0, 0, fontWeight, composerImpl, 0, 0, 131066);
                    // The usual-range text and, only when getProvisional() is true, the word
                    // provisional go through ni.K0 and are joined by tw.o0 with a spaced middle
                    // dot.
                    String usual = tw.o0(ni.K0(new String[]{InsightFormatter.usualRange(numberDto), numberDto.getProvisional() ? "provisional" : null}),
                            " \u00b7 ", null, null, null, 62);
                    // Each branch opens its own W group and the shared q(false) below closes it;
                    // the second caption is drawn only for a non-empty string.
                    if (usual.length() > 0) {
                        composerImpl.W(-202834494);
                        CardsKt.Caption(usual, null, composerImpl, 0, 2);
                    } else {
                        composerImpl.W(-1992885679);
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 7: {
                s00 content = (s00) ((LambdaDispatcher) this).target;
                content.b((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 8: {
                z00 composer = (z00) ((LambdaDispatcher) this).target;
                fx1 acc = (fx1) v;
                // Fold step over modifier elements: acc is the chain built so far and v2 the next
                // element. A w00 element is replaced by what its nz0 factory builds from
                // fx1.Companion, the captured composer and 0, after ut3.O handles it. Any other
                // element is appended as it is with acc.c.
                fx1 element = (dx1) v2;
                if (element instanceof w00) {
                    nz0 factory = ((w00) element).a;
                    ut3.o(3, factory);
                    element = ut3.O(composer, (fx1) factory.invoke(fx1.Companion, composer, 0));
                }
                return acc.c(element);
            }
            case 9: {
                sp2 dispatcher = (sp2) ((LambdaDispatcher) this).target;
                // The three instanceof tests are independent, so a value matching several types is
                // handled by each of them in turn: e00 first, then l01, then wn2.
                if (v2 instanceof e00) {
                    e00 remembered = (e00) v2;
                    vz1 rememberedSet = dispatcher.h;
                    // dispatcher.h is created on the first e00 and reused afterwards. Each e00 is
                    // added there with j and is also passed to dispatcher.f.b.
                    if (rememberedSet == null) {
                        int ignored = d23.a;
                        rememberedSet = new vz1();
                        dispatcher.h = rememberedSet;
                    }
                    rememberedSet.j(remembered);
                    dispatcher.f.b(remembered);
                }
                if (v2 instanceof l01) {
                    dispatcher.d((l01) v2);
                }
                if (v2 instanceof wn2) {
                    ((wn2) v2).c();
                }
                return rv3.a;
            }
            case 10: {
                rl3 content = (rl3) ((LambdaDispatcher) this).target;
                fq.f(content, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 11: {
                ra0 content = (ra0) ((LambdaDispatcher) this).target;
                content.c((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 12: {
                SleepViewModel viewModel = (SleepViewModel) ((LambdaDispatcher) this).target;
                DashboardScreensKt.DashboardRoute(viewModel, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 13: {
                qb2 state = (qb2) ((LambdaDispatcher) this).target;
                // Only the first Float reaches state.i. v2 is still cast and unboxed, so it must
                // be a non-null Float.
                float floatValue = (Float) v;
                ((Float) v2).floatValue();
                List list = DashboardScreensKt.DashboardScreen;
                state.i(floatValue);
                return rv3.a;
            }
            case 14: {
                DayView dayView = (DayView) ((LambdaDispatcher) this).target;
                MotionState motionState = (MotionState) v;
                boolean booleanValue = (Boolean) v2;
                long firstMinute = dayView.firstMinuteMs;
                String states = dayView.states();
                // Builds one level per character of states(), so the list is as long as that
                // string. For example, a three-character string gives three entries, some of which
                // may be null.
                ArrayList arrayList = new ArrayList<>(states.length());
                for (int index = 0; index < states.length(); index++) {
                    char charAt = states.charAt(index);
                    MotionState.Companion.getClass();
                    MotionState fromChar = MotionStateParser.fromChar(charAt);
                    // A character that fromChar can't map gives -1. Both -1 and switch-map value 1
                    // produce a null level.
                    int ordinal = fromChar == null ? -1 : yc0.$SwitchMap$unnamed$xc0[fromChar.ordinal()];
                    Intensity color;
                    // Value 2 always gives Faint. Values 3 and 4 swap Strong and Soft depending on
                    // the selected motionState: with Still, 3 gives Soft and 4 gives Strong; with
                    // any other state, 3 gives Strong and 4 gives Soft.
                    if (ordinal != -1 && ordinal != 1) {
                        if (ordinal == 2) {
                            color = Intensity.Faint;
                        } else if (ordinal == 3) {
                            if (motionState == MotionState.Still) {
                                color = Intensity.Soft;
                            } else {
                                color = Intensity.Strong;
                            }
                        } else if (ordinal == 4) {
                            if (motionState == MotionState.Still) {
                                color = Intensity.Strong;
                            } else {
                                color = Intensity.Soft;
                            }
                        } else {
                            // Any other switch-map value calls wx0.m and returns null instead of a
                            // timeline.
                            wx0.m();
                            return null;
                        }
                    } else {
                        color = null;
                    }
                    arrayList.add(color);
                }
                // The legend uses the same switch map on the selected motionState. A null
                // motionState keeps -1 and gets the second legend.
                int ordinal2 = -1;
                if (motionState != null) {
                    ordinal2 = yc0.$SwitchMap$unnamed$xc0[motionState.ordinal()];
                }
                List legend;
                // With value 4, Strong is labelled still and Soft is labelled active; otherwise
                // those two labels are swapped. Faint reads in bed in both legends.
                if (ordinal2 == 4) {
                    wa2[] entries = new wa2[3];
                    entries[0] = new wa2(Intensity.Strong, "still");
                    entries[1] = new wa2(Intensity.Soft, "active");
                    entries[2] = new wa2(Intensity.Faint, "in bed");
                    legend = nh1.E(entries);
                } else {
                    wa2[] entries = new wa2[3];
                    entries[0] = new wa2(Intensity.Strong, "active");
                    entries[1] = new wa2(Intensity.Soft, "still");
                    entries[2] = new wa2(Intensity.Faint, "in bed");
                    legend = nh1.E(entries);
                }
                DayTimeline timeline = new DayTimeline();
                timeline.firstMinuteMs = firstMinute;
                timeline.levels = arrayList;
                timeline.legend = legend;
                timeline.enabled = booleanValue;
                // The timeline is filled field by field, and the fence keeps those writes ahead of
                // any store that publishes the returned object.
                VarHandle.storeStoreFence();
                return timeline;
            }
            case 15: {
                sj3 source = (sj3) ((LambdaDispatcher) this).target;
                h01 composerImpl = (h01) v;
                ((Integer) v2).intValue();
                // Returns source.b, read between a W call and q(false). v2 is only unboxed.
                composerImpl.W(666084174);
                c72 localSettings = e10.a;
                String str = source.b;
                composerImpl.q(false);
                return str;
            }
            case 16: {
                zg0 content = (zg0) ((LambdaDispatcher) this).target;
                content.b((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 17: {
                ExperimentDto experimentDto = (ExperimentDto) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                String str3 = "";
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    // The state ordinal picks the body. 0 shows the comparison, 1 the
                    // not-enough-nights message and 2 the switched-off message. Any other value
                    // calls wx0.m and returns null before the sources and confidence are drawn.
                    int ordinal3 = experimentDto.getExperimentState().ordinal();
                    if (ordinal3 == 0) {
                        composerImpl.W(-1916060928);
                        cx1 companion = fx1.Companion;
                        fx1 c = androidx.compose.foundation.layout.b.c(companion, 1.0F);
                        vh arrangement = f44.a;
                        v7.Companion.getClass();
                        hn alignment = t7.k;
                        wz2 a = uz2.a(arrangement, alignment, composerImpl, 0);
                        int i4 = Long.hashCode(composerImpl.T);
                        ee2 localMap2 = composerImpl.m();
                        fx1 modifier2 = ut3.P(composerImpl, c);
                        q00.Companion.getClass();
                        rm1 factory2 = LayoutNode.X;
                        composerImpl.Z();
                        if (composerImpl.S) {
                            composerImpl.l(factory2);
                        } else {
                            composerImpl.j0();
                        }
                        eu setMeasurePolicy = p00.e;
                        io3.i(composerImpl, setMeasurePolicy, a);
                        eu setLocalMap = p00.d;
                        io3.i(composerImpl, setLocalMap, localMap2);
                        eu setCompositeKeyHash = p00.f;
                        io3.i(composerImpl, setCompositeKeyHash, Integer.valueOf(i4));
                        io3.e(composerImpl);
                        eu setModifier = p00.c;
                        io3.i(composerImpl, setModifier, modifier2);
                        yz2 rowScope = yz2.a;
                        DateTimeFormatter dateTimeFormatter2 = InsightFormatter.DATE_FORMAT;
                        Double meanWith = experimentDto.getMeanWith();
                        // Each side shows its formatted mean and its night count, passed to rb3.i
                        // with the word nights. Both columns receive rowScope.a(companion, 1.0F)
                        // as their modifier.
                        HaloUtilsKt.StatColumn("With", InsightFormatter.formatValue(experimentDto.getUnit(), meanWith), rb3.i(experimentDto.getNWith(), " nights"), rowScope.a(companion, 1.0F), composerImpl, 6);
                        Double meanWithout = experimentDto.getMeanWithout();
                        HaloUtilsKt.StatColumn("Without", InsightFormatter.formatValue(experimentDto.getUnit(), meanWithout), rb3.i(experimentDto.getNWithout(), " nights"), rowScope.a(companion, 1.0F), composerImpl, 6);
                        composerImpl.q(true);
                        Double difference = experimentDto.getDifference();
                        String formatDelta = InsightFormatter.formatDelta(experimentDto.getUnit(), difference);
                        Number interval = experimentDto.getInterval();
                        // The interval is turned into a whole percent by truncation: 0.957 becomes
                        // 95.7 and then 95, which is passed with % to rb3.i. With no interval, the
                        // word likely is used.
                        String str2 = interval != null ? rb3.i((int) (interval.doubleValue() * 100.0), "%") : "likely";
                        // str3 stays empty unless both bounds exist. In that case fj3.h combines
                        // str2, the word range, the low bound formatted by formatDelta, the word
                        // to, and the formatted high bound.
                        if (experimentDto.getLow() != null && experimentDto.getHigh() != null) {
                            Double low = experimentDto.getLow();
                            String formatDelta2 = InsightFormatter.formatDelta(experimentDto.getUnit(), low);
                            Double high = experimentDto.getHigh();
                            str3 = fj3.h(str2, " range ", formatDelta2, " to ", InsightFormatter.formatDelta(experimentDto.getUnit(), high));
                        }
                        HaloUtilsKt.StatColumn("Difference", formatDelta, str3, androidx.compose.foundation.layout.b.c(companion, 1.0F), composerImpl, 3078);
                        Number diff = experimentDto.getDifference();
                        // A null difference emits only an empty W/q(false) group. Otherwise
                        // RangeComposable draws diff against low and high, which may be null, and
                        // a second row built with the same arrangement and alignment holds three
                        // captions.
                        if (diff == null) {
                            composerImpl.W(-1915541617);
                            composerImpl.q(false);
                        } else {
                            composerImpl.W(-1915541616);
                            ComposeUtilsKt.RangeComposable(diff.doubleValue(), experimentDto.getLow(), experimentDto.getHigh(), androidx.compose.foundation.layout.b.c(companion, 1.0F), composerImpl, 3072);
                            fx1 c3 = androidx.compose.foundation.layout.b.c(companion, 1.0F);
                            wz2 a3 = uz2.a(arrangement, alignment, composerImpl, 0);
                            int i6 = Long.hashCode(composerImpl.T);
                            ee2 localMap3 = composerImpl.m();
                            fx1 modifier3 = ut3.P(composerImpl, c3);
                            composerImpl.Z();
                            if (composerImpl.S) {
                                composerImpl.l(factory2);
                            } else {
                                composerImpl.j0();
                            }
                            io3.i(composerImpl, setMeasurePolicy, a3);
                            io3.i(composerImpl, setLocalMap, localMap3);
                            rb3.v(i6, composerImpl, setCompositeKeyHash, composerImpl);
                            io3.i(composerImpl, setModifier, modifier3);
                            CardsKt.Caption("lower with", rowScope.a(companion, 1.0F), composerImpl, 6, 0);
                            CardsKt.Caption("no difference", null, composerImpl, 6, 2);
                            sn3 fontWeight2 = d61.g;
                            long color2 = n41.k;
                            cj3.Companion.getClass();
                            tm3.b("higher with", rowScope.a(companion, 1.0F), color2, 0L, 0L, cj3.a(6), 0L, 0, false, 0, 0, fontWeight2, composerImpl, 6, 0, 130040);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        }
                        // The free text is drawn only when vd3.r0 is false for it, using the j
                        // style from composerImpl.k(iu3.a).
                        if (!vd3.r0(experimentDto.getText())) {
                            composerImpl.W(-1031606803);
                            tm3.b(experimentDto.getText(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((fu3) composerImpl.k(iu3.a)).j, composerImpl, 0, 0, 131070);
                        } else {
                            composerImpl.W(-1914986003);
                        }
                        composerImpl.q(false);
                        composerImpl.q(false);
                    } else if (ordinal3 == 1) {
                        composerImpl.W(-1916580612);
                        tm3.b("Not enough nights yet", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((fu3) composerImpl.k(iu3.a)).h, composerImpl, 6, 0, 131070);
                        // For example, 3 gives Needs 3 more tagged nights before this means
                        // anything. For 1, no s is added, because str3 is still empty in this
                        // branch. Zero or less falls back to the generic sentence.
                        String nightsNeeded = experimentDto.getNightsNeeded() > 0 ?
                                "Needs " + experimentDto.getNightsNeeded() + " more tagged night" + (experimentDto.getNightsNeeded() != 1 ? "s" : str3) + " before this means anything."
                                : "Needs a few more tagged nights before this means anything.";
                        CardsKt.BodyText(nightsNeeded, null, composerImpl, 0, 2);
                        // The counts line shows both sides even when one of them is zero.
                        String nightsWith = experimentDto.getNWith() + " nights with \u00b7 " + experimentDto.getNWithout() + " without";
                        CardsKt.Caption(nightsWith, null, composerImpl, 0, 2);
                        composerImpl.q(false);
                    } else if (ordinal3 != 2) {
                        composerImpl.W(-1031662610);
                        composerImpl.q(false);
                        wx0.m();
                        return null;
                    } else {
                        composerImpl.W(-1916757963);
                        tm3.b("Comparisons aren't switched on yet", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, ((fu3) composerImpl.k(iu3.a)).h, composerImpl, 6, 0, 131070);
                        composerImpl.q(false);
                    }
                    // Sources and the confidence badge follow each of the three known states.
                    CardsKt.SourcesRow(experimentDto.getSources(), null, composerImpl, 0);
                    CardsKt.ConfidenceBadge(experimentDto.getConfidence(), null, composerImpl, ConfidenceDto.$stable, 2);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 18: {
                h01 composerImpl = (h01) v;
                int p2 = (Integer) v2;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    throw null;
                }
                composerImpl.R();
                return rv3.a;
            }
            case 19: {
                MenuItemSpec menuItem = (MenuItemSpec) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    menuItem.bind(composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 20: {
                ToggleableSection toggleableSection = (ToggleableSection) ((LambdaDispatcher) this).target;
                toggleableSection.Content((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 21: {
                BottomNavTab navTab2 = (BottomNavTab) ((LambdaDispatcher) this).target;
                navTab2.bind((z00) v, eq0.X(1));
                return rv3.a;
            }
            case 22: {
                ExperimentsViewModel experimentsViewModel = (ExperimentsViewModel) ((LambdaDispatcher) this).target;
                HomeScreens.experimentsScreen(experimentsViewModel, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 23: {
                ParcelableIntState parcelableIntState = (ParcelableIntState) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    cx1 companion = fx1.Companion;
                    FillElement fillElement = androidx.compose.foundation.layout.b.b;
                    companion.c(fillElement);
                    wh arrangement = f44.c;
                    v7.Companion.getClass();
                    xx columnMeasurePolicy = wx.a(arrangement, t7.n, composerImpl, 0);
                    int i8 = Long.hashCode(composerImpl.T);
                    ee2 localMap4 = composerImpl.m();
                    fx1 modifier5 = ut3.P(composerImpl, fillElement);
                    q00.Companion.getClass();
                    rm1 factory3 = LayoutNode.X;
                    composerImpl.Z();
                    if (composerImpl.S) {
                        composerImpl.l(factory3);
                    } else {
                        composerImpl.j0();
                    }
                    io3.i(composerImpl, p00.e, columnMeasurePolicy);
                    io3.i(composerImpl, p00.d, localMap4);
                    io3.i(composerImpl, p00.f, Integer.valueOf(i8));
                    io3.e(composerImpl);
                    io3.i(composerImpl, p00.c, modifier5);
                    List list2 = HomeScreens.tabs;
                    int intValue = parcelableIntState.intValue2();
                    boolean changed = composerImpl.g(parcelableIntState);
                    Object value5 = composerImpl.L();
                    // Cached the same way as the runner in case 4: a new ValueForwarder holding
                    // parcelableIntState is made only when g reports a change or L returns x00.b.
                    if (changed || value5 == x00.b) {
                        ValueForwarder forwarder = new ValueForwarder((byte) 0);
                        forwarder.target = parcelableIntState;
                        VarHandle.storeStoreFence();
                        composerImpl.g0(forwarder);
                        value5 = forwarder;
                    }
                    // SegmentedTabs gets the tabs list, the current index and the cached
                    // forwarder.
                    HaloUtilsKt.SegmentedTabs(list2, intValue, (yy0) value5, xd0.K(companion, 20.0F, 8.0F), composerImpl, 0, 0);
                    // The index is read again to choose the content. 0 gives brief, 1 gives
                    // threads, and every other value, negatives included, gives experiments. Each
                    // screen gets a null view model here.
                    int intValue3 = parcelableIntState.intValue2();
                    if (intValue3 == 0) {
                        composerImpl.W(-1278318991);
                        HomeScreens.briefScreen(null, composerImpl, 0);
                        composerImpl.q(false);
                    } else if (intValue3 == 1) {
                        composerImpl.W(-1278317873);
                        HomeScreens.threadsScreen(null, composerImpl, 0);
                        composerImpl.q(false);
                    } else {
                        composerImpl.W(-1278316713);
                        HomeScreens.experimentsScreen(null, composerImpl, 0);
                        composerImpl.q(false);
                    }
                    composerImpl.q(true);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 24: {
                ThreadSyncViewModel threadSyncViewModel = (ThreadSyncViewModel) ((LambdaDispatcher) this).target;
                HomeScreens.threadsScreen(threadSyncViewModel, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 25: {
                BriefsViewModel briefsViewModel = (BriefsViewModel) ((LambdaDispatcher) this).target;
                HomeScreens.briefScreen(briefsViewModel, (z00) v, eq0.X(1));
                return rv3.a;
            }
            case 26: {
                y53 save = (y53) ((LambdaDispatcher) this).target;
                s03 listSaver = (s03) v;
                // save produces the list. Each non-null item is checked with listSaver.j when that
                // checker exists, and the first rejected item throws with its index; a rejected
                // third item, for example, reports index 2. Null items are never checked.
                List saved = (List) save.invoke(listSaver, v2);
                int listSize = saved.size();
                for (int index = 0; index < listSize; index++) {
                    Object item = saved.get(index);
                    if (item != null) {
                        v03 canBeSaved = listSaver.j;
                        if (canBeSaved != null && !canBeSaved.d(item)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + item).toString());
                        }
                    }
                }
                // An empty list gives null rather than an empty copy; otherwise a new ArrayList
                // copy is returned.
                return !saved.isEmpty() ? new ArrayList<>(saved) : null;
            }
            case 27: {
                SummaryState summaryState = (SummaryState) ((LambdaDispatcher) this).target;
                int p2 = (Integer) v2;
                h01 composerImpl = (h01) v;
                if (composerImpl.O(p2 & 1, (p2 & 3) != 2)) {
                    c72 localSettings = e10.a;
                    // The target must be a LoadedSummaryState; any other SummaryState fails this
                    // cast once O returns true.
                    UiHelpersKt.BpmSummary(((LoadedSummaryState) summaryState).summary, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return rv3.a;
            }
            case 28: {
                ik3 handler = (ik3) ((LambdaDispatcher) this).target;
                // v is never read; only the a field of the o52 in v2 is passed to handler.e.
                handler.e(((o52) v2).a);
                return rv3.a;
            }
            default: {
                py1 owner = (py1) ((LambdaDispatcher) this).target;
                Set set = (Set) v;
                fa3 snapshot = (fa3) v2;
                // pendingHolder is handed to the action below; its list field i is read after the
                // scan.
                to2 pendingHolder = new to2();
                // The scan and the calls that follow it all run while holding owner.a, so another
                // thread synchronizing on the same object waits until every collected item has
                // been called.
                synchronized (owner.a) {
                    uz1 observers = owner.b;
                    // The action captures the changed set, the owner and pendingHolder, and is
                    // then run once per visited entry of owner.b.
                    qm action = new qm((byte) 8);
                    action.j = set;
                    action.k = owner;
                    action.l = pendingHolder;
                    VarHandle.storeStoreFence();
                    ut3.o(1, action);
                    Object[] elements = observers.b;
                    long[] metadata = observers.a;
                    // Each long in metadata covers eight slots, one per byte. lastIndex is the
                    // last group scanned, and an array shorter than two longs skips the scan
                    // entirely.
                    int lastIndex = metadata.length - 2;
                    // Visit every occupied slot of the observer set, one metadata group of 8 at a time.
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // A group is skipped only when each of its eight bytes has its top bit
                            // set and its lowest bit clear. Otherwise its bytes are checked one by
                            // one.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // count is 8 for each group before lastIndex and 7 for the last
                                // one. With group 2 and lastIndex 4, ~(-2) is 1 and the shift
                                // gives 0; at group 4, ~0 is -1 and the shift gives 1.
                                int count = 8 - (~(group - lastIndex) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128, meaning its top bit is clear, marks an
                                    // entry to visit. The element index is group times 8 plus
                                    // slot, so group 2 slot 5 reads elements[21].
                                    if ((0xffL & slots) < 128L) {
                                        action.invoke(elements[(group << 3) + slot]);
                                    }
                                    slots >>= 8;
                                }
                                // A count below 8 happens only on the last group, so the scan ends
                                // there; a skipped last group ends at the check below instead.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    // After the scan, each j63 collected in pendingHolder.i receives b(rv3.a),
                    // still inside the lock. If the list is still null, nothing is called.
                    List list3 = (List) pendingHolder.i;
                    if (list3 != null) {
                        int size = list3.size();
                        for (int index = 0; index < size; index++) {
                            ((j63) list3.get(index)).b(rv3.a);
                        }
                    }
                }
                return rv3.a;
            }
        }
    }
}
