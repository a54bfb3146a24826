/*
 * Collects a shared flow of one-off actions in the view lifecycle scope, running collection only
 * while the lifecycle is at least STARTED and restarting it on each return.
 */
package ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

suspend inline fun <A : Any> Fragment.launchActionObserver(
    flow: SharedFlow<A>,
    noinline action: (A) -> Unit) {

    viewLifecycleOwner.lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { value -> action(value) }
        }
    }
}
