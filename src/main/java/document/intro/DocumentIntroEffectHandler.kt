/*
 * Turns each intro effect into a fragment call: navigation through navigateWhenResumed, an error
 * snackbar, or a confirmation dialog built from string resources. The dialog request codes set
 * here, dialog_rc_skip and dialog_rc_cancel_flow, are the values the result listeners read back
 * from key_request_code, so renaming one here needs the same change there.
 */
package document.intro

import com.bravenor.R
import app.ui.directions.DialogDirections
import com.bravenor.ui.register.document.intro.DocumentIntroFragmentDirections
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import androidx.fragment.app.clearFragmentResultListener
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import kotlin.Unit

internal class DocumentIntroEffectHandler(
    private val fragment: DocumentIntroFragment
) : (DocumentIntroEffect) -> Unit {
    override fun invoke(effect: DocumentIntroEffect) = when (effect) {
        is DocumentIntroEffect.NavigateBackToLogin -> {
            fragment.navigateWhenResumed(
                directions = DialogDirections.Login(email = "")
            )
        }
        is DocumentIntroEffect.NavigateToDocumentOverview -> {
            // Removes the fragment-result listeners for the two dialog button keys before leaving,
            // so results posted under those keys afterwards no longer reach this fragment's
            // handlers.
            listOf(
                "rq_key_on_primary_btn_clicked",
                "rq_key_on_secondary_btn_clicked"
            ).forEach(fragment::clearFragmentResultListener)
            fragment.navigateWhenResumed(
                directions = DocumentIntroFragmentDirections.DocumentOverview(
                    requiredDocuments = effect.requiredDocuments
                )
            )
        }
        is DocumentIntroEffect.ShowError -> {
            fragment.showErrorSnackbar(effect.e)
        }
        is DocumentIntroEffect.ShowCancelFlowDialog -> {
            // DocumentResultListener logs out on this request code.
            fragment.navigateWhenResumed(
                directions = DocumentIntroFragmentDirections.toDialog(
                    requestCode = "dialog_rc_cancel_flow",
                    title = fragment.getString(R.string.cancel_flow_title),
                    message = fragment.getString(R.string.cancel_flow_dialog_message),
                    primaryButtonRes = R.string.never_mind,
                    secondaryButtonRes = R.string.cancel
                )
            )
        }
        is DocumentIntroEffect.ShowSkipDialog -> {
            fragment.navigateWhenResumed(
                directions = DocumentIntroFragmentDirections.toDialog(
                    requestCode = "dialog_rc_skip",
                    title = fragment.getString(R.string.document_intro_skip_message),
                    message = fragment.getString(R.string.document_intro_skip_button_cancel),
                    primaryButtonRes = R.string.document_intro_skip_button_ok,
                    secondaryButtonRes = 2131953093
                )
            )
        }
    }
}
