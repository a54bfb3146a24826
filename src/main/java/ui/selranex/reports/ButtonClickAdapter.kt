/*
 * Dispatches a click by an integer kind to one of several screens: each kind casts owner to the
 * fragment it expects and then sends an action to that fragment's view model, navigates to a
 * failure dialog, or launches a view model call. Any other kind treats owner as a function of the
 * clicked view and calls it.
 */
package ui.selranex.reports

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.filter.FilterAction
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaFragment
import com.bravenor.ui.register.brisaren.upload.QuadaZaViewModel
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.register.lead.step1.LeadStep1ViewModel
import com.bravenor.ui.settings.ib.registration.CalnoRixDirections
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import kotlinx.coroutines.launch
import ui.util.navigateWhenResumed

/**
 * Kind and owner must agree, since a mismatched owner makes the cast in onClick throw
 * ClassCastException; BrisaRenPageFragment, for instance, pairs kind 0 with itself.
 */
class ButtonClickAdapter(
    private val kind: Int,
    private val owner: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = owner as BrisaRenPageFragment
                val viewModel = fragment.viewModel
                val endDate = viewModel.customEndDate
                viewModel.sendAction(TestPageAction.NavigateToEndDateCalendar(endDate))
            }
            1 -> {
                val fragment = owner as CybeRoFilterFragment
                val viewModel = fragment.viewModel
                // Hands the filter view model's current filters back with the navigate-back
                // action.
                viewModel.sendAction(FilterAction.NavigateBack(viewModel.filters))
            }
            2 -> {
                val fragment = owner as CalnoRixFragment
                // Navigates to the dialog keyed "11" with the registration failure title and
                // message.
                navigateWhenResumed(
                    fragment,
                    CalnoRixDirections.createDialog(
                        "11",
                        fragment.getString(R.string.ib_registration_dialog_failed_title),
                        fragment.getString(R.string.ib_registration_dialog_failed_message)
                    )
                )
            }
            3 -> {
                val fragment = owner as QuadaZaFragment
                val viewModel = fragment.viewModel
                // Launched in the view model's scope rather than the view's, so the call is
                // cancelled only when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.checkBrisaRenStatus()
                }
            }
            4 -> {
                val fragment = owner as LeadStep1Fragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.onUsCitizenConfirmedClicked()
                }
            }
            else -> {
                // Only the function interface is checked here; a lambda taking another parameter
                // type fails only when it is called.
                @Suppress("UNCHECKED_CAST")
                val onButtonClicked = owner as (View) -> Unit
                onButtonClicked(view)
            }
        }
    }
}
