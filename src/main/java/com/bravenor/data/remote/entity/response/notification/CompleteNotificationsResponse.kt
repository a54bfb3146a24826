/*
 * Holds one page of notifications, decoded with kotlinx.serialization, with paging counts
 * alongside the item list.
 */
package com.bravenor.data.remote.entity.response.notification

import kotlinx.serialization.Serializable

@Serializable
data class CompleteNotificationsResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<NotificationResponse>,
)
