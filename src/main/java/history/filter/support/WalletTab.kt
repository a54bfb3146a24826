package history.filter.support

/**
 * The wallet group whose wallets the history filter lists: trading (type 1), PAMM (type 10) or
 * inter/intra (type 100) wallets.
 */
enum class WalletTab {
    TRADING,
    PAMM,
    INTER_INTRA,
}
