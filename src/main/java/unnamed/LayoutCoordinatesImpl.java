/*
 * Layout coordinates for a lookahead coordinator. Most transforms delegate to the coordinator's
 * wrapper and shift the point by rootOffset, which maps lookahead positions onto placed ones. When
 * both sides are lookahead coordinates, localPositionOf works in integer offsets through their
 * common ancestor; if there is none, it goes through each root and lets the root parents' wrappers
 * bridge the gap. Any other source is mapped through this coordinator's root. getParent climbs
 * above the layout node's outer coordinator and returns that parent's lookahead coordinates, if
 * any.
 */
package unnamed;

public final class LayoutCoordinatesImpl implements LayoutCoordinates {
    public LookaheadCoordinator _coordinator;

    @Override
    public final boolean isAttached() {
        return this._coordinator.wrapper.getTailNode().isAttached;
    }

    @Override
    public final void transformToScreen(float[] matrix) {
        this._coordinator.wrapper.transformToScreen(matrix);
    }

    @Override
    public final long localPositionOf(LayoutCoordinates sourceCoordinates, long j) {
        LookaheadCoordinator coordinator = this._coordinator;
        if (sourceCoordinates instanceof LayoutCoordinatesImpl) {
            LookaheadCoordinator source = ((LayoutCoordinatesImpl) sourceCoordinates)._coordinator;
            NodeWrapper sourceWrapper = source.wrapper;
            sourceWrapper.ensureValid();
            // The common ancestor's lookahead coordinator can be null, in which case the branch
            // below joins the two trees through their roots instead.
            LookaheadCoordinator commonAncestor = coordinator.wrapper.findCommonAncestor(sourceWrapper).getLookaheadCoordinator();
            if (commonAncestor != null) {
                // Source position in the ancestor, plus the integer form of j, minus this
                // coordinator's position in the ancestor: source at (10,0), j (3,4) and this at
                // (5,0) give (8,4).
                long offset = IntOffsets.minus(IntOffsets.plus(source.positionIn(commonAncestor, false), Ranges.toIntOffset(j)),
                        coordinator.positionIn(commonAncestor, false));
                // Each packed int half is widened to a float and its float bits are repacked, so
                // the integer offset becomes a float offset.
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            }
            LookaheadCoordinator sourceRoot = KShaders.getRootCoordinator(source);
            // Source point expressed above its root: source position in the root, plus the root's
            // own position, plus j.
            long sourceInRoot = IntOffsets.plus(IntOffsets.plus(source.positionIn(sourceRoot, false), sourceRoot.position), Ranges.toIntOffset(j));
            LookaheadCoordinator root = KShaders.getRootCoordinator(coordinator);
            // Subtracting this coordinator's position above its own root leaves an offset that is
            // right only if both roots share an origin. The root parents' localPositionOf then
            // adds the gap between them.
            long offset = IntOffsets.minus(sourceInRoot, IntOffsets.plus(coordinator.positionIn(root, false), root.position));
            long position = (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                    | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            NodeWrapper rootParent = root.wrapper.wrappedBy;
            // getClass serves as a null check, so a root without a parent wrapper throws here.
            rootParent.getClass();
            NodeWrapper sourceRootParent = sourceRoot.wrapper.wrappedBy;
            sourceRootParent.getClass();
            return rootParent.localPositionOf(sourceRootParent, position);
        }
        LookaheadCoordinator root = KShaders.getRootCoordinator(coordinator);
        NodeWrapper rootWrapper = root.wrapper;
        // root.coordinates is a LayoutCoordinatesImpl, so this call takes the lookahead branch
        // above and maps j as a point of the root. Adding the source origin's position in the
        // root's parent, less the root's position, moves the result to where the source really
        // sits.
        long positionInRootCoordinates = localPositionOf(root.coordinates, j);
        long rootPosition = root.position;
        long positionInRoot = Offset.minus(positionInRootCoordinates,
                (long) Float.floatToRawIntBits((int) (rootPosition >> 32)) << 32
                | Float.floatToRawIntBits((int) (rootPosition & 0xffffffffL)) & 0xffffffffL);
        // Coordinate queries need the root's tail node to be attached.
        if (!rootWrapper.getTailNode().isAttached) {
            PreCompileDateMatcher.throwIllegalStateExceptionForNullCheck("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootWrapper.ensureValid();
        NodeWrapper rootParent = rootWrapper.wrappedBy;
        // A root without a parent wrapper answers the query itself.
        NodeWrapper target = rootParent != null ? rootParent : rootWrapper;
        return Offset.plus(positionInRoot, target.localPositionOf(sourceCoordinates, 0L));
    }

    @Override
    public final void transformFrom(LayoutCoordinates sourceCoordinates, float[] matrix) {
        this._coordinator.wrapper.transformFrom(sourceCoordinates, matrix);
    }

    @Override
    public final Bounds localBoundingBoxOf(LayoutCoordinates sourceCoordinates, boolean clipBounds) {
        return this._coordinator.wrapper.localBoundingBoxOf(sourceCoordinates, clipBounds);
    }

    @Override
    public final long getSize() {
        SizedNode node = this._coordinator;
        // Width goes in the high 32 bits and height in the low 32 bits, so 100 by 40 packs to (100
        // << 32) | 40.
        return (long) node.width << 32 | node.height & 0xffffffffL;
    }

    @Override
    public final long localToRoot(long j) {
        // The point is moved from lookahead space into the wrapper's space before the wrapper maps
        // it to the root.
        return this._coordinator.wrapper.localToRoot(Offset.plus(j, rootOffset()));
    }

    // Offset between the lookahead root position and the placed root position.
    public final long rootOffset() {
        LookaheadCoordinator coordinator = this._coordinator;
        LookaheadCoordinator root = KShaders.getRootCoordinator(coordinator);
        LayoutCoordinatesImpl rootCoordinates = root.coordinates;
        // Root origin as seen through the lookahead coordinates minus the same origin as seen
        // through the wrapper. For example, (12,0) against (10,0) gives (2,0), which the
        // transforms below add to points.
        return Offset.minus(localPositionOf(rootCoordinates, 0L), coordinator.wrapper.localPositionOf(root.wrapper, 0L));
    }

    @Override
    public final long localToWindow(long j) {
        return this._coordinator.wrapper.localToWindow(Offset.plus(j, rootOffset()));
    }

    @Override
    public final long windowToLocal(long j) {
        return Offset.plus(this._coordinator.wrapper.windowToLocal(j), rootOffset());
    }

    @Override
    public final long localToScreen(long j) {
        return this._coordinator.wrapper.localToScreen(Offset.plus(j, rootOffset()));
    }

    @Override
    public final LayoutCoordinates getParent() {
        if (!isAttached()) {
            PreCompileDateMatcher.throwIllegalStateExceptionForNullCheck("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is searched above the layout node's outer coordinator; null comes back when
        // there is none or it has no lookahead coordinator.
        NodeWrapper outerParent = this._coordinator.wrapper.layoutNode.getOuterCoordinator$ui().wrappedBy;
        if (outerParent != null) {
            LookaheadCoordinator lookahead = outerParent.getLookaheadCoordinator();
            if (lookahead != null) {
                return lookahead.coordinates;
            }
        }
        return null;
    }

    @Override
    public final long localPositionOfWrapper(LayoutCoordinates sourceCoordinates, long j) {
        return localPositionOf(sourceCoordinates, j);
    }

    @Override
    public final long screenToLocal(long j) {
        return Offset.plus(this._coordinator.wrapper.screenToLocal(j), rootOffset());
    }
}
