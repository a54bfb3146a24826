/*
 * Builds a section's question/answer items inside viewModelScope and pushes them into state
 * through AnswersStateReducer, which also sets the title from the section name.
 */
package pritelin.detail

import androidx.lifecycle.viewModelScope
import app.document.mapping.SortingComparator
import app.ui3.StateViewModel
import app.usecase.GetAnswersListUseCase
import com.bravenor.domain.model.pritelin.PriteLinSection
import kotlinx.coroutines.launch

class InfoDetailViewModel(private val getAnswersListUseCase: GetAnswersListUseCase) : StateViewModel<InfoDetailState>(InfoDetailState()) {

    fun getAnswersList(section: PriteLinSection?) {
        viewModelScope.launch {
            // Sorted, non-blank, de-duplicated question/answer pairs of the section
            val answers = section?.answers?.sortedWith(SortingComparator(1))?.map { priteLinQa -> priteLinQa.question.name to priteLinQa.answer.name }?.filter { pair -> pair.second.isNotBlank() }?.distinct()?.map { pair -> PriteLinQAItem(pair.first, pair.second) } ?: listOf()
            // For example, the pairs (Q,A), (Q,A) and (Q," ") yield one item. A null section gives
            // an empty list and a null title.
            setState(AnswersStateReducer(section, answers))
        }
    }
}
