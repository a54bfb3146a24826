/*
 * Keeps the promo material screen's selections and loads its lists in a fixed order. Once a user
 * is present, updateToolbar starts one coroutine that loads the user's IB program codes and then
 * the category's languages. A successful language load then loads the landing pages for the first
 * language. Selections live in plain properties, while the state copy carries only display values
 * such as the language name and the built page items.
 */
package app.ib.promo

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.config.FeatureFlags
import app.ib.GetUserIbProgramsUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UseCase
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.register.Language
import ib.promo.GetPromoLandingPagesUseCase
import ib.promo.GetPromoLanguagesUseCase
import kotlinx.coroutines.launch
import solvovia.findDefaultProgram

/**
 * Holds the choices of a promo material screen: language, IB code and landing page. The lists
 * load once the user is known.
 */
internal class IbPromoMaterialViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val getPromoLanguagesUseCase: GetPromoLanguagesUseCase,
    private val getPromoLandingPagesUseCase: GetPromoLandingPagesUseCase,
    private val getUserIbProgramsUseCase: GetUserIbProgramsUseCase,
) : MainToolbarMenuViewModel<FenteFenPromoState, NavigationAction>(
    observeUserUseCase,
    featureFlags,
    FenteFenPromoState()
) {
    /**
     * Stays null until init; the language and landing page loads return early while it is null.
     */
    private var category: IbPromoMaterialCategory? = null

    var languages: List<Language> = emptyList()
    var selectedLanguage: Language? = null

    /** The IB codes the user can promote, in the order the code dialog lists them. */
    var categoryNames: List<String> = emptyList()
    var selectedCode: String? = null

    var landingPages: List<IbPromoLandingPage> = emptyList()
    var selectedLandingPage: IbPromoLandingPage? = null

    /**
     * Keeps the category; the lists load once the screen starts and the user arrives, through
     * updateToolbar.
     */
    fun init(category: IbPromoMaterialCategory) {
        this.category = category
    }

    override fun updateToolbar() {
        // With no user nothing loads, and the legal entity copied into state comes from this user.
        val user = user ?: return
        setState { copy(legalEntity = user.legalEntity) }
        viewModelScope.launch {
            // Both loads run in sequence in one coroutine; an IB code failure sends an error
            // action, but languages still load afterwards.
            loadIbCodes(user)
            loadLanguages()
        }
    }

    private suspend fun loadIbCodes(user: User) {
        // A user with no introducing broker gets no codes and no error action.
        val ibId = user.introducingBroker?.id ?: return
        when (val result = getUserIbProgramsUseCase(ibId)) {
            is UseCase.Result.Success -> {
                categoryNames = result.output.map { it.code }
                // The default program's code wins; otherwise the first code is used, e.g. codes A
                // and B with no default give A. An empty list gives null.
                selectedCode = result.output.findDefaultProgram()?.code ?: categoryNames.firstOrNull()
                // Choosing is enabled only with two or more codes, since a single code leaves
                // nothing to pick.
                setState { copy(selectedIbCode = selectedCode, isIbCodeSelectionEnabled = categoryNames.size > 1) }
            }
            is UseCase.Result.Error -> sendAction(NavigationAction.ShowError(result.exception))
        }
    }

    private suspend fun loadLanguages() {
        val category = category ?: return
        when (val result = getPromoLanguagesUseCase(category.id)) {
            is UseCase.Result.Success -> {
                languages = result.output
                // The first language is selected; an empty list leaves null, and loadLandingPages
                // then returns without loading.
                selectedLanguage = languages.firstOrNull()
                // The state shows an empty name when no language is selected.
                setState { copy(selectedLanguage = this@IbPromoMaterialViewModel.selectedLanguage?.name ?: "") }
                loadLandingPages()
            }
            is UseCase.Result.Error -> {
                setState { copy(isInProgress = false) }
                sendAction(NavigationAction.NavigateToErrorAndReturn(result.exception))
            }
        }
    }

    /** Loads the landing pages of the selected language; a failure closes the screen. */
    suspend fun loadLandingPages() {
        val category = category ?: return
        val language = selectedLanguage ?: return
        // The legal entity is read from the current user, so with no user no pages are requested.
        val legalEntity = user?.legalEntity ?: return
        setState { copy(isInProgress = true, selectedLanguage = language.name) }
        when (val result = getPromoLandingPagesUseCase(category.id, language, legalEntity)) {
            is GetPromoLandingPagesUseCase.Result.Success -> {
                landingPages = result.landingPages
                // A previously chosen page is kept only if it is equal to one in the new list;
                // otherwise it is cleared so no stale page stays marked.
                if (selectedLandingPage !in landingPages) selectedLandingPage = null
                // Items are built after landingPages is replaced, so the marks and order reflect
                // the new list.
                setState { copy(isInProgress = false, landingPages = buildLandingPageItems()) }
            }
            is GetPromoLandingPagesUseCase.Result.Error -> {
                setState { copy(isInProgress = false) }
                sendAction(NavigationAction.NavigateToErrorAndReturn(result.e))
            }
        }
    }

    /** The loaded pages in their order, with [selected] marked. */
    fun buildLandingPageItems(
        selected: IbPromoLandingPage? = selectedLandingPage,
    ): List<FenteFenPromoState.PromoLandingPageItem> =
        landingPages
            .map { FenteFenPromoState.PromoLandingPageItem(it, it == selected) }
            .sortedWith(LandingPageOrderComparator())
}
