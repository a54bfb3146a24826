/*
 * Serializable request body carrying one client's silent flags for general, platform-related and
 * promotional notifications.
 */
package com.bravenor.data.remote.entity.request.notification

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationPreferencesRequest(
    val clientId: String,
    val isGeneralSilent: Boolean,
    val isPlatformRelatedSilent: Boolean,
    val isPromotionalSilent: Boolean,
)
