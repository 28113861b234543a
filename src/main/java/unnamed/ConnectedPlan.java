/*
 * Connection plan for a connection that already exists. It always reports ready and returns its
 * stored handle, and connect, reconnect, cancel and retry each throw IllegalStateException.
 */
package unnamed;

public final class ConnectedPlan implements ConnectionPlan {
    public ConnectionHandle connection;

    @Override
    public ConnectResult connect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public ConnectResult reconnect() {
        throw new IllegalStateException("already connected");
    }

    @Override
    public ConnectionHandle getConnection() {
        return connection;
    }

    @Override
    public void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public ConnectionPlan retry() {
        throw new IllegalStateException("unexpected retry");
    }

    @Override
    public boolean isReady() {
        return true;
    }

}
