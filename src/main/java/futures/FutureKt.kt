/*
 * Exposes a Deferred as a FutureHandle by handing it to getFuture inside a tagged
 * FutureCompleterBlock.
 */
package futures

import async.Deferred
import concurrent.ListenableFutureCompleter
import support.FutureCompleterBlock

fun <T : Any> Deferred<T>.asListenableFuture(): ListenableFutureCompleter.FutureHandle<T> {
    return ListenableFutureCompleter.getFuture(
        FutureCompleterBlock(1, this, tag = "Deferred.asListenableFuture")
    )
}
