/*
 * Function-reference object for SemaphoreSupport.createSegment. Its single shared instance turns a
 * numeric id and the previous node into a new SegmentNode.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionRefImpl implements SuspendFunction2 {
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public Object invoke(Object index, Object previous) {
        // Any Number is accepted as the id and narrowed with longValue.
        long id = ((Number) index).longValue();
        SegmentNode other = (SegmentNode) previous;
        int size = SemaphoreSupport.segmentSize;
        return new SegmentNode(id, other, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
