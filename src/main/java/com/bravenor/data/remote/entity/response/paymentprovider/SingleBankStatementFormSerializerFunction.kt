package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.KSerializer

/**
 * Adapts the generated serializer to a function from String to serializer, for callers that pick a
 * serializer by key.
 */
internal class SingleBankStatementFormSerializerFunction : (String?) -> KSerializer<SingleBankStatementFormResponse> {

    // The key is ignored; the same serializer is returned for every input.
    override fun invoke(key: String?) = SingleBankStatementFormResponse.serializer()

    companion object {

        // Shared instance; the class holds no state, so one is enough.
        val instance = SingleBankStatementFormSerializerFunction()
    }
}
