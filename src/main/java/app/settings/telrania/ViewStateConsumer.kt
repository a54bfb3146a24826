/*
 * Routes each collected value to one view of a binding or fragment picked by kind, casting the
 * target and the value to the types that kind expects. Kinds 0 to 5 and the default set a text, a
 * switch, an enabled flag, a title or a visibility. Kind 6 feeds paging data to a campaign list
 * adapter.
 */
package app.settings.telrania

import android.view.View
import androidx.paging.PagingData
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.CodeEntryBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.SettingsActionTabBinding
import app.ui.binding2.SettingsProgressBinding
import com.bravenor.ui.settings.campaigndashboard.list.CampaignListFragment
import app.campaign.CampaignItem
import kotlinx.coroutines.flow.FlowCollector

class ViewStateConsumer(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as ProfileFormBinding).twelfthInputEdit.setText(value as String)
            1 -> (target as SettingsProgressBinding).row1.setSwitchChecked(value as Boolean)
            2 -> (target as CodeEntryBinding).codeInput.setEnabled(value as Boolean)
            3 -> (target as AccountFormBinding).secondInputLayout.setEnabled(value as Boolean)
            4 -> (target as SettingsActionTabBinding).toolbar.setTitle(value as String)
            // Hidden means GONE, so hiding the button also frees its layout space.
            5 -> (target as FragmentAddDemoAccountBinding).materialButton.setVisibility(if (value as Boolean) View.VISIBLE else View.GONE)
            6 -> {
                val fragment = target as CampaignListFragment
                val adapter = fragment.adapter
                // Without an adapter the page data is dropped. submitData is tied to the
                // fragment's view lifecycle rather than to the fragment's own lifecycle.
                if (adapter != null) {
                    @Suppress("UNCHECKED_CAST")
                    adapter.submitData(fragment.viewLifecycleOwner.lifecycle, value as PagingData<CampaignItem>)
                }
            }

            else -> (target as ActionRowBinding).submitButton.setEnabled(value as Boolean)
        }
    }
}
