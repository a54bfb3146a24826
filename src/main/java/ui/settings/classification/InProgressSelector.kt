/*
 * Projects a ClassificationState onto its isInProgress flag, returned as Any?.
 */
package ui.settings.classification

object InProgressSelector : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = state.isInProgress
}
