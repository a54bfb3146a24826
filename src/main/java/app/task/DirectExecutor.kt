package app.task

import c5.g_2
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

/**
 * Suspends until this task completes and returns its result.
 */
suspend fun <T> g_2<T>.awaitTask(): T {
    // An already finished task is answered without suspending.
    if (m()) {
        val exception = j()
        if (exception != null) throw exception
        // Checked only after j(), so a non-null j() result is thrown even when l() is also true.
        if (l()) throw CancellationException("Task $this was cancelled normally.")
        return k()
    }
    // The listener is registered with DirectExecutor, which runs it on the thread that calls
    // execute, with no thread switch.
    return suspendCancellableCoroutine<T> { continuation ->
        c(DirectExecutor, TaskCompletionListener(continuation))
    }
}
