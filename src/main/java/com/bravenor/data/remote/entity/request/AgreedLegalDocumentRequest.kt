/*
 * Serializable request body naming a legal document by id, with optional opened and agreed values
 * as strings.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class AgreedLegalDocumentRequest(
    val id: String,
    val openedOn: String?,
    val agreedOn: String?,
)
