package app.phone

import android.content.Context
import com.bravenor.R as uiKitR

data class PhoneNumberError(
                            val isInvalidInput: Boolean = false,
                            val isInvalidLength: Boolean = false,
                            val isInvalidNumber: Boolean = false) {
    /**
     * Flags are checked in declaration order, so input errors win over length errors, and length
     * errors win over number errors. Returns null when no flag is set.
     */
    fun getErrorMessageRes(): Int? =
        when {
            isInvalidInput -> uiKitR.string.add_phone_invalid_input
            isInvalidLength -> uiKitR.string.add_phone_invalid_length
            isInvalidNumber -> uiKitR.string.add_phone_invalid_number
            else -> null
        }

    /** The error's message, or null when no flag is set. */
    fun text(context: Context): String? = getErrorMessageRes()?.let(context::getString)

    companion object {
        /**
         * The given error, or none, with the invalid number flag set.
         */
        fun withInvalidNumber(error: PhoneNumberError?): PhoneNumberError =
            (error ?: PhoneNumberError()).copy(isInvalidNumber = true)
    }
}
