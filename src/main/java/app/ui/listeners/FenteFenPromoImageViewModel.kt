package app.ui.listeners

import app.ui3.BaseViewModel
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType
import ib.promo.GetPromoMaterialOptionsUseCase
import ib.promo.GetPromoMaterialsUseCase
import ib.promo.IbPromoUseCases

/**
 * Holds the current filter choices that the filter click reads before fetching materials.
 */
class FenteFenPromoImageViewModel(
    getPromoMaterialOptionsUseCase: GetPromoMaterialOptionsUseCase,
    getPromoMaterialsUseCase: GetPromoMaterialsUseCase,
    getPromoImageHtmlUseCase: IbPromoUseCases)
    : BaseViewModel<FenteFenPromoImageState, PromoMaterialEvent>(FenteFenPromoImageState())
{
    val getPromoMaterialOptionsUseCase = getPromoMaterialOptionsUseCase
    val getPromoMaterialsUseCase = getPromoMaterialsUseCase
    val getPromoImageHtmlUseCase = getPromoImageHtmlUseCase
    var legalEntity: LegalEntity? = null
    var materialCategory: IbPromoMaterialCategory? = null
    var query: String? = null
    var landingPage: IbPromoLandingPage? = null
    /**
     * Size and type start null, and a fetch is skipped until both, plus a landing page, are set.
     */
    var materialSize: IbPromoMaterialSize? = null
    var materialType: IbPromoMaterialType? = null
    /**
     * Available size and type options, empty until they are loaded.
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
                setState { copy(isInProgress = false) }
                sendAction(PromoMaterialEvent.ShowError(result.e))
            }
        }
    }
}
