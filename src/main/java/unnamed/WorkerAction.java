/*
 * Runs one Worker call chosen by kind: 0 calls doWork, and any other value calls
 * getForegroundInfo.
 */
package unnamed;

import androidx.work.Worker;

public final class WorkerAction implements NoArgFunction {
    public final byte kind;
    public Worker worker;

    public WorkerAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> worker.doWork();
            default -> worker.getForegroundInfo();
        };
    }
}
