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
}
