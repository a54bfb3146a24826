package app.ib.loyalty

/**
 * The tier group a loyalty tier belongs to, keyed by the backend's group id; a group id that no
 * entry knows maps to UNKNOWN.
 */
enum class LoyaltyTierGroup(val code: Int) {
    UNKNOWN(0),
}
