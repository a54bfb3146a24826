/*
 * Serializable model of the choices for promo materials, giving sizes and types as lists of
 * FieldIdName<Int>.
 */
package com.bravenor.data.remote.entity.response.ib.promo

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class IbPromoMaterialOptionsResponse(
    val sizes: List<FieldIdName<Int>>,
    val types: List<FieldIdName<Int>>
)
