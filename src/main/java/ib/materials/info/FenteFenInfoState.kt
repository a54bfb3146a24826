/*
 * Immutable screen state; every field starts null until the view model fills it.
 */
package ib.materials.info

import com.bravenor.domain.model.ib.IbScheme

data class FenteFenInfoState(
    val ibScheme: IbScheme? = null,
    val clientIbCode: String? = null,
    val referralUrl: String? = null,
    val userEmail: String? = null,
)
