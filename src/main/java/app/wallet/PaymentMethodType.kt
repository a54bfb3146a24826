package app.wallet

/**
 * The wallet flow a screen was opened for; its [id] travels in the navigation arguments as walletFlow.
 */
enum class PaymentMethodType(val id: Int) {
    WALLET(1),
    IB_WALLET(2),
    PA_WALLET(3);

    companion object {
        // An unknown id falls back to WALLET, the flow of the navigation arguments' default value.
        fun fromValue(id: Int): PaymentMethodType = entries.firstOrNull { it.id == id } ?: WALLET
    }
}
