/*
 * Bundles classificationTestStatus, legalEntity and currentClassification, in that order, into one
 * Triple.
 */
package ui.settings.classification

object StateToTripleMapper : (ClassificationState) -> Any? {
    override fun invoke(state: ClassificationState): Any? = Triple(state.classificationTestStatus, state.legalEntity, state.currentClassification)
}
