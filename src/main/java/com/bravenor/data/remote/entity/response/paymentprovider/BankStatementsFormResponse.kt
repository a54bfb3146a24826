package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

/**
 * Base type for bank statement form responses.
 * @Serializable gives it a polymorphic serializer, so the concrete object is chosen at runtime.
 */
@Serializable
abstract class BankStatementsFormResponse
