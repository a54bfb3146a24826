/*
 * Builds navigation targets for the third lead registration step. The companion functions forward
 * their arguments in order to the DialogDirections builders and fill the remaining slots with
 * fixed values. The three nested NavDirections classes each pair a constant action id with a
 * Bundle that is built anew every time arguments is read. Each nested class overrides toString
 * with a short label instead of its class name.
 */
package com.bravenor.ui.register.lead.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressLeadRecord
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so only the companion functions
 * and the nested classes are used.
 */
class LeadStep3Directions private constructor() {
    companion object {
        /**
         * Only the request code, title, message and the two button resources vary between calls;
         * the other three slots are always null, true and null.
         */
        fun newSimpleDialog(
            requestCode: String,
            title: String,
            message: String? = null,
            @StringRes primaryButtonRes: Int = android.R.string.ok,
            @StringRes secondaryButtonRes: Int = 0
        ): DialogDirections.AlertDialog {
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                null
            )
        }

        /**
         * The first two buttons are required, while the third is optional through its defaulted
         * title, icon and string resource. The message has no default and must be given, although
         * it may be null.
         */
        fun newTwoButtonDialog(
            requestCode: String,
            title: String,
            firstButtonTitle: String,
            @DrawableRes firstButtonIcon: Int,
            secondButtonTitle: String,
            @DrawableRes secondButtonIcon: Int,
            message: String?,
            thirdButtonTitle: String? = null,
            @DrawableRes thirdButtonIcon: Int = 0,
            @StringRes thirdButtonRes: Int = 0,
            resultArgument: String? = null
        ): DialogDirections.MultiActionDialog {
            return DialogDirections.multiActionDialog(
                requestCode,
                title,
                firstButtonTitle,
                firstButtonIcon,
                secondButtonTitle,
                secondButtonIcon,
                message,
                null,
                thirdButtonTitle,
                thirdButtonIcon,
                thirdButtonRes,
                resultArgument,
                null
            )
        }

        /**
         * The caller's title, items and idRes are passed through, and the remaining slots are
         * fixed to 0, null, null and true.
         */
        fun newListDialog(
            requestCode: String,
            title: String,
            items: Array<String>,
            idRes: Int
        ): DialogDirections.SingleChoiceDialog {
            return DialogDirections.singleChoiceDialog(
                requestCode,
                title,
                items,
                0,
                null,
                idRes,
                null,
                true
            )
        }
    }

    /**
     * Carries the in-progress record back to the previous step under the bundle key "user".
     */
    data class PreviousStepDirection(
        val user: InProgressLeadRecord
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.previousStep

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check inspects InProgressLeadRecord's class, not the instance, so every
                // record takes the same branch. Parcelable is tried first, so a class that
                // implements both interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    // This is thrown on every read of arguments, not when the object is built, if
                    // the record class implements neither interface.
                    throw UnsupportedOperationException(InProgressLeadRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun toString(): String = "PreviousStep(user=$user)"
    }

    /**
     * All three values default to empty strings and are non-null types, so the bundle never holds
     * null under these keys.
     */
    data class EmailVerifyDirection(
        val leadId: String = "",
        val leadToken: String = "",
        val email: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.emailVerify

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("leadId", this.leadId)
                result.putString("leadToken", this.leadToken)
                result.putString("email", this.email)
                return result
            }

        override fun toString(): String =
            "EmailVerify(leadId=$leadId, leadToken=$leadToken, email=$email)"
    }

    /**
     * Only requestCode and titleRes have defaults; the other five values must be supplied, and
     * each is stored under a key matching its property name.
     */
    data class CountryDirection(
        val requestCode: String = "view_rc_country",
        @StringRes val titleRes: Int = R.string.register_country_title,
        val navigationIconRes: Int,
        @StringRes val infoRes: Int,
        val showPhoneCode: Boolean,
        val onlyRegulatedCountries: Boolean,
        val isObserveActionsEnabled: Boolean
    ) : NavDirections {
        /**
         * Unlike the getters in the other two classes, this value is computed once at
         * construction; the result is the same because the id is constant.
         */
        override val actionId: Int = R.id.viewRcCountry

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("requestCode", this.requestCode)
                result.putInt("navigationIconRes", this.navigationIconRes)
                result.putInt("titleRes", this.titleRes)
                result.putInt("infoRes", this.infoRes)
                result.putBoolean("showPhoneCode", this.showPhoneCode)
                result.putBoolean("onlyRegulatedCountries", this.onlyRegulatedCountries)
                result.putBoolean("isObserveActionsEnabled", this.isObserveActionsEnabled)
                return result
            }

        override fun toString(): String =
            "Country(requestCode=$requestCode, titleRes=$titleRes, navigationIconRes=$navigationIconRes, " +
                "infoRes=$infoRes, showPhoneCode=$showPhoneCode, onlyRegulatedCountries=$onlyRegulatedCountries, " +
                "isObserveActionsEnabled=$isObserveActionsEnabled)"
    }
}
