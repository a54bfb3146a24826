/*
 * Serializable model of one promo material entry, mostly FieldIdName fields (Int-typed except
 * language, String-typed) plus a nested IbPromoLandingPagesResponse.
 */
package com.bravenor.data.remote.entity.response.ib.promo

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any key is missing from the payload.
 */
@Serializable
data class IbPromoMaterialsResponse(
    val id: String,
    val name: String,
    val enabled: Boolean,
    val promoMaterialSize: FieldIdName<Int>,
    val promoMaterialCategory: FieldIdName<Int>,
    val promoMaterialType: FieldIdName<Int>,
    val landingPage: IbPromoLandingPagesResponse,
    val imagePath: String,
    val bravenorCompany: FieldIdName<Int>,
    val language: FieldIdName<String>,
)
