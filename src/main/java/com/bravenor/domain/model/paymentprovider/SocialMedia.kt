/*
 * Parcelable social media link whose orderId gives a sort position derived from its type id.
 */
package com.bravenor.domain.model.paymentprovider

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SocialMedia(
    val id: String,
    val socialMediaTypeId: Int,
    val socialMediaTypeName: String,
    val appLink: String
) : Parcelable {

    /**
     * Telegram (4) sorts second, Facebook (2) third, Instagram (3) fourth; unknown ids, e.g. 7,
     * keep their own value.
     */
    val orderId: Int get() = when(socialMediaTypeId) {
        WHATSAPP_ID -> 1
        FACEBOOK_ID -> 3
        INSTAGRAM_ID -> 4
        TELEGRAM_ID -> 2
        else -> socialMediaTypeId
    }

    companion object {
        const val WHATSAPP_ID = 1
        const val FACEBOOK_ID = 2
        const val INSTAGRAM_ID = 3
        const val TELEGRAM_ID = 4
    }
}
