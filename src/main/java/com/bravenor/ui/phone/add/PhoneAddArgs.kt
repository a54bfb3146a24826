/*
 * Builds navigation directions for two destinations; each one carries a fixed action id and packs
 * its constructor values into a Bundle under string keys that the destination must read back by
 * the same names. Country fills in a default request code and title, so callers pass only the
 * icon, info text and three flags. PhoneVerify decides at run time whether its mode and lead user
 * are stored as Parcelable or Serializable, based on their declared classes.
 */
package com.bravenor.ui.phone.add

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.bravenor.domain.model.register.LeadRecordUser
import com.bravenor.ui.phone.PhoneVerificationMode
import java.io.Serializable

internal class PhoneAddArgs {

    data class Country(
        val requestCode: String = "dialog_rc_country",
        @StringRes val titleRes: Int = 2131952952,
        @DrawableRes val navigationIconRes: Int,
        @StringRes val infoRes: Int,
        val showPhoneCode: Boolean,
        val onlyRegulatedCountries: Boolean,
        val isObserveActionsEnabled: Boolean
    ) : NavDirections {

        override val actionId = 2131296785

        /**
         * A getter rather than a stored value, so each read builds a new Bundle from the current
         * fields.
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
    }

    data class PhoneVerify(
        private val mode: PhoneVerificationMode,
        private val leadUser: LeadRecordUser?,
        private val token: String
    ) : NavDirections {

        override val actionId: Int = 2131297840

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is on the declared class, not the instance. If PhoneVerificationMode
                // implements neither interface, every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    putParcelable("mode", mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PhoneVerificationMode::class.java)) {
                    putSerializable("mode", mode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        PhoneVerificationMode::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // A null leadUser is still stored under its key through the nullable casts. If
                // LeadRecordUser implements neither interface, no leadUser entry is added and
                // nothing throws, unlike mode.
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    putParcelable("leadUser", leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    putSerializable("leadUser", leadUser as Serializable?)
                }
                // The token is always added, whichever branches ran above.
                putString("token", token)
            }
    }

    companion object {}
}
