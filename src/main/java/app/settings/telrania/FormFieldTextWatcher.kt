/*
 * Watches an edit field and, once its text changes, writes the text into a view model chosen by
 * kind, with each kind tied to its own fragment type. Kind 0 stores the TelraNia mailing postal
 * code, 1 the lead's last name, 2 the lead's city, and any other kind a transfer's first name.
 * Every branch casts the fragment, so the kind and the fragment must match. Only afterTextChanged
 * does any work.
 */
package app.settings.telrania

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import aldetia.step2.PaTransferStep2ViewModel
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import app.cybero.MultiCaseUpdateFunction
import register.lead.step3.LeadStep3ViewModel
import pritelin.detail.StateObserverLambda
import ui.util.removeBackslashes

class FormFieldTextWatcher(
    val kind: Int,
    val fragment: Fragment,
) : TextWatcher {
    private fun skipChangeA(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeB(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeC(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeD(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeE(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeF(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeG(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    private fun skipChangeH(start: Int, count: Int, after: Int, sequence: CharSequence) {}

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val vm: TelraNiaFormViewModel = (fragment as TelraNiaFormFragment).viewModel
                // removeBackslashes takes the raw Editable. The result is trimmed before it goes
                // into the form but is passed untrimmed to the state lambda.
                val item: String = removeBackslashes(editable)
                val form: TelraNiaForm? = vm.form
                // The postal code is written only while the mailing address differs from the
                // residence; otherwise the edit is ignored.
                if (form == null || !form.isMailingAddressSameAsResidence) {
                    val form2: TelraNiaForm? = vm.form
                    vm.form = form2?.copy(mailingAddressPostalCode = item.trim().toString())
                    vm.setState { StateObserverLambda(1, item, vm)(this) as TelraNiaFormState }
                    vm.updateSubmitButtonVisibility()
                }
            }

            1 -> {
                (fragment as LeadStep1Fragment).viewModel.setLastName(editable.toString())
            }

            2 -> {
                val vm2: LeadStep3ViewModel = (fragment as LeadStep3Fragment).stepViewModel
                val city: String = editable.toString()
                // The city is trimmed before it is stored, so " Rome " becomes "Rome", and
                // onInputChanged then runs after the stored value changes.
                vm2.city = city.trim().toString()
                vm2.onInputChanged()
            }

            else -> {
                val vm3: PaTransferStep2ViewModel = (fragment as PaTransferStep2Fragment).viewModel
                val item2: String = removeBackslashes(editable)
                // The first name keeps any surrounding spaces, unlike the trimmed fields, and the
                // review button's enabled flag is recomputed from isSubmitEnabled right after it
                // is set.
                vm3.firstName = item2
                vm3.setState { copy(isReviewButtonEnabled = vm3.isSubmitEnabled()) }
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
