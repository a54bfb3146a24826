package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import ui.util.removeBackslashes

/** Forwards text changes to the view model of the fragment selected by [kind]. */
class MultiFieldTextWatcher(
    val kind: Int,
    val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The else branch catches every unlisted kind, including negative ones. For example, kind
        // 7 sends "ab-c" to the wallet-id handler as "abc".
        when (kind) {
            // kind must match the concrete fragment class, or the cast throws ClassCastException.
            0 -> (fragment as CybeRoFilterFragment).viewModel.onMaxVolumeChanged(s.toString())
            1 -> (fragment as TelraNiaFormFragment).viewModel.onMailingStateChanged(removeBackslashes(s))
            2 -> (fragment as LeadStep1Fragment).viewModel.onEmailChanged(s.toString())
            // The value is assigned directly to the property, with no handler call.
            3 -> (fragment as LeadStep3Fragment).stepViewModel.addressLine2 = s.toString()
            else -> (fragment as PaTransferStep1Fragment).viewModel.onClientWalletIdEntered(
                removeBackslashes(s).replace("-", "")
            )
        }
    }
}
