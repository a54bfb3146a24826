package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * An introducing broker's referral link, in full and, when asked for, shortened.
 */
@Serializable
data class IbReferralUrlResponse(
    val url: String? = null,
    val shortUrl: String? = null,
)
