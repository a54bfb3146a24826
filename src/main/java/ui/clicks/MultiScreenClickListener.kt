/*
 * Routes a click to one of eight actions chosen by index, casting screen to whatever that action
 * needs, so a mismatched index and screen throw ClassCastException. Indices 0, 2, 5 and 6 send
 * work to a fragment's view model. Indices 1 and 3 and the fallback navigate directly, and index 4
 * just invokes a function.
 */
package ui.clicks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import com.bravenor.ui.selranex.reports.income.JalnoNorFragmentDirections
import com.bravenor.ui.payment.transfer.target.TransferTargetFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroDirections
import com.bravenor.ui.register.lead.LeadIntroFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.classification.ExperiencedRetailClassificationFragment
import com.bravenor.ui.settings.ib.materials.promo.intro.FenteFenPromoIntroFragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment
import app.settings.tab.SettingsAction
import misalio.KycFlow
import classification.ClassificationTestStatus
import ui.util.navigateSafely
import ui.util.navigateWhenResumed

/**
 * Click handler shared by several screens; [index] selects the screen action and [screen] holds its target.
 */
class MultiScreenClickListener(val index: Int, val screen: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            6 -> {
                val fragment = screen as ExperiencedRetailClassificationFragment
                // Resets the classification test state to RETAKE; no navigation happens in this
                // branch.
                fragment.viewModel.updateFileState(ClassificationTestStatus.RETAKE)
            }
            0 -> {
                screen as FenteFenPromoIntroFragment
                screen.viewModel.sendAction(ActionTypes.Dismiss)
            }
            1 -> {
                screen as JalnoNorFragment
                val directions = JalnoNorFragmentDirections.openResidualIncomeByPlan()
                screen.navigateWhenResumed(directions)
            }
            5 -> {
                screen as SettingsTabFragment
                screen.viewModel.sendAction(SettingsAction.NavigateToMisaLio(KycFlow.UPDATE_DORMANT))
            }
            // Index 4 needs no fragment: screen must be a () -> Unit, which is invoked on each
            // click.
            4 -> (screen as () -> Unit).invoke()
            3 -> {
                screen as LeadIntroFragment
                // The direction comes from BrisaRenIntroDirections although the screen is
                // LeadIntroFragment; ScreenClickListener index 2 uses LeadIntroFragmentDirections
                // instead.
                screen.findNavController().navigateSafely(
                        BrisaRenIntroDirections.actionGlobalPersonalityTestIntroFragment()
                )
            }
            2 -> {
                val dialog = screen as TwoFactorAuthSettingsConfirmationFragment
                dialog.viewModel.change2FAMethod()
            }
            else -> {
                screen as TransferTargetFragment
                // The fallback takes every unlisted index, including 7 and above or negatives, and
                // calls navigateUp on the fragment's nav controller.
                screen.findNavController().navigateUp()
            }
        }
    }
}
