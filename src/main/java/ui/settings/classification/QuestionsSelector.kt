/*
 * Projects a ClassificationState onto its questions, returned untyped as Any?.
 */
package ui.settings.classification

object QuestionsSelector : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = state.questions
}
