/*
 * Models a per-priority, per-country history entry as one of two Parcelable cases, so callers can
 * branch exhaustively with when.
 */
package com.bravenor.domain.model.document

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Shared fields are open so each data subclass redeclares them, making them part of its equals,
 * hashCode and copy.
 */
@Keep
sealed class NciHistory(
    open val priorityId: String,
    open val countryId: String,
    open val countryName: String,
) : Parcelable {

    @Keep
    @Parcelize
    data class ActiveOrPending(
        val documentType: DocumentType,
        val documentNumber: String,
        override val priorityId: String,
        override val countryId: String,
        override val countryName: String,
    ) : NciHistory(priorityId, countryId, countryName)

    @Keep
    @Parcelize
    data class Inactive(
        val reason: String,
        override val priorityId: String,
        override val countryId: String,
        override val countryName: String,
    ) : NciHistory(priorityId, countryId, countryName)
}
