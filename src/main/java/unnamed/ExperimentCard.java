/*
 * Draws one experiment's comparison as a Compose body, called with the current Composer and its
 * change flags once target holds an ExperimentDto. The experiment state's ordinal picks the
 * branch: 0 shows a With/Without row, the Difference column, a range bar with its axis captions
 * and the explanatory text; 1 shows how many tagged nights are still needed; 2 says comparisons
 * are off; any other ordinal throws. After any of the three states, the sources row and confidence
 * badge follow. Each branch opens its own replace group and closes it, and each row node it starts
 * is ended, so the composer's group structure matches between compositions.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import dev.welmerio.halo.feature.insights.data.ConfidenceDto;
import dev.welmerio.halo.feature.insights.data.ExperimentDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * One experiment's comparison (a tag against a metric), the body of the opened experiment's card.
 * The decompiled screen builds it as LambdaDispatcher kind 17, a merged class whose other kinds
 * belong to other screens and library code; this class holds just that kind, its body mapped onto
 * the served Compose runtime. target is the ExperimentDto.
 */
@SuppressWarnings("rawtypes")
public final class ExperimentCard implements Function2 {
    /**
     * Cast to ExperimentDto on every invoke, so it must be set before the first call and hold that
     * type.
     */
    public Object target;

    /**
     * v is the Composer and v2 the boxed change flags passed by the caller.
     */
    @Override
    public Object invoke(Object v, Object v2) {
        ExperimentDto experimentDto = (ExperimentDto) target;
        int p2 = (Integer) v2;
        String str3 = "";
        Composer composerImpl = (Composer) v;
        // The low two bits equal to 2 mean nothing changed; shouldExecute can then return false
        // and the body is skipped (for example p2 = 2).
        if (composerImpl.shouldExecute((p2 & 3) != 2, p2 & 1)) {
            // Branching depends on the enum's declaration order, so reordering the state constants
            // changes which card is drawn.
            int ordinal3 = experimentDto.getExperimentState().ordinal();
            if (ordinal3 == 0) {
                // Each branch has its own group key, so the composer tells a switch between states
                // apart from an update within one.
                composerImpl.startReplaceGroup(-1916060928);
                Modifier.Companion companion = Modifier.Companion;
                Modifier c = SizeKt.fillMaxWidth(companion, 1.0F);
                Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
                Alignment.Vertical alignment = Alignment.Companion.getTop();
                // Start arrangement and top alignment; the same pair builds the second row's
                // policy further down.
                MeasurePolicy a = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
                int i4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl, c);
                Function0 factory2 = ComposeUiNode.Companion.getConstructor();
                // createNode runs only while inserting for the first time; otherwise the existing
                // node is reused. endNode further down closes this node.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory2);
                } else {
                    composerImpl.useNode();
                }
                // The four node setters are fetched once and reused for the axis row below.
                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                NodeUpdater.set(composerImpl, setMeasurePolicy, a);
                Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodeUpdater.set(composerImpl, setLocalMap, localMap2);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodeUpdater.set(composerImpl, setCompositeKeyHash, Integer.valueOf(i4));
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                NodeUpdater.set(composerImpl, setModifier, modifier2);
                // Equal weights with fill split the row's width evenly between the With and
                // Without columns.
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                Double meanWith = experimentDto.getMeanWith();
                // A null mean shows "—"; a count of 5 gives the caption "5 nights".
                ExperimentPanels.StatColumn("With", InsightFormatter.formatValue(experimentDto.getUnit(), meanWith), experimentDto.getNWith() + " nights", rowScope.weight(companion, 1.0F, true), composerImpl, 6);
                Double meanWithout = experimentDto.getMeanWithout();
                ExperimentPanels.StatColumn("Without", InsightFormatter.formatValue(experimentDto.getUnit(), meanWithout), experimentDto.getNWithout() + " nights", rowScope.weight(companion, 1.0F, true), composerImpl, 6);
                composerImpl.endNode();
                Double difference = experimentDto.getDifference();
                // For example, a difference of 2.5 with unit "ms" gives "+2.5 ms"; a null
                // difference gives "—".
                String formatDelta = InsightFormatter.formatDelta(experimentDto.getUnit(), difference);
                Number interval = experimentDto.getInterval();
                // The interval is scaled to a whole percent by truncation, so 0.95 gives "95%" and
                // 0.999 gives "99%". A null interval shows "likely".
                String str2 = interval != null ? (int) (interval.doubleValue() * 100.0) + "%" : "likely";
                // The range text is added only when both bounds are present. Otherwise str3 stays
                // "", which the nights message further down also relies on for its singular form.
                if (experimentDto.getLow() != null && experimentDto.getHigh() != null) {
                    Double low = experimentDto.getLow();
                    String formatDelta2 = InsightFormatter.formatDelta(experimentDto.getUnit(), low);
                    Double high = experimentDto.getHigh();
                    // With interval 0.95, low −1, high 4 and unit "bpm", this reads "95% range −1
                    // bpm to +4 bpm".
                    str3 = str2 + " range " + formatDelta2 + " to " + InsightFormatter.formatDelta(experimentDto.getUnit(), high);
                }
                // StatColumn leaves out an empty caption, so without both bounds the Difference
                // column has no caption.
                ExperimentPanels.StatColumn("Difference", formatDelta, str3, SizeKt.fillMaxWidth(companion, 1.0F), composerImpl, 3078);
                Number diff = experimentDto.getDifference();
                // The range bar and its "lower with / higher with" axis row appear only when
                // difference is non-null.
                if (diff == null) {
                    // An empty group stands in for the bar, so both outcomes of the null check
                    // open one group.
                    composerImpl.startReplaceGroup(-1915541617);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.startReplaceGroup(-1915541616);
                    // Low and high may be null, in which case RangeBar draws only the dot and no
                    // band.
                    ExperimentPanels.RangeBar(diff.doubleValue(), experimentDto.getLow(), experimentDto.getHigh(), SizeKt.fillMaxWidth(companion, 1.0F), composerImpl, 3072);
                    Modifier c3 = SizeKt.fillMaxWidth(companion, 1.0F);
                    MeasurePolicy a3 = RowKt.rowMeasurePolicy(arrangement, alignment, composerImpl, 0);
                    int i6 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composerImpl, c3);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, a3);
                    NodeUpdater.set(composerImpl, setLocalMap, localMap3);
                    NodeUpdater.set(composerImpl, setCompositeKeyHash, Integer.valueOf(i6));
                    NodeUpdater.set(composerImpl, setModifier, modifier3);
                    CardsKt.Caption("lower with", rowScope.weight(companion, 1.0F, true), composerImpl, 6, 0);
                    // Unweighted, so it keeps its own width between the two weighted end captions.
                    CardsKt.Caption("no difference", null, composerImpl, 6, 2);
                    long color2 = AppColors.muted;
                    // The muted colour and the end-aligned style push "higher with" against the
                    // row's right edge.
                    Texts.text("higher with", rowScope.weight(companion, 1.0F, true), color2, 0L, 0L, null, 0L, 0, false, 0, 0, ExperimentPanels.endCaption(composerImpl, 0), composerImpl, 6, 0);
                    composerImpl.endNode();
                    composerImpl.endReplaceGroup();
                }
                // The explanatory text is emitted only when it isn't blank.
                if (!StringsKt.isBlank(experimentDto.getText())) {
                    // Both outcomes open a group, and the endReplaceGroup just after the if/else
                    // closes whichever one was opened.
                    composerImpl.startReplaceGroup(-1031606803);
                    Texts.text(experimentDto.getText(), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0);
                } else {
                    composerImpl.startReplaceGroup(-1914986003);
                }
                composerImpl.endReplaceGroup();
                // Closes the state-0 group opened at the top of this branch.
                composerImpl.endReplaceGroup();
            } else if (ordinal3 == 1) {
                composerImpl.startReplaceGroup(-1916580612);
                Texts.text("Not enough nights yet", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, AskComposables.titleStyle(composerImpl, 0), composerImpl, 6, 0);
                // With 1 night needed it reads "1 more tagged night", and with 3 it reads "3 more
                // tagged nights". Zero or a negative count falls back to the generic sentence.
                String nightsNeeded = experimentDto.getNightsNeeded() > 0 ?
                        "Needs " + experimentDto.getNightsNeeded() + " more tagged night" + (experimentDto.getNightsNeeded() != 1 ? "s" : str3) + " before this means anything."
                        : "Needs a few more tagged nights before this means anything.";
                CardsKt.BodyText(nightsNeeded, null, composerImpl, 0, 2);
                // For example, "4 nights with · 9 without".
                String nightsWith = experimentDto.getNWith() + " nights with \u00b7 " + experimentDto.getNWithout() + " without";
                CardsKt.Caption(nightsWith, null, composerImpl, 0, 2);
                composerImpl.endReplaceGroup();
            } else if (ordinal3 != 2) {
                // The group is opened and closed before the throw, and neither the sources row nor
                // the badge is drawn.
                composerImpl.startReplaceGroup(-1031662610);
                composerImpl.endReplaceGroup();
                throw new IllegalStateException("unknown experiment state");
            } else {
                composerImpl.startReplaceGroup(-1916757963);
                Texts.text("Comparisons aren't switched on yet", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, AskComposables.titleStyle(composerImpl, 0), composerImpl, 6, 0);
                composerImpl.endReplaceGroup();
            }
            // Reached for states 0, 1 and 2 alike.
            CardsKt.SourcesRow(experimentDto.getSources(), null, composerImpl, 0);
            CardsKt.ConfidenceBadge(experimentDto.getConfidence(), null, composerImpl, ConfidenceDto.$stable, 2);
        } else {
            // When skipped, the composer keeps what was drawn last time.
            composerImpl.skipToGroupEnd();
        }
        // Function2 must return a value, and a Compose body returns Unit.
        return Unit.INSTANCE;
    }
}
