/*
 * Lists the kinds of document the app handles, and the id getter maps each constant to a fixed
 * numeric id.
 */
package com.bravenor.domain.model.document

import androidx.annotation.Keep

@Keep
enum class DocumentCategory {
    IDENTIFICATION,
    ADDRESS,
    ADDITIONAL,
    PAYMENT_DOCUMENT,
    BANK_STATEMENT;

    val id: Long
        get() = when (this) {
            IDENTIFICATION -> 1
            ADDRESS -> 2
            ADDITIONAL -> 7
            PAYMENT_DOCUMENT -> 13
            BANK_STATEMENT -> 14
        }

    companion object {}
}
