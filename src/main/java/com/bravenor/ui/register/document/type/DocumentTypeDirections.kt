/*
 * Describes two navigation requests from the document type step, each pairing a destination id
 * with a Bundle built from its own fields. The step counters, category, type and country values go
 * in under fixed string keys. Category and type are stored as Parcelable if their class implements
 * it, otherwise as Serializable, and the companion functions give both requests a short way to be
 * built.
 */
package com.bravenor.ui.register.document.type

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import java.io.Serializable

class DocumentTypeDirections private constructor() {
  data class DocumentCreate(
    val totalSteps: Int,
    val currentStep: Int,
    val documentCategory: DocumentCategory,
    val documentType: DocumentType?,
    val countryId: String?,
    val countryName: String?
  ) : NavDirections {
    /**
     * Both this and Country compute their argument bundle anew on each read, so a later change to
     * the fields shows in the next read.
     */
    override val actionId: Int = R.id.document_create

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("totalSteps", this.totalSteps)
        result.putInt("currentStep", this.currentStep)
        // The check is on the declared class, not on the value, so the same branch runs for every
        // instance.
        if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putParcelable("documentCategory", this.documentCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putSerializable("documentCategory", this.documentCategory as Serializable)
        } else {
          // Thrown only when the arguments are read, not when the request is built.
          throw UnsupportedOperationException(DocumentCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch here, so a type class that is neither Parcelable nor
        // Serializable leaves the key out; a null type is stored as a null value under the key.
        if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putParcelable("documentType", this.documentType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putSerializable("documentType", this.documentType as Serializable?)
        }
        // Null country values are stored as null strings, which is what documentCreate passes when
        // they are omitted.
        result.putString("countryId", this.countryId)
        result.putString("countryName", this.countryName)
        return result
      }
  }

  /**
   * Unlike DocumentCreate, the type is non-null here and an unsupported type class throws.
   */
  data class Country(
    val totalSteps: Int,
    val currentStep: Int,
    val documentCategory: DocumentCategory,
    val documentType: DocumentType,
    val selectedCountryId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.country

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("totalSteps", this.totalSteps)
        result.putInt("currentStep", this.currentStep)
        if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putParcelable("documentCategory", this.documentCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
          result.putSerializable("documentCategory", this.documentCategory as Serializable)
        } else {
          throw UnsupportedOperationException(DocumentCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putParcelable("documentType", this.documentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
          result.putSerializable("documentType", this.documentType as Serializable)
        } else {
          throw UnsupportedOperationException(DocumentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("selectedCountryId", this.selectedCountryId)
        return result
      }
  }

  companion object {
    /**
     * The country arguments default to null, so callers before a country is picked can leave them
     * out.
     */
    public fun documentCreate(
      totalSteps: Int,
      currentStep: Int,
      documentCategory: DocumentCategory,
      documentType: DocumentType?,
      countryId: String? = null,
      countryName: String? = null
    ): NavDirections =
        DocumentCreate(totalSteps, currentStep, documentCategory, documentType, countryId,
        countryName)

    /**
     * selectedCountryId has no default, so every caller must pass it, even as null.
     */
    public fun country(
      totalSteps: Int,
      currentStep: Int,
      documentCategory: DocumentCategory,
      documentType: DocumentType,
      selectedCountryId: String?
    ): NavDirections =
        Country(totalSteps, currentStep, documentCategory, documentType, selectedCountryId)
  }
}
