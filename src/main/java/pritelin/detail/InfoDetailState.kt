/*
 * Detail screen state: an optional title and the question/answer items, empty by default.
 */
package pritelin.detail

data class InfoDetailState(val title: String? = null, val answers: List<PriteLinQAItem> = listOf())
