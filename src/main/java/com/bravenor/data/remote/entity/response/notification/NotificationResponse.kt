/*
 * Holds one notification record as a serializable data class, keeping start and end date-times as
 * unparsed strings and marking optional call-to-action, image, companies and product as nullable.
 */
package com.bravenor.data.remote.entity.response.notification

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default decoding settings every key, nullable ones
 * included, must be present in the input or decoding throws.
 */
@Serializable
data class NotificationResponse(
    val id: String,
    val name: String,
    val title: String,
    val text: String,
    val ctaUrl: String?,
    val ctaText: String?,
    val startDateTime: String,
    val endDateTime: String,
    val isEnabled: Boolean,
    val bravenorCompanies: List<FieldIdName<Int>>?,
    val imageUrl: String?,
    val notificationType: FieldIdName<Int>,
    val bravenorProduct: FieldIdName<Int>?,
    val isSilent: Boolean,
    val isPinned: Boolean,
    val isRead: Boolean,
)
