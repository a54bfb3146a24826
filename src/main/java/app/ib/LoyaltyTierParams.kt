package app.ib

import com.bravenor.domain.model.ib.LoyaltyTier
import solvovia.SolvoViaTierInfo

class LoyaltyTierParams {

    /**
     * Bundles one group's tiers with the full tier list.
     */
    data class Params(
        val groupId: Int,
        val tiersByGroup: List<LoyaltyTier>,
        val allTierList: List<SolvoViaTierInfo>,
    )

}
