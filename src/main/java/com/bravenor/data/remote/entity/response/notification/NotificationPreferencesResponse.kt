/*
 * Carries one client's silent flags, one Boolean per notification category, decoded with
 * kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.notification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPreferencesResponse(
    val clientId: String,
    val isGeneralSilent: Boolean,
    val isPlatformRelatedSilent: Boolean,
    val isPromotionalSilent: Boolean,
)
