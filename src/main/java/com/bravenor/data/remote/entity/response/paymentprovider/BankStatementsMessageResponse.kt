/*
 * Holds deserialized message text as four string lists: title, top, list and bottom sections.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class BankStatementsMessageResponse(
    val title: List<String>,
    val top: List<String>,
    val list: List<String>,
    val bottom: List<String>
)
