/*
 * Serializable model of one promo landing page, with its url, image path, enabled flag and order
 * value, plus its base URL and company held as FieldIdName<Int>.
 */
package com.bravenor.data.remote.entity.response.ib.promo

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class IbPromoLandingPagesResponse(
    val id: String,
    val name: String,
    val promoMaterialBaseUrl: FieldIdName<Int>,
    val url: String,
    val enabled: Boolean,
    val imagePath: String,
    val bravenorCompany: FieldIdName<Int>,
    val order: Int
)
