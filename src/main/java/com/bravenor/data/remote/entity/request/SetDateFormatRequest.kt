/*
 * Serializable body with one integer date format type id, keyed by property name.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SetDateFormatRequest(val dateFormatTypeId: Int)
