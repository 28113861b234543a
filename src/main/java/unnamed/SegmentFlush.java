/*
 * Packs a run of pending results into one ValueSegment spanning the first item's start to the last
 * item's end, with every item's values in order, appends it to results, then empties the run and
 * zeroes counter.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;

/**
 * ValueChartUtils' flushSegment, moved here unchanged.
 */
public abstract class SegmentFlush {

    public static final void flushSegment(DisposableHolder pending, ArrayList results, SharedRef counter) {
        // An empty run adds no segment and leaves counter unchanged.
        if (((ArrayList) pending.items).isEmpty()) {
            return;
        }
        long start = ((MessageResult) ListUtils.first((List) pending.items)).start;
        long end = ((MessageResult) ListUtils.last((List) pending.items)).end;
        Iterable items = (Iterable) pending.items;
        ArrayList merged = new ArrayList<>();
        for (MessageResult result : (Iterable<MessageResult>) items) {
            IterableUtils.addAll(result.values, merged);
        }
        ValueSegment segment = new ValueSegment();
        segment.start = start;
        segment.end = end;
        segment.values = merged;
        // Orders the writes to the segment's fields before the store that adds it to results.
        VarHandle.storeStoreFence();
        results.add(segment);
        pending.items = new ArrayList<>();
        counter.value = 0;
    }
}
