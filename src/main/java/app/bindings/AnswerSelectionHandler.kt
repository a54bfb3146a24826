/*
 * Turns a list-item click into a view-model action. With mode 0 the value is an item position:
 * clicks are debounced through the view model's timestamp, and the question at that position sends
 * a dialog action with its answers, keys and current choice. Any other mode treats the value as a
 * country item and sends a selection for the matching country.
 */
package app.bindings

import ui.country.CountryAction
import ui.country.CountryItem
import ui.country.CountryViewModel
import com.bravenor.ui.register.brisaren.BrisaRenAction
import com.bravenor.ui.register.brisaren.BrisaRenState
import com.bravenor.ui.register.brisaren.BrisaRenViewModel

// Item click callback bound to a view model: [mode] 0 opens the answer picker for an
// AP test question, any other value selects the clicked country.
class AnswerSelectionHandler(
    private val mode: Int,
    private val viewModel: Any,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val i = (value as Number).toInt()
                val vm = viewModel as BrisaRenViewModel
                val now = System.currentTimeMillis()
                val lastClick = vm.timestamp
                // Clicks within 500 ms of the previous handled one are ignored
                if (now - lastClick < 500) {
                    return Unit
                }
                // The timestamp moves forward before the item is checked, so a click on a position
                // that holds no question still restarts the 500 ms window: handled at 1000 ms, a
                // click at 1300 ms is dropped and one at 1600 ms passes.
                vm.timestamp = System.currentTimeMillis()
                // getOrNull gives null for an out-of-range position, and the safe cast gives null
                // for any other item type; both end the call without an action.
                val question = vm.stateFlow.value.items.getOrNull(i) as? BrisaRenState.BrisaRenItem.BrisaRenQuestionItem ?: return Unit
                val ques = question.question
                val options = ques.answersAsArray
                val optionsKeys = ques.answersKeysAsArray
                // indexOf yields -1 when the stored answer name is not among the options, and that
                // -1 is passed on as the selected index.
                val selected = options.indexOf(ques.selectedAnswerName)
                vm.sendAction(
                    BrisaRenAction.ShowItemSelectDialog(
                        i,
                        ques.name,
                        options.toList(),
                        optionsKeys.toList(),
                        selected
                    )
                )
            }
            else -> {
                val countryItem = value as CountryItem
                val vm = viewModel as CountryViewModel
                // The clicked item is matched by id against the view model's full list, so the
                // action carries that list's country object; with no match nothing is sent.
                val country = vm.allCountries.firstOrNull { it.id == countryItem.id } ?: return Unit
                vm.sendAction(CountryAction.CountrySelected(country))
            }
        }
        return Unit
    }
}
