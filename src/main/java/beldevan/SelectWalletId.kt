package beldevan

/** The rows of the IB wallets page. */
object SelectWalletId : (BeldeVanState) -> List<WalletListItem> {
    override fun invoke(state: BeldeVanState): List<WalletListItem> = state.items
}
