/*
 * Text selection helpers. appendSelectionRect maps a packed range and appends a path over the
 * selected paragraphs. updateCursorBounds reports the cursor rectangle, in root coordinates, to
 * the active input session. createSelectionTracker starts platform input and records the new
 * tracker as the current session.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class SelectionHelper {
    public static void appendSelectionRect(PathTarget target, long range, OffsetMapping2 rangeMap, LayoutResult selectionState, PaintStyle paint) {
        // Both ends of the packed range go through rangeMap before any check, so all later bounds
        // refer to the mapped text.
        int start = rangeMap.mapOffset(SelectionUtils.rangeStart(range));
        int end = rangeMap.mapOffset(SelectionUtils.rangeEnd(range));
        // An empty mapped selection appends nothing.
        if (start != end) {
            PathShape path;
            ParagraphSet selectionDraw = selectionState.multiParagraph;
            TextSelection text = (TextSelection) selectionDraw.source.annotatedString;
            // The mapped range must satisfy 0 <= start <= end <= text length; anything else goes
            // to Preconditions2.fail.
            if (start < 0 || start > end || end > text.text.length()) {
                int length = text.text.length();
                Preconditions2.fail(PathUtils.startBuilder("Start(", start, ") or End(", end, ") is out of range [0..").append(length).append("), or start > end!").toString());
            }
            if (start == end) {
                path = PathFactory.create();
            } else {
                path = PathFactory.create();
                ArrayList paragraphs = selectionDraw.paragraphs;
                // The range is packed for forEachParagraphInRange. The drawer of kind 3 receives
                // the path and the bounds, and the fence orders those writes before it is handed
                // off.
                long packedRange = DashboardMetricsKt.packRange(start, end);
                SelectionDrawer drawer = new SelectionDrawer((byte) 3);
                drawer.path = path;
                drawer.start = start;
                drawer.end = end;
                VarHandle.storeStoreFence();
                ComposeUtilsKt.forEachParagraphInRange(paragraphs, packedRange, drawer);
            }
            target.append(path, paint);
        }
    }

    public static void updateCursorBounds(SelectionRequest request, TextStyleInput textLayoutInput2, LayoutResult selectionState, CoordinateSpace density, TextPair tracker, boolean enabled, OffsetMapping2 rangeMap) {
        // When disabled, nothing is computed or reported.
        if (enabled) {
            AnchorRange cursor;
            int offset = rangeMap.mapOffset(SelectionUtils.rangeEnd(request.selection));
            String sampleText = TextMeasureDefaults.SAMPLE_TEXT;
            // An offset inside the text takes that character's cursor rectangle. An offset at the
            // end of non-empty text takes the rectangle of the preceding character. Offset 0 in
            // empty text is measured from sample text.
            if (offset < selectionState.layoutInput.text.text.length()) {
                cursor = selectionState.cursorRect(offset);
            } else if (offset != 0) {
                offset -= 1;
                cursor = selectionState.cursorRect(offset);
            } else {
                long packedSize = SizeConverter.toIntSize(TextMeasureDefaults.measureSample(textLayoutInput2.style, textLayoutInput2.density, textLayoutInput2.fontFamilyResolver)).packedValue;
                // Builds a fallback rectangle from constants and the low 32 bits of the packed
                // sample size.
                cursor = new AnchorRange(0F, 0F, 1F, (int) (packedSize & 4294967295L));
            }
            float top = cursor.top;
            float left = cursor.left;
            // Packs left into the high 32 bits and top into the low 32 bits, the layout
            // toRootOffset reads and returns.
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L;
            long rootOffset = density.toRootOffset(topLeft);
            // Unpacks the root offset with the same layout: x from the high half, y from the low
            // half.
            float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
            float rootY = Float.intBitsToFloat((int) (rootOffset & 4294967295L));
            long position = (long) Float.floatToRawIntBits(rootX) << 32 |
                    Float.floatToRawIntBits(rootY) & 4294967295L;
            // For a cursor spanning 10..12 horizontally and 5..25 vertically, this gives a size of
            // 2 by 20.
            float width = cursor.right - left;
            float height = cursor.bottom - top;
            AnchorRange bounds = CacheChecks.rectOf(position, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L);
            // Reports only while this tracker is still the registry's current session, so a
            // replaced tracker stays silent.
            if (CommonUtils.areEqual((TextPair) tracker.owner.currentSession.get(), tracker)) {
                tracker.session.notifyFocusedRect(bounds);
            }
        }
    }

    public static TextPair createSelectionTracker(SessionRegistry registry, SelectionRequest request, EditCallback editCallback, InputOptions options, ActionCallback actionCallback, ActionCallback startCallback) {
        // The holder lets the callback reach the tracker, which is created only after startInput
        // returns; it is filled before this method returns.
        ObjectHolder holder = new ObjectHolder();
        InputCallback callback = new InputCallback((byte) 14);
        callback.first = editCallback;
        callback.second = actionCallback;
        callback.third = holder;
        VarHandle.storeStoreFence();
        PlatformTextInput platformService = registry.platformService;
        platformService.startInput(request, options, callback, startCallback);
        TextPair tracker = new TextPair(registry, platformService);
        // Marks the new tracker as current, which updateCursorBounds checks before reporting.
        registry.currentSession.set(tracker);
        holder.value = tracker;
        return tracker;
    }
}
