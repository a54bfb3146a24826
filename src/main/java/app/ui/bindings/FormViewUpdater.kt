/*
 * Applies each value collected from a flow to fragment views, and caseIndex, fixed at
 * construction, picks one of four branches. That choice also fixes what target and binding must
 * be. Every branch casts value, target and binding, so a wrong pairing fails with a cast exception
 * instead of being skipped. Branch 1 attaches input listeners once per instance, tracked by
 * formListenersAdded across emissions. Any caseIndex other than 0, 1 or 2 falls to the card
 * branch.
 */
package app.ui.bindings

import android.content.Context
import android.content.res.Resources
import android.view.View
import com.bravenor.R
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.twofactorauthlogin.recoverycode.AlneDexFragment
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.CodeVerificationBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.ProgressFormBinding
import kotlinx.coroutines.flow.FlowCollector
import app.ui.forms.CityAddressTextWatcher
import app.ui.forms.MultiFieldTextWatcher
import app.settings.telrania.FormEmailOrAddressWatcher
import app.settings.telrania.FormFieldTextWatcher
import app.settings.telrania.FormTextWatcher
import app.settings.telrania.SecondaryFieldWatcher
import app.settings.telrania.SignatureAccountWatcher
import app.settings.telrania.TelraNiaSubmitAction

/**
 * target and binding are untyped, and their roles swap between branches: in branch 0 target is the
 * view binding and binding is the fragment, while branch 2 has it the other way round.
 */
class FormViewUpdater(
    val caseIndex: Int,
    val target: Any?,
    val binding: Any?
) : FlowCollector<Any?> {

    /**
     * Set once the first true value in branch 1 has attached the listeners, and never reset in
     * this class, so attaching them again needs a new instance.
     */
    private var formListenersAdded = false

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val phoneNumber: String? = value as String?
                val inputView: CodeVerificationBinding = target as CodeVerificationBinding
                // The phone number, possibly null, is the only format argument for the subtitle
                // string.
                val args = arrayOf<Any?>(phoneNumber)
                inputView.subtitleText.setText((binding as PhoneVerifyFragment).getResources().getString(R.string.phone_verify_subtitle, *args))
            }
            1 -> {
                val shouldShowForm = value as Boolean
                val profileBinding = target as ProfileFormBinding
                val inputView: View = profileBinding.formContainer
                inputView.setVisibility(if (shouldShowForm) View.VISIBLE else View.GONE)
                // Listeners are added on the first true emission only; addTextChangedListener
                // accumulates, so later true values leave them as they are.
                if (shouldShowForm && !formListenersAdded) {
                    formListenersAdded = true
                    val formFragment = binding as TelraNiaFormFragment
                    // One submit action serves the third checkbox, and every watcher gets the same
                    // form fragment, with its number argument passed as is.
                    val submitAction = TelraNiaSubmitAction(profileBinding, formFragment)
                    profileBinding.thirdCheckbox.setOnClickListener(submitAction)
                    profileBinding.secondInputEdit.addTextChangedListener(FormEmailOrAddressWatcher(0, formFragment))
                    profileBinding.firstInputEdit.addTextChangedListener(CityAddressTextWatcher(1, formFragment))
                    profileBinding.fourthInputEdit.addTextChangedListener(MultiFieldTextWatcher(1, formFragment))
                    profileBinding.thirdInputEdit.addTextChangedListener(FormFieldTextWatcher(0, formFragment))
                    profileBinding.fifteenthInputEdit.addTextChangedListener(FormTextWatcher(0, formFragment))
                    profileBinding.sixteenthInputEdit.addTextChangedListener(SecondaryFieldWatcher(0, formFragment))
                    profileBinding.twelfthInputEdit.addTextChangedListener(SignatureAccountWatcher(formFragment, 0))
                }
            }
            2 -> {
                val showError = value as Boolean
                val fragment: AlneDexFragment = target as AlneDexFragment
                var errorText: String? = null
                // Example: true fetches the validation message; false leaves errorText null, which
                // clears the text and turns the error off below.
                if (showError) errorText = fragment.getString(R.string.recovery_code_form_validation_failed)
                
                val inputView: ProgressFormBinding = binding as ProgressFormBinding
                inputView.inputLayout.setError(errorText)
                // Whether the error is enabled follows whether text is present, so the error area
                // shows only while a message is set.
                inputView.inputLayout.setErrorEnabled(errorText != null)
            }
            else -> {
                val isCardSelected = value as Boolean
                val fragment: PaymentDetailsBaseFragment = target as PaymentDetailsBaseFragment
                val inputView: CheckoutFormBinding = binding as CheckoutFormBinding
                val listView: View = inputView.firstList
                listView.setVisibility(if (isCardSelected) View.VISIBLE else View.GONE)
                if (isCardSelected) {
                    val context: Context? = fragment.getContext()
                    val resources: Resources? = context?.getResources()
                    // A fragment with no context gives null resources, so the padding change is
                    // skipped while the list still becomes visible.
                    if (resources != null) {
                        val iconPadding: Int = resources.getDimensionPixelSize(R.dimen.ds_padding_m)
                        val infoLayout: View = inputView.additionalInfoLayoutView
                        // Only the top padding changes, to the ds_padding_m size, and the other
                        // three sides keep their values. Deselecting the card does not restore it.
                        infoLayout.setPadding(infoLayout.getPaddingLeft(), iconPadding, infoLayout.getPaddingRight(), infoLayout.getPaddingBottom())
                    }
                }
            }
        }
    }
}
