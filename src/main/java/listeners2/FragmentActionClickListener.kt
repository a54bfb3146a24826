/*
 * Handles a click by casting the held fragment to the screen type its kind expects and acting on
 * that screen. Depending on the branch it closes a dialog after posting a fragment result, sends
 * an event or action to the view model, or flips a stored flag that shows or hides inactive demo
 * accounts. No state is kept between clicks, so each click reads the view model afresh.
 */
package listeners2

import dashboard.account.AccountsFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import com.bravenor.ui.settings.ib.registration.rewards.IbProgramRewardsDialog
import androidx.fragment.app.setFragmentResult
import app.dralator.DralaTorAction
import app.fentefen.FenteFenAction
import lead.LeadStep2Event

/**
 * kind selects the branch, and fragment must match the type cast in that branch, or
 * ClassCastException is thrown. Kinds outside 0 to 6 take the DralaTorResultFragment branch.
 */
class FragmentActionClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    /**
     * The clicked view v is ignored; only kind and fragment decide what happens. Kind 3 has no
     * branch of its own, so it also reaches the else branch.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val f = fragment as IbProgramRewardsDialog
                // The result is posted before dismiss so that whoever listens under
                // "rq_key_find_out_more" is told; Bundle.EMPTY carries only the signal, no data.
                f.setFragmentResult("rq_key_find_out_more", Bundle.EMPTY)
                f.dismiss()
            }

            1 -> {
                val f = fragment as DocumentOverviewFragment
                f.viewModel.loadCategoryItems(DocumentCategory.IDENTIFICATION)
            }

            2 -> {
                val f = fragment as LeadStep2Fragment
                val leadRecord = f.viewModel.user
                f.viewModel.sendAction(LeadStep2Event.NavigateToPreviousStep(leadRecord))
            }

            4 -> {
                val f = fragment as AccountsFragment
                val viewModel = f.accountViewModel
                // The stored flag defaults to true when the key is absent, so the first click
                // stores false and each later click inverts it.
                val isVisible = !viewModel.isInactiveDemoTradingAccountsVisibleUseCase.sharedPreferences
                    .getBoolean("isInactiveDemoTradingAccountsVisible", true)
                val editor = viewModel.setInactiveDemoTradingAccountsVisibleUseCase.preferences.edit()
                editor.putBoolean("isInactiveDemoTradingAccountsVisible", isVisible)
                editor.apply()
                // apply() updates the in-memory preferences at once, so updateState already sees
                // the new value.
                viewModel.updateState()
            }

            5 -> {
                val f = fragment as AlertSheetDialog
                f.onSecondaryButtonClicked()
            }

            6 -> {
                val f = fragment as FenteFenFragment
                val ibPrograms = f.viewModel.ibPrograms
                f.viewModel.sendAction(
                    FenteFenAction.NavigateToRalnoNor(
                        ibPrograms.map { it.mainIbScheme }
                    )
                )
            }

            else -> {
                val f = fragment as DralaTorResultFragment
                // Picks the first result whose ibCode equals the user's broker code; a null user
                // or broker compares against null.
                val myResult = f.viewModel.allResults.find { it.ibCode == f.viewModel.user?.introducingBroker?.code }
                myResult?.let {
                    // When nothing matches, no action is sent; a match at the third entry sends
                    // ShowMyRanking(2).
                    val position = f.viewModel.allResults.indexOf(myResult)
                    f.viewModel.sendAction(DralaTorAction.ShowMyRanking(position))
                }
            }
        }
    }
}
