/*
 * A no-argument callback that sends one action to the view model of the fragment it holds. kind
 * picks both the fragment class to cast to and the action to send.
 */
package app.settings.telrania

import androidx.fragment.app.Fragment
import cyrerel.CyreRelAction
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.settings.telrania.history.CyreRelFragment
import lead.LeadStep2Event

class FragmentActionCallback(val kind: Int, val fragment: Fragment) : Function0<Unit> {

    /**
     * kind 0 sends back navigation on the TelraNia form, 1 closes the CyreRel screen, and 2 opens
     * country selection in lead step 2. Any other value treats the fragment as AddAccountFragment.
     * The fragment must be of the class its kind casts to, or the cast throws.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = fragment as TelraNiaFormFragment
                fragment.viewModel.sendAction(FormEvent.NavigateBackEvent)
            }
            1 -> {
                val fragment = fragment as CyreRelFragment
                fragment.viewModel.sendAction(CyreRelAction.Close)
            }
            2 -> {
                val fragment = fragment as LeadStep2Fragment
                fragment.viewModel.sendAction(LeadStep2Event.NavigateToCountrySelection)
            }
            else -> {
                val fragment = fragment as AddAccountFragment
                // Nothing is sent when no dynamic leverage document URL is set, since the
                // navigation event carries it.
                fragment.viewModel.dynamicLeverageDocumentUrl?.let {
                    fragment.viewModel.sendAction(
                        AddAccountEvent.NavigateToDynamicLeverageInfo(it)
                    )
                }
            }
        }
    }
}
