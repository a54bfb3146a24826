/*
 * Fetches promo materials for one landing page from the mobile API, filtered by category, size and
 * type, and maps the response body to domain models. Only the first page, with at most 100 items,
 * is requested. A failed response or a missing body becomes an Error that wraps the response. Any
 * thrown Exception is logged as non-fatal and returned as an Error, so callers get a result value
 * instead of a thrown Exception.
 */
package ib.promo

import app.ib.promo3.IbPromoMaterialMapper
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import com.bravenor.domain.model.ib.promo.IbPromoMaterialSize
import com.bravenor.domain.model.ib.promo.IbPromoMaterialType

class GetPromoMaterialsUseCase constructor(private val apiService: MobileApi) {

    sealed class PromoMaterialsResult {
        data class Success(
            val promoMaterials: List<IbPromoMaterial>
        ) : PromoMaterialsResult()

        data class Error(val e: Exception) : PromoMaterialsResult()
    }

    suspend operator fun invoke(
        ibPromoLandingPage: IbPromoLandingPage,
        category: IbPromoMaterialCategory,
        size: IbPromoMaterialSize,
        type: IbPromoMaterialType,
        legalEntity: LegalEntity
    ): PromoMaterialsResult {
        return try {
            val response = apiService.getIbPromoMaterials(
                landingPageId = ibPromoLandingPage.id,
                search = buildFilter(category, size, type),
                domain = legalEntity.domain,
                pageIndex = 1,
                pageSize = 100
            )

            val body = response.body()
            when {
                // Both conditions are required, so a successful status with a null body still
                // counts as an error.
                response.isSuccessful && body != null -> {
                    PromoMaterialsResult.Success(IbPromoMaterialMapper.toDomainMaterials(body))
                }

                else -> {
                    PromoMaterialsResult.Error(
                        ApiErrorException(
                            className = TAG,
                            response = response
                        )
                    )
                }
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            PromoMaterialsResult.Error(e)
        }
    }

    companion object {
        private const val TAG = "GetPromoMaterialsUseCase"

        // Builds the query criteria; type and size conditions are only added when they narrow the result
        fun buildFilter(
            category: IbPromoMaterialCategory,
            size: IbPromoMaterialSize,
            type: IbPromoMaterialType
        ): String {
            var typeFilter: String = ""
            var sizeFilter: String = ""

            // Type treats the ALL_TYPES id as "no filter", while size treats id 0 that way.
            if (type.id != IbPromoMaterialType.ALL_TYPES.id) {
                typeFilter = "(PromoMaterialTypeId == ${type.id})AND"
            }

            if (size.id != 0) {
                sizeFilter = "(PromoMaterialSizeId == ${size.id})AND"
            }

            val categoryFilter = "PromoMaterialCategoryId == ${category.id}"

            // If type has id 2 and that is not the ALL_TYPES id, size is 0 and category is 5, this
            // gives (PromoMaterialTypeId == 2)AND(PromoMaterialCategoryId == 5). When neither type
            // nor size adds a condition, the result is the bare category condition, without
            // brackets.
            return if ((typeFilter.isNotEmpty() || sizeFilter.isNotEmpty())) {
                typeFilter + sizeFilter + "($categoryFilter)"
            } else {
                categoryFilter
            }
        }
    }
}
