/*
 * Collects values from a flow and applies each one to a view, with kind choosing how the value,
 * owner and binding are cast and used.
 */
package app.settings.tab

import androidx.core.view.isVisible
import app.ui.binding2.DralaTorResultBinding
import app.ui.binding2.SettingsRowPairBinding
import app.ui.binding2.TransferOverviewBinding
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import kotlinx.coroutines.flow.FlowCollector
import transfer.TransferLabels
import com.bravenor.domain.model.transfer.TransferTargetItem

class StateCollector(
    private val kind: Int,
    private val owner: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 expects a Pair of Booleans, kind 1 a nullable TransferTargetItem, and any other
        // kind a Boolean. A value or binding of another type throws ClassCastException.
        when (kind) {
            0 -> {
                // The first element serves as both the row's enabled flag and its settings-enabled
                // flag, and the second element sets the switch.
                val (settingsSecurityEnabled, isBiometricsEnabled) = value as Pair<*, *>
                val settingsSecurity = binding as SettingsRowPairBinding
                settingsSecurity.firstSettingsRow.apply {
                    isEnabled = settingsSecurityEnabled as Boolean
                    setSettingsEnabled(settingsSecurityEnabled)
                    setSwitchChecked(isBiometricsEnabled as Boolean)
                }
            }
            1 -> {
                // A null item leaves the labels as they were.
                val item = value as TransferTargetItem?
                if (item != null) {
                    // For this kind the roles swap: binding holds the fragment, used for its
                    // resources, and owner holds the view binding.
                    val fragment = binding as TransferOverviewFragment
                    val overviewBinding = owner as TransferOverviewBinding
                    overviewBinding.titleTextView.text = TransferLabels.displayTitle(fragment.resources, item)
                    overviewBinding.balanceTextView.text = TransferLabels.balanceText(fragment.resources, item)
                }
            }
            else -> {
                // The search card and its close button are always shown or hidden together.
                val visible = value as Boolean
                val contestBinding = binding as DralaTorResultBinding
                contestBinding.dralaTorResultsSearchCardView.isVisible = visible
                contestBinding.searchCloseButton.isVisible = visible
            }
        }
    }
}
