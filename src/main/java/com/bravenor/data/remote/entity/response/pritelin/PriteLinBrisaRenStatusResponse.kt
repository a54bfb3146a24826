/*
 * Describes one test attempt's status as read from a serialized payload, with nested outcome and
 * status-info objects.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

/**
 * Only name, passed and completed get a null default when the payload omits them.
 */
@Serializable
data class PriteLinBrisaRenStatusResponse(
	val id: String,
	val dateTaken: String,
	val outcome: PriteLinBrisaRenOutcomeResponse?,
	val testStatus: PriteLinBrisaRenStatusInfoResponse?,
	val allowRetake: Boolean?,
	val isClientVulnerable: Boolean?,
	val name: String? = null,
	val passed: Boolean? = null,
	val completed: Boolean? = null,
)
