/*
 * A generic serializable id-and-name pair; encoding or decoding it needs a serializer for T.
 */
package com.bravenor.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class FieldIdName<T>(
    val id: T,
    val name: String,
)
