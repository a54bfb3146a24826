/*
 * Builds the navigation requests that leave the email verification step. A companion helper fills
 * alert dialog arguments, and another returns a back-step request carrying the lead. Two
 * NavDirections classes pack their constructor values into a new Bundle under fixed keys:
 * NextAction targets the KYC personal info destination and PhoneVerifyAction the phone
 * verification destination. Both compare, hash and print by all three fields, so two instances
 * with equal values count as the same request.
 */
package com.bravenor.ui.register.email

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.phone.PhoneVerificationMode
import app.ui.directions.DialogDirections
import java.io.Serializable

class EmailVerifyDirections {
    companion object {
        /**
         * Forwards the caller's request code, title and text resources to
         * DialogDirections.alertDialog and fills the other positions with fixed null and true
         * values; msgTextRes defaults to 0 and the positive button to the platform OK string.
         */
        fun buildDialogArgs(
            requestCode: String,
            title: String,
            positiveTextRes: Int = android.R.string.ok,
            msgTextRes: Int = 0,
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            null,
            null,
            positiveTextRes,
            msgTextRes,
            true,
            null,
        )

        // Back to the previous registration step with the lead this screen was verifying.
        fun navigateBackEvent(lead: LeadRecordUser): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.previousStep
            // putParcelable takes the lead directly here, so LeadRecordUser has to be Parcelable
            // for this to compile; the key is the same leadUser key the two action classes use.
            override val arguments: Bundle = Bundle().apply { putParcelable("leadUser", lead) }
        }
    }

    /**
     * The defaults let a caller pass only some values: both users may be null and the token
     * defaults to empty.
     */
    class NextAction(
        val leadUser: LeadRecordUser? = null,
        val inProgressUser: InProgressUser? = null,
        val token: String = "",
    ) : NavDirections {
        @IdRes
        override val actionId: Int = R.id.openKycPersonalInfo

        /**
         * This is a custom getter, so every read builds a new Bundle from the current field
         * values.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked before Serializable. If LeadRecordUser were neither, the
                // key is left out of the Bundle and nothing fails. A null user is still stored
                // under its key as null.
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("inProgressUser", this.inProgressUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("inProgressUser", this.inProgressUser as Serializable?)
                }
                result.putString("token", this.token)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is NextAction) return false
            if (leadUser != other.leadUser) return false
            if (inProgressUser != other.inProgressUser) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the fields in declaration order with multiplier 31 and treats a null user
            // as 0; with both users null the result reduces to token.hashCode().
            return 31 * (31 * (leadUser?.hashCode() ?: 0) + (inProgressUser?.hashCode() ?: 0)) + token.hashCode()
        }

        override fun toString(): String {
            // Prints the short name Next rather than the class name.
            return "Next(leadUser=$leadUser, inProgressUser=$inProgressUser, token=$token)"
        }
    }

    class PhoneVerifyAction(
        val mode: PhoneVerificationMode,
        val leadUser: LeadRecordUser?,
        val token: String,
    ) : NavDirections {
        @IdRes
        override val actionId: Int = R.id.openPhoneVerify

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // mode is required, unlike the nullable user: if its type is neither Parcelable
                // nor Serializable, reading arguments throws. Enum classes are Serializable on the
                // JVM, so they take the second branch, which is the case the exception text names.
                if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PhoneVerificationMode::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                result.putString("token", this.token)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is PhoneVerifyAction) return false
            if (mode != other.mode) return false
            if (leadUser != other.leadUser) return false
            if (token != other.token) return false
            return true
        }

        override fun hashCode(): Int {
            return 31 * (31 * mode.hashCode() + (leadUser?.hashCode() ?: 0)) + token.hashCode()
        }

        override fun toString(): String {
            return "PhoneVerify(mode=$mode, leadUser=$leadUser, token=$token)"
        }
    }
}
