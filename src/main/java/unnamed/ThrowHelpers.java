/*
 * Bundles static helpers that always throw, each building its message by appending values to a
 * prefix. One class also serves several callback interfaces whose behaviour depends on kind.
 * adjust maps a SelectionContext to a v43 selection. Kind 6 copies the holder's offsets, kinds 7
 * and 8 delegate to Ranges.adjusted with different VariantPolicy values, and any other kind moves
 * one anchor of the previous selection and widens a resulting empty range by one character. test
 * checks overlap for kind 12 and containment otherwise, while apply and transform ignore kind.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.NoSuchElementException;

public final class ThrowHelpers implements ObjectFunction, SelectionAdjuster, RangePredicate, DoubleOperator, ListTransform {
    public final byte kind;

    public ThrowHelpers(byte kind) {
        this.kind = kind;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Values are appended with no separator: the message "bad index " with 3 gives "bad index 3".
     */
    public static void throwIllegalStateWithIndex(int index, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(index).toString());
    }

    /**
     * A null message makes toString throw NullPointerException rather than
     * IllegalArgumentException.
     */
    public static void throwIllegalArgument(Object message) {
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(value).toString());
    }

    public static void throwNoSuchElementWithMessage(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * ch is cast to char before appending, so 41 adds ')' after value.
     */
    public static void throwIllegalArgumentWithChar(String message, Object value, int ch) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) ch).toString());
    }

    public static void throwIllegalArgumentWithValues(String message, Object first, Object second) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalArgumentWithThree(String message, Object value1, Object value2, Object value3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value1).append(value2).append(value3).toString());
    }

    /**
     * t becomes the cause of the thrown RuntimeException.
     */
    public static void throwRuntimeWithCause(String message, Object value, Throwable t) {
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), t);
    }

    /**
     * The caller's builder is appended to in place, so it stays changed after the throw.
     */
    public static void throwIllegalArgumentWithBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * Declared with the checked FileNotFoundException, unlike the other helpers, so callers must
     * handle or declare it.
     */
    public static void throwFileNotFound(Object value, String message) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(message).append(value).toString());
    }

    @Override
    public final v43 adjust(SelectionContext selection) {
        byte kind = this.kind;
        v43 sel;
        switch (kind) {
            case 6: {
                SelectionHolder selectionHolder;
                // The third flag is true only when the handles are reported as crossed.
                sel = new v43(
                        (selectionHolder = selection.holder).rangeAt(selectionHolder.startOffset),
                        selectionHolder.rangeAt(selectionHolder.endOffset),
                        selection.crossStatus() == HandleCrossing.CROSSED);
                break;
            }
            case 7: {
                sel = Ranges.adjusted(selection, VariantPolicy.VARIANT_1);
                break;
            }
            case 8: {
                sel = Ranges.adjusted(selection, VariantPolicy.VARIANT_0);
                break;
            }
            default: {
                v43 curSelection = selection.previousSelection;
                SelectionHolder selectionHolder = selection.holder;
                // With no previous selection there is no anchor to move, so this case falls back
                // to the same adjustment as kind 7.
                if (curSelection == null) {
                    sel = Ranges.adjusted(selection, VariantPolicy.VARIANT_1);
                    break;
                }
                SelectionAnchor currentEnd = curSelection.b;
                SelectionAnchor currentStart = curSelection.a;
                SelectionAnchor lastMapped, lastEnd, moved, previous;
                // Only one anchor is remapped and the other is kept from the previous selection:
                // backward drags remap the end, forward drags the start.
                if (!selection.isForward) {
                    moved = Ranges.mapAnchor(selection, selectionHolder, currentEnd);
                    previous = currentEnd;
                    lastMapped = currentStart;
                    lastEnd = moved;
                } else {
                    moved = Ranges.mapAnchor(selection, selectionHolder, currentStart);
                    previous = currentStart;
                    lastMapped = moved;
                    lastEnd = currentEnd;
                }
                // The moved anchor did not change: keep the previous selection.
                if (oh1.k(moved, previous)) {
                    sel = curSelection;
                    break;
                }

                // Crossed is also set when the handles are reported collapsed but the start lies
                // after the end, for example start 7 and end 5.
                boolean isCrossed = selection.crossStatus() == HandleCrossing.CROSSED ||
                        (selection.crossStatus() == HandleCrossing.COLLAPSED && lastMapped.offset > lastEnd.offset);

                v43 newSelection = new v43(lastMapped, lastEnd, isCrossed);

                SelectionHolder holder = selection.holder;
                SelectionAnchor start = newSelection.a;
                start.getClass();
                SelectionAnchor end = newSelection.b;
                end.getClass();

                // A non-empty range is returned as is; only a range whose start equals its end
                // goes on to be widened.
                if (start.offset != end.offset) {
                    sel = newSelection;
                    break;
                }

                v43 prevSelection = selection.previousSelection;
                String text2 = ((TextLayoutData) holder.textSource).layoutInput.source.text;
                // With no previous selection or empty text there is no character to widen into, so
                // the empty range is returned.
                if (prevSelection == null || text2.length() == 0) {
                    sel = newSelection;
                    break;
                }

                // A collapsed selection is widened by one character in the direction of travel.
                boolean prevIsForward = selection.isForward;
                String t2 = ((TextLayoutData) holder.textSource).layoutInput.source.text;
                // Widening works from the holder's startOffset, not from the new anchors.
                int pos = holder.startOffset;
                int length = t2.length();

                // At offset 0 only a following boundary exists, and at the text's end only a
                // preceding one. These two cases fix the crossed flag by direction instead of
                // using prevCrossed. At offset 0 in a forward drag, the start moves to the next
                // boundary and the result is marked crossed.
                if (pos == 0) {
                    int after = HaloUtilsKt.followingCharacterBoundary(0, t2);
                    if (prevIsForward) {
                        sel = v43.a(
                                newSelection,
                                Ranges.anchorAt(newSelection.a, holder, after),
                                null,
                                true, 2);
                        break;
                    } else {
                        sel = v43.a(
                                newSelection,
                                null,
                                Ranges.anchorAt(newSelection.b, holder, after),
                                false, 1);
                        break;
                    }
                } else if (pos == length) {
                    int before = HaloUtilsKt.precedingCharacterBoundary(length, t2);
                    if (prevIsForward) {
                        sel = v43.a(
                                newSelection,
                                Ranges.anchorAt(newSelection.a, holder, before),
                                null,
                                false, 2);
                        break;
                    } else {
                        sel = v43.a(
                                newSelection,
                                null,
                                Ranges.anchorAt(newSelection.b, holder, before),
                                true, 1);
                        break;
                    }
                }

                boolean prevCrossed = prevSelection.c;
                int cursorPos;
                // When direction and the previous crossed flag differ, the preceding boundary is
                // used; when they are equal, the following one. For example, a forward drag that
                // was not crossed steps back to the preceding boundary.
                if (prevIsForward ^ prevCrossed) {
                    cursorPos = HaloUtilsKt.precedingCharacterBoundary(pos, t2);
                } else {
                    cursorPos = HaloUtilsKt.followingCharacterBoundary(pos, t2);
                }

                // Forward drags rewrite the start anchor and backward drags the end anchor, and
                // both keep the previous crossed flag.
                if (prevIsForward) {
                    sel = v43.a(
                            newSelection,
                            Ranges.anchorAt(newSelection.a, holder, cursorPos),
                            null,
                            prevCrossed,
                            2);
                } else {
                    sel = v43.a(
                            newSelection,
                            null,
                            Ranges.anchorAt(newSelection.b, holder, cursorPos),
                            prevCrossed,
                            1);
                }
                break;
            }
        }
        return sel;
    }

    @Override
    public final Object apply(Object object) {
        // The argument must be a List, or the cast throws ClassCastException.
        return WorkSpec.a((List) object);
    }

    @Override
    public final double transform(double x) {
        // Returns its input for every kind, so 2.5 gives 2.5.
        return x;
    }

    @Override
    public final boolean test(AnchorRange o, AnchorRange other) {
        switch (this.kind) {
            // Kind 12 tests overlap. Every other kind tests whether other contains o's first
            // element.
            case 12:
                return o.overlaps(other);
            default:
                return other.contains(o.first());
        }
    }
}
