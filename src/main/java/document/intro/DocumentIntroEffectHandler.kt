package document.intro

import com.bravenor.R
import com.bravenor.ui.register.document.intro.DocumentIntroDirections
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import extensions.clearFragmentResultListeners
import extensions.navigateWhenResumed
import extensions.showErrorSnackbar
import kotlin.Unit

internal class DocumentIntroEffectHandler(
    private val fragment: DocumentIntroFragment
) : (DocumentIntroEffect) -> Unit {
    /**
     * Each branch maps one effect to a single UI action on the fragment; navigation waits until
     * the fragment is resumed.
     */
    override fun invoke(effect: DocumentIntroEffect) = when (effect) {
        is DocumentIntroEffect.NavigateBackToLogin -> {
            // The empty email opens the login screen with nothing prefilled.
            fragment.navigateWhenResumed(
                directions = DocumentIntroDirections.login(email = "")
            )
        }
        is DocumentIntroEffect.NavigateToDocumentOverview -> {
            // These result listeners are cleared before leaving, so the primary and secondary
            // button results no longer reach this screen.
            fragment.clearFragmentResultListeners(
                "rq_key_on_primary_btn_clicked",
                "rq_key_on_secondary_btn_clicked"
            )
            fragment.navigateWhenResumed(
                directions = DocumentIntroDirections.toDocumentOverview(
                    requiredDocuments = effect.requiredDocuments
                )
            )
        }
        is DocumentIntroEffect.ShowError -> {
            fragment.showErrorSnackbar(effect.e)
        }
        is DocumentIntroEffect.ShowSkipDialog -> {
            // The request code "dialog_rc_skip" is what DocumentResultListener and
            // SkipDialogResultListener match to react to this dialog's answer.
            fragment.navigateWhenResumed(
                directions = DocumentIntroDirections.alertDialog(
                    requestCode = "dialog_rc_skip",
                    title = fragment.getString(R.string.document_intro_skip_message),
                    message = fragment.getString(R.string.document_intro_skip_button_cancel),
                    primaryButtonText = R.string.document_intro_skip_button_ok,
                    secondaryButtonText = 2131953093
                )
            )
        }
    }
}
