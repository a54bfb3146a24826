/*
 * Sends an edit field's final text to one of three screens selected by kind. kind 0 updates the
 * minimum volume on the client filter. kind 1 writes the lead step 3 phone number. Any other kind
 * submits a cleaned wallet id on the transfer step.
 */
package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import ui.util.removeBackslashes

/** Forwards text changes to the view model of the fragment selected by [kind]. */
class ClientSearchAndPhoneWatcher(
    val kind: Int,
    val fragment: Fragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The default branch strips backslashes and every hyphen, so "12-34-56" reaches
        // onClientWalletIdEntered as "123456".
        when (kind) {
            // Pairing kind with the wrong fragment type throws ClassCastException at the cast.
            0 -> (fragment as CybeRoFilterFragment).viewModel.onMinVolumeChanged(s.toString())
            // This branch assigns a view model property directly instead of calling a change
            // handler.
            1 -> (fragment as LeadStep3Fragment).stepViewModel.phoneNumber = s.toString()
            else -> (fragment as PaTransferStep1Fragment).viewModel.onClientWalletIdEntered(
                removeBackslashes(s).replace("-", "")
            )
        }
    }
}
