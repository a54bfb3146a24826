package dashboard.wallet.list

/**
 * The two row kinds of [WalletAdapter]; the ordinal is the RecyclerView view type.
 */
enum class WalletViewType {
    DATA,
    ADD,
}
