/*
 * Dispatches clicks for a second set of screens by kind, casting owner to the type each branch
 * expects. Kind 1 has no branch of its own, so, like every unlisted value, it falls to the
 * history-filter handler. Most branches do one of three things: leave or close a screen, send a
 * view-model action, or start a coroutine on the view model's scope. A kind number here does not
 * select the same handler as that number in ActionClickListener; for example, kind 0 here handles
 * the first radio rather than the second.
 */
package apptest

import nationality.NationalityAction
import app.login.LoginEffect
import com.bravenor.ui.history.filter.HistoryFilterAction
import closeaccount.CloseAccountAction
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.nationality.NationalityFragment
import com.bravenor.ui.register.document.nci.NciDescriptionFragment
import com.bravenor.ui.register.futures.FuturesInfoFragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.closeaccount.CloseAccountFragment
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import kotlinx.coroutines.launch
import ui.util.navigateWhenResumed

/** Click listener shared by several screens; [kind] selects the handler. */
class NavigationClickListener(
    val kind: Int,
    val owner: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val self = owner as BrisaRenQuestionViewHolder
                // Same toggle-and-report step as kind 0 of ActionClickListener, but here for the
                // first radio.
                self.binding.firstRadio.run {
                    isSelected = !isSelected
                    self.onRadioAnswerClicked(self.bindingAdapterPosition, text.toString())
                }
            }
            2 -> {
                val self = owner as NciDescriptionFragment
                self.findNavController().navigateUp()
            }
            3 -> {
                val self = owner as KycUploadAddressFragment
                // Unlike kind 2 of ActionClickListener, this sets no in-progress state and only
                // uploads the first document.
                self.viewModel.viewModelScope.launch {
                    self.viewModel.uploadFirstDocumentOnly()
                }
            }
            4 -> {
                val self = owner as LoginFragment
                self.viewModel.sendAction(LoginEffect.HideKeyboard)
            }
            5 -> {
                val self = owner as NationalityFragment
                self.viewModel.sendAction(NationalityAction.Dismiss)
            }
            6 -> {
                val self = owner as FuturesInfoFragment
                self.viewModel.run {
                    // onCloseClicked is launched on viewModelScope, so it is cancelled with the
                    // view model rather than with the fragment's view.
                    viewModelScope.launch { onCloseClicked() }
                }
            }
            7 -> {
                val self = owner as TelraNiaFormFragment
                self.viewModel.navigateBack()
            }
            8 -> {
                val self = owner as SettingsListFragment
                self.navigateWhenResumed(ActionOnlyNavDirections(2131296706))
            }
            9 -> {
                val self = owner as CloseAccountFragment
                self.viewModel.run {
                    // No action is sent when there is no user or the user has no legal entity.
                    // Otherwise the entity's support email is passed to the email-app navigation.
                    user?.legalEntity
                        ?.let { sendAction(CloseAccountAction.NavigateToEmailApp(it.supportEmail)) }
                }
            }
            else -> {
                // Reached by kind 1, which has no branch of its own, and by kinds 10 and above.
                val self = owner as HistoryFilterFragment
                self.viewModel.run {
                    sendAction(HistoryFilterAction.NavigateToStartDateCalendar(appliedFilters.startDate))
                }
            }
        }
    }
}
