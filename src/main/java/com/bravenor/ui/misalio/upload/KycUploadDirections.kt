/*
 * Builds the navigation actions that leave the upload screen: a plain action to the success
 * screen, an alert dialog delegated to DialogDirections, and an address-upload action.
 * UploadAddress holds that action's three values and packs them into a Bundle only when its
 * arguments are read.
 */
package com.bravenor.ui.misalio.upload

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.user.MisaLioInfo
import java.io.Serializable

class KycUploadDirections private constructor() {
    companion object {
        /**
         * The parameter order differs from the UploadAddress constructor, so the values are passed
         * on in the order document, userInfo, additionalDocument.
         */
        fun actionUploadAddress(
            document: Document,
            additionalDocument: Document?,
            userInfo: MisaLioInfo
        ): NavDirections = UploadAddress(document, userInfo, additionalDocument)

        fun actionSuccessFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionSuccessFragment)

        /**
         * resultCode is forwarded as primaryButtonRes, so the caller's value becomes the dialog's
         * primary button resource.
         */
        fun alertDialog(
            requestCode: String,
            title: String,
            message: String?,
            resultCode: Int,
        ): NavDirections = DialogDirections.alertDialog(requestCode, title, message, primaryButtonRes = resultCode)
    }

    /**
     * As a data class, two instances with equal fields compare equal.
     */
    private data class UploadAddress(
        val document: Document,
        val userInfo: MisaLioInfo,
        val additionalDocument: Document?,
    ) : NavDirections {

        override val actionId: Int = R.id.actionUploadAddress

        /**
         * Being a getter, it builds a fresh Bundle from the current fields on every read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the Document class, not on the instance, and Parcelable
                // wins if both interfaces apply. The value is cast to the chosen interface and
                // stored under "document". If neither applies, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable("document", this.document as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable("document", this.document as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Document::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // This uses the same class check as above, with a nullable cast, so a null
                // additionalDocument is stored as null. There is no throwing branch, because a
                // Document class that implements neither interface has already thrown above.
                if (Parcelable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putParcelable(
                        "additionalDocument",
                        this.additionalDocument as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(Document::class.java)) {
                    result.putSerializable(
                        "additionalDocument",
                        this.additionalDocument as Serializable?
                    )
                }
                // userInfo gets the same Parcelable-then-Serializable choice, based on the
                // MisaLioInfo class, and throws if neither interface applies.
                if (Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putParcelable("userInfo", this.userInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java)) {
                    result.putSerializable("userInfo", this.userInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MisaLioInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
