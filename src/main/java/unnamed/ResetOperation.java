/*
 * Rewinds a slot editor to the start of its content and fails loudly if an insert is in progress.
 */
package unnamed;

public final class ResetOperation extends BaseSpan {
    public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

    @Override
    public final void execute(SelectionHolder editingBuffer, NodeApplier finder, SlotEditor state, RememberTracker userEdits, OperationContext undoKeyProvider) {
        if (state.insertCount != 0) {
            LocalSettings.reportError("Cannot reset when inserting");
        }

        // Moving the gap to the end first makes all groups contiguous. For example, capacity 10
        // with gapLength 4 gives a currentGroupEnd of 6.
        state.moveGapToEnd();
        state.currentGroup = 0;
        state.currentGroupEnd = state.capacity() - state.gapLength;
        state.currentSlot = 0;
        state.currentSlotEnd = 0;
        state.nodeCount = 0;
    }

    public ResetOperation(int baseCost, int requiredLength, int initialDelay) {
        super(baseCost, requiredLength, initialDelay);
    }
}
