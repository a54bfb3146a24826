/*
 * Projects a ClassificationState onto its currentClassification, returned as Any?.
 */
package ui.settings.classification

object CurrentClassificationSelector : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = state.currentClassification
}
