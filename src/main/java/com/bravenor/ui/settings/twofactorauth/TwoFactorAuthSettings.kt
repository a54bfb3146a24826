/*
 * Builds navigation targets for the two-factor settings screen. A data class carries the
 * activation flag, the auth medium and the method to the confirmation destination. A companion
 * factory builds alert-dialog directions with common defaults.
 */
package com.bravenor.ui.settings.twofactorauth

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod
import app.ui.directions.DialogDirections
import java.io.Serializable

class TwoFactorAuthSettings {

    data class TwoFactorAuthSettingsConfirmation(
        val isActivating: Boolean,
        val authMedium: String,
        val methodType: TwoFactorAuthMethod,
    ) : NavDirections {
        override val actionId = R.id.action_twoFactorAuthSettingsFragment_to_twoFactorAuthSettingsConfirmationFragment
        /**
         * The bundle is rebuilt on each read. The class of methodType is checked by reflection,
         * Parcelable first, so a type that implements both interfaces is stored as Parcelable. An
         * enum implements Serializable and takes the second branch. A type that implements neither
         * makes reading arguments throw UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "isActivating" to isActivating,
                "authMedium" to authMedium,
            ).also { b ->
                if (Parcelable::class.java.isAssignableFrom(TwoFactorAuthMethod::class.java)) {
                    b.putParcelable("methodType", methodType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFactorAuthMethod::class.java)) {
                    b.putSerializable("methodType", methodType as Serializable)
                } else {
                    throw UnsupportedOperationException(TwoFactorAuthMethod::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    companion object {

        /**
         * Forwards to DialogDirections.alertDialog with null in the fourth and last positions. By
         * default the primary button is android.R.string.ok, secondaryButtonRes is 0 and the
         * dialog is cancelable.
         */
        fun create(
            requestCode: String,
            title: String,
            message: String?,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
            isCancelable: Boolean = true,
        ): DialogDirections.AlertDialog = DialogDirections.alertDialog(
            requestCode,
            title,
            message,
            null,
            primaryButtonRes,
            secondaryButtonRes,
            isCancelable,
            null,
        )
    }
}
