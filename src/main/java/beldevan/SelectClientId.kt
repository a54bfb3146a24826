package beldevan

/** Whether the IB wallets page shows its progress. */
object SelectClientId : (BeldeVanState) -> Boolean {
    override fun invoke(state: BeldeVanState): Boolean = state.isInProgress
}
