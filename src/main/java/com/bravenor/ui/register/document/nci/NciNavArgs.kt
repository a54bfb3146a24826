/*
 * Defines the navigation targets for the NCI document flow as data classes implementing
 * NavDirections. Each class pairs a navigation action id with an argument Bundle that is built
 * from its constructor fields. Each field is stored under a key equal to its property name. For
 * object fields, the getter checks at runtime whether the declared class is Parcelable or
 * Serializable and picks the matching Bundle call. DocumentCreate carries the step position,
 * category, optional type and optional country; NciFail carries priority and inactive-history
 * arrays plus the legal entity.
 */
package com.bravenor.ui.register.document.nci

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority
import java.io.Serializable

class NciNavArgs {
    data class DocumentCreate(
        val totalSteps: Int,
        val currentStep: Int,
        val documentCategory: DocumentCategory,
        val documentType: DocumentType?,
        val countryId: String?,
        val countryName: String?,
    ) : NavDirections {
        /**
         * Names the navigation action id this direction triggers.
         */
        override val actionId = R.id.actionCreateDocument
        /**
         * A fresh Bundle is built on every read of this property, so it always reflects the
         * current field values.
         */
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putInt("totalSteps", totalSteps)
                bundle.putInt("currentStep", currentStep)
                // Parcelable is tested first, so a class implementing both interfaces is written
                // with putParcelable. If it implements neither, reading arguments throws
                // UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java) -> {
                        bundle.putParcelable("documentCategory", documentCategory as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(DocumentCategory::class.java) -> {
                        bundle.putSerializable("documentCategory", documentCategory as Serializable)
                    }
                    else -> throw UnsupportedOperationException(DocumentCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // documentType may be null; the nullable casts pass a null through to the
                    // Bundle. This block has no else branch, so if neither interface matches, no
                    // documentType key is written.
                    Parcelable::class.java.isAssignableFrom(DocumentType::class.java) -> {
                        bundle.putParcelable("documentType", documentType as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(DocumentType::class.java) -> {
                        bundle.putSerializable("documentType", documentType as Serializable?)
                    }
                }
                // putString accepts null, so a missing country still produces both keys, each
                // holding null.
                bundle.putString("countryId", countryId)
                bundle.putString("countryName", countryName)
            }
    }

    data class NciFail(
        val totalSteps: Int,
        val currentStep: Int,
        val priorities: Array<NciPriority>,
        val history: Array<NciHistory.Inactive>,
        val legalEntity: LegalEntity,
    ) : NavDirections {
        /**
         * Names the navigation action id for the NCI failure screen.
         */
        override val actionId = R.id.actionNciFail
        override val arguments: Bundle
            get() = Bundle().also { bundle ->
                bundle.putInt("totalSteps", totalSteps)
                bundle.putInt("currentStep", currentStep)
                // Both arrays go into the Bundle directly, so their element types must be
                // Parcelable for these calls to compile.
                bundle.putParcelableArray("priorities", priorities)
                bundle.putParcelableArray("history", history)
                when {
                    Parcelable::class.java.isAssignableFrom(LegalEntity::class.java) -> {
                        bundle.putParcelable("legalEntity", legalEntity as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(LegalEntity::class.java) -> {
                        bundle.putSerializable("legalEntity", legalEntity as Serializable)
                    }
                    else -> throw UnsupportedOperationException(LegalEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {}
}
