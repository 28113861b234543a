/*
 * Scheduler task that wraps a Runnable. run delegates to block, and toString reports the block's
 * class name and hex address, the submission time and the blocking mode. block must be set before
 * either method is called.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public Runnable block;

    public RunnableTask(long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        // For a non-blocking MyJob block submitted at 1000, this builds Task[MyJob@hex, 1000,
        // Non-blocking], where hex is the block's address.
        StringBuilder sbRunnableTask = new StringBuilder("Task[");
        Runnable block = this.block;
        sbRunnableTask.append(block.getClass().getSimpleName());
        sbRunnableTask.append('@');
        sbRunnableTask.append(LayoutHelper.hexAddress(block));
        sbRunnableTask.append(", ");
        sbRunnableTask.append(this.submissionTime);
        sbRunnableTask.append(", ");
        sbRunnableTask.append(this.blocking ? "Blocking" : "Non-blocking");
        sbRunnableTask.append(']');
        return sbRunnableTask.toString();
    }
}
