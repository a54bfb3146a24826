/*
 * Describes the two navigation actions that leave the fifth lead registration step as
 * NavDirections objects, plus a helper that builds alert dialog directions. Each action pairs a
 * fixed action id with an arguments Bundle built fresh on every read of the getter. It packs only
 * the action's own fields, choosing the put method by whether the argument type is Parcelable or
 * Serializable.
 */
package com.bravenor.ui.register.lead.step5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecordUser
import app.ui.directions.DialogDirections
import java.io.Serializable

/**
 * The private constructor means the outer class is only a holder; callers use the nested data
 * classes and the companion helper.
 */
public class LeadStep5Directions private constructor() {
    /**
     * Every argument has a default, so callers may send only the fields they have, such as an
     * in-progress user with no lead user and an empty token.
     */
    public data class PreviousStep(
        public val leadUser: LeadRecordUser? = null,
        public val inProgressUser: InProgressUser? = null,
        public val token: String = "",
    ) : NavDirections {
        public override val actionId: Int = R.id.previousStep

        /**
         * The warning is suppressed because the static cast is checked against the runtime
         * isAssignableFrom test instead of the compiler's type analysis.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putParcelable("leadUser", this.leadUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LeadRecordUser::class.java)) {
                    result.putSerializable("leadUser", this.leadUser as Serializable?)
                }
                // If InProgressUser is neither Parcelable nor Serializable, this argument is left
                // out of the Bundle without any error.
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("inProgressUser", this.inProgressUser as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("inProgressUser", this.inProgressUser as Serializable?)
                }
                // The token is written every time, so the receiving screen gets an empty string
                // rather than a missing key when none is given.
                result.putString("token", this.token)
                return result
            }
    }

    /**
     * The user is required here, unlike in PreviousStep.
     */
    public data class NextStep(
        public val `user`: InProgressUser,
    ) : NavDirections {
        public override val actionId: Int = R.id.nextStep

        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("user", this.`user` as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("user", this.`user` as Serializable)
                } else {
                    // Unlike PreviousStep, a user type that cannot go into a Bundle fails here
                    // instead of being dropped.
                    throw UnsupportedOperationException("${InProgressUser::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * The secondary button defaults to resource id 0, and isCancellable is passed on as
         * isDismissible.
         */
        public fun buildDialog(
            requestCode: String,
            title: String,
            message: String?,
            buttonPrimaryRes: Int = android.R.string.ok,
            buttonSecondaryRes: Int = 0,
            isCancellable: Boolean = true,
        ): DialogDirections.AlertDialog = DialogDirections.alertDialog(
            requestCode = requestCode,
            title = title,
            message = message,
            primaryButtonRes = buttonPrimaryRes,
            secondaryButtonRes = buttonSecondaryRes,
            isDismissible = isCancellable,
        )
    }
}
