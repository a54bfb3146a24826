package com.bravenor.domain.model.twofactorauth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a sign-in that needs a second factor carries to the code screen: the pending login's type
 * and token, how the code was sent, and the credentials to sign in with again.
 */
@Parcelize
data class TwoFactorAuthLoginData(
    val typeId: Int,
    val token: String,
    val authMethod: TwoFactorAuthMethod?,
    val authMediums: List<String>?,
    val email: String,
    val password: String,
) : Parcelable
