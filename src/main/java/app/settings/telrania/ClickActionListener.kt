/*
 * Routes a single click handler to one of five host screens, chosen by the constructor type. Each
 * branch casts the held fragment, then either forwards an action to that screen's view model or
 * hands a dialog to navigateWhenResumed. Nothing is kept between clicks, so the handler can fire
 * any number of times.
 */
package app.settings.telrania

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import closeaccount.CloseAccountAction
import com.bravenor.R
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.settings.SettingsNavigation
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import cyrerel.CyreRelAction
import com.bravenor.ui.settings.telrania.history.CyreRelFragment
import kotlinx.coroutines.launch
import ui.util.hideFragmentKeyboard
import ui.util.navigateWhenResumed

/**
 * Type picks the host: 0 TelraNiaFormFragment, 1 CyreRelFragment, 2 SettingsListFragment, 3
 * CloseAccountFragment, any other value HistoryFilterFragment. The wrong host throws
 * ClassCastException.
 */
class ClickActionListener(
    val type: Int,
    val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> (fragment as TelraNiaFormFragment).let { frag ->
                val vm = frag.viewModel
                // A submit happens only when the signature equals nameOfSigner. If form is null,
                // both sides are null and compare equal, so onSubmitClick still runs. Any mismatch
                // instead marks the signature invalid through a copy of the state.
                if (vm.form?.signature == vm.form?.nameOfSigner)
                    vm.onSubmitClick()
                else
                    vm.setState { copy(isSignatureValid = false) }
                // The keyboard is hidden on both outcomes, after the view model has been called.
                frag.hideFragmentKeyboard()
            }

            1 -> (fragment as CyreRelFragment).viewModel.sendAction(CyreRelAction.Close)

            2 -> {
                // Builds a sign-out alert whose primary button reuses the title string and whose
                // secondary button is the platform cancel label. The alert and the fragment are
                // then passed to navigateWhenResumed.
                val ctx = fragment as SettingsListFragment
                navigateWhenResumed(
                    ctx,
                    SettingsNavigation.createAlertDialog(
                        requestCode = "dialog_account_sign_out",
                        title = ctx.getString(R.string.sign_out_title),
                        message = ctx.getString(R.string.sign_out_body),
                        primaryButtonRes = R.string.sign_out_title,
                        secondaryButtonRes = android.R.string.cancel
                    )
                )
            }

            3 -> {
                // If the user or its legal entity is null, the click does nothing.
                val legalEntity = (fragment as CloseAccountFragment).viewModel.user?.legalEntity
                if (legalEntity != null) {
                    // fragment.viewModel compiles without a second cast because the cast above
                    // smart-casts the stable val property.
                    fragment.viewModel.sendAction(CloseAccountAction.NavigateToEmailApp(legalEntity.backofficeEmail))
                }
            }

            else -> (fragment as HistoryFilterFragment).viewModel.let {
                // Sends the currently applied end date along with the calendar navigation action.
                it.sendAction(HistoryFilterAction.NavigateToEndDateCalendar(it.appliedFilters.endDate))
            }
        }
    }
}
