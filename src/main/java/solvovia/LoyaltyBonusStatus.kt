package solvovia

/**
 * Status of a loyalty reward as the backend reports it by id.
 */
enum class LoyaltyBonusStatus(val id: Int) {
    CREATED(1),
    APPROVED(2),
    REDEEMED(3);

    companion object {
        fun fromId(id: Int): LoyaltyBonusStatus? = values().find { it.id == id }
    }
}
