/*
 * Routes an edit field's finished text to one of three screens' view models. kind 0 sends the raw
 * text as the max commission on the client filter. kind 1 sends the mailing city with backslashes
 * removed. Any other kind sends the address line on lead step 3.
 */
package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import ui.util.removeBackslashes

/** Forwards text changes to the view model of the fragment selected by [kind]. */
class CityAddressTextWatcher(
    val kind: Int,
    val fragment: Fragment
) : TextWatcher {

    /**
     * Left empty: the text is read only once the change is complete, in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // kind must match the fragment's real class. Otherwise the cast throws
            // ClassCastException on the first edit.
            0 -> (fragment as CybeRoFilterFragment).viewModel.onMaxCommissionChanged(s.toString())
            1 -> (fragment as TelraNiaFormFragment).viewModel.onMailingCityChanged(removeBackslashes(s))
            else -> (fragment as LeadStep3Fragment).stepViewModel.onAddressLineChanged(s.toString())
        }
    }
}
