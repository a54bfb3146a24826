/*
 * Click listener that picks its action from a variant code. One branch writes the screen's choices
 * into the view model's lead record, saves it in a coroutine and emits a navigation event. The
 * other branch passes an item's id to an adapter callback. Owner and target are untyped and cast
 * inside each branch, so a mismatched pair throws ClassCastException when clicked.
 */
package lead

import android.view.View
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.register.Screen
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import app.ui.binding2.ListScreenBinding2
import kotlinx.coroutines.launch
import optionlist.OptionsAdapter

// Variant 0 handles the next button of the lead step 2 screen,
// any other variant handles a click on an entity regulator item.
class ClickHandler(
    private val variant: Int,
    private val owner: Any,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val fragment = owner as LeadStep2Fragment
                val binding = target as ListScreenBinding2
                val viewModel = fragment.viewModel
                val checked = binding.checkbox.binding.checkBox.isChecked
                val user = viewModel.user
                // The record is replaced first, so the save and the event both read the updated
                // copy. bravenorCompanyId becomes the string "null" when no legal entity is set.
                viewModel.user = user.copy(
                    bravenorCompanyId = viewModel.legalEntity?.id.toString(),
                    legalEntity = viewModel.legalEntity,
                    optIn = checked,
                    currentScreen = Screen.STEP_3,
                    agreedRalnoNor = viewModel.agreedRalnoNor,
                )
                viewModel.viewModelScope.launch {
                    nextClickedCoroutine(viewModel)
                }
                // Sent right after launch, without waiting for the save to finish.
                viewModel.sendAction(LeadStep2Event.NavigateToNextStep(viewModel.user))
            }
            else -> {
                val adapter = owner as OptionsAdapter
                val item = target as EntityRegulatorItem
                // Does nothing when the adapter has no onItemClick callback.
                adapter.onItemClick?.invoke(item.id)
            }
        }
    }
}
