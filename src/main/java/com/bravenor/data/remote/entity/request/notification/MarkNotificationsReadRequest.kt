/*
 * Serializable request body holding the list of notification strings to mark as read.
 */
package com.bravenor.data.remote.entity.request.notification

import kotlinx.serialization.Serializable

@Serializable
data class MarkNotificationsReadRequest(
    val notificationList: List<String>,
)
