/*
 * Several unrelated callback bodies live in one three-argument function, and each call runs the
 * body selected by classId. The caller fills captured1 and captured2 after construction, and every
 * case casts them to its own types, so they must match the chosen case before invoke is called.
 * Cases 0, 1, 2, 6 and default are composable content: obj2 is the composer and obj3 the changed
 * flags, and each either draws or skips its group. Cases 3 and 5 build and return a Modifier from
 * values remembered in the composer's slots. Case 4 is a span callback that sets a typeface on a
 * Spannable.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import dev.welmerio.halo.feature.dashboard.data.DayBaselineDto;
import dev.welmerio.halo.feature.dashboard.data.DayDto;
import dev.welmerio.halo.feature.insights.data.BriefDto;

import java.time.format.DateTimeFormatter;
import java.util.List;

// One class for several composable lambda bodies; classId picks the body.
public final class InsightSectionContent implements ThreeArgComposable {
    /**
     * Fixed at construction; values 0 to 6 each have their own case, and any other value runs the
     * default case.
     */
    public final byte classId;
    /**
     * Public and mutable so the caller can assign it after construction; its type depends on
     * classId, and a mismatch shows up as a ClassCastException inside invoke.
     */
    public Object captured2;
    public Object captured1;

    public InsightSectionContent(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        // rememberedValue returns this marker for a slot never written, so each case compares
        // against it to create its value only once.
        EmptySlotMarker emptySlotMarker = ComposerCompanion.Empty;
        // Content cases return Unit, but cases 3 and 5 return a Modifier and case 1 returns null
        // when no ordinal matches.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                OneArgFunction content = (OneArgFunction) this.captured1;
                SectionBody body = (SectionBody) this.captured2;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Runs the body unless the composer may skip it (changed flags say nothing changed).
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    CompositionLocalRef settingsLocal = LocalSettings.current;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // SectionSlots and its SnapshotStateList are created on first composition and
                    // reused on later recompositions.
                    if (rememberedValue == emptySlotMarker) {
                        SectionSlots newSlots = new SectionSlots();
                        newSlots.entries = new SnapshotStateList();
                        rememberedValue = newSlots;
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    SectionSlots sectionSlots = (SectionSlots) rememberedValue;
                    // Clearing first keeps entries from the previous pass from piling up; content
                    // then refills the same slots and render draws them into body.
                    sectionSlots.entries.clear();
                    content.invoke(sectionSlots);
                    sectionSlots.render(body, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Only the ordinal-5 branch reads day, and it handles day being null.
                MetricKind kind = (MetricKind) this.captured1;
                DayView day = (DayView) this.captured2;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Same skip test as case 0; for example, flags 16 pass 0 and false (16 & 17 is
                // 16), while flags 17 pass 1 and true.
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    CompositionLocalRef settingsLocal = LocalSettings.current;
                    HaloUtilsKt.SectionHeader("How it's counted", null, null, null, composerImpl2, 6, 14);
                    DateTimeFormatter dateTimeFormatter = ActivityFormat.timeAmPmFormatter;
                    // The text is chosen by the enum's position: 0 to 2 and 5 each have their own
                    // text and 3 and 4 share one; any other ordinal calls noBranchMatched and then
                    // returns null.
                    int ordinal = kind.ordinal();
                    String text;
                    if (ordinal == 0) {
                        text = "Steps are estimated from how hard the ring moves each minute, so they read to the minute but are a count the ring infers, not a pedometer's.";
                    } else if (ordinal == 1) {
                        text = "A minute counts as active when the ring's movement in it is above a gentle walk. Each minute is its own reading.";
                    } else if (ordinal == 2) {
                        text = "Still is awake and barely moving: sitting, standing, reading. Time in bed is left out; it belongs to the night.";
                    } else if (ordinal == 3 || ordinal == 4) {
                        text = "By day the ring measures for a few minutes in every five, so each point is one 5-minute reading. Breaks in the line are gaps: the ring was off, charging or asleep.";
                    } else if (ordinal == 5) {
                        DayDto dto;
                        DayBaselineDto dayBaselineDto;
                        // A missing day or dto leaves the baseline null, and every later baseline
                        // branch checks for that.
                        if (day != null && (dto = day.dto) != null) {
                            dayBaselineDto = dto.getBaseline();
                        } else {
                            dayBaselineDto = null;
                        }
                        DayDto dto2;
                        String baselineSource;
                        if (day != null && (dto2 = day.dto) != null) {
                            baselineSource = dto2.getBaselineSource();
                        } else {
                            baselineSource = null;
                        }
                        String str;
                        // "history" and "day" map to a phrase, and any other value, null included,
                        // leaves str null, which suppresses the baseline sentence below.
                        if (Intrinsics.areEqual(baselineSource, "history")) {
                            str = "your earlier days";
                        } else if (Intrinsics.areEqual(baselineSource, "day")) {
                            str = "this day itself (not enough earlier days yet)";
                        } else {
                            str = null;
                        }
                        StringBuilder sb = new StringBuilder("Only still 5 minutes with an HRV reading are judged. One counts as stressed when heart rate is up and HRV is down at the same time");
                        // The threshold clause is appended only when both hrAbove and hrvBelow
                        // exist; a null baseline stops the test before either getter is called.
                        if ((dayBaselineDto != null ? dayBaselineDto.getHrAbove() : null) != null && dayBaselineDto.getHrvBelow() != null) {
                            sb.append(StringConcat.join(": ", DelayHelper.roundToInt(dayBaselineDto.getHrAbove().doubleValue()), " bpm or more, and ", DelayHelper.roundToInt(dayBaselineDto.getHrvBelow().doubleValue()), " ms or less"));
                        }
                        sb.append(".");
                        // Needs both a baseline hr and a recognised source, but hrvMs may be
                        // missing: then an em dash stands in, giving " Your still baseline, N bpm
                        // and — ms, comes from your earlier days."
                        if ((dayBaselineDto != null ? dayBaselineDto.getHr() : null) != null && str != null) {
                            int hrRounded = DelayHelper.roundToInt(dayBaselineDto.getHr());
                            Double hrvMs = dayBaselineDto.getHrvMs();
                            sb.append(" Your still baseline, " + hrRounded + " bpm and " + String.valueOf(hrvMs != null ? (Object) Integer.valueOf(DelayHelper.roundToInt(hrvMs.doubleValue())) : "\u2014") + " ms, comes from " + str + ".");
                        }
                        // Every stress text ends with this disclaimer, whatever was appended
                        // before it.
                        text = sb.append(" It's a rough read, not a diagnosis.").toString();
                    } else {
                        WhenErrors.noBranchMatched();
                        return null;
                    }
                    // The body style comes from the typography composition local, so the text
                    // follows the current theme scale.
                    TextStyle bodyStyle = ((TypographyScale) composerImpl2.consume(TypographyLocal.LOCAL)).bodyStyle;
                    TextComposables.Text(text, null, ChartDimens.textColor, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composerImpl2, 0, 0, 131066);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // captured1 is a list of (palette, label) pairs, and each pair draws one legend
                // label in its palette colour.
                List lineLegend = (List) this.captured1;
                ChartData data = (ChartData) this.captured2;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    CompositionLocalRef settingsLocal = LocalSettings.current;
                    // The legend loop sits in its own replace group, closed by end(false) right
                    // after the loop.
                    composerImpl3.startReplaceGroup(-2072213462);
                    for (Pair pair : (Iterable<Pair>) lineLegend) {
                        ChartPalette palette = (ChartPalette) pair.first;
                        String label = (String) pair.second;
                        FlowBuilder.HeaderLabelComposable(palette.toColor(), label, composerImpl3, 0);
                    }
                    composerImpl3.end(false);
                    // Each branch opens a group with a different key, and the single end below
                    // closes whichever was opened; empty shadedValues draws no shaded label.
                    if (!data.shadedValues.isEmpty()) {
                        composerImpl3.startReplaceGroup(-2072210093);
                        // For example, a shadedName of "sleep" gives the label "shaded: sleep".
                        FlowBuilder.HeaderLabelComposable(ChartDimens.accentColor, "shaded: ".concat(data.shadedName), composerImpl3, 0);
                    } else {
                        composerImpl3.startReplaceGroup(186060946);
                    }
                    composerImpl3.end(false);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // Unlike the content cases, this one has no skip test: it always runs inside a
                // replace group and returns the Modifier made by modifierFactory.
                NoArgFunction target = (NoArgFunction) this.captured2;
                OneArgFunction modifierFactory = (OneArgFunction) this.captured1;
                Composer nullable = (Composer) obj2;
                ComposerImpl composerImpl4 = (ComposerImpl) nullable;
                composerImpl4.startReplaceGroup(759876635);
                CompositionLocalRef settingsLocal = LocalSettings.current;
                Object rememberedState = composerImpl4.rememberedValue();
                if (rememberedState == emptySlotMarker) {
                    // The state holding target is created once and kept across recompositions.
                    rememberedState = AnchoredState.createSnapshotMutableState(target);
                    composerImpl4.updateRememberedValue(rememberedState);
                }
                StateHolder currentState = (StateHolder) rememberedState;
                Object rememberedJob = composerImpl4.rememberedValue();
                if (rememberedJob == emptySlotMarker) {
                    // The ProgressJob is created once, starting from the packed value currently
                    // held in the state, with the converter and default value taken from SlotRefs.
                    PackedValue initialValue = PackedValue.box(((PackedValue) currentState.getValue()).packed);
                    ValueConverter converter = SlotRefs.defaultRef;
                    PackedValue defaultValue = PackedValue.box(SlotRefs.defaultValue);
                    rememberedJob = new ProgressJob(initialValue, converter, defaultValue, 8);
                    composerImpl4.updateRememberedValue(rememberedJob);
                }
                ProgressJob animatable = (ProgressJob) rememberedJob;
                boolean jobChanged = composerImpl4.changedInstance(animatable);
                Object rememberedEffect = composerImpl4.rememberedValue();
                // The effect is rebuilt when the job instance changes, so it always holds both the
                // state and the current job.
                if (jobChanged || rememberedEffect == emptySlotMarker) {
                    rememberedEffect = new MeasuringModifier(currentState, animatable, null, (byte) 18);
                    composerImpl4.updateRememberedValue(rememberedEffect);
                }
                // unit is passed as the key argument.
                FlowHelper.LaunchedEffect(composerImpl4, (TwoArgFunction) rememberedEffect, unit);
                ProgressModel model = animatable.model;
                boolean modelChanged = composerImpl4.changed(model);
                Object rememberedReader = composerImpl4.rememberedValue();
                // The reader is rebuilt only when the job's model changes, and modifierFactory
                // receives it as a no-argument function.
                if (modelChanged || rememberedReader == emptySlotMarker) {
                    ModelReader reader = new ModelReader((byte) 0);
                    reader.model = model;
                    rememberedReader = reader;
                    composerImpl4.updateRememberedValue(rememberedReader);
                }
                Modifier result = (Modifier) modifierFactory.invoke((NoArgFunction) rememberedReader);
                // Closes the replace group opened at the start of this case before the Modifier is
                // returned.
                composerImpl4.end(false);
                return result;
            }
            case 4: {
                // Here obj is the span style and obj2 and obj3 are the start and end offsets;
                // captured2 resolves a Typeface from the font attributes.
                Spannable apply = (Spannable) this.captured1;
                FontOrCursorLambda fontOrCursorLambda = (FontOrCursorLambda) this.captured2;
                SpanStyle spanStyle = (SpanStyle) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                FontFamilyRef fontFamilyRef = spanStyle.fontFamily;
                FontWeight fontWeight = spanStyle.fontWeight;
                // A missing weight falls back to Normal, a missing style to 0 and a missing
                // synthesis to 65535, so the resolver never gets nulls.
                if (fontWeight == null) {
                    fontWeight = FontWeight.Normal;
                }
                FontStyleValue fontStyleValue = spanStyle.fontStyle;
                int styleValue = 0;
                if (fontStyleValue != null) {
                    styleValue = fontStyleValue.value;
                }
                FontStyleValue fontStyle = FontStyleValue.box(styleValue);
                FontSynthesisValue fontSynthesisValue = spanStyle.fontSynthesis;
                int synthesisValue;
                if (fontSynthesisValue != null) {
                    synthesisValue = fontSynthesisValue.value;
                } else {
                    synthesisValue = 65535;
                }
                Typeface typeface = (Typeface) fontOrCursorLambda.invoke(fontFamilyRef, fontWeight, fontStyle, FontSynthesisValue.box(synthesisValue));
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan((byte) 1);
                typefaceSpan.typeface = typeface;
                // The resolved typeface covers exactly start to end on the captured Spannable.
                apply.setSpan(typefaceSpan, start, end, 33);
                return unit;
            }
            case 5: {
                // Like case 3, this runs in a replace group without a skip test and returns a
                // pointer-input Modifier.
                GestureHandler handler = (GestureHandler) this.captured1;
                GestureKey key = (GestureKey) this.captured2;
                Composer nullable2 = (Composer) obj2;
                ComposerImpl composerImpl5 = (ComposerImpl) nullable2;
                composerImpl5.startReplaceGroup(-102778667);
                CompositionLocalRef settingsLocal = LocalSettings.current;
                Object rememberedScope = composerImpl5.rememberedValue();
                if (rememberedScope == emptySlotMarker) {
                    rememberedScope = FlowHelper.rememberCoroutineScope(composerImpl5);
                    composerImpl5.updateRememberedValue(rememberedScope);
                }
                ScopeOwner scope = (ScopeOwner) rememberedScope;
                Object rememberedActive = composerImpl5.rememberedValue();
                if (rememberedActive == emptySlotMarker) {
                    // activeState starts as null and is shared by the disposable effect and the
                    // pointer handler.
                    rememberedActive = MathUtils.mutableStateOf(null);
                    composerImpl5.updateRememberedValue(rememberedActive);
                }
                MutableValueState activeState = (MutableValueState) rememberedActive;
                // latestHandler is derived from handler, so the pointer handler can read the
                // newest handler without being rebuilt.
                MutableValueState latestHandler = MathUtils.derivedStateOf(handler, composerImpl5);
                boolean keyChanged = composerImpl5.changed(key);
                Object rememberedEffect = composerImpl5.rememberedValue();
                // The effect is rebuilt when key changes, and DisposableEffect is keyed on the
                // same key.
                if (keyChanged || rememberedEffect == emptySlotMarker) {
                    EffectLambda effect = new EffectLambda((byte) 11);
                    effect.captured1 = activeState;
                    effect.captured2 = key;
                    rememberedEffect = effect;
                    composerImpl5.updateRememberedValue(rememberedEffect);
                }
                FlowHelper.DisposableEffect(key, (OneArgFunction) rememberedEffect, composerImpl5);
                ModifierCompanion modifierCompanion = Modifier.Companion;
                // Using | rather than || makes all three changed checks run every time, whatever
                // the first one returns.
                boolean inputsChanged = composerImpl5.changedInstance(scope) | composerImpl5.changed(key) | composerImpl5.changed(latestHandler);
                Object rememberedHandler = composerImpl5.rememberedValue();
                if (inputsChanged || rememberedHandler == emptySlotMarker) {
                    // A new handler is built only when the scope, key or latestHandler changes, so
                    // the pointer input keeps one handler across plain recompositions.
                    PointerHandlerImpl pointerHandler = new PointerHandlerImpl((byte) 1);
                    pointerHandler.scope = scope;
                    pointerHandler.activeState = activeState;
                    pointerHandler.key = key;
                    pointerHandler.latestHandler = latestHandler;
                    rememberedHandler = pointerHandler;
                    composerImpl5.updateRememberedValue(rememberedHandler);
                }
                // The pointer-input node is keyed on key and uses the remembered handler.
                Modifier create = NodeRegistryHolder.create(modifierCompanion, key, (PointerInputEventHandler) rememberedHandler);
                composerImpl5.end(false);
                return create;
            }
            case 6: {
                BriefGroup group = (BriefGroup) this.captured2;
                OneArgFunction onBrief = (OneArgFunction) this.captured1;
                Composer composer4 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                ComposerImpl composerImpl6 = (ComposerImpl) composer4;
                if (composerImpl6.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    CompositionLocalRef settingsLocal = LocalSettings.current;
                    HaloUtilsKt.SectionHeader("Earlier", null, null, null, composerImpl6, 6, 14);
                    // Each brief gets a click action remembered per item and rebuilt when onBrief
                    // or that brief instance changes; an empty list draws only the header.
                    for (BriefDto briefDto : (List<BriefDto>) group.briefs) {
                        boolean changed = composerImpl6.changed(onBrief) | composerImpl6.changedInstance(briefDto);
                        Object rememberedAction = composerImpl6.rememberedValue();
                        if (changed || rememberedAction == emptySlotMarker) {
                            BriefAction briefAction = new BriefAction((byte) 19);
                            briefAction.captured1 = onBrief;
                            briefAction.captured2 = briefDto;
                            rememberedAction = briefAction;
                            composerImpl6.updateRememberedValue(rememberedAction);
                        }
                        // The action calls onBrief with this brief, the pair captured just above.
                        InsightsUiKt.renderBrief(briefDto, (NoArgFunction) rememberedAction, composerImpl6, BriefDto.$stable);
                    }
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Runs for any classId outside 0 to 6, with captured1 as a Metric and captured2 as
                // a TrendSummary.
                Metric metric = (Metric) this.captured1;
                TrendSummary summary = (TrendSummary) this.captured2;
                Composer composer5 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                ComposerImpl composerImpl7 = (ComposerImpl) composer5;
                if (composerImpl7.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    CompositionLocalRef settingsLocal = LocalSettings.current;
                    HaloUtilsKt.SectionHeader("What this is", null, null, null, composerImpl7, 6, 14);
                    ErrorWrapper.render(metric.title, null, composerImpl7, 0);
                    // The band note is drawn only when the summary has a band, and the two group
                    // keys tell its presence from its absence.
                    if (summary.band != null) {
                        composerImpl7.startReplaceGroup(-858887667);
                        String usualText = BandLabel.USUAL.text;
                        ErrorWrapper.render(new PrefixedText("The shaded band is your usual", usualText), null, composerImpl7, 0);
                    } else {
                        composerImpl7.startReplaceGroup(-855642785);
                    }
                    composerImpl7.end(false);
                    // A muted caption appears only for metrics that leave out today; the other
                    // branch opens an empty group so the end below always has a group to close.
                    if (metric.excludesToday) {
                        composerImpl7.startReplaceGroup(-855596905);
                        TextStyle captionText = TextStyles.captionText;
                        TextComposables.Text("Today is left out until the day is over.", null, ChartDimens.mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, captionText, composerImpl7, 6, 0, 131066);
                    } else {
                        composerImpl7.startReplaceGroup(-855496961);
                    }
                    composerImpl7.end(false);
                } else {
                    composerImpl7.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
