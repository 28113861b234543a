/*
 * Composable body for a grid of date cells. It derives a cell size from the available width, then
 * builds a modifier chain of semantics, pointer input and a canvas painter. Each of the three
 * blocks is stored in the composer's remembered slots and rebuilt only when one of the inputs it
 * captures changes or nothing is stored yet. When the composer allows skipping, the whole group is
 * skipped instead.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.invoke.VarHandle;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

public final class DateRangeCardContent implements ComposeFunction3 {

    /**
     * Captured inputs set before invoke. They are copied to locals at the start and handed, in
     * different subsets, to the three remembered blocks.
     */
    public LocalDate startDate;
    public Map dateMap;
    public double minWidth;
    public double maxWidth;
    public int columnCount;
    public List dates;
    public List selectedDates;
    public VibrationPlayer layoutState;
    public RangeSelection modifierState;
    public LocalDate endDate;
    public AnimState callbacks;
    public MutableValue colors;


    @Override
    public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int columnCount = this.columnCount;
        List dates = this.dates;
        List selectedDates = this.selectedDates;
        LocalDate startDate = this.startDate;
        Map dateMap = this.dateMap;
        MutableValue colors = this.colors;
        VibrationPlayer layoutState = this.layoutState;
        RangeSelection modifierState = this.modifierState;
        LocalDate endDate = this.endDate;
        AnimState callbacks = this.callbacks;
        double minWidth = this.minWidth;
        double maxWidth = this.maxWidth;

        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When bits 1–2 carry no information about the scope, the composer is asked: 4 marks it
        // changed and 2 unchanged.
        if ((changed & 6) == 0) {
            changed |= ((ComposerCore) composer).changed(scope) ? 4 : 2;
        }

        // 0x13 keeps bits 0, 1 and 4, so a skip is only offered when the value is exactly 18
        // (scope unchanged, bit 4 set, bit 0 clear). For example, 18 offers a skip, while 20 gives
        // 16 and runs.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposerCore core = (ComposerCore) composer;
        if (core.shouldExecute(forceFlag, shouldRun)) {

            CompositionKey settingsKey = LocalSettings.current;
            DensityInfo density = scope.density;
            long constraints = scope.constraints;
            float availableWidth;
            // Bounded constraints convert the maximum pixel width to dp. Unbounded width becomes
            // infinity, which makes the cell size fall to the cap below.
            if (MathUtils.hasBoundedWidth(constraints)) {
                availableWidth = density.pxToDp(MathUtils.maxWidth(constraints));
            } else {
                DpValue.Companion.getClass();
                availableWidth = Float.POSITIVE_INFINITY;
            }

            // Cell size is (width - 18) / columns, capped at 24. With 7 columns, 200 dp gives 182
            // / 7 = 26, so the cap of 24 applies, while 130 dp gives 112 / 7 = 16.
            float min = Math.min((availableWidth - 18.0F) / (float) columnCount, 24.0F);
            // The second size argument is 16 plus seven cell sizes, e.g. 16 + 7 × 24 = 184.
            UiModifier sized = androidx.compose.foundation.layout.b.d(androidx.compose.foundation.layout.b.c(UiModifier.Companion, 1.0F), 16.0F + min * 7.0F);
            boolean datesChanged = core.changedInstance(dates);
            Object semanticsBlock = core.rememberedValue();
            EmptySlotMarker empty = ComposeDefaults.empty;

            // The semantics block is reused unless the dates list instance changed or the slot
            // still holds the empty marker on first composition.
            cacheSemantics:
            {
                if (!datesChanged) {
                    ComposerHandle.Companion.getClass();
                    if (semanticsBlock != empty) {
                        break cacheSemantics;
                    }
                }

                DateListSemantics semantics = new DateListSemantics((byte) 0);

                semanticsBlock = semantics;
                semantics.dates = dates;
                // Orders the field writes before the block is published to the remembered slot.
                VarHandle.storeStoreFence();
                core.updateRememberedValue(semanticsBlock);
            }

            UiModifier withSemantics = SemanticsModifiers.semantics(sized, false, (ComposeCallback) semanticsBlock);
            DpValue cellSize = DpValue.of(min);
            boolean tapChanged;
            // Bitwise | rather than || makes every changed check run on each pass, so each input
            // is compared and recorded every time. The six inputs match exactly the fields the tap
            // handler captures.
            tapChanged = core.changedFloat(min) | core.changedInt(columnCount) | core.changedInstance(startDate) | core.changedInstance(dateMap) | core.changed(colors) | core.changedInstance(layoutState);
            Object tapBlock = core.rememberedValue();

            cacheTap:
            {
                if (!tapChanged) {
                    ComposerHandle.Companion.getClass();
                    if (tapBlock != empty) {
                        break cacheTap;
                    }
                }

                DateTapHandler tapHandler = new DateTapHandler();

                tapBlock = tapHandler;
                tapHandler.cellSize = min;
                tapHandler.columnCount = columnCount;
                tapHandler.startDate = startDate;
                tapHandler.dateMap = dateMap;
                tapHandler.layoutState = layoutState;
                tapHandler.colors = colors;
                VarHandle.storeStoreFence();
                core.updateRememberedValue(tapBlock);
            }

            PointerInputEventHandler handler = (PointerInputEventHandler) tapBlock;
            PointerEventClassifier classifier = PointerInputModifiers.classifier;
            // The pointer-input element receives selectedDates and the cell size alongside the
            // remembered handler.
            UiModifier withInput = withSemantics.then(new PointerInputNodeElement(selectedDates, cellSize, handler, 4));
            boolean painterChanged;
            // The painter depends on ten inputs, including both dates, both width bounds and the
            // modifier state. A change in any of them rebuilds it.
            painterChanged = core.changedFloat(min) | core.changed(modifierState) | core.changedInt(columnCount) | core.changedInstance(startDate) | core.changedInstance(endDate) | core.changedInstance(dateMap) | core.changed(callbacks) | core.changedDouble(minWidth) | core.changedDouble(maxWidth)
                    | core.changed(colors);
            Object painterBlock = core.rememberedValue();

            cachePainter:
            {
                if (!painterChanged) {
                    ComposerHandle.Companion.getClass();
                    if (painterBlock != empty) {
                        break cachePainter;
                    }
                }

                DateCanvasPainter painter = new DateCanvasPainter();

                painterBlock = painter;
                painter.cellSize = min;
                painter.columnCount = columnCount;
                painter.startDate = startDate;
                painter.endDate = endDate;
                painter.modifierState = modifierState;
                painter.dateMap = dateMap;
                painter.minWidth = minWidth;
                painter.maxWidth = maxWidth;
                painter.callbacks = callbacks;
                painter.colors = colors;
                VarHandle.storeStoreFence();
                core.updateRememberedValue(painterBlock);
            }

            ComposeUtils.canvas(withInput, (ComposeCallback) painterBlock, core, 0);
        } else {
            // Nothing changed and skipping is allowed, so the composer jumps past this group and
            // keeps its previous output.
            core.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

}
