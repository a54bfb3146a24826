/*
 * Returns a copy of the state with isClientVulnerable replaced and every other field kept.
 */
package dorritro

internal class ClientVulnerableUpdater(private val isClientVulnerable: Boolean) : (BrisaRenFailureOutroState) -> BrisaRenFailureOutroState {
    override fun invoke(it: BrisaRenFailureOutroState) = it.copy(isClientVulnerable = isClientVulnerable)
}
