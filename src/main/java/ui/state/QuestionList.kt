package ui.state

/**
 * The questions shown for one questionnaire step. Answers are written onto the question objects
 * themselves, so this holder is deliberately not a data class: every new holder differs from the
 * previous one, and republishing the same questions still reaches the state's observers.
 */
class QuestionList<T>(val items: List<T> = emptyList())
