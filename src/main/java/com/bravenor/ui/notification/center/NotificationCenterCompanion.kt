/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.bravenor.ui.notification.center

class NotificationCenterCompanion {
    companion object {}
}
