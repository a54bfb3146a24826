/*
 * Row models for the phone list: a heading given by a string resource, or one phone number with
 * its verification and two-factor flags.
 */
package com.bravenor.ui.phone

import androidx.annotation.StringRes

sealed class PhoneListItem {
    data class Title(@StringRes val res: Int) : PhoneListItem()
    data class PhoneNumber(
        val id: String,
        val index: Int,
        val number: String,
        val isVerified: Boolean,
        val isUsedIn2FA: Boolean,
        val shouldVerify: Boolean
    ) : PhoneListItem()
}
