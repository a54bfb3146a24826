/*
 * Says whose number the verification screen checks: a user's stored number by id, or the data-less
 * Lead case; Parcelize lets it travel in a Bundle.
 */
package com.bravenor.ui.phone

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

sealed class PhoneVerificationMode : Parcelable {
    @Keep
    @Parcelize
    data class User(val phoneNumberId: String) : PhoneVerificationMode()

    @Keep
    @Parcelize
    object Lead : PhoneVerificationMode()
}
