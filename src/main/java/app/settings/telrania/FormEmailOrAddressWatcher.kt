/*
 * Watches an edit field and, once the text changes, pushes the new text into a view model picked
 * by kind. Kind 0 treats the fragment as a TelraNiaFormFragment and stores the text as the mailing
 * street. Any other kind treats it as a LeadStep3Fragment and checks the text as an email. The
 * fragment must be of the type its kind expects, or the cast throws. Only afterTextChanged does
 * any work.
 */
package app.settings.telrania

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.fragment.app.Fragment
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import register.lead.step3.InputValidityUpdate
import register.lead.step3.LeadStep3ViewModel
import ui.util.removeBackslashes

class FormEmailOrAddressWatcher(
    val kind: Int,
    val fragment: Fragment,
) : TextWatcher {
    private fun skipChangeA(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeB(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeC(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeD(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val vm: TelraNiaFormViewModel = (fragment as TelraNiaFormFragment).viewModel
                val item: String = removeBackslashes(editable)
                val form: TelraNiaForm? = vm.form
                // The street is stored only while the mailing address is not marked the same as
                // the residence. A null form also passes, but copy on a null form leaves the form
                // null.
                if (form == null || !form.isMailingAddressSameAsResidence) {
                    val form2: TelraNiaForm? = vm.form
                    vm.form = form2?.copy(mailingAddressStreet = item.trim().toString())
                    vm.setState { DispatchLambda(0, item, vm)(this) as TelraNiaFormState }
                    vm.updateSubmitButtonVisibility()
                }
            }

            else -> {
                val leadStep3ViewModel: LeadStep3ViewModel = (fragment as LeadStep3Fragment).stepViewModel
                val email: String = editable.toString()
                val matches: Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                // Text that fails Patterns.EMAIL_ADDRESS sets the stored email to null, yet the
                // raw text and the match result still go into the state update.
                leadStep3ViewModel.email = if (matches) email else null
                leadStep3ViewModel.setState(InputValidityUpdate(matches, leadStep3ViewModel, email))
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        val kind: Int = this.kind
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        val kind: Int = this.kind
    }
}
