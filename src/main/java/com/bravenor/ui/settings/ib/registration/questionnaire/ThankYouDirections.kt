/*
 * Builds the navigation directions to the thank-you step, with the completed program as the single
 * bundle argument. Callers get them only through actionThankYou, because the wrapper class is
 * private and cannot be built elsewhere.
 */
package com.bravenor.ui.settings.ib.registration.questionnaire

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import java.io.Serializable

class ThankYouDirections private constructor() {

    /**
     * As a data class, two instances are equal when their programs are equal.
     */
    private data class ThankYou(
        val completeUserIbProgram: CompleteUserIbProgram
    ) : NavDirections {
        // Navigation action id of the thank-you step
        override val actionId: Int
            get() = 2131298364

        @Suppress("CyclomaticComplexMethod", "UnsafeCallOnNullableType")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments.
                val result = Bundle()
                // The check runs on the class at runtime, and Parcelable wins when both interfaces
                // apply. Both branches use the same key.
                if (Parcelable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) {
                    result.putParcelable("completeUserIbProgram", this.completeUserIbProgram as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CompleteUserIbProgram::class.java)) {
                    result.putSerializable("completeUserIbProgram", this.completeUserIbProgram as Serializable)
                } else {
                    // When neither interface applies, the error is thrown when arguments is read,
                    // not when the directions are created.
                    throw UnsupportedOperationException(
                        CompleteUserIbProgram::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionThankYou(completeUserIbProgram: CompleteUserIbProgram): NavDirections = ThankYou(completeUserIbProgram)
    }
}
