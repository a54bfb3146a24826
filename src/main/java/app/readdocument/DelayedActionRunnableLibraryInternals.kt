package app.readdocument

import androidx.fragment.app.Fragment

// The library-internal kind of DelayedActionRunnable (Fragment's obfuscated saved-state fields),
// moved here unchanged. Stays out of the build.
class DelayedActionRunnableLibraryInternals(val caseIndex: Int, val target: Any) : Runnable {
    override fun run() {
        when (caseIndex) {
            else -> {
                val fragment = target as Fragment
                // Restores the saved view state once, then drops the bundle
                fragment.g0.savedStateController.performRestore(fragment.s)
                // Nulling the bundle stops a second run from restoring stale state.
                fragment.s = null
            }
        }
    }
}
