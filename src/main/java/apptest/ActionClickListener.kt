/*
 * Routes a click to one of nine screen-specific handlers, chosen by the integer kind fixed at
 * construction. In each branch, owner is cast to the type that kind expects, so a wrong pairing
 * throws ClassCastException on the first click rather than when the listener is built. Each branch
 * does one of three things: sends an action to the owner's view model, calls a view model or
 * fragment method directly, or drives navigation from the fragment. Kinds 8 and above all take the
 * else branch.
 */
package apptest

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.transfer.TransferTransactionItem
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.payment.transfer.TransferAction
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.futures.FuturesInfoFragment
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import kotlinx.coroutines.launch
import app.register.nci.NciDescriptionAction
import app.ui.handlers.SetInProgressReducer
import ui.futuresinfo.FuturesInfoAction
import ui.util.navigateWhenResumed
import com.bravenor.ui.settings.SettingsListFragment

/** Click listener shared by several screens; [kind] selects the handler. */
class ActionClickListener(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    /**
     * The listener holds no state of its own, so each click uses the owner's view model values as
     * they are at click time.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = owner as BrisaRenQuestionViewHolder
                // Flips the second radio's selected flag, then reports the holder's adapter
                // position together with the radio's label text.
                self.binding.secondRadio.run {
                    isSelected = !isSelected
                    self.onRadioAnswerClicked(self.bindingAdapterPosition, text.toString())
                }
            }
            1 -> {
                val self = owner as NciDescriptionFragment
                self.viewModel.sendAction(NciDescriptionAction.NavigateToNciNumber)
            }
            2 -> {
                val self = owner as KycUploadAddressFragment
                // The in-progress state is set before either upload starts, on both paths.
                self.viewModel.setState(SetInProgressReducer)
                // With isUploadCompleted false, the first upload runs in a coroutine on
                // viewModelScope. Once it is true, the second upload is called directly, without
                // launching a coroutine.
                if (!self.viewModel.isUploadCompleted) {
                    self.viewModel.viewModelScope.launch {
                        self.viewModel.uploadFirstDocument()
                    }
                } else {
                    self.viewModel.uploadSecondDocument()
                }
            }
            3 -> (owner as LoginFragment).refreshLanguages()
            4 -> {
                val self = owner as FuturesInfoFragment
                self.viewModel.run {
                    // The UK entity's website link is localized through the view model's use case
                    // before it is sent as a URL navigation action.
                    val linkUK = getLanguageSpecificWebsiteUseCase.localize(LegalEntity.UK.websiteLink)
                    sendAction(FuturesInfoAction.NavigateToUrl(linkUK))
                }
            }
            5 -> {
                val self = owner as DashboardFragment
                self.viewModel.onLearningMaterialsClicked()
            }
            6 -> {
                val self = owner as SettingsListFragment
                self.navigateWhenResumed(ActionOnlyNavDirections(2131296582))
            }
            7 -> {
                val self = owner as TransferFragment
                val viewModel = self.viewModel
                // If either side of the transfer is still unset, the click does nothing, so both
                // sides must be chosen before the overview can open.
                val toItem = viewModel.toItem ?: return
                val fromItem = viewModel.fromItem ?: return
                // Amounts, direction and exchange rate are read from the view model at click time
                // and bundled into one item for the overview.
                viewModel.sendAction(
                    TransferAction.NavigateToOverview(
                        TransferTransactionItem(
                            fromTarget = fromItem,
                            toTarget = toItem,
                            fromAmount = viewModel.fromAmount,
                            toAmount = viewModel.toAmount,
                            targetDirection = viewModel.direction,
                            exchangeRate = viewModel.exchangeRate,
                        )
                    )
                )
            }
            else -> {
                // Reached by kind 8 and by every other value not listed above.
                val self = owner as CloseAccountFragment
                self.findNavController().navigateUp()
            }
        }
    }
}
