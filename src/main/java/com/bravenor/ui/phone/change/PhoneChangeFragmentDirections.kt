/*
 * Defines the navigation actions that leave the phone change screen. Each one pairs a destination
 * action id with a Bundle built from its fields. PhoneVerify carries the verification mode, an
 * optional lead user and a token, and Country configures the country picker. The bundle keys are
 * plain strings that must match the argument names the destinations read.
 */
package com.bravenor.ui.phone.change

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.phone.PhoneVerificationMode
import java.io.Serializable

class PhoneChangeFragmentDirections private constructor() {
  companion object {}

  data class PhoneVerify(
    public val mode: PhoneVerificationMode,
    public val leadUser: LeadRecordUser?,
    public val token: String,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_phone_verify

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is picked from the declared class, not from the value. An enum class is
      // Serializable, so it would take the second branch. A type that is neither makes reading
      // arguments throw.
      if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        throw UnsupportedOperationException(PhoneVerificationMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // There is no else branch here, so a LeadRecordUser type that is neither Parcelable nor
      // Serializable is left out of the bundle. A null leadUser is stored as null under its key.
      if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
        result.putParcelable("leadUser", this.leadUser)
      } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
        result.putSerializable("leadUser", this.leadUser as Serializable?)
      }
      result.putString("token", this.token)
      return result
    }
  }

  data class Country(
    public val requestCode: String = "dialog_rc_country",
    public val titleRes: Int = R.string.select_country,
    public val navigationIconRes: Int,
    public val infoRes: Int,
    public val showPhoneCode: Boolean,
    public val onlyRegulatedCountries: Boolean,
    public val isObserveActionsEnabled: Boolean,
  ) : NavDirections {
    public override val actionId: Int get() = R.id.action_select_country

    /**
     * The getter builds a new Bundle on every read, and each one holds all seven values.
     */
    public override val arguments: Bundle get() {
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
  }
}
