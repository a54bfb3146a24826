/*
 * Builds the navigation directions PhoneFragment uses, each pairing a navigation action id with a
 * Bundle of arguments. The class and its two data classes are private, so the companion factories
 * are the only way to get them; the account route carries no arguments. The arguments Bundle is
 * built anew on every read, choosing putParcelable or putSerializable by checking the declared
 * argument type at runtime.
 */
package com.bravenor.ui.phone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.domain.model.user.UserPhoneNumber
import java.io.Serializable

@Suppress("DESTRUCTURING_DECLARATION_WITH_PARENTHESES", "unused", "LocalVariableName")
class PhoneFragmentDirections private constructor() {
  private data class PhoneActions(
    public val phoneNumber: UserPhoneNumber
  ) : NavDirections {
    public override val actionId: Int = R.id.action_phone_to_actions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the instance; if UserPhoneNumber implements
        // neither interface, reading arguments throws instead of leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(UserPhoneNumber::class.java)) {
          result.putParcelable("phoneNumber", this.phoneNumber as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserPhoneNumber::class.java)) {
          result.putSerializable("phoneNumber", this.phoneNumber as Serializable)
        } else {
          throw UnsupportedOperationException(UserPhoneNumber::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class PhoneVerify(
    public val mode: PhoneVerificationMode.User,
    public val leadUser: LeadRecordUser?,
    public val token: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_phone_to_verify

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check uses the sealed parent, which is Parcelable, so mode always takes the
        // putParcelable branch.
        if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          throw UnsupportedOperationException(PhoneVerificationMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // leadUser may be null, and a nullable cast is used; unlike mode, a type fitting neither
        // branch silently leaves the key out instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
          result.putParcelable("leadUser", this.leadUser as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
          result.putSerializable("leadUser", this.leadUser as Serializable?)
        }
        // The token key is always written, including when the caller kept the default.
        result.putString("token", this.token)
        return result
      }
  }

  internal companion object {
    public fun phoneActionsArgs(phoneNumber: UserPhoneNumber): NavDirections =
        PhoneActions(phoneNumber)

    @Suppress("FunctionName")
    public fun phoneVerify(
      mode: PhoneVerificationMode.User,
      leadUser: LeadRecordUser? = null,
      token: String = ""
    ): NavDirections = PhoneVerify(mode, leadUser, token)

    public fun actionPhoneToAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_phone_to_account)
  }
}
