/*
 * Draws one of two Compose UIs depending on mode, reading its three mutable fields, which callers
 * must fill before invoking. In mode 0 the receiver must be a ColumnScope: a section header, one
 * ComparisonCard per row, then an optional column of extra night values laid out as rows of two
 * cells. In any other mode the receiver must be a RowScope, and one NavigationBarItem is emitted
 * per tab, each with a remembered click callback and remembered icon and label lambdas. Either
 * branch calls skipToGroupEnd instead of drawing when composer.shouldExecute returns false.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import dev.welmerio.halo.feature.dashboard.data.NightDto;
import dev.welmerio.halo.feature.dashboard.data.NightSummaryDto;

import java.lang.invoke.VarHandle;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.math.MathKt;

/**
 * Composable content whose behaviour depends on mode. Mode 0 draws the comparison section and the
 * extra night values. Any other mode draws one bottom-bar item per destination (MainActivity.HaloTabs).
 */
public final class NightSummaryContent implements Function3<Object, Composer, Integer, Unit> {
    /**
     * In mode 0 this picks the header subtitle (5 or more uses PathUtils.joinAround with it); in
     * other modes it is the selected tab position.
     */
    public int index;
    /**
     * A NightDto in mode 0; in other modes a Function1 stored into each tab's click callback.
     */
    public Object item;
    /**
     * ComparisonRow elements in mode 0 and MenuItemSpec tabs in other modes; each element is cast,
     * so other types throw ClassCastException.
     */
    public List items;

    /**
     * Final and set once, so one instance always takes the same branch.
     */
    public final byte mode;

    public NightSummaryContent(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Unit invoke(Object p0, Composer p1, Integer p2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        // Value OR-ed into the tab branch's changed bits when composer.changed reports rowScope as
        // unchanged.
        int unchangedFlag = 2;
        switch (mode) {
            case 0: {
                Arrangement.Horizontal horizontalStart = Arrangement.INSTANCE.getStart();
                ColumnScope receiver = (ColumnScope) p0;
                Composer composerA = p1;
                int rowChanged = (Integer) p2;
                // getClass only forces a NullPointerException if the receiver is null.
                receiver.getClass();
                // invalid is false only when bits 0 and 4 read exactly 16: changed 16 gives false,
                // 17 or 0 gives true.
                boolean invalid = (rowChanged & 17) != 16;
                int condFlag = rowChanged & 1;
                Composer composer = composerA;
                if (composer.shouldExecute(invalid, condFlag)) {
                    HaloUtilsKt.SectionHeader("Against your usual",
                            null,
                            this.index >= 5 ? PathUtils.joinAround(this.index, "your other ", " nights") : "your usual shows after 5 nights",
                            null,
                            composer, 6, 10);
                    // This group is closed by the endReplaceGroup after the loop.
                    composer.startReplaceGroup(-478361461);
                    // An empty list emits no cards, but the replace group is still opened and
                    // closed so the group structure stays balanced.
                    Iterable<ComparisonRow> rowItems = (Iterable<ComparisonRow>) this.items;
                    for (ComparisonRow row : rowItems) {
                        HaloUtilsKt.ComparisonCard(row.title,
                                row.value,
                                row.baseline,
                                row.change,
                                row.changeText,
                                null,
                                row.tone,
                                false,
                                null,
                                composer, 0, 416);
                    }
                    composer.endReplaceGroup();
                    // The summary yields up to four optional label and value pairs; each is built
                    // only when its source field is non-null, so missing data drops that entry.
                    NightDto night = (NightDto) this.item;
                    NightSummaryDto summary = night.getSummary();
                    Number hrNum = summary.getAverageHeartRate();
                    Pair heartRate = null;
                    if (hrNum != null) {
                        // roundToInt rounds to the nearest integer, so 61.6 becomes 62 before "
                        // bpm" is appended.
                        heartRate = new Pair("Average heart rate", PathUtils.append(MathKt.roundToInt(hrNum.doubleValue()), " bpm"));
                    }
                    String lowestAt = summary.getLowestHeartRateAt();
                    Pair lowest = null;
                    if (lowestAt != null) {
                        Object parsed;
                        try {
                            // A parse failure is caught and turned into a failed Result, which
                            // counts as no time and shows an em dash.
                            parsed = OffsetDateTime.parse(lowestAt);
                        } catch (Throwable th) {
                            parsed = ResultKt.createFailure(th);
                        }
                        OffsetDateTime time = (OffsetDateTime) (parsed instanceof Result.Failure ? null : parsed);
                        // The time is formatted at the offset given in the string, with no
                        // conversion to the device zone, so 03:07 at any offset gives "3:07 AM"; a
                        // present but unparseable string still yields an entry.
                        String formatted = time != null ? time.format(DateTimeFormatter.ofPattern("h:mm a", Locale.US)) : null;
                        lowest = new Pair("Lowest at", formatted == null ? "\u2014" : formatted);
                    }
                    Number brNum = summary.getAverageBreath();
                    Pair breathing = null;
                    if (brNum != null) {
                        Object[] formatArgs = {brNum.doubleValue()};
                        // Locale.US fixes a dot as the decimal separator, e.g. 14.26 gives "14.3
                        // /min".
                        breathing = new Pair("Breathing", String.format(Locale.US, "%.1f", Arrays.copyOf(formatArgs, 1)) + " /min");
                    }
                    Number disturbances = summary.getBreathDisturbances();
                    Pair disturbanceCount = null;
                    if (disturbances != null) {
                        // intValue drops any fraction, so 3.9 would show as "3".
                        disturbanceCount = new Pair("Breathing disturbances", String.valueOf(disturbances.intValue()));
                    }
                    Pair[] labelItems = {heartRate, lowest, breathing, disturbanceCount};
                    // filterNotNull keeps the fixed order heart rate, lowest, breathing,
                    // disturbances while dropping absent entries; with only breathing present the
                    // list has one pair.
                    List nonNullList = ArraysKt.filterNotNull(labelItems);
                    if (nonNullList.isEmpty()) {
                        // With nothing to show, only an empty group with its own key is emitted,
                        // so neither the "Also recorded" header nor the column appears.
                        composer.startReplaceGroup(-1942795747);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1943621246);
                        // Children of the column are start-aligned and spaced 4 apart through
                        // LayoutKit.spacedBy.
                        Arrangement.HorizontalOrVertical vertical = LayoutKit.spacedBy(4.0F);
                        Modifier columnCompanion = Modifier.Companion;
                        MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(vertical, Alignment.Companion.getStart(), composer, 0);
                        // The composite key hash is a long; Long.hashCode folds it into the int
                        // that the node setter takes.
                        int id = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
                        Modifier itemMod = ComposedModifierKt.materializeModifier(composer, columnCompanion);
                        // The sequence startReusableNode, then createNode or useNode depending on
                        // getInserting, then the node setters, is repeated for the column, each row
                        // and each cell. Each such node is closed by exactly one endNode.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        // The same node constructor is reused for the column, every row and every
                        // cell.
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        if (inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasure);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), scope);
                        Integer itemIndex = id;
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), itemIndex);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), itemMod);
                        // The header is the column's first child, so it sits above the value rows
                        // and gets the same 4 spacing.
                        HaloUtilsKt.SectionHeader("Also recorded", null, "no history from Cove yet", null, composer, 390, 10);
                        composer.startReplaceGroup(1031417075);
                        // Extra values are laid out two per row.
                        for (List<Pair> row3 : (List<List<Pair>>) CollectionsKt.chunked(nonNullList, 2)) {
                            Modifier rowCompanion = Modifier.Companion;
                            // Each row fills the full width and top-aligns its children.
                            Modifier rowModifier = SizeKt.fillMaxWidth(rowCompanion, 1.0F);
                            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getTop(), composer, 0);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowScope = composer.getCurrentCompositionLocalMap();
                            Modifier selectedMod = ComposedModifierKt.materializeModifier(composer, rowModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowMeasure);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowScope);
                            Integer rowHashBoxed = rowHash;
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), rowHashBoxed);
                            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), selectedMod);
                            composer.startReplaceGroup(-659203302);
                            for (Pair cell : row3) {
                                String label = (String) cell.getFirst();
                                String value = (String) cell.getSecond();
                                // Each cell gets weight 1 (filling), so two cells share the row.
                                // With a weight of 1.0 this check never fails, and the clamp below
                                // always leaves cellWeight at 1.0.
                                if (!(1.0F > 0.0)) {
                                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                                }
                                float cellWeight = Float.MAX_VALUE;
                                if (!(1.0F > Float.MAX_VALUE)) {
                                    cellWeight = 1.0F;
                                }
                                // weight with fill true makes the cells in one row share its width
                                // equally.
                                Modifier nodeColumn = RowScopeInstance.INSTANCE.weight(Modifier.Companion, cellWeight, true);
                                // Within a cell, value and label sit side by side and are
                                // bottom-aligned.
                                MeasurePolicy cellMeasure = RowKt.rowMeasurePolicy(horizontalStart, Alignment.Companion.getBottom(), composer, 48);
                                int cellHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                CompositionLocalMap cellScope = composer.getCurrentCompositionLocalMap();
                                Modifier maxHeight2 = ComposedModifierKt.materializeModifier(composer, nodeColumn);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(nodeFactory);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), cellMeasure);
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cellScope);
                                Integer cellHashBoxed = cellHash;
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), cellHashBoxed);
                                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), maxHeight2);
                                // The value text uses tinyText in textPrimary; every other
                                // argument is zero, null or false.
                                TextStyle valueStyle = TextStyles.tinyText;
                                Alignments.text(value, null, ChartDimens.textPrimary, 0L, 0L, 0, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0);
                                // Two leading spaces separate the label from the value drawn just
                                // before it.
                                String str = "  " + label;
                                // The label differs from the value in style and colour, and in
                                // passing 2 and 1 where the value passes 0.
                                TextStyle labelStyle = TextStyles.captionText;
                                long labelColor = ChartDimens.textSecondary;
                                Alignments.text(str, null, labelColor, 0L, 0L, 0, 0L, 2, false, 1, 0, labelStyle, composer, 0, 0);
                                // Closes the cell node; the row node and then the column node are
                                // closed further down.
                                composer.endNode();
                            }
                            // This closes the cell-loop group opened by startReplaceGroup(-659203302).
                            composer.endReplaceGroup();
                            // A lone value in the last row gets a spacer so it keeps half the width.
                            if (row3.size() == 1) {
                                composer.startReplaceGroup(-659188598);
                                Modifier nodeColumnA2 = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                                SpacerKt.Spacer(nodeColumnA2, composer, 0);
                            } else {
                                // A full row opens an empty group with a different key, so
                                // switching between one and two cells replaces the spacer group
                                // instead of reusing it.
                                composer.startReplaceGroup(1040015891);
                            }
                            composer.endReplaceGroup();
                            composer.endNode();
                        }
                        // Closes, in order, the row-loop group, the column node and the group
                        // opened with key -1943621246.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skips this content when shouldExecute returns false, leaving the previous
                    // output in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List tabs = this.items;
                int selectedIndex = this.index;
                Function1 onSelect = (Function1) this.item;
                RowScope rowScope = (RowScope) p0;
                Composer composerA = p1;
                int changedInput = (Integer) p2;
                rowScope.getClass();
                // When bits 1 and 2 are clear, rowScope's state is computed: 4 if composer.changed
                // reports it, otherwise 2.
                int changed = (changedInput & 6) == 0 ? changedInput | (composerA.changed(rowScope) ? 4 : unchangedFlag) : changedInput;
                // invalid is false only when bits 0, 1 and 4 read exactly 18, e.g. changed 18
                // gives false while 2 or 20 gives true.
                boolean invalid = (changed & 0x13) != 18;
                int condFlag = changed & 1;
                Composer composer = composerA;
                if (composer.shouldExecute(invalid, condFlag)) {
                    int position = 0;
                    for (Object element : tabs) {
                        int nextPosition = position + 1;
                        // position becomes negative only after int overflow, and this is handled
                        // by CollectionsKt.throwIndexOverflow.
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        MenuItemSpec tab = (MenuItemSpec) element;
                        // Only the tab whose position equals index is selected; an index outside 0
                        // to size minus 1 selects none.
                        boolean selected = position == selectedIndex;
                        // The non-short-circuit | runs both changed checks every time; the
                        // callback is rebuilt when either key changed or nothing is remembered
                        // yet, otherwise the remembered one is reused.
                        boolean keysChanged = composer.changed(onSelect) | composer.changed(position);
                        Object remembered = composer.rememberedValue();
                        remember: {
                            if (!keysChanged) {
                                if (remembered != Composer.Companion.getEmpty()) {
                                    break remember;
                                }
                            }
                            // The IndexedCallback captures onSelect and this tab's position.
                            IndexedCallback click = new IndexedCallback((byte) 1);
                            remembered = click;
                            click.callback = onSelect;
                            click.index = position;
                            // The fence keeps the two field writes ahead of the store that hands
                            // the callback to the composer.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        TabContent iconContent = new TabContent((byte) 0);
                        iconContent.tab = tab;
                        VarHandle.storeStoreFence();
                        // Icon and label are separate TabContent instances, built with bytes 0 and
                        // 1, wrapped by rememberComposableLambda under fixed keys.
                        Function2 icon = (Function2) ComposableLambdaKt.rememberComposableLambda(-1311571296, true, iconContent, composer, 54);
                        TabContent labelContent = new TabContent((byte) 1);
                        labelContent.tab = tab;
                        VarHandle.storeStoreFence();
                        Function2 label = (Function2) ComposableLambdaKt.rememberComposableLambda(1083123107, true, labelContent, composer, 54);
                        // Selected tabs use accent icons and textPrimary text over an
                        // accentContainer indicator; unselected ones use textMuted.
                        long selectedIconColor = ChartDimens.accent;
                        long selectedTextColor = ChartDimens.textPrimary;
                        long indicatorColor = ChartDimens.accentContainer;
                        long unselectedIconColor = ChartDimens.textMuted;
                        // A given unselectedIconColor is used for both icon and text; the
                        // disabled colours stay the scheme's defaults (TabContent.colors).
                        NavigationBarItemColors colors = TabContent.colors(selectedIconColor, selectedTextColor, indicatorColor,
                                unselectedIconColor, unselectedIconColor, composer, 0);
                        // Following NavigationBarItem's parameter order, each item is enabled and
                        // alwaysShowLabel is true, so labels show even when unselected; only
                        // changed & 0xe, the rowScope bits computed above, is forwarded as the
                        // first changed value.
                        NavigationBarKt.NavigationBarItem(rowScope, selected, onClick, icon, Modifier.Companion, true, label, true,
                                colors, null, composer, changed & 0xe, 0);
                        position = nextPosition;
                    }
                } else {
                    // Same skip path as mode 0, driven by the 0x13 check above.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
