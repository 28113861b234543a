/*
 * Thread whose run depends on the constructor used. The name-only constructor (kind 0) runs a
 * timeout loop; the Runnable constructor (kind 1) runs the plain Thread behaviour.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class PooledThread extends Thread {
    public final byte kind;

    public PooledThread(Runnable runnable, String name) {
        super(runnable, name);
        kind = 1;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // InterruptedException is swallowed and this loop resumes waiting; only the head
                // check ends the thread.
                while (true) {
                    try {
                        while (true) {
                            TimeoutNode.companion().getClass();
                            ReentrantLock lock = TimeoutNode.LOCK;
                            // The lock is held only while waiting and checking head. onTimedOut
                            // runs after unlock, so callbacks never hold the lock.
                            lock.lock();
                            TimeoutNode timedOut;
                            try {
                                TimeoutNode.companion().getClass();
                                timedOut = TimeoutQueue.awaitTimeout();
                                TimeoutNode.companion().getClass();
                                // When awaitTimeout returns the current head node, the worker
                                // clears head and exits.
                                if (timedOut == TimeoutNode.head) {
                                    TimeoutNode.companion().getClass();
                                    TimeoutNode.head = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            // A null result means nothing timed out on this pass, and waiting
                            // begins again.
                            if (timedOut != null) {
                                timedOut.onTimedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                super.run();
                return;
        }
    }

    public PooledThread(String name) {
        super(name);
        kind = 0;
    }
}
