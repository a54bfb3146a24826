/*
 * Builds navigation directions out of the phone verification screen. PhoneChange carries a lead
 * user, a token and a verification id to the phone change destination, and packs them into a
 * Bundle each time the navigation component reads its arguments. actionLeadConverted returns an
 * action that carries no arguments.
 */
package com.bravenor.ui.phone.verify

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.LeadRecordUser
import java.io.Serializable

class PhoneVerifyFragmentDirections private constructor() {
  public data class PhoneChange(
    public val leadUser: LeadRecordUser,
    public val token: String,
    public val verificationId: String,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.phone_change_action

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The checks test the declared LeadRecordUser class at runtime, not the instance. Parcelable
      // is tried first when both apply, and a class that implements neither makes reading the
      // arguments throw.
      if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
        result.putParcelable("leadUser", this.leadUser as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
        result.putSerializable("leadUser", this.leadUser as Serializable)
      } else {
        throw UnsupportedOperationException(LeadRecordUser::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // These keys and "leadUser" are the argument names the bundle is read by, so renaming one
      // side alone breaks the handoff.
      result.putString("token", this.token)
      result.putString("verificationId", this.verificationId)
      return result
    }
  }

  public companion object {
    public fun actionLeadConverted(): NavDirections = ActionOnlyNavDirections(R.id.action_lead_converted)
  }
}
