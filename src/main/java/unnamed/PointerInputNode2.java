/*
 * Routes pointer input through one node of a tree of modifier-node holders. processPointerEvent
 * runs the parent logic, finds the coordinator from the node chain, maps each tracked pointer
 * change into local coordinates, prunes stale pointer ids and classifies the event against the
 * node bounds. dispatchInitialEventPass then delivers that classified event in Initial order down
 * the tree and in Main order back up. dispatchFinalEventPass delivers the Final pass and resets
 * per-event state through clearHitState. The dispatch passes read the coordinator and event that
 * processPointerEvent leaves behind.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode2 extends NodeParent
{
    /**
     * Set during processPointerEvent by each pointer-input handler found in the chain, so the last
     * one visited wins; dispatchFinalEventPass sets it back to null, and both dispatch passes read
     * its size.
     */
    public Coordinator coordinator;
    /**
     * Maps pointer id to that pointer's change in this node's coordinates; it is filled per event
     * and emptied at the end of dispatchFinalEventPass.
     */
    public IdMap hitTestResult;
    /**
     * Pointer ids this node tracks. Only changes for these ids are mapped, and ids missing from
     * the incoming changes are pruned.
     */
    public PointerIdList pointerIds;
    public ComposeViewRef head;
    /**
     * Event classified by the latest processPointerEvent. Both dispatch passes deliver it, and the
     * next event is compared against it to detect unchanged positions.
     */
    public PointerEventClassifier previousHitResult;
    /**
     * wasInBounds carries isInBounds over from the previous event through clearHitState.
     * hasFinalHit records whether the previous event ended with type 5.
     */
    public boolean wasInBounds;
    public boolean isInBounds;
    public boolean hasFinalHit;
    
    /**
     * Returns true except in one case: the parent reported no dispatch, and the new type 3 event
     * has the same number of changes at the same positions as the previous event. In that case it
     * returns false.
     */
    @Override
    public final boolean processPointerEvent(final IdMap changes, final CoordinateSpace coordinates, final EventContext event, final boolean checkBounds) {
        final PointerIdList pointerIds = this.pointerIds;
        final IdMap hitTestResult = this.hitTestResult;
        // The parent logic runs first, and its result decides further down whether an unchanged
        // event may report false.
        final boolean dispatched = super.processPointerEvent(changes, coordinates, event, checkBounds);
        // When head is detached, none of the local state is touched and the result is true.
        if (this.head.isAttached) {
            ComposeViewRef head = this.head;
            NodeArray set = null;
            // Walks the modifier chain depth-first. A handler node sets the coordinator. A
            // delegating node whose kindSet has bit 0x10 is opened: with exactly one such delegate
            // the walk moves straight to it, and with two or more all of them are pushed on set
            // and popped one by one. The loop ends once pop yields null.
            while (head != null) {
                if (head instanceof PointerInputHandler) {
                    this.coordinator = ComposeUtils.requireCoordinator((PointerInputHandler)head, 16);
                }
                else if ((head.kindSet & 0x10) != 0x0 && head instanceof ParentNode) {
                    final ComposeViewRef firstDelegate = ((ParentNode)head).delegate;
                    int count = 0;
                    ComposeViewRef delegate = firstDelegate;
                    while (delegate != null) {
                        if ((delegate.kindSet & 0x10) != 0x0) {
                            ++count;
                            if (count == 1) {
                                head = delegate;
                            }
                            else {
                                if (set == null) {
                                    // The stack is created lazily, with room for 16 entries, only
                                    // once a second qualifying delegate appears.
                                    set = new NodeArray(new ComposeViewRef[16]);
                                }
                                if (head != null) {
                                    set.add(head);
                                    head = null;
                                }
                                set.add(delegate);
                            }
                        }
                        delegate = delegate.next;
                    }
                    // With one qualifying delegate, head already points at it and nothing was
                    // pushed, so the walk skips pop.
                    if (count == 1) {
                        continue;
                    }
                }
                head = ComposeUtils.pop(set);
            }
            // Without any handler there is no coordinator to map positions with, so nothing is
            // classified and the result is true.
            if (this.coordinator != null) {
                for (int i = 0; i < changes.size(); ++i) {
                    final long pointerId = changes.keyAt(i);
                    final DataChunk change = (DataChunk)changes.valueAt(i);
                    // Changes for untracked pointers are ignored, as are changes whose previous or
                    // current position is not finite.
                    if (pointerIds.contains(pointerId)) {
                        final long previousPosition = change.previousPosition;
                        final long position = change.position;
                        // both packed float pairs are finite
                        if (((previousPosition & 0x7FFFFFFF7FFFFFFFL) + 36028792732385279L & 0x8000000080000000L) == 0x0L) {
                            if (((position & 0x7FFFFFFF7FFFFFFFL) + 36028792732385279L & 0x8000000080000000L) == 0x0L) {
                                final ArrayList list = new ArrayList<HistoricalChange>(change.historical().size());
                                final List historical = change.historical();
                                // Historical samples are mapped one by one, and a sample with a
                                // non-finite position is dropped, so the local history can be
                                // shorter than the source history.
                                for (int size = historical.size(), j = 0; j < size; ++j) {
                                    final HistoricalChange historicalChange = (HistoricalChange)historical.get(j);
                                    final long historicalPosition = historicalChange.position;
                                    if (((historicalPosition & 0x7FFFFFFF7FFFFFFFL) + 36028792732385279L & 0x8000000080000000L) == 0x0L) {
                                        list.add(new HistoricalChange(historicalChange.uptime, this.coordinator.mapPosition(coordinates, historicalPosition), historicalChange.pressure, historicalChange.originalPosition, historicalChange.rawPosition));
                                    }
                                }
                                final long mappedPrevious = this.coordinator.mapPosition(coordinates, previousPosition);
                                final long mappedPosition = this.coordinator.mapPosition(coordinates, position);
                                // The local copy keeps every field of the source change except the
                                // mapped current and previous positions and the filtered history.
                                final DataChunk localChange = new DataChunk(change.id, change.uptime, mappedPosition, change.pressed, change.pressure, change.previousUptime, mappedPrevious, change.previousPressed, change.type, list, change.scrollDelta, change.scale, change.originalPosition, change.rawPosition);
                                // origin points at the first change in a chain of copies: the
                                // source's own origin when it has one, otherwise the source
                                // itself.
                                DataChunk origin = change.origin;
                                if (origin == null) {
                                    origin = change;
                                }
                                localChange.origin = origin;
                                final DataChunk changeOrigin = change.origin;
                                DataChunk source = change;
                                if (changeOrigin != null) {
                                    source = changeOrigin;
                                }
                                localChange.origin = source;
                                hitTestResult.put(pointerId, localChange);
                            }
                        }
                    }
                }
                // If no tracked pointer produced a usable change, the node forgets all its pointer
                // ids, drops its children and reports true.
                if (hitTestResult.size() == 0) {
                    pointerIds.size = 0;
                    this.children.clear();
                    return true;
                }
                // Runs from the last id backwards, so shifting later ids left over a removed id
                // never skips an id still to be checked.
                for (int i = pointerIds.size - 1; -1 < i; --i) {
                    final long pointerId = ((long[])pointerIds.ids)[i];
                    // The binary search below needs keys with no removed slots, so pending
                    // removals are compacted first. For example, keys [1,2,3] with values [a,
                    // REMOVED, c] become keys [1,3] with count 2.
                    if (changes.garbage) {
                        final int count = changes.count;
                        final long[] keys = changes.keys;
                        final Object[] values = changes.values;
                        int kept = 0;
                        for (int scan = 0; scan < count; ++scan) {
                            final Object o = values[scan];
                            if (o != EmptyStack.REMOVED) {
                                if (scan != kept) {
                                    keys[kept] = keys[scan];
                                    values[kept] = o;
                                    values[scan] = null;
                                }
                                ++kept;
                            }
                        }
                        changes.garbage = false;
                        changes.count = kept;
                    }
                    // An id missing from the incoming changes is removed by shifting the ids after
                    // it one place left. For example, ids [4,7,9] losing 7 at index 1 become [4,9]
                    // with size 2.
                    if (ArraySearch.binarySearch(changes.keys, changes.count, pointerId) < 0 && i < pointerIds.size) {
                        int next;
                        for (int last = pointerIds.size - 1, index = i; index < last; index = next) {
                            final long[] ids = (long[])pointerIds.ids;
                            next = index + 1;
                            ids[index] = ids[next];
                        }
                        --pointerIds.size;
                    }
                }
                final ArrayList changeList = new ArrayList<>(hitTestResult.size());
                for (int f = hitTestResult.size(), index = 0; index < f; ++index) {
                    changeList.add(hitTestResult.valueAt(index));
                }
                // The event is built from the hitTestResult values in map order, together with the
                // event context.
                final PointerEventClassifier pointerEvent = new PointerEventClassifier(changeList, event);
                // Only the first change whose pointer the event context tracks drives the bounds
                // classification.
                DataChunk enterExitChange = null;
                for (int size = changeList.size(), index = 0; index < size; ++index) {
                    final Object value = changeList.get(index);
                    if (event.tracksPointer(((DataChunk)value).id)) {
                        enterExitChange = (DataChunk)value;
                        break;
                    }
                }
                classify: {
                    if (enterExitChange != null) {
                        final boolean pressed = enterExitChange.pressed;
                        boolean inBounds;
                        // With checkBounds false, the node counts as outside and its stored
                        // in-bounds flag is cleared.
                        if (!checkBounds) {
                            this.isInBounds = false;
                            inBounds = false;
                        }
                        else {
                            inBounds = this.isInBounds;
                            // Bounds are recomputed only while the node is not already inside and
                            // the pointer is or was pressed; otherwise the stored flag stands.
                            if (!inBounds && (pressed || enterExitChange.previousPressed)) {
                                final Coordinator coordinator = this.coordinator;
                                final long size = coordinator.size;
                                final long position = enterExitChange.position;
                                // Position packs x in the high 32 bits and y in the low 32 bits as
                                // floats, while size packs width and height as ints. For example,
                                // size 100 by 50 with position (120, 10) gives x greater than 100,
                                // so inBounds is false. Both edges count as inside.
                                final float x = Float.intBitsToFloat((int)(position >> 32));
                                final float y = Float.intBitsToFloat((int)(position & 0xFFFFFFFFL));
                                inBounds = !(x < 0.0f | x > (int)(size >> 32) | y < 0.0f | y > (int)(size & 0xFFFFFFFFL));
                                this.isInBounds = inBounds;
                            }
                        }
                        // When the inside state has flipped since the last event, a type 3, 4 or 5
                        // event becomes 4 when inside and 5 when outside, and classification stops
                        // there.
                        if (inBounds != this.wasInBounds) {
                            if (pointerEvent.type == 3) {
                                pointerEvent.type = (byte)(this.isInBounds ? 4 : 5);
                                break classify;
                            }
                            final byte type = pointerEvent.type;
                            if (type == 4 || type == 5) {
                                pointerEvent.type = (byte)(this.isInBounds ? 4 : 5);
                                break classify;
                            }
                        }
                        // Otherwise, a type 4 becomes 3 when the node was already inside and the
                        // previous event did not end as type 5. A type 5 becomes 3 when the node
                        // is inside with the pointer pressed.
                        if (pointerEvent.type == 4 && this.wasInBounds && !this.hasFinalHit) {
                            pointerEvent.type = 3;
                        }
                        else if (pointerEvent.type == 5 && this.isInBounds && pressed) {
                            pointerEvent.type = 3;
                        }
                    }
                }
                // A missing previous event or a different change count falls through to true.
                // Every path out of this block stores the new event as previousHitResult.
                if (!dispatched) {
                    if (pointerEvent.type == 3) {
                        final PointerEventClassifier previous = this.previousHitResult;
                        if (previous != null) {
                            final List previousChanges = previous.changes;
                            final List currentChanges = pointerEvent.changes;
                            if (previousChanges.size() == currentChanges.size()) {
                                for (int size = currentChanges.size(), index = 0; index < size; ++index) {
                                    final DataChunk previousChange = (DataChunk)previousChanges.get(index);
                                    final DataChunk currentChange = (DataChunk)currentChanges.get(index);
                                    if (!Offsets.areEqual(previousChange.position, currentChange.position)) {
                                        this.previousHitResult = pointerEvent;
                                        return true;
                                    }
                                }
                                this.previousHitResult = pointerEvent;
                                return false;
                            }
                        }
                    }
                }
                final boolean b = true;
                this.previousHitResult = pointerEvent;
                return b;
            }
        }
        return true;
    }
    
    /**
     * Cancels pointer input depth-first. All children are detached before this node's own
     * handlers, which are found with the same chain walk as in processPointerEvent, each receive
     * cancelPointerInput.
     */
    public final void detachNodes() {
        final NodeArray children = this.children;
        final Object[] content = children.content;
        for (int size = children.size, i = 0; i < size; ++i) {
            ((PointerInputNode2)content[i]).detachNodes();
        }
        ComposeViewRef node = this.head;
        NodeArray set = null;
        while (node != null) {
            if (node instanceof PointerInputHandler) {
                ((PointerInputHandler)node).cancelPointerInput();
            }
            else if ((node.kindSet & 0x10) != 0x0 && node instanceof ParentNode) {
                final ComposeViewRef firstDelegate = ((ParentNode)node).delegate;
                int count = 0;
                ComposeViewRef ref = firstDelegate;
                while (ref != null) {
                    if ((ref.kindSet & 0x10) != 0x0) {
                        ++count;
                        if (count == 1) {
                            node = ref;
                        }
                        else {
                            if (set == null) {
                                set = new NodeArray(new ComposeViewRef[16]);
                            }
                            if (node != null) {
                                set.add(node);
                                node = null;
                            }
                            set.add(ref);
                        }
                    }
                    ref = ref.next;
                }
                if (count == 1) {
                    continue;
                }
            }
            node = ComposeUtils.pop(set);
        }
    }
    
    /**
     * Drops pointerId from this node's ids and hit results unless visited contains this node. It
     * then recurses into every child regardless, so a visited node still passes the cancel down
     * its subtree.
     */
    public final void cancelPointer(final long pointerId, final NodeCollection visited) {
        final PointerIdList pointerIds = this.pointerIds;
        if (pointerIds.contains(pointerId) && !visited.contains(this)) {
            pointerIds.remove(pointerId);
            this.hitTestResult.remove(pointerId);
        }
        final NodeArray children = this.children;
        final Object[] content = children.content;
        for (int size = children.size, i = 0; i < size; ++i) {
            ((PointerInputNode2)content[i]).cancelPointer(pointerId, visited);
        }
    }
    
    /**
     * Delivers the previous event with Final priority to this node's handlers and then to its
     * children. This happens only when there are hit results, head is attached and its layout node
     * reports L(). Whatever happens, it then runs clearHitState, empties hitTestResult and nulls
     * the coordinator, and returns whether the delivery ran.
     */
    public final boolean dispatchFinalEventPass(final EventContext event) {
        final ComposeViewRef head = this.head;
        final IdMap hitTestResult = this.hitTestResult;
        boolean dispatched;
        if (hitTestResult.size() != 0 && head.isAttached) {
            final Coordinator headCoordinator = head.coordinator;
            LayoutNode node;
            boolean attached;
            // A missing coordinator or layout node counts as not attached.
            if (headCoordinator != null && (node = headCoordinator.layoutNode) != null) {
                attached = node.L();
            }
            else {
                attached = false;
            }
            if (attached) {
                final PointerEventClassifier pointerEvent = this.previousHitResult;
                final long size = this.coordinator.size;
                ComposeViewRef current = head;
                NodeArray set = null;
                while (current != null) {
                    if (current instanceof PointerInputHandler) {
                        ((PointerInputHandler)current).handlePointerEvent(pointerEvent, LoadPriority.Final, size);
                    }
                    else if ((current.kindSet & 0x10) != 0x0 && current instanceof ParentNode) {
                        int count = 0;
                        for (ComposeViewRef delegate = ((ParentNode)current).delegate; delegate != null; delegate = delegate.next) {
                            if ((delegate.kindSet & 0x10) != 0x0) {
                                ++count;
                                if (count == 1) {
                                    current = delegate;
                                }
                                else {
                                    if (set == null) {
                                        set = new NodeArray(new ComposeViewRef[16]);
                                    }
                                    if (current != null) {
                                        set.add(current);
                                        current = null;
                                    }
                                    set.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = ComposeUtils.pop(set);
                }
                dispatched = true;
                // Children are reached only while head is still attached after this node's own
                // handlers have run.
                if (head.isAttached) {
                    final NodeArray children = this.children;
                    final Object[] content = children.content;
                    for (int count = children.size, i = 0; i < count; ++i) {
                        ((PointerInputNode2)content[i]).dispatchFinalEventPass(event);
                    }
                }
            }
            else {
                dispatched = false;
            }
        }
        else {
            dispatched = false;
        }
        // clearHitState runs before the hit results are wiped and uses the previous event to
        // update pointer ids and the bounds flags.
        this.clearHitState(event);
        final int count = hitTestResult.count;
        final Object[] values = hitTestResult.values;
        // Values are nulled directly and count is reset to zero, which empties the map while
        // keeping its arrays for reuse.
        for (int i = 0; i < count; ++i) {
            values[i] = null;
        }
        hitTestResult.count = 0;
        hitTestResult.garbage = false;
        this.coordinator = null;
        return dispatched;
    }
    
    /**
     * Returns false when there is nothing to deliver or head is detached. Otherwise it sends the
     * previous event with Initial priority to its own handlers, recurses into the children (each
     * runs its own Initial and Main passes), then sends the event with Main priority. Initial
     * therefore runs parent first and Main runs children first, and the method returns true.
     */
    public final boolean dispatchInitialEventPass(final EventContext event, final boolean checkBounds) {
        ComposeViewRef head = this.head;
        // hitTestResult is checked before attachment, so an empty node never reads head.
        if (this.hitTestResult.size() == 0) {
            return false;
        }
        if (head.isAttached) {
            final Coordinator headCoordinator = head.coordinator;
            LayoutNode node;
            boolean attached;
            if (headCoordinator != null && (node = headCoordinator.layoutNode) != null) {
                attached = node.L();
            }
            else {
                attached = false;
            }
            if (attached) {
                final PointerEventClassifier pointerEvent = this.previousHitResult;
                final long size = this.coordinator.size;
                ComposeViewRef current = head;
                NodeArray set = null;
                while (current != null) {
                    if (current instanceof PointerInputHandler) {
                        ((PointerInputHandler)current).handlePointerEvent(pointerEvent, LoadPriority.Initial, size);
                    }
                    else if ((current.kindSet & 0x10) != 0x0 && current instanceof ParentNode) {
                        int count = 0;
                        for (ComposeViewRef delegate = ((ParentNode)current).delegate; delegate != null; delegate = delegate.next) {
                            if ((delegate.kindSet & 0x10) != 0x0) {
                                ++count;
                                if (count == 1) {
                                    current = delegate;
                                }
                                else {
                                    if (set == null) {
                                        set = new NodeArray(new ComposeViewRef[16]);
                                    }
                                    if (current != null) {
                                        set.add(current);
                                        current = null;
                                    }
                                    set.add(delegate);
                                }
                            }
                        }
                        if (count == 1) {
                            continue;
                        }
                    }
                    current = ComposeUtils.pop(set);
                }
                if (head.isAttached) {
                    final NodeArray children = this.children;
                    final Object[] content = children.content;
                    for (int count = children.size, i = 0; i < count; ++i) {
                        final PointerInputNode2 pointerInputNode2 = (PointerInputNode2)content[i];
                        pointerInputNode2.dispatchInitialEventPass(event, checkBounds);
                    }
                }
                // head is checked again after the children have run, and the Main pass is skipped
                // if it is now detached; the result is still true.
                if (head.isAttached) {
                    NodeArray mainSet = null;
                    while (head != null) {
                        if (head instanceof PointerInputHandler) {
                            ((PointerInputHandler)head).handlePointerEvent(pointerEvent, LoadPriority.Main, size);
                        }
                        else if ((head.kindSet & 0x10) != 0x0 && head instanceof ParentNode) {
                            int count = 0;
                            for (ComposeViewRef delegate = ((ParentNode)head).delegate; delegate != null; delegate = delegate.next) {
                                if ((delegate.kindSet & 0x10) != 0x0) {
                                    ++count;
                                    if (count == 1) {
                                        head = delegate;
                                    }
                                    else {
                                        if (mainSet == null) {
                                            mainSet = new NodeArray(new ComposeViewRef[16]);
                                        }
                                        if (head != null) {
                                            mainSet.add(head);
                                            head = null;
                                        }
                                        mainSet.add(delegate);
                                    }
                                }
                            }
                            if (count == 1) {
                                continue;
                            }
                        }
                        head = ComposeUtils.pop(mainSet);
                    }
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public String toString() {
        return "Node(modifierNode=" + this.head + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
    
    /**
     * Does nothing beyond the parent's clearing until an event has been classified. It then copies
     * isInBounds into wasInBounds, drops the ids of released pointers, resets isInBounds and sets
     * hasFinalHit when the previous event was type 5.
     */
    @Override
    public final void clearHitState(final EventContext event) {
        super.clearHitState(event);
        final PointerEventClassifier previousHitResult = this.previousHitResult;
        if (previousHitResult == null) {
            return;
        }
        this.wasInBounds = this.isInBounds;
        final List changes = previousHitResult.changes;
        for (int size = changes.size(), i = 0; i < size; ++i) {
            final DataChunk change = (DataChunk)changes.get(i);
            final boolean pressed = change.pressed;
            final long pointerId = change.id;
            final boolean tracked = event.tracksPointer(pointerId);
            final boolean isInBounds = this.isInBounds;
            // Pressed pointers always stay. A released pointer stays only when the context tracks
            // it and the node was inside; for example, a released untracked pointer is removed.
            if (!pressed) {
                if (!(tracked & isInBounds)) {
                    this.pointerIds.remove(pointerId);
                }
            }
        }
        this.isInBounds = false;
        this.hasFinalHit = ((previousHitResult.type == 5) ? true : false);
    }
}
