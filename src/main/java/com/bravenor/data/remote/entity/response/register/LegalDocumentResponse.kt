/*
 * Kotlinx-serializable legal document entry with a code, title, link, required flag and step.
 */
package com.bravenor.data.remote.entity.response.register

import kotlinx.serialization.Serializable

@Serializable
data class LegalDocumentResponse(
    val code: String,
    val title: String,
    val url: String,
    val required: Boolean,
    val step: String
)
