/*
 * Runs one of two queued actions chosen by kind. Kind 0 logs a fragment strict-mode violation for
 * the given tag and then rethrows it. Any other kind registers the payload as a listener on a
 * UiStateHolder.
 */
package fragment.strictmode

import android.util.Log
import androidx.fragment.app.strictmode.Violation
import state.UiStateHolder

class StrictModeRunnable(
    val kind: Int,
    val tag: Any,
    val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragmentTag: String = tag as String
                val violation: Violation = payload as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $fragmentTag",
                    violation
                )
                throw violation
            }
            else -> {
                (tag as UiStateHolder).listeners.add(payload as UiStateHolder.Listener)
                return
            }
        }
    }
}
