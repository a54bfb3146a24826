/*
 * A fourth integer-typed dispatcher for screen buttons; unlike the others, its when has no else,
 * so a type outside 0 to 6 is ignored. Most branches forward to a view model, while type 3 checks
 * the TIN and the referral code before saving the user.
 */
package app.jalnonor.filter

import kotlinx.coroutines.launch
import android.view.View
import androidx.lifecycle.viewModelScope
import app.register.lead.validateReferralCodeCoroutine
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsAction
import app.wallet.WalletFragment
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.misalio.upload.KycUploadFragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Directions
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import misalio.MisaLioEvent
import ui.util.navigateWhenResumed

class FragmentClickListener(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewModel = (target as JalnoNorFilterFragment).viewModel
                // Going back carries the current applied filters along in the event.
                viewModel.sendAction(JalnoNorFilterEvent.NavigateBack(viewModel.appliedFilters))
            }
            1 -> (target as MisaLioFragment).viewModel.sendAction(
                MisaLioEvent.NavigateToCategoryInfoDialog
            )
            2 -> (target as KycUploadFragment).viewModel.submitApplication()
            3 -> {
                val viewModel = (target as LeadStep4Fragment).viewModel
                // A required but invalid TIN only refreshes the id fields state with
                // createTinState(true), and nothing is saved.
                if (viewModel.isTinRequired() && !viewModel.isTinValid()) {
                    viewModel.setState { copy(idFieldsState = viewModel.createTinState(true)) }
                } else {
                    // The code is captured here, before the override below may null the stored
                    // one.
                    val code = viewModel.verificationCode
                    // An empty code, or any code of an EU user, is accepted without validation
                    if (code.isNullOrEmpty() || viewModel.user.legalEntity == LegalEntity.EU) {
                        viewModel.verificationCode = null
                        viewModel.isCodeValid = true
                    }
                    // Example: for a non-EU user with code "ABC" and isCodeValid false,
                    // validateReferralCodeCoroutine runs with the company id and is given saveUser
                    // as its callback. The same code for an EU user was cleared above, so saveUser
                    // runs at once.
                    if (viewModel.isCodeValid || code.isNullOrEmpty()) {
                        viewModel.saveUser()
                    } else {
                        viewModel.viewModelScope.launch {
                            viewModel.validateReferralCodeCoroutine(
                                code,
                                viewModel.user.bravenorCompanyId
                            ) { viewModel.saveUser() }
                        }
                    }
                }
            }
            4 -> {
                val fragment = target as PaTransferStep2Fragment
                val title = fragment.getString(R.string.pa_transfer_rc_proof_title)
                val description = fragment.getString(R.string.pa_transfer_rc_proof_description)
                // Uses the same pattern as the info dialog for type 5 of
                // FragmentActionClickListener, but with alertDialog and the tag
                // "dialog_rc_proof_info".
                fragment.navigateWhenResumed(
                    PaTransferStep2Directions.alertDialog("dialog_rc_proof_info", title, description)
                )
            }
            5 -> (target as ProfileFragment).viewModel.sendAction(SettingsAction.ShowUnavailableFeature)
            6 -> (target as WalletFragment).viewModel.refreshWallets()
        }
    }
}
