/*
 * Pushes each value that a flow emits into one view property chosen by kind, so one collector
 * class serves several bindings and a fragment. Kinds 0 to 4 set a view's visibility, kind 5
 * submits a new list to the tier adapter of SolvoViaProgramFragment, and any other kind toggles
 * link visibility on the IB program view.
 */
package lead

import androidx.core.view.isVisible
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.IbProgramSettingsBinding
import app.ui.binding2.InputFormBinding3
import app.ui.binding2.ListScreenBinding2
import app.ui.binding2.PaymentFormBinding
import app.ui.binding2.ProgressListBinding3
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose [kind] selects which part of [target] receives the emitted value.
 */
class ViewVisibilityConsumer(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    /**
     * Both target and value are cast without a check, so a kind paired with the wrong target or
     * value type throws ClassCastException when emit runs.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ListScreenBinding2).additionalInfoView.isVisible = value as Boolean
            1 -> (target as InputFormBinding3).progressLayout.isVisible = value as Boolean
            2 -> (target as PaymentFormBinding).progressLayout.isVisible = value as Boolean
            3 -> (target as AccountFormBinding).referralCodeCheckBox.isVisible = value as Boolean
            4 -> (target as ProgressListBinding3).progressLayout.isVisible = value as Boolean
            5 -> (target as SolvoViaProgramFragment).tierAdapter.submitList(value as List<Nothing>)
            else -> {
                (target as IbProgramSettingsBinding).ibProgramView.setLinksVisible(value as Boolean)
            }
        }
    }
}
