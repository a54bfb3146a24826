/*
 * Projects the intro state onto its isStepBarVisible flag alone.
 */
package app.ui.register

object StateSelectorA : (BrisaRenIntroState) -> Boolean {

    override fun invoke(it: BrisaRenIntroState): Boolean =
        it.isStepBarVisible
}
