/*
 * A third integer-typed click dispatcher: type picks the branch, and target is cast to whatever
 * that branch needs. It opens the end-date calendar, info and blocking dialogs, and security and
 * support navigation, runs a supplied callback, or selects the first of two radio options in a
 * document question. Types 1 and 4 have no branch, so, like any other unlisted type, they fall
 * through to the radio branch.
 */
package app.jalnonor.filter

import android.view.View
import app.settings.tab.SettingsAction
import app.settings.tab.AboutFragment
import app.ui.directions.DialogDirections
import classification.adapter.DocumentsViewHolder
import com.bravenor.R
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.overview.PaPaymentSuccessFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Directions
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.security.SecuritySettingsFragment
import misalio.MisaLioEvent
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import ui.util.navigateWhenResumed

class FragmentActionClickListener(
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val viewModel = (target as JalnoNorFilterFragment).viewModel
                val endDate = viewModel.appliedFilters.endDate
                // Mirrors type 0 of DialogClickListener, but uses the end date instead of the
                // start date.
                viewModel.sendAction(JalnoNorFilterEvent.NavigateToEndDateCalendar(endDate))
            }
            2 -> (target as MisaLioFragment).viewModel.sendAction(
                MisaLioEvent.NavigateToCategoryInfoDialog
            )
            // NavigateAction is ActionOnlyNavDirections under an import alias, so this navigates
            // by the raw action id with no arguments.
            3 -> (target as SecuritySettingsFragment).navigateWhenResumed(
                NavigateAction(R.id.action_login_security)
            )
            5 -> {
                val fragment = target as LeadStep4Fragment
                // The title and description are resolved from string resources at click time and
                // passed along with the fixed tag "dialog_rc_info".
                val title = fragment.getString(R.string.register_rc_info_title)
                val description = fragment.getString(R.string.register_rc_info_description)
                fragment.navigateWhenResumed(
                    LeadStep4Directions.createDialog("dialog_rc_info", title, description)
                )
            }
            6 -> (target as PaPaymentSuccessFragment).navigateWhenResumed(
                DialogDirections.blockingDialog()
            )
            7 -> (target as () -> Unit).invoke()
            8 -> {
                val viewModel = (target as AboutFragment).viewModel
                val supportContacts = viewModel.supportContactsContainer.wallet
                // Navigation to call support happens only when the wallet support contacts are
                // present.
                if (supportContacts != null) {
                    viewModel.sendAction(SettingsAction.NavigateToCallSupport(supportContacts.supportPhoneNumber))
                }
            }
            else -> {
                // Mirror of type 10 of DialogClickListener: this selects firstRadio and clears
                // secondRadio, reporting the answer only if firstRadio was not already selected.
                val holder = target as DocumentsViewHolder
                val binding = holder.binding
                val answerBox = binding.firstRadio
                if (!answerBox.isSelected) {
                    answerBox.isSelected = true
                    binding.secondRadio.isSelected = false
                    val questionId = holder.bindingAdapterPosition
                    val answer = answerBox.text.toString()
                    holder.onRadioAnswerClicked(questionId, answer)
                    binding.documentLayout.visibility = if (binding.secondRadio.isChecked) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
