package app.bindings

import android.view.View
import app.ui.binding2.InputFormBinding
import app.ui.binding2.SettingsRowsBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4 and the else kind of LeadStep6ViewCollector, moved here unchanged: nothing constructs these
 * kinds and they name SettingsRowView.setState and InputFormBinding.progressContainer of another
 * version of those screens that the tree lacks, so this file stays out of the build.
 */
class LeadStep6ViewCollectorLeftOut(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val b = target as SettingsRowsBinding
                @Suppress("UNCHECKED_CAST")
                val flags = value as Pair<Boolean?, Boolean?>
                val (row6Enabled, row14Enabled) = flags
                // Both flags go to row14; the first flag is named after row6, but no other row is
                // set here.
                b.row14.setState(row6Enabled, row14Enabled)
            }
            else -> {
                val b = target as InputFormBinding
                val isLoading = value as Boolean
                b.progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}
