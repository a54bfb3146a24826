package app.payment.details

/**
 * Why an entered payment amount was refused.
 */
enum class PaymentValidationError {
    AMOUNT_EMPTY,
    AMOUNT_TOO_SMALL,
    AMOUNT_TOO_SMALL_CAMPAIGN_DEPOSIT,
    AMOUNT_TOO_LARGE,
    AMOUNT_INSUFFICIENT,
}
