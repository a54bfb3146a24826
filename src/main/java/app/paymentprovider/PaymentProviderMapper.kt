/*
 * Converts the payment-provider list response into domain PaymentProvider objects, one per entry
 * in reply. Plain fields are copied as they are, while the currency code and the three amounts are
 * parsed into Currency and BigDecimal. Nothing here catches errors, so a failed parse propagates
 * out of toPaymentProviders to its caller.
 */
package app.paymentprovider

import com.bravenor.data.remote.entity.response.paymentprovider.AllPaymentProviderResponse
import com.bravenor.data.remote.entity.response.paymentprovider.PaymentProviderResponse
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import java.math.BigDecimal
import java.util.Currency

/**
 * The cast works because Kotlin's map collects into an ArrayList. An empty reply gives an empty
 * ArrayList.
 */
fun AllPaymentProviderResponse.toPaymentProviders(): ArrayList<PaymentProvider> =
    reply.map { provider -> provider.toPaymentProvider() } as ArrayList<PaymentProvider>

private fun PaymentProviderResponse.toPaymentProvider(): PaymentProvider {
    return PaymentProvider(
        methodId = methodId,
        categoryId = categoryId,
        name = name,
        methodName = methodName,
        regulator = regulator,
        description = description,
        logoBody = logoBody,
        logoUrl = logoUrl,
        fundingTime = fundingTime,
        currency = Currency.getInstance(ccy),
        fee = BigDecimal(fee),
        minAmount = BigDecimal(minAmount),
        maxAmount = BigDecimal(maxAmount)
    )
}
