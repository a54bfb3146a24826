package app.pellatra

/**
 * Picks the item list so observers react only when it changes.
 */
internal class StateFlagSelector internal constructor() : (DepositPellaTraState) -> Any? {
    override fun invoke(
        it: DepositPellaTraState
    ): Any? {
        val item = it.item
        return item
    }
}
