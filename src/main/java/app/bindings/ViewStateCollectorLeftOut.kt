package app.bindings

import android.view.View
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.RecyclerStepBinding
import app.ui.binding2.SettingsRowsBinding
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kinds 0, 3, 4 and the else kind of ViewStateCollector, moved here unchanged: only a left-out
 * launcher constructs kind 0 and nothing the others, and they name
 * ComposeToolbarBinding.stepBarComposeView, LeadStep4Fragment.selectedNationalityAdapter,
 * RecyclerStepBinding.progressContainer and SettingsRowView.setState of another version of those
 * screens that the tree lacks, so this file stays out of the build.
 */
class ViewStateCollectorLeftOut(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val b = target as ComposeToolbarBinding
                val show = value as Boolean
                // GONE rather than INVISIBLE, so the step bar releases its layout space when
                // hidden.
                b.stepBarComposeView.visibility = if (show) View.VISIBLE else View.GONE
            }
            3 -> {
                val f = target as LeadStep4Fragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                f.selectedNationalityAdapter.submitList(list)
            }
            4 -> {
                val b = target as RecyclerStepBinding
                val isLoading = value as Boolean
                b.progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            else -> {
                val b = target as SettingsRowsBinding
                @Suppress("UNCHECKED_CAST")
                val flags = value as Pair<Boolean?, Boolean?>
                // Only the first flag belongs to row2; both are passed so the row can combine
                // them, and either may be null.
                val (row2Enabled, row12Enabled) = flags
                b.row2.setState(row2Enabled, row12Enabled)
            }
        }
    }
}
