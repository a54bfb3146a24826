package app.register.nci

import app.ui.binding.ViewEnabledConsumer
import app.ui.binding.ViewVisibilityConsumer
import app.ui.binding2.FormStepBinding
import com.bravenor.R
import com.bravenor.ui.register.email.EmailVerifyDirections
import com.bravenor.ui.register.email.EmailVerifyFragment
import register.lead.step3.LeadStep3State
import register.lead.step3.LeadStep3ViewModel
import ui.util.StateObserverScope
import ui.util.navigateWhenResumed
import java.util.regex.Pattern

/**
 * Shared lambda for several screens; [id] selects the behaviour and the type of [target]:
 * 0 binds NCI state to the form views, 1 shows the change-email dialog on back press,
 * anything else revalidates the postal code of the lead step 3 state.
 */
internal class LeadStep3Action(
    private val id: Int,
    private val target: Any,
) : (Any?) -> Any? {

    /**
     * id must match the types of p and target, or the cast throws. Branches 0 and 1 return Unit,
     * and the others return a new LeadStep3State.
     */
    override fun invoke(p: Any?): Any? = when (id) {
        0 -> {
            val scope = p as StateObserverScope
            val binding = target as FormStepBinding
            scope.observe(scope.mapState(IsInProgressGetter), ViewVisibilityConsumer(1, binding))
            scope.observe(scope.mapState(IsAddPhotoEnabledGetter), ViewEnabledConsumer(1, binding))
            Unit
        }
        1 -> {
            val fragment = target as EmailVerifyFragment
            fragment.navigateWhenResumed(
                EmailVerifyDirections.buildDialogArgs(
                    requestCode = "10",
                    title = fragment.getString(R.string.transaction5),
                    positiveTextRes = R.string.reset_password_dialog_restore_button_default,
                    msgTextRes = R.string.try_different_email_button
                )
            )
            Unit
        }
        else -> {
            val state = p as LeadStep3State
            val viewModel = target as LeadStep3ViewModel
            val postalCode = viewModel.postalCode
            // A null or empty postal code counts as valid. Otherwise only letters, digits, whitespace
            // and hyphens pass: "12 Main-St" passes, "12, Main St" fails.
            val matchesPattern = postalCode.isNullOrEmpty() ||
                    Pattern.compile("^[A-Za-z0-9\\s-]+\$").matcher(postalCode).matches()
            // True when the postal code is null, empty or at most 32 characters long; 33 characters
            // gives false.
            val isLengthValid = postalCode.isNullOrEmpty() ||
                    postalCode.count() <= 32
            state.copy(

                isNextButtonEnabled = viewModel.isFormValid(),

                isPostalCodeValid = matchesPattern,

                isInputLengthValid = isLengthValid

            )
        }
    }
}
