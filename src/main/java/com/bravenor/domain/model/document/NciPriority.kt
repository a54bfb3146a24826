/*
 * Describes a country-specific priority, its full and short names and its document types, as a
 * Parcelable value.
 */
package com.bravenor.domain.model.document

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NciPriority(
    val id: String,
    val countryId: String,
    val countryName: String,
    val name: String,
    val shortName: String,
    val documentTypes: List<DocumentType>,
) : Parcelable
