/*
 * Builds the navigation actions for the login and registration flow. Each nested data class
 * implements NavDirections by pairing a fixed destination id with a Bundle made from its
 * constructor values. The Bundle is rebuilt on every read of arguments. Object values go in as
 * Parcelable when their class implements it, else as Serializable, and several classes throw
 * UnsupportedOperationException when neither applies. The companion object offers shortcuts that
 * build the RegisterLead4 action and an alert dialog action.
 */
package com.bravenor.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.phone.PhoneVerificationMode
import app.ui.directions.DialogDirections
import java.io.Serializable

class LoginDirections {

    /**
     * Requires a mode and a token, while leadUser may be null; a null leadUser is still written
     * under the "leadUser" key as a null entry.
     */
    data class PhoneVerify(
        val mode: PhoneVerificationMode,
        val leadUser: LeadRecordUser?,
        val token: String
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int
            get() = R.id.phone_verify

        /**
         * The Parcelable and Serializable checks test the declared class, not the instance, so
         * every call takes the same branch. If PhoneVerificationMode is neither, the exception
         * fires whenever arguments is read, typically at navigation time.
         */
        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PhoneVerificationMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Unlike mode, leadUser has no else branch: if LeadRecordUser is neither
                // Parcelable nor Serializable, the Bundle simply has no "leadUser" key and the
                // getter still succeeds. The nullable casts let a null value through.
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                result.putString("token", this.token)
                return result
            }
    }

    /**
     * Every parameter has a default, so RegisterLead4() produces null users and an empty token;
     * registerLeadAction in the companion builds this class.
     */
    data class RegisterLead4(
        val leadUser: LeadRecordUser? = null,
        val inProgressUser: InProgressUser? = null,
        val token: String = ""
    ) : NavDirections {
        /**
         * Here actionId is a stored property set once at construction, while most sibling classes
         * compute it in a getter; both forms return the same constant id.
         */
        @get:IdRes
        override val actionId: Int = R.id.register_lead4

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }

                // Mirrors the leadUser handling under the "inProgressUser" key, with no else
                // branch, so a null inProgressUser passes through unchanged.
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("inProgressUser", this.inProgressUser)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("inProgressUser", this.inProgressUser as Serializable?)
                }

                // The token is always written, including the empty default, so the destination
                // always finds a "token" string.
                result.putString("token", this.token)
                return result
            }
    }

    /**
     * Carries a single required InProgressLeadRecord under the "user" key; RegisterLead2 has the
     * same argument layout and differs only in its destination id.
     */
    data class RegisterLead3(
        val user: InProgressLeadRecord,
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int
            get() = R.id.register_lead3

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because user is non-null, the casts are non-nullable. A record class that
                // implements neither interface throws rather than silently dropping the value.
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        InProgressLeadRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Same Bundle shape and failure rule as RegisterLead3, but it targets R.id.register_lead2.
     */
    data class RegisterLead2(
        val user: InProgressLeadRecord,
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int
            get() = R.id.register_lead2

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressLeadRecord::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        InProgressLeadRecord::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * All three strings default to empty, and all three keys are always written, so the
     * destination never sees a missing key, only possibly empty values.
     */
    data class EmailVerify(
        val leadId: String = "",
        val leadToken: String = "",
        val email: String = "",
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int = R.id.email_verify

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("leadId", this.leadId)
                result.putString("leadToken", this.leadToken)
                result.putString("email", this.email)
                return result
            }
    }

    /**
     * Writes the single "email" key, which is empty when the caller relies on the default.
     */
    data class Reset(
        val email: String = "",
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int = R.id.reset

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    /**
     * Unlike Reset, email has no default here, so callers must supply it for the
     * R.id.recovery_code_login destination.
     */
    data class AlneDex(
        val email: String
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int
            get() = R.id.recovery_code_login

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    /**
     * Passes the whole TwoFactorAuthLoginData object under the single "data" key, throwing
     * UnsupportedOperationException if its class is neither Parcelable nor Serializable.
     */
    data class TwoFactorAuthLogin(
        val data: TwoFactorAuthLoginData
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int
            get() = R.id.two_factor_auth_login

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthLoginData::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        TwoFactorAuthLoginData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * registerLeadAction renames user to leadUser and requires it to be passed even when null.
     * dialogAction forwards its parameters in order to DialogDirections.alertDialog, inserting a
     * fixed null after message and a fixed true after colorRes. colorRes defaults to 0, and
     * message and buttonWrapper default to null.
     */
    companion object {
        fun registerLeadAction(
            user: LeadRecordUser?,
            inProgressUser: InProgressUser? = null,
            token: String = ""
        ) = RegisterLead4(
            leadUser = user,
            inProgressUser = inProgressUser,
            token = token
        )

        // Always shown with the big circle style
        fun dialogAction(
            requestCode: String,
            title: String,
            message: String? = null,
            @DrawableRes iconRes: Int,
            @ColorRes colorRes: Int = 0,
            buttonWrapper: SpannableWrapper? = null
        ) = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            iconRes,
            colorRes,
            true,
            buttonWrapper
        )
    }
}
