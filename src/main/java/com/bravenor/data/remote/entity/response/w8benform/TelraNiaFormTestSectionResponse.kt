package com.bravenor.data.remote.entity.response.w8benform

import kotlinx.serialization.Serializable

/**
 * One section of the saved tax form test, with the answers given in it.
 */
@Serializable
data class TelraNiaFormTestSectionResponse(
    val answers: List<TelraNiaFormTestAnswerDataResponse>,
)
