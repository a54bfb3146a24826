/*
 * Sends a click to one of nine actions, chosen by the clickId fixed at construction. Each branch
 * casts the held fragment to the one type it expects, so the id and the fragment passed in must
 * agree or the cast throws. Branches either forward the click to a view model or navigate.
 */
package app.register.lead

import app.register.lead.IdFieldType as DocumentType
import dashboard.account.AccountsFragment
import dashboard.account.NavigationEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment
import com.bravenor.ui.settings.classification.ClassificationTestSelectionFragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import app.dralator.HideSearchField
import app.settings.tab.ProfileFragment
import ui.util.navigateWhenResumed

internal class FragmentClickListener(private val clickId: Int, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickId) {
            // Fixes the step-4 document type to voter ID.
            0 -> {
                (fragment as LeadStep4Fragment).viewModel.setDocumentType(DocumentType.VOTER_ID)
            }
            // Leaves the next-step logic to the step-5 view model.
            1 -> {
                (fragment as LeadStep5Fragment).viewModel.onNextButtonClicked()
            }
            2 -> {
                (fragment as AccountsFragment).accountViewModel.sendAction(NavigationEvent.FuturesInfoDialog)
            }
            3 -> {
                (fragment as ProfileFragment).viewModel.onChangeModeClicked()
            }
            4 -> {
                (fragment as ClassificationTestSelectionFragment)
                    .navigateWhenResumed(ActionOnlyNavDirections(R.id.testFormFragment))
            }
            5 -> {
                (fragment as TransferOverviewFragment).findNavController().navigateUp()
            }
            6 -> {
                (fragment as AlertSheetDialog).onSecondaryButtonClicked()
            }
            7 -> {
                (fragment as FenteFenFragment).navigateWhenResumed(ActionOnlyNavDirections(2131297898))
            }
            else -> {
                (fragment as DralaTorResultFragment).viewModel.setState(HideSearchField)
            }
        }
    }
}
