/*
 * Projects the intro state onto its hasImprovedAppTestExperience flag alone.
 */
package app.ui.register

object StateSelectorD : (BrisaRenIntroState) -> Boolean {

    override fun invoke(it: BrisaRenIntroState): Boolean =
        it.hasImprovedAppTestExperience
}
