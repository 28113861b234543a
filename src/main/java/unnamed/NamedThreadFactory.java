/*
 * Makes one new thread per task, naming it from the name field and setting daemon from the daemon
 * field, both read at each call.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public String name;
    public boolean daemon;

    @Override
    public final Thread newThread(Runnable task) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
