/*
 * Serializable payload holding a referral code, which may decode as null.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

@Serializable
data class ActivityResponse(val referralCode: String?)
