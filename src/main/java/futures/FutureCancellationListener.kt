/*
 * Passes the completion of a DeferredResult on to a ListenableFutureCompleter callback; the
 * failure cause is null on normal completion. On cancellation the callback is marked cancelled and
 * the running future is cancelled, and result, handle and tag are cleared only if that cancel
 * returns true. Other failures become the callback's exception, and success forwards the completed
 * value.
 */
package futures

import async.DeferredResult
import concurrent.ListenableFutureCompleter
import java.util.concurrent.CancellationException

/**
 * Listener that reacts to completion of the [deferred] and updates the [completer] accordingly.
 */
class FutureCancellationListener(
    val completer: ListenableFutureCompleter.FutureCompleterCallback<Any>,
    val deferred: DeferredResult<Any>,
) : Function1<Throwable?, Unit> {
    override fun invoke(failure: Throwable?) {
        when {
            failure != null -> {
                if (failure is CancellationException) {
                    completer.cancelled = true
                    // cancel the future if in progress
                    val handle = completer.handle
                    if (handle?.future?.cancel(true) == true) {
                        completer.result = null
                        completer.handle = null
                        completer.tag = null
                    }
                } else {
                    completer.setException(failure)
                }
            }
            else -> completer.setResult(deferred.getCompleted())
        }
    }
}
