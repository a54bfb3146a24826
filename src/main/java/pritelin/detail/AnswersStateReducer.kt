/*
 * Replaces the detail state wholesale: the section's name becomes the title and the given answers
 * become the list, and the incoming state is ignored.
 */
package pritelin.detail

import com.bravenor.domain.model.pritelin.PriteLinSection

internal class AnswersStateReducer(
    private val section: PriteLinSection?,
    private val answers: List<PriteLinQAItem>
) : (InfoDetailState) -> InfoDetailState {

    override fun invoke(state: InfoDetailState) = InfoDetailState(section?.name, answers)
}
