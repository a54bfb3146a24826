/*
 * Holds the phone verification screen's UI state as one immutable value. Screens derive new states
 * with copy. In the default instance the number is empty, there is no error, the counter is zero
 * and every flag is false.
 */
package com.bravenor.ui.phone.verify

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class PhoneVerifyState(
    val isInProgress: Boolean = false,
    val phoneNumber: String = "",
    val error: Exception? = null,

    val resendCounterSeconds: Long = 0,
    val isResendCounterVisible: Boolean = false,
    val isResendVisible: Boolean = false,
    val isSkipVisible: Boolean = false,
    val isSkipEnabled: Boolean = false,
    val isMaxAttemptsReached: Boolean = false,
    val isChangeVisible: Boolean = false,
    val isReady: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val isCodeValid: Boolean = false,
    val isErrorVisible: Boolean = false,
)
