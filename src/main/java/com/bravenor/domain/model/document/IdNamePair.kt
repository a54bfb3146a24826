package com.bravenor.domain.model.document

/** An id with its display name, as the backend sends a status. */
data class IdNamePair(
    val id: Long,
    val name: String,
)
