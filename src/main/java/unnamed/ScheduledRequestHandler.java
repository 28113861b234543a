/*
 * Singleton span handler that binds content from the command's argument 0 to a text sink. A
 * positive limit in argument 1 wraps the sink in a LimitedSink first. When a partial scope is
 * given, it is paired with the request in a StateHolder of kind 3 and passed along as the extra
 * channel.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ScheduledRequestHandler extends BaseSpan {

    public static final ScheduledRequestHandler INSTANCE = new ScheduledRequestHandler(0, 2, 1);

    @Override
    public void execute(SelectionHolder command, TextSink connection, SpanSource request, Reporter callback, SegmentProvider partialScope) {
        LimitValue limit = (LimitValue) command.argument(1);
        int what2;
        // A missing limit gives 0, and 0 or less leaves the sink unwrapped.
        if (limit != null) {
            what2 = limit.value;
        } else {
            what2 = 0;
        }


        ContentBinder userRequest = (ContentBinder) command.argument(0);
        if (what2 > 0) {
            LimitedSink factory = new LimitedSink(0);
            factory.target = connection;
            factory.limit = what2;
            VarHandle.storeStoreFence();
            connection = factory;
        }


        StateHolder channel;
        // StateHolder.segments on this pair puts segments built from the request's index ahead of
        // those from partialScope. This happens only when that index is at least 0.
        if (partialScope != null) {
            channel = new StateHolder((byte) 3);
            channel.primary = partialScope;
            channel.secondary = request;
            VarHandle.storeStoreFence();
        } else {
            channel = null;
        }

        userRequest.bindContent(connection, request, callback, channel);
    }

    public ScheduledRequestHandler(int first, int second, int third) {
        super(first, second, third);
    }
}
