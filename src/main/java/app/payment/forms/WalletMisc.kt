package app.payment.forms

/**
 * The per-currency amount limits of one wallet type.
 */
data class WalletMisc(
    val walletType: String,
    val currencies: List<CurrencyMisc>,
)
