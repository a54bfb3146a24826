/*
 * Drives the loyalty tier screen by combining two sources: a one-shot fetch of the full tier
 * catalog and a stream of the user's IB info. The init block starts three coroutines. The first
 * caches the user profile. The second turns each non-null IB info into the header and rebuilds the
 * tiers. The third fetches the catalog while the loading flag is raised. Either source may arrive
 * first, so both call buildTierItems, which publishes nothing until both are present. Redeeming a
 * reward is followed by an IB info refresh, whose new emission comes back through the second
 * coroutine and updates the tier statuses.
 */
package app.ib.loyalty

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.core.storage.LocaleHolder
import app.ib.LoyaltyTierParams
import app.ib.GetLoyaltyTiersUseCase
import app.ib.RedeemIbRewardUseCase
import app.ib.RefreshUserIbInfoUseCase
import app.ib.UserIbInfoHolder
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.UserIbInfo
import solvovia.SolvoViaTier
import solvovia.LoyaltyBonusStatus
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Starts from a default SolvoViaProgramState; the init coroutines fill in everything that is
 * shown.
 */
class SolvoViaProgramViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val getLoyaltyTiersUseCase: GetLoyaltyTiersUseCase,
    private val observeUserIbInfoUseCase: UserIbInfoHolder,
    private val redeemIbRewardUseCase: RedeemIbRewardUseCase,
    private val refreshUserIbInfoUseCase: RefreshUserIbInfoUseCase,
    val getAppLanguageIdUseCase: LocaleHolder,
    private val findPresentableTierFromGroupUseCase: LoyaltyTierParams
) : BaseViewModel<SolvoViaProgramState, SolvoViaProgramAction>(
    initialState = SolvoViaProgramState()
) {
    /**
     * Latest non-null IB info. While it is null, prize clicks return early and no tier items are
     * built.
     */
    var userIbInfo: UserIbInfo? = null
    /**
     * Its introducingBroker id is needed for refreshes, which are skipped while it is null.
     */
    internal var userProfile: User? = null
    /**
     * Full tier catalog. It stays empty if the fetch fails, which keeps buildTierItems from
     * publishing anything.
     */
    private var tierList: List<SolvoViaTier> = emptyList()

    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect { userProfile = it }
        }
        viewModelScope.launch {
            // Null emissions are ignored, so the header and the tiers keep their last values.
            observeUserIbInfoUseCase().collect { userIbInfo ->
                if (userIbInfo != null) {
                    this@SolvoViaProgramViewModel.userIbInfo = userIbInfo
                    // Amounts are rounded to whole numbers; for example, a next-tier amount of
                    // 249.6 is shown as 250.
                    setState {
                        copy(
                            headerState = HeaderState(
                                currentIbTier = userIbInfo.currentTier?.label.orEmpty(),
                                currentVolume = userIbInfo.loyaltyLots.toString(),
                                lotsToUnlockNextTier = userIbInfo.loyaltyLotsToNextTier.toString(),
                                nextTierPrize = userIbInfo.nextTier?.amount?.roundToInt().toString(),
                                hasNextTier = userIbInfo.nextTier != null,
                                isLoyaltyProgramEligible = userIbInfo.isLoyaltyProgramEligible,
                                isLoyaltyProgramEnabled = userIbInfo.isLoyaltyProgramEnabled
                            )
                        )
                    }
                    // If the catalog fetch has not finished, tierList is still empty and this call
                    // does nothing; the fetch's own call builds the items later.
                    buildTierItems(tierList, userIbInfo)
                }
            }
        }
        viewModelScope.launch {
            // Raised before the fetch and lowered by ClearStateReducer in both branches.
            setState { copy(isLoadingInProgress = true) }
            getLoyaltyTiersUseCase.fetchLoyaltyTiers().apply {
                when (this) {
                    is GetLoyaltyTiersUseCase.Result.Success -> {
                        // Kept so that later IB info emissions can rebuild the items without
                        // fetching again.
                        tierList = loyaltyTiers
                        // userIbInfo may still be null here; in that case the stream coroutine
                        // builds the items when it arrives.
                        buildTierItems(tierList, userIbInfo)
                        setState(ClearStateReducer)
                    }
                    is GetLoyaltyTiersUseCase.Result.Error -> {
                        setState { copy(loyaltyTiersError = e) }
                        setState(ClearStateReducer)
                    }
                }
            }
        }
    }

    /** Expands the tapped tier and collapses the others; tapping the open one collapses it. */
    fun onTierExpandToggleClicked(position: Int) {
        // An out-of-range position is ignored.
        val tier = stateFlow.value.loyaltyTierList.getOrNull(position) ?: return
        // Passes the tier id rather than the position, so the reducer matches items by id.
        setState(MarkSelectedTierReducer(tier.id))
    }

    /** Redeems the reward of the tapped tier, then refreshes the IB info that carries its status. */
    fun onGetPrizeClicked(position: Int) {
        val tier = stateFlow.value.loyaltyTierList.getOrNull(position) ?: return
        // The reward is found in the IB info by tier id. A tier without a reward, which is shown
        // as LOCKED, cannot be redeemed and the click is ignored.
        val reward = userIbInfo?.tiers?.find { it.id == tier.id }?.reward ?: return
        viewModelScope.launch {
            setState { copy(isLoadingInProgress = true) }
            // On success nothing is set here; the refreshed IB info reaches the state through the
            // holder stream. Without a profile or broker id, the refresh is skipped.
            when (val result = redeemIbRewardUseCase(reward.id)) {
                is RedeemIbRewardUseCase.Result.Success ->
                    userProfile?.introducingBroker?.id?.let { refreshUserIbInfoUseCase(it) }
                is RedeemIbRewardUseCase.Result.Error -> setState { copy(redeemRewardError = result.e) }
            }
            // Runs after either branch, including after the refresh call returns.
            setState(ClearStateReducer)
        }
    }

    /** Reloads the IB info; its holder then rebuilds the header and the tiers. */
    fun refreshLoyalty() {
        // Does nothing until the profile with a broker id has arrived.
        val ibId = userProfile?.introducingBroker?.id ?: return
        viewModelScope.launch { refreshUserIbInfoUseCase(ibId) }
    }

    /** Puts the loyalty program page in the state for the screen to open. */
    fun onFindOutMoreClicked() {
        // ClearErrorReducer sets this field back to null.
        setState { copy(solvoViaTCLink = "https://www.broker.example/partners/ib-loyalty") }
    }

    // merge tier lists from 2 sources
    private fun buildTierItems(
        allTierList: List<SolvoViaTier>,
        userIbInfo: UserIbInfo?
    ) {
        // Both sources are required; otherwise the current list is left as it is.
        if (allTierList.isNotEmpty() && userIbInfo != null) {
            val tierFilteredList: MutableList<SolvoViaTier> = mutableListOf()
            // This local tierList hides the field: it holds the user's own tiers from the IB info,
            // not the catalog.
            val tierList = userIbInfo.tiers
            // Produces at most one item per group, in the order each group first appears among the
            // user's tiers.
            tierList.groupBy { it.groupId }.forEach { entry ->
                val params = LoyaltyTierParams.Params(
                    groupId = entry.key,
                    tiersByGroup = entry.value,
                    allTierList = allTierList
                )
                val presentableTier = findPresentableTierFromGroupUseCase(params)
                // The tier is resolved against the catalog, so each item uses catalog data such as
                // the label, amount, minimum lots and image.
                val allIbTiers = params.allTierList
                // falls back to any tier of the same group when no presentable tier matches
                val userIbTier = allIbTiers.find { it.id == presentableTier?.id } ?: allIbTiers.find { it.groupId == params.groupId }
                // A group with no tier in the catalog is dropped, so there can be fewer items than
                // groups.
                if (userIbTier != null) {
                    tierFilteredList.add(userIbTier)
                }
            }
            // For example, an amount of 1499.6 becomes "1500", and a group code with no matching
            // LoyaltyTierGroup maps to UNKNOWN.
            val tierListForPresentation = tierFilteredList.map { solvoViaTierInfo ->
                SolvoViaTierItem(
                    id = solvoViaTierInfo.id,
                    label = solvoViaTierInfo.label.uppercase(),
                    prizeAmount = solvoViaTierInfo.amount.roundToInt().toString(),
                    tier = LoyaltyTierGroup.values().find { it.code == solvoViaTierInfo.groupId } ?: LoyaltyTierGroup.UNKNOWN,
                    status = when (val ibReward = userIbInfo.tiers.find { it.id == solvoViaTierInfo.id }?.reward) {
                        // A tier with no reward in the IB info is shown as locked.
                        null -> IbApplicationStatus.LOCKED
                        else -> {
                            // Status ids that fall outside the three handled values also map to
                            // LOCKED.
                            when (LoyaltyBonusStatus.fromId(ibReward.loyaltyBonusStatusId)) {
                                LoyaltyBonusStatus.CREATED -> IbApplicationStatus.CREATED
                                // An approved reward with a transaction id is shown as processing.
                                LoyaltyBonusStatus.APPROVED -> if (ibReward.transactionId == null) IbApplicationStatus.APPROVED else IbApplicationStatus.APPROVED_PROCESSING
                                LoyaltyBonusStatus.REDEEMED -> IbApplicationStatus.REDEEMED
                                else -> IbApplicationStatus.LOCKED
                            }
                        }
                    },
                    isExpanded = false,
                    tierLots = solvoViaTierInfo.minLots.roundToInt().toString(),
                    currentTierLabel = userIbInfo.currentTier?.label?.uppercase().orEmpty(),
                    currentTierVolume = userIbInfo.loyaltyLots.toString(),
                    isLoyaltyProgramEligible = userIbInfo.isLoyaltyProgramEligible,
                    isLoyaltyProgramEnabled = userIbInfo.isLoyaltyProgramEnabled,
                    imageUri = solvoViaTierInfo.imageUri
                )
            }
            // Each rebuild resets isExpanded to false, so an expanded tier collapses whenever the
            // IB info emits again, for example after a redeem refresh.
            setState { copy(loyaltyTierList = tierListForPresentation) }
        }
    }

    companion object {}
}
