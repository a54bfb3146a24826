/*
 * Dispatches view clicks by kind, casting target to what each branch expects: kind 0 sends the
 * filter's applied filters back, 2 requests a call to support, 3 starts an expand coroutine, 4
 * opens an info dialog, 8 runs a plain callback, 9 handles a questionnaire radio answer, and any
 * other kind calls a tier holder's find-out-more callback.
 */
package app.jalnonor.filter

import androidx.navigation.fragment.NavHostFragment
import android.view.View
import android.widget.RadioButton
import app.rewards.tiers.TierInfoAdapter
import classification.adapter.QuestionViewHolder
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.overview.PaTransferNavigation
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.register.lead.step4.expandClickedCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import misalio.MisaLioEvent
import ui.util.navigateSafely

class ViewClickHandler(private val kind: Int, private val target: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = (target as JalnoNorFilterFragment).viewModel
                // FilterActionHandler handles this NavigateBack by setting it as the back stack
                // result and popping the screen.
                viewModel.sendAction(JalnoNorFilterEvent.NavigateBack(viewModel.appliedFilters))
            }
            2 -> {
                val viewModel = (target as MisaLioFragment).viewModel
                // With no wallet contacts the click does nothing.
                viewModel.supportContactsContainer.wallet?.let {
                    viewModel.sendAction(MisaLioEvent.NavigateToCallSupport(it.supportPhoneNumber))
                }
            }
            // The coroutine runs in the view model's scope, so it outlives the click but not the
            // view model.
            3 -> (target as LeadStep4Fragment).viewModel.run { viewModelScope.launch { expandClickedCoroutine(this@run) } }
            4 -> {
                val fragment = target as PaTransferOverviewFragment
                val navController = NavHostFragment.findNavController(fragment)
                val dialogTitle = fragment.getString(2131952814)
                val dialogText = fragment.getString(2131952815)
                val paTransferNavigation = PaTransferNavigation.Companion.createDialog("dialog_rc_proof_info", dialogTitle, dialogText)
                navController.navigateSafely(paTransferNavigation)
            }
            8 -> (target as () -> Unit).invoke()
            9 -> {
                val holder = target as QuestionViewHolder
                val button = view as RadioButton
                // A click on an already selected button is ignored, so the answer callback fires
                // only when the choice changes.
                if (!button.isSelected) {
                    button.isSelected = true
                    val firstRadios = holder.firstRadioButtons
                    firstRadios.map {
                        if (button.id == it.id) {
                            // selectedRadioButton changes only when the clicked button shares an
                            // id with a first radio.
                            holder.selectedRadioButton = it
                        }
                    }
                    // The pair's index: the clicked button's place among the second radios, or
                    // among the first radios when it is one of them.
                    var selectedIndex: Int = holder.secondRadioButtons.indexOf(button)
                    // Example: with first radios A0, A1 and second B0, B1, clicking A1 gives
                    // indexOf -1, then this loop sets 1 and B1 is cleared, while clicking B1 keeps
                    // index 1 and clears A1.
                    firstRadios.mapIndexed { index, radio ->
                        if (button == radio) {
                            selectedIndex = index
                        }
                    }
                    // Clears the opposite choice of the same pair, so each pair keeps one selected
                    // side.
                    (if (button in firstRadios) holder.secondRadioButtons else firstRadios)[selectedIndex].isSelected = false
                    holder.onRadioAnswerClicked.invoke(
                        holder.bindingAdapterPosition,
                        button.text.toString(),
                        selectedIndex
                    )
                    val documentLayout = holder.binding.documentLayout
                    val allChecked = firstRadios.all { it.isChecked }
                    // The document layout is hidden only when every first radio reports isChecked,
                    // and shown otherwise.
                    documentLayout.setVisibility(if (allChecked) View.GONE else View.VISIBLE)
                }
            }
            else -> (target as TierInfoAdapter.TierViewHolder).onFindOutMoreClicked.invoke()
        }
    }
}
