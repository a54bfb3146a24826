/*
 * Builds the navigation directions for step 2 of lead registration. Each nested class implements
 * NavDirections by pairing a destination action id with a Bundle of arguments, and that Bundle is
 * rebuilt every time `arguments` is read. Country stores its options as plain values under keys
 * named after its properties. NextStep, ReadDocument and PreviousStep check whether the model's
 * class is Parcelable or Serializable and store the model that way. The companion's rcInfoArgs
 * hands off to DialogDirections.alertDialog for an information dialog with a single button.
 */
package com.bravenor.ui.register.lead.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.register.InProgressLeadRecord
import java.io.Serializable

class LeadStep2Directions {

    companion object {
        /**
         * Returns whatever DialogDirections.alertDialog builds. The request code defaults to
         * "dialog_rc_info", a null message is passed on unchanged, and the only button uses the
         * platform's OK string.
         */
        fun rcInfoArgs(
            requestCode: String = "dialog_rc_info",
            title: String,
            message: String?,
        ) = DialogDirections.alertDialog(
            requestCode = requestCode,
            title = title,
            message = message,
            primaryButtonRes = android.R.string.ok,
        )
    }

    /**
     * Only requestCode and titleRes have defaults; the caller must supply every other field.
     */
    data class Country(
        val requestCode: String = "view_rc_country",
        @StringRes val titleRes: Int = R.string.account_setup_country_residence,
        @DrawableRes val navigationIconRes: Int,
        @StringRes val infoRes: Int,
        val showPhoneCode: Boolean,
        val onlyRegulatedCountries: Boolean,
        val isObserveActionsEnabled: Boolean,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_country_dialog

        /**
         * Each key is the property's own name, so the receiving screen has to read these exact
         * strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString(
                    "requestCode",
                    (requestCode)
                )
                result.putInt(
                    "navigationIconRes",
                    this.navigationIconRes
                )
                result.putInt(
                    "titleRes",
                    (titleRes)
                )
                result.putInt(
                    "infoRes",
                    (infoRes)
                )
                result.putBoolean(
                    "showPhoneCode",
                    this.showPhoneCode
                )
                result.putBoolean(
                    "onlyRegulatedCountries",
                    this.onlyRegulatedCountries
                )
                result.putBoolean(
                    "isObserveActionsEnabled",
                    this.isObserveActionsEnabled
                )
                return result
            }
    }

    /**
     * Sends the lead record forward to the next step under the "user" key.
     */
    data class NextStep(val user: InProgressLeadRecord) : NavDirections {

        override val actionId: Int
            get() = R.id.next_step_action

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This tests the declared class, not the runtime instance, so the same branch runs
                // on every call. Parcelable is checked first, so a class that implements both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putParcelable(
                        "user",
                        this.user as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)
                ) {
                    result.putSerializable(
                        "user",
                        this.user as Serializable,
                    )
                } else {
                    // Thrown from the `arguments` getter, so it surfaces only when navigation
                    // reads the Bundle.
                    throw UnsupportedOperationException(
                        InProgressLeadRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    /**
     * Sends one legal document to the reader under the "document" key, choosing Parcelable or
     * Serializable the same way NextStep does.
     */
    data class ReadDocument(val document: LegalDocument) : NavDirections {
        override val actionId: Int
            get() = R.id.action_read_legal_document

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LegalDocument::class.java)) {
                    result.putParcelable(
                        "document",
                        this.document as Parcelable,
                    )
                } else if (Serializable::class.java.isAssignableFrom(LegalDocument::class.java)) {
                    result.putSerializable(
                        "document",
                        this.document as Serializable,
                    )
                } else {
                    // If LegalDocument implements neither interface, this is thrown on every read
                    // of `arguments`.
                    throw UnsupportedOperationException(
                        LegalDocument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }
    }

    /**
     * The user is optional here. A null user is cast to a nullable type and stored as a null value
     * under "user" rather than causing a failure.
     */
    data class PreviousStep(val user: InProgressLeadRecord? = null) : NavDirections {
        /**
         * This is a stored property set at construction, unlike the getters in the other
         * directions, but the id it returns is the same fixed value.
         */
        override val actionId: Int = R.id.prev_step_action

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putParcelable(
                        "user",
                        this.user as Parcelable?,
                    )
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)
                ) {
                    result.putSerializable(
                        "user",
                        this.user as Serializable?,
                    )
                }
                // Unlike NextStep, there is no else branch, so if the class implements neither
                // interface the Bundle comes back without a "user" key.
                return result
            }
    }
}
