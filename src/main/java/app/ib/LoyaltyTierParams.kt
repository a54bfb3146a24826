package app.ib

import com.bravenor.domain.model.ib.LoyaltyTier
import solvovia.SolvoViaTier

class LoyaltyTierParams {

    /**
     * Bundles one group's tiers with the full tier list.
     */
    data class Params(
        val groupId: Int,
        val tiersByGroup: List<LoyaltyTier>,
        val allTierList: List<SolvoViaTier>,
    )

    /**
     * The tier of the group to show: the first of the group's tiers that is available to the user,
     * or null when none is.
     */
    operator fun invoke(params: Params): LoyaltyTier? =
        params.tiersByGroup.firstOrNull { it.groupId == params.groupId && it.isAvailable }
}
