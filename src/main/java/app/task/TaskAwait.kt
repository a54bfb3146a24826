package app.task

import java.util.concurrent.Executor

/** An [Executor] that runs the [Runnable] on the current thread */
internal object DirectExecutor : Executor {
    /**
     * Runs synchronously on the calling thread, so any exception from run reaches the caller of
     * execute.
     */
    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
