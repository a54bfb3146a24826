/*
 * Runs each submitted task at once on the calling thread, with no queue.
 */
package analytics;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor() { super(); }

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
