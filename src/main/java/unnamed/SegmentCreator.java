/*
 * Function-reference object for createSegment. invoke takes a segment id and the previous segment,
 * and returns a new ChannelSegment linked to it and to the same channel.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends FunctionReference implements Function2 {

    public static final SegmentCreator INSTANCE = new SegmentCreator(2, BufferedChannelKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public SegmentCreator(int i5, Class cls, String str, String str2, int i6) {
        super(i5, cls, str, str2, i6);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long jLongValue = ((Number) obj).longValue();
        ChannelSegment seg = (ChannelSegment) obj2;
        ChannelSegment nullSegment = BufferedChannelKt.NULL_SEGMENT;
        // A null channel on the previous segment raises NullPointerException here.
        return new ChannelSegment(jLongValue, seg, Objects.requireNonNull(seg.channel), 0);
    }
}
