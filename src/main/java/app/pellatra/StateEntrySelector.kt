package app.pellatra

/**
 * Picks the provider so observers react only when it changes.
 */
internal class StateEntrySelector : (DepositPellaTraState) -> Any? {
    override fun invoke(
        it: DepositPellaTraState
    ): Any? {
        val provider = it.provider
        return provider
    }
}
