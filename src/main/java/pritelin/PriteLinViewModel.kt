/*
 * Creation starts a single load: success fills sections, failure emits the exception on
 * errorEvents, and either way progressState then drops to false. Expansion is kept as a set of
 * section ids, toggled one section per call.
 */
package pritelin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.GetPriteLinUseCase
import com.bravenor.domain.model.pritelin.PriteLinSection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads the trading info sections once and keeps which of them are expanded.
 */
internal class PriteLinViewModel(
    private val getPriteLinUseCase: GetPriteLinUseCase,
) : ViewModel() {

    val progressState = MutableStateFlow(true)
    /**
     * One spare buffer slot lets emit return without waiting for a slow collector; with no
     * collector subscribed the error is dropped.
     */
    val errorEvents = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val sections = MutableStateFlow<List<PriteLinSection>>(emptyList())
    val expandedSectionIds = MutableStateFlow<Set<String>>(emptySet())

    init {
        viewModelScope.launch {
            when (val result = getPriteLinUseCase.execute()) {
                is GetPriteLinUseCase.Result.Success -> sections.value = result.sections
                is GetPriteLinUseCase.Result.Error -> errorEvents.emit(result.e)
            }
            progressState.value = false
        }
    }

    fun changeSectionExpanded(section: PriteLinSection) {
        val expanded = expandedSectionIds.value
        // Toggle: with {a}, section a gives {} and section b gives {a, b}.
        expandedSectionIds.value = if (section.id in expanded) expanded - section.id else expanded + section.id
    }
}
