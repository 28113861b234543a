/*
 * Calls s on the connection's E with the stored stream id, byte count and true, returning rv3.a
 * whether or not that succeeds.
 */
package unnamed;

import java.io.IOException;

public final class DataWriteAction implements wy0 {
    public n91 connection;
    public int streamId;
    public int byteCount;

    @Override
    public final Object invoke() {
        n91 connection = this.connection;
        int streamId = this.streamId;
        int byteCount = this.byteCount;
        try {
            connection.E.s(streamId, byteCount, true);
        } catch (IOException e) {
            // An IOException is reported through connection.e with PROTOCOL_ERROR given as both
            // codes, along with the exception.
            cp0 errorCode = cp0.PROTOCOL_ERROR;
            connection.e(errorCode, errorCode, e);
        }
        return rv3.a;
    }
}
