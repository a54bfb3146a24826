/*
 * Builds the navigation directions for step 2 of the payment agent transfer. Each nested data
 * class pairs an action id with a Bundle getter that writes its fields under fixed keys, and those
 * keys must match the argument names the destination reads. An object field is stored as
 * Parcelable when its declared class implements it, and otherwise as Serializable. The companion
 * wraps the shared alert dialog directions.
 */
package com.bravenor.ui.payment.aldetia.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.BravenorApplication
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.pa.PaTransferTransactionItem
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers build the nested classes
 * or call the companion function.
 */
class PaTransferStep2Directions private constructor() {
    /**
     * totalSteps and currentStep default to 0, and the fragment in this package leaves them at
     * that default.
     */
    data class AddProofOfPayment(
        val totalSteps: Int = 0,
        val currentStep: Int = 0,
        val documentCategory: DocumentCategory,
        val documentType: DocumentType?,
        val countryId: String?,
        val countryName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.addProofOfPaymentAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("totalSteps", this.totalSteps)
                result.putInt("currentStep", this.currentStep)
                // The check runs on DocumentCategory's class, not on the value, so every call
                // takes the same branch; a type that is neither Parcelable nor Serializable makes
                // every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    result.putParcelable(
                        "documentCategory",
                        this.documentCategory as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(DocumentCategory::class.java)) {
                    result.putSerializable(
                        "documentCategory",
                        this.documentCategory as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${DocumentCategory::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike documentCategory, this field is nullable and has no else branch: a null
                // goes in through the nullable cast, and a type that fits neither interface leaves
                // the key out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putParcelable(
                        "documentType",
                        this.documentType as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(DocumentType::class.java)) {
                    result.putSerializable(
                        "documentType",
                        this.documentType as Serializable?
                    )
                }
                // putString accepts null, so missing country values are written as null entries
                // rather than left out.
                result.putString(
                    "countryId",
                    this.countryId
                )
                result.putString(
                    "countryName",
                    this.countryName
                )
                return result
            }
    }

    /**
     * The item is required and must be Parcelable or Serializable, or reading arguments throws.
     */
    data class Review(
        val paTransferTransactionItem: PaTransferTransactionItem
    ) : NavDirections {
        override val actionId: Int = R.id.reviewAction

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java)) {
                    result.putParcelable(
                        "paTransferTransactionItem",
                        this.paTransferTransactionItem as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PaTransferTransactionItem::class.java)) {
                    result.putSerializable(
                        "paTransferTransactionItem",
                        this.paTransferTransactionItem as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        "${PaTransferTransactionItem::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * Renames this screen's parameters for DialogDirections.alertDialog: requestKey becomes
         * resultArgument and hasCancelToDismiss becomes isDismissible. A literal message wins, and
         * messageRes is looked up through the application instance only when message is null. For
         * example, message = null with messageRes set gives that resource's text, and if both are
         * null a null message is passed.
         */
        fun alertDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            messageRes: Int? = null,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
            hasCancelToDismiss: Boolean = true,
            requestKey: String? = null,
        ): DialogDirections.AlertDialog =
            DialogDirections.alertDialog(
                requestCode = requestCode,
                title = title,
                message = message ?: messageRes?.let { BravenorApplication.instance.getString(it) },
                resultArgument = requestKey,
                primaryButtonRes = primaryButtonRes,
                secondaryButtonRes = secondaryButtonRes,
                isDismissible = hasCancelToDismiss,
            )
    }
}
