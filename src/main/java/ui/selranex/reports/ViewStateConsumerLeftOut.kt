/*
 * Updates the add-account form when a campaign selection arrives. emit unpacks a
 * ClassificationInput into the selection, a user-updated flag and a campaign to register. It then
 * sets the label visibility, the dropdown text, the toolbar title and the footer text.
 */
package ui.selranex.reports

import app.ui.binding2.AccountFormBinding
import android.view.View
import com.bravenor.ui.dashboard.account.addaccount.CampaignSelection
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.domain.model.campaign.Campaign
import ui.util.localizeText
import kotlinx.coroutines.flow.FlowCollector
import common.ClassificationInput

/**
 * Kind 3 of ViewStateConsumer (the add-account campaign selection), moved here unchanged: nothing
 * constructs this kind and it names common.ClassificationInput and campaign members of another
 * version of that screen that the tree lacks, so this file stays out of the build.
 */
class ViewStateConsumerLeftOut(
    private val kind: Int,
    private val view: Any,
    private val fragment: Any,
) : FlowCollector<Any?> {
    /**
     * Only kind 3 does anything; any other kind ignores the value. view must be the
     * AddAccountFragment and fragment must be its AccountFormBinding.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> { val selectedCampaign = value as ClassificationInput
                val campaignSelection = selectedCampaign.first as CampaignSelection?
                val updateUserSelected = selectedCampaign.second as Boolean
                val campaignUpdateToRegister = selectedCampaign.third as Campaign?

                (view as AddAccountFragment).let { f -> val b = fragment as AccountFormBinding
                    // The label shows whenever a selection exists, whether or not it is a
                    // Campaign, and hides when the selection is null.
                    b.generalAccountTypeLabelView.visibility = if (campaignSelection != null) View.VISIBLE else View.GONE

                    val campaignLabel = if (campaignSelection is CampaignSelection.Campaign) {
                        campaignSelection.campaignName
                    } else {
                        f.getString(2131951970)
                    }

                    b.firstDropdown.text = campaignLabel
                    val fileName = b.footerText

                    // A null selection also takes the else branch, so its title and footer are
                    // still set while the label is hidden.
                    if (campaignSelection is CampaignSelection.Campaign) {
                        b.toolbar.setTitle(2131951944)
                        fileName.setText(2131951944)

                        // The campaign to register replaces the name set above only when the user
                        // has not updated the selection. For example, with updateUserSelected true
                        // the selected campaign's name stays.
                        if (campaignUpdateToRegister != null && !updateUserSelected) {
                            b.generalAccountTypeLabelView.hint = localizeText(2131953391, f)
                            b.firstDropdown.text = campaignUpdateToRegister.name
                        }
                    } else {
                        b.toolbar.setTitle(2131951971)
                        fileName.setText(2131951943)
                    }
                } }
        }
    }
}
