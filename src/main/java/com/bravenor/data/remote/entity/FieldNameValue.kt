/*
 * A serializable name and string value; neither has a default, so decoding requires both.
 */
package com.bravenor.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class FieldNameValue(
    val value: String,
    val name: String,
)
