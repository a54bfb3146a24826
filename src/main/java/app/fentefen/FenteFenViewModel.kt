/*
 * Backs an introducing-broker screen by turning the signed-in user and several IB use cases into
 * one immutable state plus one-off actions. Each updateToolbar call sets visibility flags from the
 * user and launches separate coroutines: an IB info refresh, a collector that copies loyalty data
 * into state, a program load that picks a default and fetches its referral URL, and a feature
 * check. selectedProgram and ibPrograms are kept as fields alongside state, so the programs dialog
 * and the click handlers can index into the same list later. A referral URL result is dropped if
 * the selection changed while it was loading. Each failure goes through showError, which ends
 * progress and asks the screen to offer a retry.
 */
package app.fentefen

import com.bravenor.domain.model.ib.IbScheme
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import app.config.FeatureFlags
import app.ib.GetIbReferralUrlUseCase
import app.ib.GetUserIbProgramsUseCase
import app.ib.IsDralaTorEnabledUseCase
import app.ib.RefreshUserIbInfoUseCase
import app.ib.UserIbInfoCollector
import app.ib.UserIbInfoHolder
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UseCase
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.UserIbProgram
import solvovia.findDefaultProgram
import kotlinx.coroutines.launch

class FenteFenViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val getUserIbProgramsUseCase: GetUserIbProgramsUseCase,
    private val getIbReferralUrlUseCase: GetIbReferralUrlUseCase,
    private val refreshUserIbInfoUseCase: RefreshUserIbInfoUseCase,
    private val observeUserIbInfoUseCase: UserIbInfoHolder,
    private val isDralaTorEnabledUseCase: IsDralaTorEnabledUseCase
) : MainToolbarMenuViewModel<FenteFenState, FenteFenAction>(
    observeUserUseCase, featureFlags, initialState = FenteFenState()
) {

    /**
     * The reference the referral URL loads compare against to discard stale results; it is set
     * from the default pick or from a dialog choice.
     */
    var selectedProgram: UserIbProgram? = null
    /**
     * Order matters, because the dialog gets this list with an index and returns an index into it.
     */
    var ibPrograms: List<UserIbProgram> = emptyList()
    var referralUrl: String? = null

    init {
        observeUser()
    }

    override fun updateToolbar() {
        user?.let { currentUser ->
            setState {
                // Users of the Partners legal entity get neither promo materials nor the link, and
                // multi-tier shows only when the main scheme is MULTI_TIER.
                copy(
                    isPromoMaterialsVisible = currentUser.legalEntity.id != LegalEntity.Partners.id,
                    isLinkVisible = currentUser.legalEntity.id != LegalEntity.Partners.id,
                    isMultiTierEnabled = currentUser.mainIbScheme?.id == IbScheme.MULTI_TIER.id,
                    isMultiTierRegistrationAllowed = currentUser.isMultiTierRegistrationAllowed
                )
            }
        }

        viewModelScope.launch {
            // A user with no introducing broker has no IB code, so the refresh is skipped.
            val ibCode = user?.introducingBroker?.id ?: return@launch
            val result = refreshUserIbInfoUseCase(ibCode)
            when (result) {
                is RefreshUserIbInfoUseCase.Result.Success -> { /** Processed by [UserIbInfoHolder] */
                }

                is RefreshUserIbInfoUseCase.Result.Error -> showError(result.e)
            }
        }

        viewModelScope.launch {
            // collect suspends for as long as the holder's flow lives, so this coroutine keeps
            // running, and null info emissions leave state untouched.
            if (user?.introducingBroker != null) {
                observeUserIbInfoUseCase.container.stateFlow.collect(
                    UserIbInfoCollector { info ->
                        if (info != null) {
                            setState {
                                copy(
                                    loyaltyTier = info.currentTier?.name,
                                    loyaltyPoints = info.loyaltyLots.toInt(),
                                    isLoyaltyProgramEnabled = info.isLoyaltyProgramEnabled
                                )
                            }
                        }
                    }
                )
            }
        }

        viewModelScope.launch {
            val ibCode = user?.introducingBroker?.id ?: return@launch
            when (val result = getUserIbProgramsUseCase(ibCode)) {
                is UseCase.Result.Success -> {
                    val programs = result.output
                    ibPrograms = programs
                    // An empty program list is reported as an API error instead of leaving the
                    // screen with nothing selected.
                    if (programs.isNotEmpty()) {
                        selectedProgram = programs.findDefaultProgram()

                        selectedProgram?.let {
                            viewModelScope.launch {
                                // Falls back to a fixed domain when the user or its legal entity
                                // has no domain.
                                val domain = user?.legalEntity?.domain ?: "https://secure.broker.example"
                                val params = GetIbReferralUrlUseCase.Params(domain = domain, ibCode = it.code)
                                val urlResult = getIbReferralUrlUseCase(params)
                                // If the user picked another program while this request ran, its
                                // URL would overwrite the newer one; for example, default A loads,
                                // B is chosen, and A's late answer is ignored here.
                                if (selectedProgram != it) return@launch
                                if (urlResult is UseCase.Result.Success) {
                                    referralUrl = urlResult.output
                                    setState { copy(referralUrl = urlResult.output) }
                                } else if (urlResult is UseCase.Result.Error) {
                                    showError(urlResult.exception)
                                }
                            }
                        }

                        // Both the programs and the chosen default are pushed to state even when
                        // the default is null; the screen's progress ends with them.
                        setState { copy(isInProgress = false, isIbProgramSelectionEnabled = programs.size > 1, selectedIbProgram = selectedProgram) }
                    } else {
                        showError(ApiErrorException())
                    }
                }

                is UseCase.Result.Error -> showError(result.exception)
            }
        }

        viewModelScope.launch {
            val result = isDralaTorEnabledUseCase()
            // A failed check answers false, so the contests entry is then hidden.
            if (result is IsDralaTorEnabledUseCase.Result.IsDralaTorEnabled) {
                setState { copy(isDralaTorEnabled = result.isDralaTorEnabled) }
            }
        }
    }

    /**
     * Fetches the referral URL of a program picked in the dialog, the same way the default
     * program's URL is fetched on load.
     */
    suspend fun loadIbProgramDetails(program: UserIbProgram) {
        // Same fallback domain as the default-program load, so both paths build identical params.
        val domain = user?.legalEntity?.domain ?: "https://secure.broker.example"
        val urlResult = getIbReferralUrlUseCase(GetIbReferralUrlUseCase.Params(domain = domain, ibCode = program.code))
        // Stale-result guard, the same as for the default program, which protects against quick
        // successive picks in the dialog.
        if (selectedProgram != program) return
        if (urlResult is UseCase.Result.Success) {
            referralUrl = urlResult.output
            setState { copy(referralUrl = urlResult.output) }
        } else if (urlResult is UseCase.Result.Error) {
            showError(urlResult.exception)
        }
    }

    /**
     * A program picked in the programs dialog becomes the selected one, and its referral URL loads.
     */
    fun onActionChosen(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val program = ibPrograms[result.selectedIndex]
            selectedProgram = program
            setState { copy(selectedIbProgram = program) }
            // State shows the new selection at once, and the URL arrives later and only if the
            // selection still matches.
            viewModelScope.launch { loadIbProgramDetails(program) }
        }
    }

    // MAM/PAMM accounts are run on the website.
    fun onMamPammClicked() {
        user?.let { sendAction(FenteFenAction.FullApp(Intent(Intent.ACTION_VIEW, Uri.parse(it.legalEntity.websiteLink)))) }
    }

    fun onPromotionsClicked() = sendAction(FenteFenAction.NavigateToPromoMaterials)

    fun onQuestionsClicked() {
        user?.let { sendAction(FenteFenAction.NavigateToUrl(it.legalEntity.faqLink)) }
    }

    /**
     * Carries the selected program's main scheme, or null when no program has been selected yet.
     */
    fun onIbAccountRequestClicked() = sendAction(FenteFenAction.EnsureIbAccountRequest(selectedProgram?.mainIbScheme))

    fun onMoreProgramsInfoClicked() {
        // Does nothing until a program is selected. The index passed lets the dialog pre-check the
        // current choice.
        selectedProgram?.let { sendAction(FenteFenAction.NavigateToIbProgramsDialog(ibPrograms, ibPrograms.indexOf(it))) }
    }

    // The legal documents of every program the user has.
    fun onDetailsClicked() = sendAction(FenteFenAction.AccountForDocuments(ibPrograms.map { it.mainIbScheme }.toTypedArray()))

    /**
     * Progress is cleared first so a failure in any of the parallel loads stops the spinner before
     * the retry prompt appears.
     */
    private fun showError(e: Exception) {
        setState { copy(isInProgress = false) }
        sendAction(FenteFenAction.ShowErrorAndRetry(e))
    }
}
