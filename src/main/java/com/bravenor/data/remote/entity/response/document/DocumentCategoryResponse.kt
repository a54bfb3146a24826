/*
 * Serializable document category: only id is required, and a missing name or title decodes as
 * null.
 */
package com.bravenor.data.remote.entity.response.document

import kotlinx.serialization.Serializable

@Serializable
data class DocumentCategoryResponse(
    val id: Int,
    val name: String? = null,
    val title: String? = null,
)
