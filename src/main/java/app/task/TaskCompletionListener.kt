/*
 * Completion callback that passes a finished task's outcome to a suspended coroutine's
 * continuation as failure, cancellation or success.
 */
package app.task

import c5.c_2
import c5.g_2
import kotlinx.coroutines.CancellableContinuation

internal class TaskCompletionListener<TResult>(
    private val continuation: CancellableContinuation<TResult>
) : c_2<TResult> {
    override fun a(task: g_2<TResult>) {
        val exception = task.j()

        // An exception from j() wins. l() leads to cancel only when j() returned null.
        when {
            exception == null -> when {
                task.l() -> continuation.cancel(null)
                else -> continuation.resumeWith(Result.success(task.k()))
            }
            else -> continuation.resumeWith(Result.failure(exception))
        }
    }
}
