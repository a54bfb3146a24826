/*
 * Projects the intro state onto its isInProgress flag alone.
 */
package app.ui.register

object StateSelectorB : (BrisaRenIntroState) -> Boolean {

    override fun invoke(it: BrisaRenIntroState): Boolean =
        it.isInProgress
}
