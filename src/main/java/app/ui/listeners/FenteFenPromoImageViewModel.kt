/*
 * Holds the filter choices for browsing promo materials and turns them into calls to the materials
 * and options use cases. Results go into the screen state through setState, and errors go out
 * through sendAction. The category and legal entity must be set before any request is made.
 * Landing page, size and type must all be set before the download button does anything.
 * fetchMaterials marks the state as in progress with the chosen filters before it calls the use
 * case, and it clears that flag on success and on error.
 */
package app.ui.listeners

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.ui.settings.ib.materials.promo.image.ActionState
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import ib.promo.GetPromoMaterialOptionsUseCase
import ib.promo.GetPromoMaterialsUseCase
import ib.promo.IbPromoUseCases
import kotlinx.coroutines.launch

class FenteFenPromoImageViewModel(
    getPromoMaterialOptionsUseCase: GetPromoMaterialOptionsUseCase,
    getPromoMaterialsUseCase: GetPromoMaterialsUseCase,
    getPromoImageHtmlUseCase: IbPromoUseCases)
    : BaseViewModel<FenteFenPromoImageState, PromoMaterialEvent>(FenteFenPromoImageState())
{
    val getPromoMaterialOptionsUseCase = getPromoMaterialOptionsUseCase
    val getPromoMaterialsUseCase = getPromoMaterialsUseCase
    val getPromoImageHtmlUseCase = getPromoImageHtmlUseCase
    /**
     * While this is null, fetchMaterials returns at once without touching the state.
     */
    var legalEntity: LegalEntity? = null
    // Code of the language picked for the promo materials; null until one is picked.
    var langCode: String? = null
    /**
     * Both fetchMaterials and onLandingPageSelected need this; while it is null, neither sends a
     * request.
     */
    var materialCategory: IbPromoMaterialCategory? = null
    var query: String? = null
    /**
     * These three fields are read by onDownloadButtonClicked and IbPromoImageFilterClickedLambda,
     * which search only when all three are non-null; the size and type are also copied into the
     * state by the variant 0 callbacks.
     */
    var landingPage: IbPromoLandingPage? = null
    var materialSize: IbPromoMaterialSize? = null
    var materialType: IbPromoMaterialType? = null
    /**
     * These lists are replaced only after a successful options load; an error leaves the previous
     * lists in place.
     */
    var sizes: List<IbPromoMaterialSize> = emptyList()
    var types: List<IbPromoMaterialType> = emptyList()

    /**
     * Loads the materials for the chosen filters; without a category or legal entity nothing is
     * requested.
     */
    suspend fun fetchMaterials(
        landingPage: IbPromoLandingPage,
        size: IbPromoMaterialSize,
        type: IbPromoMaterialType,
    ) {
        val category = materialCategory ?: return
        val entity = legalEntity ?: return
        // The chosen filters go into the state before the suspend call, so they stay shown even
        // when the request then fails.
        setState { copy(isInProgress = true, landingPage = landingPage, selectedSize = size, selectedType = type) }
        when (val result = getPromoMaterialsUseCase(landingPage, category, size, type, entity)) {
            is GetPromoMaterialsUseCase.PromoMaterialsResult.Success -> setState {
                copy(
                    isInProgress = false,
                    promoMaterials = result.promoMaterials,
                    isNoResultsViewVisible = result.promoMaterials.isEmpty(),
                )
            }
            is GetPromoMaterialsUseCase.PromoMaterialsResult.Error -> {
                // On error, only the progress flag is cleared, so materials from an earlier search
                // stay as they were.
                setState { copy(isInProgress = false) }
                sendAction(PromoMaterialEvent.ShowError(result.e))
            }
        }
    }

    /**
     * Downloads the materials once a landing page, a size and a type are chosen.
     */
    fun onDownloadButtonClicked() {
        val page = landingPage ?: return
        val size = materialSize ?: return
        val type = materialType ?: return
        // The three values are captured before launch, so changes to the fields afterwards do not
        // alter this request.
        viewModelScope.launch { fetchMaterials(page, size, type) }
    }

    /**
     * Loads the sizes and types offered for the landing page.
     */
    suspend fun onLandingPageSelected(landingPage: IbPromoLandingPage) {
        val category = materialCategory ?: return
        // Only the ids of the page and the category are passed to the options use case.
        when (val result = getPromoMaterialOptionsUseCase(landingPage.id, category.id)) {
            is GetPromoMaterialOptionsUseCase.Result.Success -> {
                sizes = result.promoMaterialOptions.sizes
                types = result.promoMaterialOptions.types
            }
            is GetPromoMaterialOptionsUseCase.Result.Error -> sendAction(ActionState.ShowError(result.e))
        }
    }
}
