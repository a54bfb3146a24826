/*
 * Collects flow values and pushes each into one view or adapter. The type code decides both the
 * value's expected type and what the receiver is cast to. Codes 0 to 6 cover a submit button's
 * enabled state, swapping progress and upload failure layouts, a dropdown label, a wallet text
 * field, a country list, a loading indicator and a loyalty header. Any other code ignores the
 * value.
 */
package app.ui.forms

import android.view.View
import app.ib.loyalty.HeaderState
import app.ib.loyalty.SolvoViaHeaderItem
import app.ui.binding2.ConstraintToolbarBinding
import app.ui.binding2.FilterFormBinding
import app.ui.binding2.FormScreenBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ProgressPairBinding
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import kotlinx.coroutines.flow.FlowCollector

internal class StateBinder(private val type: Int, private val receiver: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val `$this$collectData` = receiver as FilterFormBinding
                `$this$collectData`.submitButton.isEnabled = value as Boolean
            }
            1 -> {
                val isUploadFailed = value as Boolean
                val `$this$collectData` = receiver as ProgressPairBinding
                // Exactly one of the two layouts is visible: true shows the failure layout and
                // hides progress, and false does the reverse.
                `$this$collectData`.progressLayout.visibility =
                    if (isUploadFailed) View.GONE else View.VISIBLE
                `$this$collectData`.failUploadLayout.visibility =
                    if (isUploadFailed) View.VISIBLE else View.GONE
            }
            2 -> {
                val `$this$collectData` = receiver as ProfileFormBinding
                `$this$collectData`.fourthDropdown.text = value as String
            }
            3 -> {
                val `$this$collectData` = receiver as FormScreenBinding
                // editText is nullable on the layout, so a layout without an edit text skips the
                // update.
                `$this$collectData`.walletLayoutView.editText?.setText(value as String)
            }
            4 -> {
                val countryList = value as List<Nothing>
                val `$this$collectData` = receiver as LeadStep5Fragment
                // With no adapter set yet, the list is dropped.
                `$this$collectData`.adapter?.submitList(countryList)
            }
            5 -> {
                val isLoading = value as Boolean
                val `$this$collectData` = receiver as ConstraintToolbarBinding
                `$this$collectData`.loadingView.visibility =
                    if (isLoading) View.VISIBLE else View.GONE
            }
            6 -> {
                val header = value as HeaderState
                val `$this$collectData` = receiver as SolvoViaProgramFragment
                // Header fields map one to one. Only currentIbTier and lotsToUnlockNextTier change
                // names, becoming currentTier and lotsNeededForNextTier.
                val newHeader = SolvoViaHeaderItem(
                    currentTier = header.currentIbTier,
                    currentVolume = header.currentVolume,
                    lotsNeededForNextTier = header.lotsToUnlockNextTier,
                    nextTierPrize = header.nextTierPrize,
                    hasNextTier = header.hasNextTier,
                    isLoyaltyProgramEligible = header.isLoyaltyProgramEligible,
                    isLoyaltyProgramEnabled = header.isLoyaltyProgramEnabled
                )
                val headerAdapter = `$this$collectData`.headerAdapter
                headerAdapter.tierDetails = newHeader
                // Only position 0 is notified, so the header refreshes without rebinding the other
                // items.
                headerAdapter.notifyItemChanged(0)
            }
        }
    }
}
