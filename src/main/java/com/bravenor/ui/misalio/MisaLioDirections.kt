/*
 * Builds the navigation directions used by the MisaLio screens. Each nested NavDirections class
 * pairs a fixed action id with a Bundle that its arguments getter builds anew on every read, from
 * the constructor values and any constants of its own. The companion holds two factories: one for
 * an alert dialog, one for the country picker. Object-typed arguments are stored after a runtime
 * check of their declared class, trying Parcelable first and Serializable second, so the matching
 * put method is chosen.
 */
package com.bravenor.ui.misalio

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.user.MisaLioInfo
import app.ui.directions.DialogDirections
import java.io.Serializable

class MisaLioDirections {
    companion object {
        /**
         * Builds an alert dialog direction from the caller's request code, title, optional message
         * and primary button label, which defaults to the platform OK string.
         */
        fun create(
            requestCode: String,
            title: String,
            message: String?,
            @StringRes primaryButtonRes: Int = android.R.string.ok,
        ): DialogDirections.AlertDialog {
            // Arguments are positional. The fourth and last are null, the sixth is 0 and the
            // seventh is true for every dialog built here, so only the request code, title,
            // message and button label change between callers.
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                0,
                true,
                null,
            )
        }

        /**
         * The phone country picker of the KYC update: every country, with phone codes, the picker
         * handling its own selection and reporting it under its fixed request code, which is the
         * [requestCode] callers pass. The picker returns to the screen that opened it and has no
         * "not supported" entry, so [currentId] and [addNonSupportedOption] have no counterpart.
         */
        fun countryDirection(
            requestCode: String,
            currentId: Int,
            showOnlySupportedCountries: Boolean,
            addNonSupportedOption: Boolean,
        ): NavDirections = CountryDirection(
            navigationIconRes = R.drawable.ic_arrow_back,
            infoRes = 0,
            showPhoneCode = true,
            onlyRegulatedCountries = showOnlySupportedCountries,
            isObserveActionsEnabled = true,
        )
    }

    /**
     * The generated equals and copy cover only the five constructor values. requestCode and
     * titleRes are body properties with the same value in every instance.
     */
    data class CountryDirection(
        @DrawableRes val navigationIconRes: Int,
        @StringRes val infoRes: Int,
        val showPhoneCode: Boolean,
        val onlyRegulatedCountries: Boolean,
        val isObserveActionsEnabled: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_navigation_countries
        /**
         * This is a constant, so whatever requestCode a caller passes to countryDirection, the
         * Bundle always carries this value.
         */
        val requestCode: String = "view_kyc_country"

        @StringRes
        val titleRes: Int = R.string.others_country_screen_title

        /**
         * Every read returns a new Bundle, so changing one that was read earlier has no effect on
         * later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("requestCode", requestCode)
                putInt("navigationIconRes", navigationIconRes)
                putInt("titleRes", titleRes)
                putInt("infoRes", infoRes)
                putBoolean("showPhoneCode", showPhoneCode)
                putBoolean("onlyRegulatedCountries", onlyRegulatedCountries)
                putBoolean("isObserveActionsEnabled", isObserveActionsEnabled)
            }

        /**
         * Folds each field in with the usual 31 multiplier, starting from requestCode. requestCode
         * and titleRes are the same in every instance, so they shift every hash alike. Instances
         * that the generated equals calls equal therefore still share a hash.
         */
        override fun hashCode(): Int {
            var result = requestCode.hashCode()
            result = 31 * result + titleRes
            result = 31 * result + navigationIconRes
            result = 31 * result + infoRes
            result = 31 * result + showPhoneCode.hashCode()
            result = 31 * result + onlyRegulatedCountries.hashCode()
            result = 31 * result + isObserveActionsEnabled.hashCode()
            return result
        }

        /**
         * The label is Country, without the Direction suffix.
         */
        override fun toString(): String =
            "Country(requestCode=$requestCode, titleRes=$titleRes, navigationIconRes=$navigationIconRes, " +
                "infoRes=$infoRes, showPhoneCode=$showPhoneCode, onlyRegulatedCountries=$onlyRegulatedCountries, " +
                "isObserveActionsEnabled=$isObserveActionsEnabled)"
    }

    data class DocumentTypeDirection(
        val documentCategory: DocumentCategory,
        val documentTypes: Array<DocumentType>,
        val totalSteps: Int,
        val currentStep: Int,
        val selectedCountryId: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_misaLioDocumentFragment_to_documentTypeFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("totalSteps", totalSteps)
                putInt("currentStep", currentStep)
                // The branch is picked by the declared class at runtime, and Parcelable wins if
                // DocumentCategory is both. Enums are Serializable, so an enum category takes the
                // second branch, which is why the error text mentions Enum.
                when {
                    Parcelable::class.java.isAssignableFrom(DocumentCategory::class.java) ->
                        putParcelable("documentCategory", documentCategory as Parcelable)
                    Serializable::class.java.isAssignableFrom(DocumentCategory::class.java) ->
                        putSerializable("documentCategory", documentCategory as Serializable)
                    else -> throw UnsupportedOperationException(
                        DocumentCategory::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The array goes in as a Parcelable array. This call compiles without a cast only
                // because DocumentType is a Parcelable type.
                putParcelableArray("documentTypes", documentTypes)
                // A null selectedCountryId is stored under the key as a null value.
                putString("selectedCountryId", selectedCountryId)
            }

        /**
         * contentToString prints the array's elements rather than its identity.
         */
        override fun toString(): String =
            "DocumentType(documentCategory=$documentCategory, documentTypes=${documentTypes.contentToString()}, " +
                "totalSteps=$totalSteps, currentStep=$currentStep, selectedCountryId=$selectedCountryId)"
    }

    /**
     * stepNumber is a body constant of 1. It is therefore outside equals and copy, but it is still
     * written to the Bundle and mixed into hashCode.
     */
    data class UpdateBrisaRenDirection(
        val brisaRen: Test,
        val brisaRenFlow: Int,
        val daysUntilUpdate: String?,
        val userInfo: MisaLioInfo?,
        val document: Document?,
        val additionalDocument: Document?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_navigation_update_ap_test
        val stepNumber: Int = 1

        override val arguments: Bundle
            get() = Bundle().apply {
                // brisaRen is non-null, so a type that is neither Parcelable nor Serializable throws
                // when the Bundle is built, not when the direction is created.
                when {
                    Parcelable::class.java.isAssignableFrom(Test::class.java) ->
                        putParcelable("brisaRen", brisaRen as Parcelable)
                    Serializable::class.java.isAssignableFrom(Test::class.java) ->
                        putSerializable("brisaRen", brisaRen as Serializable)
                    else -> throw UnsupportedOperationException(
                        Test::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putInt("brisaRenFlow", brisaRenFlow)
                putInt("stepNumber", stepNumber)
                putString("daysUntilUpdate", daysUntilUpdate)
                // There is no else branch here. If MisaLioInfo were neither Parcelable nor
                // Serializable, the userInfo key would just be left out instead of throwing. The
                // nullable cast stores a null userInfo as a null value.
                when {
                    Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java) ->
                        putParcelable("userInfo", userInfo as Parcelable?)
                    Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java) ->
                        putSerializable("userInfo", userInfo as Serializable?)
                }
                when {
                    // Both document keys follow the same pattern: each is checked against Document
                    // on its own, a missing document is stored as null, and there is no throwing
                    // fallback.
                    Parcelable::class.java.isAssignableFrom(Document::class.java) ->
                        putParcelable("document", document as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Document::class.java) ->
                        putSerializable("document", document as Serializable?)
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Document::class.java) ->
                        putParcelable("additionalDocument", additionalDocument as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Document::class.java) ->
                        putSerializable("additionalDocument", additionalDocument as Serializable?)
                }
            }

        /**
         * A null optional field adds 0. For example, with a brisaRen hash of 0, brisaRenFlow 2 and
         * all four optional fields null, the result is (2 * 31 + 1) * 31^4 = 63 * 923521 =
         * 58181823. Larger values wrap around in Int arithmetic.
         */
        override fun hashCode(): Int {
            var result = brisaRen.hashCode()
            result = 31 * result + brisaRenFlow
            result = 31 * result + stepNumber
            result = 31 * result + (daysUntilUpdate?.hashCode() ?: 0)
            result = 31 * result + (userInfo?.hashCode() ?: 0)
            result = 31 * result + (document?.hashCode() ?: 0)
            result = 31 * result + (additionalDocument?.hashCode() ?: 0)
            return result
        }

        /**
         * The label is UpdateBrisaRen. Null optional fields print as null.
         */
        override fun toString(): String =
            "UpdateBrisaRen(brisaRen=$brisaRen, brisaRenFlow=$brisaRenFlow, stepNumber=$stepNumber, " +
                "daysUntilUpdate=$daysUntilUpdate, userInfo=$userInfo, document=$document, " +
                "additionalDocument=$additionalDocument)"
    }

    /**
     * userInfo is required. brisaRen and both documents may be null and are then stored as null
     * values.
     */
    data class UploadDirection(
        val userInfo: MisaLioInfo,
        val brisaRen: Test?,
        val document: Document?,
        val additionalDocument: Document?,
    ) :
        NavDirections {
        override val actionId: Int = R.id.action_global_to_navigation_upload

        override val arguments: Bundle
            get() = Bundle().apply {
                // The nullable cast lets a null brisaRen be stored as a null value. With no else
                // branch, a Test type that is neither Parcelable nor Serializable would leave the
                // key out instead of throwing, unlike userInfo below.
                when {
                    Parcelable::class.java.isAssignableFrom(Test::class.java) ->
                        putParcelable("brisaRen", brisaRen as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Test::class.java) ->
                        putSerializable("brisaRen", brisaRen as Serializable?)
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Document::class.java) ->
                        putParcelable("document", document as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Document::class.java) ->
                        putSerializable("document", document as Serializable?)
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Document::class.java) ->
                        putParcelable("additionalDocument", additionalDocument as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Document::class.java) ->
                        putSerializable("additionalDocument", additionalDocument as Serializable?)
                }
                when {
                    // userInfo is non-null and required, so here the fallback throws
                    // UnsupportedOperationException. This happens when arguments is read, not when
                    // the direction is built.
                    Parcelable::class.java.isAssignableFrom(MisaLioInfo::class.java) ->
                        putParcelable("userInfo", userInfo as Parcelable)
                    Serializable::class.java.isAssignableFrom(MisaLioInfo::class.java) ->
                        putSerializable("userInfo", userInfo as Serializable)
                    else -> throw UnsupportedOperationException(
                        MisaLioInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

        /**
         * hashCode is not overridden here, so the generated one covers the four constructor
         * values.
         */
        override fun toString(): String =
            "Upload(userInfo=$userInfo, brisaRen=$brisaRen, document=$document, additionalDocument=$additionalDocument)"
    }
}
