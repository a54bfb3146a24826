package com.bravenor.domain.model.document

/** A document whose upload failed, with the error of its front and of its back side, if any. */
data class DocumentErrorInfo(
    val document: Document,
    val frontError: Exception?,
    val backError: Exception?,
)
