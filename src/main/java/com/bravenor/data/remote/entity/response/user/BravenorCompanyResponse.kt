package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

/**
 * The company of the group that holds an account: its id, its name and its short value (the
 * name of its LegalEntity).
 */
@Serializable
data class BravenorCompanyResponse(
    val id: Int,
    val name: String,
    val value: String,
)
