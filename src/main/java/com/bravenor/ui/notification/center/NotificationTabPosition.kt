/*
 * Lists the notification tabs in pager order, each with a position, a label string resource and
 * the notification types it shows. Being Parcelable, a tab value can travel in bundles.
 */
package com.bravenor.ui.notification.center

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.bravenor.R
import com.bravenor.domain.model.notification.NotificationType
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class NotificationTabPosition(
    val position: Int,
    @StringRes
    val textResourceId: Int,
) : Parcelable {
    /**
     * Each position equals its ordinal; the center fragment labels tabs by entries index, so
     * declaration order must stay in step with position.
     */
    ALL(position = 0, textResourceId = R.string.notification_center_tab_text_all),
    GENERAL(position = 1, textResourceId = R.string.notification_center_tab_text_general),
    PLATFORM(position = 2, textResourceId = R.string.notification_center_tab_text_platform),
    PROMO(position = 3, textResourceId = R.string.notification_center_tab_text_promo);

    // Notification types shown on this tab; null means no type filter
    val notificationTypes: List<NotificationType>?
        get() = when (this) {
            // The general tab groups three types, so warnings and errors appear there too.
            GENERAL -> listOf(NotificationType.GENERAL, NotificationType.WARNING, NotificationType.ERROR)
            PLATFORM -> listOf(NotificationType.PLATFORM)
            PROMO -> listOf(NotificationType.PROMO)
            else -> null
        }

    companion object {}
}
