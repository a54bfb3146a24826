/*
 * Reads the answers list out of detail-screen state.
 */
package pritelin.detail

internal object AnswersSelector : (InfoDetailState) -> List<PriteLinQAItem> by { it.answers }
