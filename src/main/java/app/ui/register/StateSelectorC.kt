/*
 * Projects the intro state onto its isVerificationExpedited flag alone.
 */
package app.ui.register

object StateSelectorC : (BrisaRenIntroState) -> Boolean {

    override fun invoke(it: BrisaRenIntroState): Boolean =
        it.isVerificationExpedited
}
