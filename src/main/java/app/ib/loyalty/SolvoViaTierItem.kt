/*
 * Describes one loyalty tier row with its label, prize, lots, status, expansion flag, program
 * flags and image uri.
 */
package app.ib.loyalty

data class SolvoViaTierItem(
    val id: Int,
    val label: String,
    val prizeAmount: String,
    val tier: LoyaltyTierGroup,
    val status: IbApplicationStatus,
    val isExpanded: Boolean,
    val tierLots: String,
    val currentTierLabel: String,
    val currentTierVolume: String,
    val isLoyaltyProgramEligible: Boolean,
    val isLoyaltyProgramEnabled: Boolean,
    val imageUri: String,
) {
    /**
     * True only for APPROVED, APPROVED_PROCESSING or CREATED, so every other status counts as
     * inactive.
     */
    val isActive: Boolean
        get() = status == IbApplicationStatus.APPROVED ||
                status == IbApplicationStatus.APPROVED_PROCESSING ||
                status == IbApplicationStatus.CREATED
}
