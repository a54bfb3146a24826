package com.bravenor.domain.model.document

/** Overall documents status of the user (id and name) with the status of each category. */
data class DocumentsGeneralStatus(
    val id: Int,
    val name: String,
    val categories: List<DocumentCategoryStatus>,
)
