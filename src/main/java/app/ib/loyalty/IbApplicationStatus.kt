package app.ib.loyalty

/**
 * Where the user stands with one loyalty tier's reward: not reached, applied for, approved (and
 * being paid out), or already redeemed.
 */
enum class IbApplicationStatus {
    LOCKED,
    CREATED,
    APPROVED,
    APPROVED_PROCESSING,
    REDEEMED,
}
