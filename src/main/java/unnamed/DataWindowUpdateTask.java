/*
 * Writes a window update of increment for streamId on the connection's writer. If the write throws
 * an IOException, the whole connection is closed with PROTOCOL_ERROR as both codes and the
 * exception as the cause. All three fields must be assigned before invoke is called.
 */
package unnamed;

import java.io.IOException;

public final class DataWindowUpdateTask implements NullaryFunction {
    public long increment;
    public MultiplexedConnection connection;
    public int streamId;

    @Override
    public final Object invoke() {
        MultiplexedConnection connection = this.connection;
        int streamId = this.streamId;
        long increment = this.increment;

        try {
            connection.writer.windowUpdate(streamId, increment);
        } catch (IOException exception) {
            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode, errorCode, exception);
        }

        return UnitValue.INSTANCE;
    }
}
