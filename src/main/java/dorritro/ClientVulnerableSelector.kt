/*
 * Picks the vulnerable-client flag from the outro state for observers.
 */
package dorritro

internal object ClientVulnerableSelector : (BrisaRenFailureOutroState) -> Boolean {
    override fun invoke(it: BrisaRenFailureOutroState): Boolean = it.isClientVulnerable
}
