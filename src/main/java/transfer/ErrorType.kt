package transfer

/**
 * Why the entered transfer amount cannot be sent.
 */
enum class ErrorType {
    AMOUNT_INSUFFICIENT_FUNDS,
    AMOUNT_OVER_MIN_AMOUNT,
}
