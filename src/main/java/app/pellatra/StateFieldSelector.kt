package app.pellatra

/**
 * Picks the detail so observers react only when it changes.
 */
internal class StateFieldSelector : (DepositPellaTraState) -> Any? {
    override fun invoke(
        it: DepositPellaTraState
    ): Any? {
        val detail = it.detail
        return detail
    }
}
