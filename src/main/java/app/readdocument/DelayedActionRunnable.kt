/*
 * Runs delayed UI work chosen by caseIndex. Only index 0 does anything: it shows a try-again
 * dialog on a ReadDocumentFragment. Any other index returns without effect.
 */
package app.readdocument

import androidx.fragment.app.Fragment
import com.bravenor.R
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.readdocument.ReadDocumentFragmentDirections
import ui.util.navigateWhenResumed

// Runnable shared by several callers; caseIndex selects the work to run.
class DelayedActionRunnable(val caseIndex: Int, val target: Any) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // The target must be a ReadDocumentFragment for this index, or the cast throws
                // ClassCastException.
                val fragment = target as ReadDocumentFragment
                val title = fragment.getString(R.string.rd_please_try_again)
                // Both strings are resolved when run() executes, after whatever delay the poster
                // chose, not when the runnable was built.
                fragment.navigateWhenResumed(ReadDocumentFragmentDirections.actionBuildDialog("111", title, fragment.getString(R.string.rd_something_went_wrong), R.string.common_try_again))
            }
        }
    }
}
