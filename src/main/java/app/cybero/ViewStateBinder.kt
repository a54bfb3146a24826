/*
 * Collects flow values and binds each to one view or adapter, with kind choosing the target type.
 * Boolean kinds toggle visibility or enablement, String kinds set text, and list or PagingData
 * kinds submit to adapters. Any kind not listed, 9 or above, submits paging data to
 * RebateCampaignResultsFragment's adapter. Paging submissions go through the fragment's view
 * lifecycle, so they must only arrive while its view exists.
 */
package app.cybero

import android.view.View
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import app.notification.list.NotificationListFragment
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.IbProgramBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.FragmentTelraniaMenuBinding
import app.ui.binding2.QaListBinding
import app.ui.binding2.StepFormBinding2
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import kotlinx.coroutines.flow.FlowCollector

class ViewStateBinder(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // A null documentAdapter causes the list to be skipped.
            2 -> ((target as DocumentOverviewFragment).documentAdapter?.submitList(value as List<Nothing>))
            3 -> (target as QaListBinding).qaItem1.answerText = (value as String)
            4 -> {
                // submitData with the view lifecycle scopes paging work to that lifecycle; unlike
                // the else branch, the adapter here is not null-checked.
                val fragment = target as NotificationListFragment
                (fragment.notificationAdapter as PagingDataAdapter<Any, *>)
                    .submitData(fragment.viewLifecycleOwner.lifecycle, value as PagingData<Any>)
            }
            5 -> ((target as ProfileFormBinding).eighthInputEdit.setText(value as String))
            // The Boolean enables or disables the agreement checkbox instead of changing its
            // visibility.
            6 -> (target as StepFormBinding2).agreementCheckbox.isEnabled = (value as Boolean)
            7 -> (target as FragmentTelraniaMenuBinding).btnResubmit.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            // Kind 0 drives the IB program screen's progress layout.
            0 -> (target as IbProgramBinding).progressLayout.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            8 -> (target as CheckoutFormBinding).additionalCryptoDescriptionTextView.visibility = (if (value as Boolean) View.VISIBLE else View.GONE)
            else -> {
                // If the adapter is null the safe call skips submitting the page data.
                val fragment = target as RebateCampaignResultsFragment
                (fragment.adapter as PagingDataAdapter<Any, *>?)
                    ?.submitData(fragment.viewLifecycleOwner.lifecycle, value as PagingData<Any>)
            }
        }
    }
}
