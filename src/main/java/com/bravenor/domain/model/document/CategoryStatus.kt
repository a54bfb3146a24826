package com.bravenor.domain.model.document

/** Review state of the documents of one category. */
enum class CategoryStatus {
    PENDING_APPROVAL,
    APPROVED,
    REJECTED,
    NOT_UPLOADED,
}
