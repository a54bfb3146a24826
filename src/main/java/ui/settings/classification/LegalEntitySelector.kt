/*
 * Projects a ClassificationState onto its legalEntity value, returned as Any?.
 */
package ui.settings.classification

object LegalEntitySelector : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = state.legalEntity
}
