/*
 * Classifies a phone number as landline, mobile, VoIP or unknown, each with a lowercase string id.
 */
package com.bravenor.domain.model.phonenumber

import androidx.annotation.Keep

@Keep
enum class NumberType(val id: String) {
    LANDLINE("landline"),
    MOBILE("mobile"),
    VOIP("voip"),
    UNKNOWN("unknown");

    fun isMobile() = this == MOBILE

    companion object {}
}
