package com.bravenor.ui.register.lead.step4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.domain.model.register.InProgressUser
import app.ui.directions.DialogDirections
import java.io.Serializable

class LeadStep4Directions {

    companion object {
        /**
         * A secondaryButtonRes of 0 is passed through as the default when no second button is
         * given.
         */
        fun createDialog(
            requestCode: String,
            title: String,
            message: String?,
            primaryButtonRes: Int = android.R.string.ok,
            secondaryButtonRes: Int = 0,
        ): DialogDirections.AlertDialog {
            // Positional arguments: the order must match alertDialog's parameter order exactly.
            return DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                null,
            )
        }

        fun nextStep(user: InProgressUser): NavDirections = NextStepAction(user = user)
    }

    /**
     * Navigation action to the next step, carrying the in-progress user under the "user" key.
     */
    class NextStepAction(
        val user: InProgressUser,
    ) : NavDirections {
        override val actionId: Int get() = R.id.next_step

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putParcelable("user", user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InProgressUser::class.java)) {
                    result.putSerializable("user", user as Serializable)
                } else {
                    // Thrown when the bundle is built, not when the action is created, if the user
                    // type implements neither interface.
                    throw UnsupportedOperationException(
                        InProgressUser::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                return result
            }

        /**
         * Equality and hash depend only on user, so two actions with equal users are
         * interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NextStepAction) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            return user.hashCode()
        }

        override fun toString(): String {
            return "NextStep(user=$user)"
        }
    }
}
