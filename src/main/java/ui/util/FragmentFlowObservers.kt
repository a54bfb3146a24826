package ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Launches an observer of the given [sharedFlow] on the fragment's view-lifecycle scope and passes
 * each emitted value to [block].
 */
fun Fragment.launchSharedFlowObserver(
    sharedFlow: SharedFlow<*>,
    block: (Any?) -> Unit,
) {
    // The collector is cancelled when the view is destroyed, so it cannot outlive the fragment's
    // view.
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops below STARTED and resubscribes on restart; values a SharedFlow emits
        // while stopped are not delivered unless it replays them.
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            sharedFlow.collect { block(it) }
        }
    }
}

/**
 * Launches [block] on the fragment's view-lifecycle scope, bounded to the STARTED state of the
 * fragment's lifecycle.
 *
 * [block] is invoked each time the fragment reaches the STARTED state, not once per fragment
 * lifetime. The running invocation is cancelled when the fragment drops below STARTED.
 */
fun Fragment.launchStateObserver(
    stateFlow: StateFlow<*>,
    block: StateObserverScope<Any?>.() -> Unit,
) {
    val scope = viewLifecycleOwner.lifecycleScope
    // Built once outside the repeat loop, so each restart of block reuses the same scope object.
    val observerScope = StateObserverScope(stateFlow = stateFlow, scope = scope)
    scope.launch {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Runs again on every return to STARTED, so anything block launches is set up afresh
            // each time.
            observerScope.block()
        }
    }
}
