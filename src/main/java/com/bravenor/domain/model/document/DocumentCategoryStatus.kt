package com.bravenor.domain.model.document

/** One document category with its review status, as the general status lists it. */
data class DocumentCategoryStatus(
    val category: DocumentCategory,
    val name: String,
    val title: String,
    val status: CategoryStatus,
    val statusName: String,
)
