/*
 * Event loop that reports whatever thread was last stored in its public thread field, which is
 * null before one is assigned.
 */
package unnamed;

public final class WorkerThread extends EventLoopBase {
    public Thread thread;

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
