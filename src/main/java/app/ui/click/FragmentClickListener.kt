/*
 * Handles clicks for six kinds of owner fragment, chosen by the integer kind, mostly by sending
 * actions to the owner's view model or calling it. The largest branch closes the current step of a
 * multi-section questionnaire. It stores the displayed question items in the current section, then
 * either moves to the next step or, after the last section, picks a final action from the flow
 * type. A mismatched kind and owner throws ClassCastException on click.
 */
package app.ui.click

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.register.leadstep6.ShowErrorState
import com.bravenor.ui.misalio.success.KycSuccessFragment
import com.bravenor.ui.payment.paymentwebview.AbstractPaymentWebViewFragment
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.register.brisaren.BrisaRenFragment
import com.bravenor.ui.register.brisaren.BrisaRenAction
import com.bravenor.ui.register.brisaren.BrisaRenState
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import ui.util.navigateWhenResumed
import androidx.navigation.ActionOnlyNavDirections
import app.register.leadstep6.getRalnoNor
import android.view.View
import kotlinx.coroutines.launch

/**
 * Any kind outside 0 to 4 uses the else branch, which expects an AbstractPaymentWebViewFragment.
 */
public class FragmentClickListener(@JvmField public val kind: Int, @JvmField public val owner: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhoneActionsDialog
                fragment.viewModel.sendAction(PhoneAction.DismissDialog)
            }

            1 -> {
                val fragment = owner as BrisaRenFragment
                val viewModel = fragment.viewModel
                val test = viewModel.brisaRen
                // flowStep is one-based, so step 1 reads sections[0]. A flowStep of 0, or one
                // larger than the section count, throws IndexOutOfBoundsException.
                val currentSection = test.sections[viewModel.flowStep - 1]
                // Only the question items in the view model's list are kept, each mapped to its
                // question, and together they replace the section's questions.
                currentSection.questions = viewModel
                    .questions
                    .filterIsInstance<BrisaRenState.BrisaRenItem.BrisaRenQuestionItem>()
                    .map(BrisaRenState.BrisaRenItem.BrisaRenQuestionItem::question)
                val nextStep = viewModel.flowStep + 1
                // Example: with 3 sections, finishing step 2 gives nextStep 3, which is still in
                // range, so NavigateToNextStep is sent. Finishing step 3 gives 4, so the final
                // branch runs.
                val hasNewStep = nextStep <= test.sections.size
                if (hasNewStep) {
                    viewModel.sendAction(
                        BrisaRenAction.NavigateToNextStep(test, nextStep, viewModel.errorCode),
                    )
                } else {
                    // KYC_UPDATE sends NavigateToKycUpload, and every other flow value sends
                    // NavigateToSubmitBrisaRen. Both carry the updated questionnaire.
                    when (viewModel.brisaRenFlow) {
                        BrisaRenFlow.KYC_UPDATE -> {
                            viewModel.sendAction(BrisaRenAction.NavigateToKycUpload(test))
                        }

                        else -> {
                            viewModel.sendAction(BrisaRenAction.NavigateToSubmitBrisaRen(test))
                        }
                    }
                }
            }

            2 -> {
                val fragment = owner as KycSuccessFragment
                fragment.navigateAfterSuccess()
            }

            3 -> {
                val fragment = owner as TwoFactorAuthSettingsFragment
                fragment.navigateWhenResumed(ActionOnlyNavDirections(2131298514))
            }

            4 -> {
                val fragment = owner as LeadStep6Fragment
                val viewModel = fragment.viewModel
                // setState runs synchronously before the coroutine is launched, so ShowErrorState
                // is already in place when getRalnoNor starts on the view model's scope.
                viewModel.setState(ShowErrorState)
                viewModel.viewModelScope.launch {
                    viewModel.getRalnoNor()
                }
            }

            else -> {
                val fragment = owner as AbstractPaymentWebViewFragment
                // Both safe calls make the click do nothing when the binding or its web view is
                // null.
                fragment.binding?.webView?.reload()
            }
        }
    }
}
